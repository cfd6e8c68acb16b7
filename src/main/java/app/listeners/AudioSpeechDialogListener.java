/*
 * Handles button clicks on the speech game's dialogs. The mode fixed at construction picks the
 * action: close the dialog, log and leave the game, destroy the recognizer and leave, or stop
 * recognition and open system settings.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.AppUtils;
import com.seltavik.ld.lang.activity.AudioSpeechGame;

public final class AudioSpeechDialogListener implements DialogInterface.OnClickListener {

    private final int mode;
    private final AudioSpeechGame game;

    public AudioSpeechDialogListener(AudioSpeechGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    public void onClick(DialogInterface dialog, int id) {
        switch (mode){
            case 0:
                dialog.cancel();
                break;
            case 1:
                AppUtils.getInstance(game).logEvent("exit_from_game");
                dialog.cancel();
                game.finish();
                break;
            case 2:
                (game).speechRecognizer.destroy();
                dialog.cancel();
                (game).finish();
                break;
            default:
                // This branch cancels recognition but leaves the dialog showing while the settings
                // screen opens.
                game.speechRecognizer.cancel();
                game.startActivity(new Intent("android.settings.SETTINGS"));
                break;
        }
    }
}
