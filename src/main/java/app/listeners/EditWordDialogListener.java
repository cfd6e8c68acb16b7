/*
 * Handles the buttons of the record-permission dialogs shown by EditWordDialog, with the action
 * code selecting the response. 0 opens this app's system details screen, expecting a result under
 * 12345. 1 shows the permission message and closes the screen, and 2 cancels and closes it. 3 goes
 * back and shows the message, and any other value asks for RECORD_AUDIO again with request code
 * 720.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltavik.ld.lang.activity.EditWordDialog;

import app.tasks.PermissionRequester;
import app.util.AppUtils;

public final class EditWordDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditWordDialog dialog;

    public EditWordDialogListener(EditWordDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                this.dialog.getClass();
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", this.dialog.getPackageName(), null));
                // startActivityForResult returns to EditWordDialog with request code 12345 when
                // the user leaves the settings screen.
                this.dialog.startActivityForResult(intent, 12345);
                break;
            case 1:
                this.dialog.getClass();
                dialog.dismiss();
                AppUtils.showMessage(this.dialog, this.dialog.labels.get("lblRecordPermissionMessage"));
                this.dialog.finish();
                break;
            case 2:
                this.dialog.getClass();
                dialog.cancel();
                this.dialog.finish();
                break;
            case 3:
                // Action 3 neither dismisses nor cancels the DialogInterface. It relies on
                // onBackPressed and then shows the message.
                this.dialog.onBackPressed();
                AppUtils.showMessage(this.dialog, this.dialog.labels.get("lblRecordPermissionMessage"));
                break;
            default:
                this.dialog.getClass();
                PermissionRequester.requestPermissions(this.dialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
                break;
        }
    }
}
