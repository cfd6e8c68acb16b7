/*
 * Plays a raw sound resource once: each call creates its own MediaPlayer, which releases itself
 * when playback completes; when create returns null, nothing plays.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays a short game sound (R.raw.right, wrong, gamestart, clock_sound) once. */
public class SoundPlayer {
    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void play(int rawResource) {
        MediaPlayer player = MediaPlayer.create(context, rawResource);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
