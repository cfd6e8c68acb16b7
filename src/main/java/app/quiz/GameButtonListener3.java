/*
 * Handles the control buttons of a ReviewActivity game, with the action code chosen at
 * construction. Codes 0 to 3 pause, shuffle, resume and toggle sound, and any other code skips the
 * current question. Each handler works directly on the activity's public fields and logs an
 * analytics event named after the button.
 */
package app.quiz;

import android.view.View;

import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.util.AppUtils;
import app.graphics.DrawableUtils;

import java.util.Collections;

public final class GameButtonListener3 implements View.OnClickListener {
    public final int action;
    public final ReviewActivity game;

    public GameButtonListener3(ReviewActivity reviewActivity, int action) {
        this.action = action;
        this.game = reviewActivity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ReviewActivity game = this.game;
        switch (action) {
            case 0:
                // Pausing only sets the flag and shows the overlay; the resume case (2) hides it
                // again.
                AppUtils.disableViews(game.hintView);
                game.paused = true;
                game.pausedLayout.setVisibility(View.VISIBLE);
                game.transparentView.setVisibility(View.VISIBLE);
                Analytics.logEvent(game.activity, "game_pause_button_clicked");
                return;
            case 1:
                AppUtils.disableViews(game.hintView);
                // optionButtons must have at least as many entries as optionLabels. The hint stays
                // disabled while the labels are reassigned and is re-enabled afterwards.
                Collections.shuffle(game.optionLabels);
                for (int i = 0; i < game.optionLabels.size(); i++) {
                    game.actionBarHome.setLabel(game.activity, game.optionButtons[i], (String) game.optionLabels.get(i));
                }
                AppUtils.showMessage(game.activity, (String) game.labels.get("msgOnShuffle"));
                AppUtils.enableViews(game.hintView);
                game.scoreView.setText("" + Math.round(game.scoreTracker.getScore()));
                Analytics.logEvent(game.activity, "game_shuffle_button_clicked");
                return;
            case 2:
                // Hides both overlay layouts so no part of the pause screen stays visible.
                game.pausedLayout.setVisibility(View.INVISIBLE);
                game.resumeLayout.setVisibility(View.INVISIBLE);
                game.transparentView.setVisibility(View.INVISIBLE);
                game.paused = false;
                AppUtils.enableViews(game.hintView);
                Analytics.logEvent(game.activity, "game_resume_button_clicked");
                return;
            case 3:
                // Only the flag and icon change here; nothing is saved to preferences.
                if (game.soundEnabled) {
                    game.soundEnabled = false;
                    game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    game.soundEnabled = true;
                    game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                Analytics.logEvent(game.activity, "game_sound_button_clicked");
                return;
            default:
                AppUtils.disableViews(game.hintView);
                // The list game.questionIndex must already hold an entry at currentIndex, because
                // set replaces it rather than adding one. The skipped question is recorded as
                // question|answer|false.
                game.questionIndex.set(game.currentIndex, game.questionText + "|" + game.answerText + "|" + false);
                // The index has to move before showNextQuestion runs, or the same question would
                // be shown again.
                game.currentIndex = game.currentIndex + 1;
                game.scoreView.setText("" + Math.round(game.scoreTracker.getScore()));
                game.showNextQuestion();
                Analytics.logEvent(game.activity, "game_skip_button_clicked");
                return;
        }
    }
}
