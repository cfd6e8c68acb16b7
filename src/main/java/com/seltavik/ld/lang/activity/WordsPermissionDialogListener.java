package com.seltavik.ld.lang.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

/**
 * Record-permission dialog of the word list: 0 opens this app's settings page, 1 shows the
 * permission message and leaves the screen (as PermissionDialogListener does for the game).
 */
public final class WordsPermissionDialogListener implements DialogInterface.OnClickListener {
    public final WordsActivity activity;
    public final int button;

    public WordsPermissionDialogListener(WordsActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (button == 0) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            AppUtils.showAlert(activity, (String) activity.labels.get("lblRecordPermissionMessage"));
            activity.finish();
        }
    }
}
