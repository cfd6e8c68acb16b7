/*
 * Handles the control buttons of a CountUpPotpurriGame. One listener class, told by an action code
 * which control it serves, reads and writes the game's public fields directly. Code 0 pauses, 1
 * shuffles the option labels, 2 resumes and 3 toggles sound. Any other code skips the current
 * question, records it as unanswered and advances through showNextQuestion.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

import java.util.Collections;

public final class GameButtonListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch taken in onClick.
     */
    public final int action;
    public final CountUpPotpurriGame game;

    public GameButtonListener(CountUpPotpurriGame game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        switch (this.action) {
            case 0:
                // Pausing only disables input, sets the paused flag and shows the paused text and
                // resume button. countTimer is not cancelled here.
                AppUtils.disableViews(this.game.gameLayout);
                this.game.paused = true;
                // Pause leaves transparentView alone, though resume hides it.
                this.game.resumeButton.setVisibility(View.VISIBLE);
                this.game.pausedView.setVisibility(View.VISIBLE);
                Analytics.logEvent(this.game.activity, "game_pause_button_clicked");
                return;
            case 1:
                // The layout stays disabled while labels are reassigned and is re-enabled after
                // the message. optionTexts is shuffled in place and written to optionViews by
                // index, so optionViews needs at least as many entries as optionTexts.
                AppUtils.disableViews(this.game.gameLayout);
                Collections.shuffle(this.game.optionTexts);
                for (; i < this.game.optionTexts.size(); i++) {
                    ActionBarHomeActivity actionBarHomeActivity = this.game.homeActivity;
                    Activity activity = this.game.activity;
                    TextView textView = this.game.optionViews[i];
                    String str = (String) this.game.optionTexts.get(i);
                    actionBarHomeActivity.setLabel(activity, textView, str);
                }
                AppUtils.showMessage(this.game.activity, (String) this.game.labels.get("msgOnShuffle"));
                AppUtils.enableViews(this.game.gameLayout);
                // The score view is refreshed from scoreTracker, though this branch does not
                // change the score itself.
                this.game.scoreView.setText("" + Math.round(this.game.scoreTracker.getScore()));
                Analytics.logEvent(this.game.activity, "game_shuffle_button_clicked");
                return;
            case 2:
                this.game.resumeButton.setVisibility(View.INVISIBLE);
                this.game.transparentView.setVisibility(View.INVISIBLE);
                this.game.pausedView.setVisibility(View.INVISIBLE);
                this.game.paused = false;
                AppUtils.enableViews(this.game.gameLayout);
                Analytics.logEvent(this.game.activity, "game_resume_button_clicked");
                return;
            case 3:
                // Only the flag and the button icon change; no preference is written here.
                if (this.game.soundEnabled) {
                    this.game.soundEnabled = false;
                    this.game.soundButton.setBackground(DrawableUtils.getDrawable(this.game.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    this.game.soundEnabled = true;
                    this.game.soundButton.setBackground(DrawableUtils.getDrawable(this.game.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                Analytics.logEvent(this.game.activity, "game_sound_button_clicked");
                return;
            default:
                Analytics.logEvent(this.game.activity, "game_skip_button_clicked");
                AppUtils.disableViews(this.game.gameLayout);
                // Skip replaces the existing entry at currentIndex with a false result, so that
                // entry must already exist. elapsedSeconds is added to totalTime before the timer
                // is cancelled, and currentIndex is advanced before showNextQuestion so that the
                // next question is shown.
                this.game.answerDetails.set(this.game.currentIndex, this.game.currentQuestionText + "|" + this.game.currentAnswer + "|false");
                this.game.totalTime += this.game.elapsedSeconds;
                this.game.countTimer.cancel();
                this.game.answerView.setText("");
                this.game.currentIndex++;
                this.game.scoreView.setText("" + Math.round(this.game.scoreTracker.getScore()));
                this.game.showNextQuestion();
                return;
        }
    }
}
