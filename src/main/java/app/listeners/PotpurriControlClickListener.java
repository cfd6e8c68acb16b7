/*
 * Handles the play, repeat and pitch buttons of the potpourri player: action 0 is play, 1 is
 * repeat, and any other value is pitch. Each tap logs a user_action event and adjusts the page
 * controller's repeat and pitch switches. Play also starts or stops the run depending on the audio
 * toggle. All state lives in the PotpurriPlayer and its potpurriActivity, which the listener
 * updates directly.
 */
package app.listeners;

import android.content.ContextWrapper;
import android.view.View;

import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

public final class PotpurriControlClickListener implements View.OnClickListener {
    public final int action;
    public final PotpurriPlayer player;

    public PotpurriControlClickListener(PotpurriPlayer potpurriPlayer, int action) {
        this.action = action;
        this.player = potpurriPlayer;
    }
    @Override
    public final void onClick(View view) {
        PotpurriPlayer potpurriPlayer = player;
        switch (action) {
            case 0: {
                ContextWrapper contextWrapper = potpurriPlayer.context;
                AppUtils.getInstance(contextWrapper).getClass();
                AppUtils.logEvent("user_action", "turboplay_from_potpurri", "play_button_clicked");
                // Repeat and pitch are both enabled before the toggle is read, so they end up
                // enabled whether this tap starts or stops play.
                potpurriPlayer.pageController.setRepeatEnabled(true);
                potpurriPlayer.pageController.setPitchEnabled(true);
                // The toggle has already flipped when onClick runs, so unchecked means this tap
                // stops playback.
                if (!potpurriPlayer.audioToggle.isChecked()) {
                    potpurriPlayer.stopPlayback(false);
                    return;
                }
                // The player flag and both activity flags are set before the controls, icon and
                // label change and before advanceRow is called.
                potpurriPlayer.isPlaying = true;
                potpurriPlayer.potpurriActivity.turboPlayOn = Boolean.TRUE;
                potpurriPlayer.potpurriActivity.turboPlayRunning = Boolean.TRUE;
                AppUtils.updateControls(potpurriPlayer.controlsLayout, potpurriPlayer.audioToggle);
                potpurriPlayer.audioToggle.setBackground(gc.u_2.p(contextWrapper.getBaseContext(), R.drawable.btn_audio_stop));
                potpurriPlayer.playText.setText(potpurriPlayer.labels.get("lblTurboPlayStop"));
                potpurriPlayer.advanceRow();
                return;
            }
            case 1: {
                if (!potpurriPlayer.isStopped) {
                    View view2 = potpurriPlayer.rootLayout;
                    // The controls are only shown again, never hidden here.
                    if (view2.getVisibility() == View.GONE) {
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                AppUtils.getInstance(potpurriPlayer.context).getClass();
                AppUtils.logEvent("user_action", "turboplay_from_potpurri", "repeat_button_clicked");
                boolean stopped = potpurriPlayer.isStopped;
                // Repeat is enabled only while the player is stopped; pitch is always switched on
                // here.
                potpurriPlayer.pageController.setRepeatEnabled(stopped);
                potpurriPlayer.pageController.setPitchEnabled(true);
                return;
            }
            default: {
                if (!potpurriPlayer.isLooping) {
                    View view3 = potpurriPlayer.rootLayout;
                    // 8 is View.GONE, the same check the repeat branch makes with the named
                    // constant.
                    if (view3.getVisibility() == 8) {
                        view3.setVisibility(View.VISIBLE);
                    }
                }
                AppUtils.getInstance(potpurriPlayer.context).getClass();
                AppUtils.logEvent("user_action", "turboplay_from_potpurri", "pitch_button_clicked");
                // Pitch follows isLooping, in the same way that repeat follows isStopped, and
                // repeat is always switched on.
                potpurriPlayer.pageController.setPitchEnabled(potpurriPlayer.isLooping);
                potpurriPlayer.pageController.setRepeatEnabled(true);
                return;
            }
        }
    }
}
