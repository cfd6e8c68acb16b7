/*
 * Handles the buttons of the leave-game dialog in AudioGameSample1. Type 0 only cancels the
 * dialog, while any other type logs an exit_from_game event, cancels the dialog and finishes the
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import app.util.AppUtils;

public final class ExitGameDialogListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final AudioGameSample1 activity;

    public ExitGameDialogListener2(AudioGameSample1 audioGameSample1, int type) {
        this.type = type;
        this.activity = audioGameSample1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                AudioGameSample1 audioGameSample1 = this.activity;
                // The instance returned here is not used, since logEvent is static.
                AppUtils.getInstance(audioGameSample1).getClass();
                AppUtils.logEvent("exit_from_game");
                dialogInterface.cancel();
                audioGameSample1.finish();
                return;
        }
    }
}
