package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.seltavik.ld.lang.activity.ContributeDialog;

import app.util.AppUtils;

/**
 * Dialog button handling for ContributeDialog's record-audio permission prompts.
 *   0 – dismiss, open the app-settings page and wait for the result
 *   1 – dismiss, show the "permission required" message and finish
 *   2 – cancel and finish
 *   3 – cancel and finish
 *   4 – go back and show the "permission required" message
 *   any other mode – request the RECORD_AUDIO permission
 */
public final class ContributePermissionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ContributeDialog dialog;

    public ContributePermissionClickListener(ContributeDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode   = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                // The settings result returns with request code 12345, which the activity must
                // match in onActivityResult.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", dialog.getPackageName(), null));
                dialog.startActivityForResult(intent, 12345);
                break;

            case 1:
                dialogInterface.dismiss();
                AppUtils.showMessage(dialog, (String) dialog.labels.get("lblRecordPermissionMessage"));
                dialog.finish();
                break;

            case 2:
                // cancel() also runs any cancel listener before dismissing, unlike dismiss() in
                // modes 0 and 1. Modes 2 and 3 behave the same.
                dialogInterface.cancel();
                dialog.finish();
                break;

            case 3:
                dialogInterface.cancel();
                dialog.finish();
                break;

            case 4:
                // Goes back first, then shows the message with dialog as its context.
                dialog.onBackPressed();
                AppUtils.showMessage(dialog, (String) dialog.labels.get("lblRecordPermissionMessage"));
                break;

            default:
                // The permission result returns with request code 720.
                ActivityCompat.requestPermissions(dialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
                break;

        }
    }
}
