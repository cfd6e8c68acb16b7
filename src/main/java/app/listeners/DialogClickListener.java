/*
 * Handles the two buttons of the favourites screen's record-permission dialog, with the button
 * index chosen at construction. Index 0 sends the user to the system's details page for this app.
 * Any other index explains why the permission is needed and closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltavik.ld.lang.activity.FavouriteActivity;

import app.util.AppUtils;

/**
 * Record-permission dialog of the favourites screen: 0 opens this app's settings page, 1 shows the
 * permission message and leaves the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final FavouriteActivity activity;
    public final int button;

    public DialogClickListener(FavouriteActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is closed first in both branches, before the screen is left or finished.
        dialogInterface.dismiss();
        if (button == 0) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI makes the system settings open this app's page rather than the
            // general settings list.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            AppUtils.showAlert(activity, (String) activity.labels.get("lblRecordPermissionMessage"));
            // The screen finishes after the alert is requested, so it cannot be used without the
            // permission.
            activity.finish();
        }
    }
}
