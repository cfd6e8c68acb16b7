/*
 * When a PotpurriPlayer clip finishes, waits minColumn seconds and then runs a PotpurriTickTask.
 * Type 0 passes type 0 on, and any other type passes 1, which moves by row or by column
 * respectively.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

public final class PlaybackRepeatListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final PotpurriPlayer player;

    public PlaybackRepeatListener(PotpurriPlayer potpurriPlayer, int type) {
        this.type = type;
        this.player = potpurriPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PotpurriPlayer potpurriPlayer = this.player;
        switch (this.type) {
            case 0:
                potpurriPlayer.getClass();
                // minColumn is multiplied by 1000 because postDelayed takes milliseconds. For
                // example, 2 gives a 2000 ms pause.
                new Handler().postDelayed(new PotpurriTickTask(potpurriPlayer, 0), potpurriPlayer.minColumn * 1000);
                return;
            default:
                potpurriPlayer.getClass();
                new Handler().postDelayed(new PotpurriTickTask(potpurriPlayer, 1), potpurriPlayer.minColumn * 1000);
                return;
        }
    }
}
