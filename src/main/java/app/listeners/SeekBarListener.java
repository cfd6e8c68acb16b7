/*
 * Seek-bar listener whose type chooses what the bar controls: 0 sets a GameLevelActivity's
 * question count, 1 sets the pitch on a PitchSettings player, and any other value sets the
 * playback speed on a PotpurriPlayer. The target is kept untyped and cast per type, so the pair
 * passed to the constructor must match or the cast fails. Only progress changes act; touch start
 * and stop are ignored. fromUser is not checked, so moves made by code are handled too.
 */
package app.listeners;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.GameLevelActivity;
import app.logging.LogUtils;
import app.util.AppUtils;
import app.util.PitchSettings;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;

    public SeekBarListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String eventLabel;
        Object target = this.target;
        switch (this.type) {
            case 0:
                GameLevelActivity gameLevelActivity = (GameLevelActivity) target;
                // The count is taken straight from progress, so its range is the bar's own range.
                gameLevelActivity.noOfQuestionsSelected = progress;
                // Zero words hides play (INVISIBLE, so it keeps its space); any other count shows
                // it.
                if (progress == 0) {
                    gameLevelActivity.btn_start.setVisibility(View.INVISIBLE);
                } else {
                    gameLevelActivity.btn_start.setVisibility(View.VISIBLE);
                }
                LogUtils.appendAndShow(new StringBuilder().append(gameLevelActivity.labels.get("lblGameLevelNoOfWordsSelected")).append(":- "), gameLevelActivity.noOfQuestionsSelected, gameLevelActivity.tvSelQuestions);
                return;
            case 1:
                LogUtils.printValue("progress value :-", progress, System.out);
                // Progress maps to a tenth of its value: 15 gives 15 * 0.1 = 1.5000000000000002 as
                // a double, which the float cast rounds to 1.5, so the label reads 1.5 and the
                // event label is pitch_set_1.5.
                float pitch = (float) (((double) progress) * 0.1d);
                System.out.println("progress value after change :- " + pitch);
                PitchControl pitchControl = (PitchControl) target;
                ((PitchSettings) pitchControl.player).pitch = pitch;
                TextView textView = pitchControl.pitchText;
                textView.setText(pitchControl.labels.get("lblPitchValues") + ": " + ((PitchSettings) pitchControl.player).pitch);
                AppUtils appUtils = AppUtils.getInstance(pitchControl.context);
                Object player = pitchControl.player;
                eventLabel = "pitch_set_" + ((PitchSettings) player).pitch;
                appUtils.getClass();
                // The analytics event records the new pitch under the word-detail source; the
                // default branch logs under the potpurri source instead.
                AppUtils.logEvent("user_action", "turboplay_from_word_detail", eventLabel);
                return;
            default:
                LogUtils.printValue("progress value :-", progress, System.out);
                // Same tenth-of-progress scale as the pitch branch, applied here to playback
                // speed; progress 0 gives speed 0.
                float potpurriPitch = (float) (((double) progress) * 0.1d);
                System.out.println("progress value after change :- " + potpurriPitch);
                PitchControl potpurriControl = (PitchControl) target;
                ((PotpurriPlayer) potpurriControl.player).playbackSpeed = potpurriPitch;
                TextView potpurriText = potpurriControl.pitchText;
                potpurriText.setText(potpurriControl.labels.get("lblPitchValues") + ": " + ((PotpurriPlayer) potpurriControl.player).playbackSpeed);
                AppUtils potpurriUtils = AppUtils.getInstance(potpurriControl.context);
                Object potpurriPlayer = potpurriControl.player;
                eventLabel = "pitch_set_" + ((PotpurriPlayer) potpurriPlayer).playbackSpeed;
                potpurriUtils.getClass();
                AppUtils.logEvent("user_action", "turboplay_from_potpurri", eventLabel);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
