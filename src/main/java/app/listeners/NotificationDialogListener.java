/*
 * Click handler for HomeActivity's notification dialogs, with the button's behaviour chosen by
 * action. Action 0 turns sp_show_wod_notification off and opens a follow-up message. Action 1 asks
 * for the POST_NOTIFICATIONS permission. Any other action just dismisses.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.HomeActivity;

public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;
    public final int action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                this.homeActivity.prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
                this.homeActivity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
                this.homeActivity.prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
                // The follow-up alert can only close through its OK button, whose listener uses
                // action 2 and so falls to the default dismiss.
                new AlertDialog.Builder(this.homeActivity).setMessage((CharSequence) this.homeActivity.langStrings.get("lblEnableNotificationMsg")).setPositiveButton((CharSequence) this.homeActivity.langStrings.get("lblOkAlert"), new NotificationDialogListener(this.homeActivity, 2)).setCancelable(false).show();
                return;
            case 1:
                // Actions 0 and 1 both set is_alert_dialog_notification_show, so either answer
                // marks the prompt as shown.
                this.homeActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                this.homeActivity.prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public NotificationDialogListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.homeActivity = homeActivity;
    }
}
