/*
 * Click handler for a permission dialog shown by AudioSpeechGame, where actionId picks the
 * response. With 0 it sends the user to this app's system settings page; with any other value it
 * explains that recording permission is needed and closes the game.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltavik.ld.lang.activity.AudioSpeechGame;
import app.util.AppUtils;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final AudioSpeechGame game;

    public PermissionDialogListener(AudioSpeechGame audioSpeechGame, int actionId) {
        this.actionId = actionId;
        this.game = audioSpeechGame;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.actionId;
        AudioSpeechGame audioSpeechGame = this.game;
        switch (action) {
            case 0:
                audioSpeechGame.getClass();
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", audioSpeechGame.getPackageName(), (String) null));
                // Request code 12345 is what the game receives in its activity result when the
                // user comes back from the settings page.
                audioSpeechGame.startActivityForResult(intent, 12345);
                return;
            default:
                audioSpeechGame.getClass();
                dialogInterface.dismiss();
                AppUtils.showAlert(audioSpeechGame, (String) AudioSpeechGame.strings.get("lblRecordPermissionMessage"));
                audioSpeechGame.finish();
                return;
        }
    }
}
