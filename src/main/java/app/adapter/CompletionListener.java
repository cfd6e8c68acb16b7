package app.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.seltavik.ld.lang.french.R;

import app.graphics.DrawableUtils;

/**
 * End of a speaker-button clip: frees the player, marks the holder idle and restores the button
 * (kind 0 AudioHolder, 1 AudioPlaybackHolder).
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object holder;
    public final View button;
    public final int kind;

    public CompletionListener(Object holder, View button, int kind) {
        this.holder = holder;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (kind == 0) {
            ((AudioHolder) holder).mediaPlayer = null;
            ((AudioHolder) holder).isAudioPlaying = false;
        } else {
            ((AudioPlaybackHolder) holder).mediaPlayer = null;
            ((AudioPlaybackHolder) holder).isAudioPlaying = false;
        }
        button.setBackground(DrawableUtils.getDrawable(button.getContext(), R.drawable.game_answr_audio));
    }
}
