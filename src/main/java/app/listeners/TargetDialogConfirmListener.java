/*
 * Handles a button of TargetSelectionDialog's confirm prompt. Mode 0 clears the
 * calling_for_target_language flag and re-enables the static language-list view of whichever
 * activity matches the stored screen width. It then dismisses the prompt and finishes the dialog
 * activity. Any other mode only dismisses the prompt.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;

/**
 * Dialog button handling for TargetSelectionDialog.
 *   0 – resets calling_for_target_language pref, re-enables the dialog-opener
 *       view, and finishes the activity.
 *   any other mode – simply dismisses the dialog.
 */
public final class TargetDialogConfirmListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final TargetSelectionDialog td;

    public TargetDialogConfirmListener(TargetSelectionDialog td, int mode) {
        this.td   = td;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Reassigns the activity's prefs and editor fields, so later code in the activity
                // uses these instances.
                td.prefs = td.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
                td.prefsEditor = td.prefs.edit();
                td.prefsEditor
                        .putBoolean("calling_for_target_language", false)
                        .apply();

                View opener;
                // A stored width of 600 or more picks the tablet activity's view and anything less
                // picks the phone one; a missing value reads as 0, so for example 720 picks
                // SingleTabActivity while 360 or unset picks HomePhoneActivity.
                if (td.prefs.getInt("screenWidth", 0) >= 600) {
                    opener = SingleTabActivity.languageListView;
                    opener.setEnabled(true);
                } else {
                    opener = HomePhoneActivity.languageListView;
                    opener.setEnabled(true);
                }
                // Applies to whichever view was chosen above.
                opener.setClickable(true);
                dialog.dismiss();
                td.finish();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
