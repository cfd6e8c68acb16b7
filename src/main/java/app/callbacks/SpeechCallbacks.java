package app.callbacks;

import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * The word-list screen as its rows see it: its list mode, the pronunciation check, the playback
 * speed of a row's audio, messages, the turbo-play button and deleting a word.
 */
public interface SpeechCallbacks {

    int getMode();

    void startVoiceInput(ImageView micImage, String expectedText);

    void cancelVoiceListener();

    void setMediaPlayer(MediaPlayer mediaPlayer);

    void showSnackbarMessage(String message, boolean isSnackbar);

    default void refreshTurboPlayVisibility() {
    }

    void deleteWord(int wordId);
}
