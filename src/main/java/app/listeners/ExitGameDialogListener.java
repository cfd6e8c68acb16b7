/*
 * Dialog button handler for the audio game. Mode 0 only cancels the dialog; any other mode logs an
 * "exit_from_game" event, cancels the dialog and finishes the game activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.AudioGameSample2;

import app.util.AppUtils;

public final class ExitGameDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AudioGameSample2 activity;

    public ExitGameDialogListener(AudioGameSample2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int select) {
        switch (this.mode) {
            case 0:
                dialog.cancel();
                return;
            default:
                // The event is logged while the activity is still alive, before finish is called.
                AppUtils.getInstance(this.activity).logEvent("exit_from_game");
                dialog.cancel();
                this.activity.finish();
                return;
        }
    }
}
