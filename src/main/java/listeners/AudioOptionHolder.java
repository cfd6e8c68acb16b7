/*
 * Handles taps in Sound Dice for one button or label, chosen by code. Select labels check their
 * option against the right answer and report through the game's static handlers. Option buttons
 * play the option's clip from the voice folder, using the game's shared mediaPlayer and isReady
 * flag.
 */
package listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;

import app.graphics.DrawableUtils;
import app.listeners.MediaCompletionListener;
import app.util.AppUtils;

/**
 * Sound Dice (AudioGameSample2) options. Codes 6, 7, 0, 1 are the option buttons 0 to 3: they play
 * that option's clip (MediaCompletionListener 4, 5, 2, 3 restores the button). Codes 2 to 5 are the
 * "Select" labels 0 to 3: the option is compared with the right answer; each label counts once.
 */
public final class AudioOptionHolder implements View.OnClickListener {
    public final AudioGameSample2 game;
    public final ArrayList options;
    public final int code;

    public AudioOptionHolder(AudioGameSample2 game, ArrayList options, int code) {
        this.game = game;
        this.options = options;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code >= 2 && code <= 5) {
            int index = code - 2;
            // Options are compared as text. A match marks the label right and returns before any
            // answered flag is set.
            if (String.valueOf(options.get(index)).equals(game.currentQuestion.answer)) {
                view.setBackgroundResource(R.drawable.right_answer_box);
                AudioGameSample2.handleCorrectAnswer(game);
                return;
            }
            // The flag is read before it is set, so the first wrong tap on a label passes 1 and
            // later taps on it pass 0.
            boolean answered = index == 0 ? game.answeredFirst : index == 1 ? game.answeredSecond : index == 2 ? game.answeredThird : game.answeredFourth;
            if (index == 0) game.answeredFirst = true;
            else if (index == 1) game.answeredSecond = true;
            else if (index == 2) game.answeredThird = true;
            else game.answeredFourth = true;
            view.setBackgroundResource(R.drawable.wrong_answer_box);
            AudioGameSample2.handleWrongAnswer(game, answered ? 0 : 1);
            return;
        }
        // isReady is set while a clip is playing, so taps on other options are ignored until it is
        // cleared.
        if (game.isReady) {
            return;
        }
        // This maps codes to buttons: 6 to 0, 7 to 1, 0 to 2 and 1 to 3.
        int button = code == 6 ? 0 : code == 7 ? 1 : code + 2;
        // An option is a voice file name, or the right answer's word, whose clip is the question's.
        String option = String.valueOf(options.get(button));
        // Clips live under the stored extractionPath plus "voice/"; with no path stored this is
        // just "voice/".
        String voicePath = game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/";
        File file = new File(voicePath + option);
        if (!file.exists() && option.equals(game.currentQuestion.answer)) {
            file = new File(voicePath + game.currentQuestion.audioFile);
        }
        if (!file.exists()) {
            AppUtils.showMessage(game, (String) game.translations.get("msgAudioNotFound"));
            return;
        }
        // Any previous player is released before it is replaced, so only one clip plays at a time.
        if (game.mediaPlayer != null) {
            game.mediaPlayer.release();
        }
        game.mediaPlayer = MediaPlayer.create(game, Uri.fromFile(file));
        // MediaPlayer.create returns null when the file cannot be played. isReady then stays
        // false, so the buttons keep working.
        if (game.mediaPlayer == null) {
            return;
        }
        game.isReady = true;
        game.optionButtons[button].setBackground(DrawableUtils.getDrawable(game, R.drawable.audio_options_disable));
        // This maps buttons to completion codes: 0 to 4, 1 to 5, 2 to 2 and 3 to 3.
        game.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, button == 0 ? 4 : button == 1 ? 5 : button));
        game.mediaPlayer.start();
    }
}
