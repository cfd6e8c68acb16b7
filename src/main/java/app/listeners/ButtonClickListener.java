/*
 * Handles the three buttons of the word dialog, with the button index given at construction
 * choosing the branch in onClick. Each branch works on the dialog's first word. Sharing builds a
 * plain-text chooser. Playback reads an audio file from the extracted files and tracks it through
 * the dialog's mediaPlayer and isPlaying fields. The favourite toggle keeps the store, the word's
 * flag and the button icon in step.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.french.R;

import java.io.File;

import app.graphics.DrawableUtils;
import model.WordItem2;
import store.CategoryStore;
import app.util.AppUtils;

/**
 * Buttons of the word dialog: 0 share the word, 1 play its audio, 2 add it to or remove it from
 * the favourites.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final WordDialog dialog;
    public final int button;

    public ButtonClickListener(WordDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Every branch reads this first word, so the dialog's words list must hold at least one
        // item; an empty list throws here before any branch runs.
        WordItem2 item = (WordItem2) dialog.words.get(0);
        switch (button) {
            case 0:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is three lines: the dialog title, the word's rendering and its
                // phonetic form.
                share.putExtra(Intent.EXTRA_TEXT, dialog.titleView.getText() + "\n" + item.rendering + "\n" + item.phonetic);
                dialog.startActivity(Intent.createChooser(share, dialog.titleView.getText()));
                return;
            case 1:
                // A tap while audio is playing is ignored, so only one player exists at a time;
                // the flag is cleared only by the completion listener below.
                if (dialog.isPlaying) {
                    return;
                }
                File file = new File(dialog.preferences.getString("extractionPath", "") + "voice/" + item.audio);
                if (!file.exists()) {
                    AppUtils.showMessage(dialog, AppUtils.audioMissingMessage);
                    return;
                }
                dialog.mediaPlayer = MediaPlayer.create(dialog, Uri.fromFile(file));
                // MediaPlayer.create returns null when the file cannot be prepared; isPlaying is
                // still false then, so a later tap can try again.
                if (dialog.mediaPlayer == null) {
                    return;
                }
                dialog.isPlaying = true;
                // On completion the player is released and both dialog fields are reset, so the
                // next tap creates a fresh player.
                dialog.mediaPlayer.setOnCompletionListener(player -> {
                    player.release();
                    dialog.mediaPlayer = null;
                    dialog.isPlaying = false;
                });
                dialog.mediaPlayer.start();
                return;
            default:
                // The store, the word's flag and the icon change together, so the next tap on the
                // same view takes the other branch.
                if (item.favourite) {
                    CategoryStore.removeFromEdubank(dialog, dialog.wordId);
                    item.favourite = false;
                    view.setBackground(DrawableUtils.getDrawable(dialog, R.drawable.favourite_off));
                } else {
                    CategoryStore.addToEdubank(dialog.wordId, dialog, String.valueOf(dialog.titleView.getText()), "");
                    item.favourite = true;
                    view.setBackground(DrawableUtils.getDrawable(dialog, R.drawable.favourite_on));
                }
                return;
        }
    }
}
