/*
 * Handles two settings dialogs. Action 0 marks a permission request as pending and opens this
 * app's system details screen. Any other action turns the notification preference off and updates
 * the layout and switch to match.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SettingsActivity activity;

    public SettingsDialogListener(final SettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            case 0:
                activity.getClass();
                dialog.dismiss();
                // The flag is only set here and never cleared by this listener; SettingsActivity
                // reads it.
                activity.pendingPermissionRequest = true;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            default:
                // apply() writes the preference asynchronously, so the UI changes below happen
                // without waiting for the disk.
                activity.prefsEditor.putBoolean("sp_show_wod_notification", false).apply();
                activity.categoryTimeLayout.setVisibility(View.GONE);
                activity.notificationSwitch.setChecked(false);
                dialog.dismiss();
                break;
        }
    }
}
