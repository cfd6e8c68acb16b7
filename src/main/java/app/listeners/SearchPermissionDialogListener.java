/*
 * Button handler for SearchActivity's permission dialog. Action 0 sends the user to this app's
 * system settings page; any other action dismisses and shows lblRecordPermissionMessage as an
 * alert.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltavik.ld.lang.activity.SearchActivity;

import app.util.AppUtils;

public final class SearchPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SearchActivity searchActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI built from getPackageName narrows the settings screen to this
                // app, and the result returns to SearchActivity tagged with request code 12345.
                intent.setData(Uri.fromParts("package", this.searchActivity.getPackageName(), null));
                this.searchActivity.startActivityForResult(intent, 12345);
                return;
            default:
                dialogInterface.dismiss();
                AppUtils.showAlert(this.searchActivity, (String) this.searchActivity.langStrings.get("lblRecordPermissionMessage"));
                return;
        }
    }

    public SearchPermissionDialogListener(SearchActivity searchActivity, int action) {
        this.action = action;
        this.searchActivity = searchActivity;
    }
}
