/*
 * When a clip finishes, releases the activity's media player, marks audio as not playing, and
 * resets the row's background and speaker icon. Mode 0 restores white with the single-audio icon;
 * any other mode uses the app icon colour with the other audio icon.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.french.R;

public final class PotpurriAudioCompletionListener implements MediaPlayer.OnCompletionListener {

    private final int mode;
    private final ImageView imageView;
    private final LinearLayout layout;
    private final PotpurriTableActivity activity;

    public PotpurriAudioCompletionListener(PotpurriTableActivity activity, LinearLayout layout, ImageView img, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
        this.imageView = img;
    }

    public void onCompletion(MediaPlayer player) {
        switch (mode){
            case 0:
                // A released player cannot be reused, so the next clip needs a new instance.
                activity.mediaPlayer.release();
                activity.isAudioPlaying = Boolean.FALSE;
                layout.setBackgroundResource(R.color.white);
                imageView.setImageDrawable(gc.u_2.p(activity, R.drawable.transparent_audio_single));
                break;
            default:
                activity.mediaPlayer.release();
                activity.isAudioPlaying = Boolean.FALSE;
                layout.setBackgroundResource(R.color.bg_icons_app);
                imageView.setImageDrawable(gc.u_2.p(activity, R.drawable.transparent_audio));
                break;
        }
    }
}
