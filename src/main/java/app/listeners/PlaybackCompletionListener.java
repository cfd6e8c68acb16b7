/*
 * Resets the play and record controls of a dialog when its audio finishes playing. Type 0 casts
 * the activity to ContributeDialog and any other type casts it to EditWordDialog, so the activity
 * passed in must match the type. Both release the finished MediaPlayer, clear their playing flag,
 * uncheck the play toggle, restore the btn_play background and re-enable the record toggle.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.french.R;
import app.graphics.DrawableUtils;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final ActionBarHomeActivity activity;

    public PlaybackCompletionListener(ActionBarHomeActivity actionBarHomeActivity, int type) {
        this.type = type;
        this.activity = actionBarHomeActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ActionBarHomeActivity actionBarHomeActivity = this.activity;
        switch (this.type) {
            case 0:
                ContributeDialog contributeDialog = (ContributeDialog) actionBarHomeActivity;
                contributeDialog.getClass();
                // The player passed in is released here and cannot be restarted, so the next
                // playback needs a new one.
                mediaPlayer.release();
                contributeDialog.isPlaying = false;
                // ToggleButton.setChecked resets the shown text to its textOff value, so the
                // localized lblPlay label is applied after it.
                contributeDialog.playToggle.setChecked(false);
                contributeDialog.playToggle.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_play));
                ActionBarHomeActivity actionBarHomeActivity2 = contributeDialog.activityHelper;
                ToggleButton toggleButton = contributeDialog.playToggle;
                String str = (String) contributeDialog.labels.get("lblPlay");
                actionBarHomeActivity2.getClass();
                ActionBarHomeActivity.setLabel(contributeDialog, toggleButton, str);
                // Recording is re-enabled only now, after playback has ended.
                contributeDialog.recordToggle.setEnabled(true);
                return;
            default:
                EditWordDialog editWordDialog = (EditWordDialog) actionBarHomeActivity;
                editWordDialog.getClass();
                mediaPlayer.release();
                editWordDialog.audioEnabled = false;
                editWordDialog.playToggle.setChecked(false);
                editWordDialog.playToggle.setBackgroundResource(R.drawable.btn_play);
                editWordDialog.recordToggle.setEnabled(true);
                return;
        }
    }
}
