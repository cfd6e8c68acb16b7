/*
 * Handles splash dialog buttons by mode. Mode 0 dismisses and sets filesPath to the app's files
 * directory with a trailing slash, so file names can be appended. Mode 1 dismisses and closes. Any
 * other mode records the exit flags and closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.SplashActivity;

public final class SplashDialogListener implements DialogInterface.OnClickListener {

    private final int mode;
    private final SplashActivity activity;

    public SplashDialogListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:
                dialog.dismiss();
                activity.filesPath = activity.getFilesDir().toString() + "/";
                break;
            case 1:
                dialog.dismiss();
                activity.finish();
                break;
            default:
                dialog.dismiss();
                activity.editor = activity.sharedPreferences.edit();
                activity.editor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", true).apply();
                activity.editor.putBoolean("isExit", true);
                // commit writes synchronously, so isExit is stored before finish runs.
                activity.editor.commit();
                activity.finish();
                break;
        }
    }
}
