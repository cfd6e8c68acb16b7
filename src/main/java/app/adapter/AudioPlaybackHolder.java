package app.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

/**
 * Playback state of one speaker button (ViewClickListener kind 5): the player, whether it is
 * playing, and the labels for the error message.
 */
public final class AudioPlaybackHolder {
    public final Context context;
    public final HashMap labels;
    public boolean isAudioPlaying = false;
    public MediaPlayer mediaPlayer;

    public AudioPlaybackHolder(Context context, HashMap labels) {
        this.context = context;
        this.labels = labels;
    }
}
