/*
 * Handles the two buttons of the exit screen, chosen by the type code. Type 0 confirms the exit,
 * and any other type cancels it; both close the activity.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.AppExitActivity;
import com.seltavik.ld.lang.application.GlobalApplication;

public final class AppExitClickListener implements View.OnClickListener {
    public final int type;
    public final AppExitActivity activity;

    public AppExitClickListener(AppExitActivity appExitActivity, int type) {
        this.type = type;
        this.activity = appExitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppExitActivity appExitActivity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 marks the exit, disables the button against a second tap, clears both
                // static readiness flags and stores isExit before finish(). apply() updates memory
                // at once and writes to disk in the background.
                appExitActivity.isExiting = true;
                appExitActivity.exitButton.setEnabled(false);
                GlobalApplication.isFirestoreReady = false;
                GlobalApplication.isStorageReady = false;
                appExitActivity.editor.putBoolean("isExit", true);
                appExitActivity.editor.apply();
                appExitActivity.finish();
                return;
            default:
                appExitActivity.cancelButton.setEnabled(false);
                appExitActivity.finish();
                return;
        }
    }
}
