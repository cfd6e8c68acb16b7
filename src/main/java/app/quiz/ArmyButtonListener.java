/*
 * Handles Army of Categories practice taps by action: pause shows the overlay and disables the
 * layout, resume reverses it, sound toggles the icon, skip marks the current answer entry false,
 * and a tile (action 4) is checked against the question's three answers. Skip and the third right
 * tile both call endQuestion, which stops the timer, adds the question's time, advances
 * questionIndex and posts MultiTaskRunnable 11 one second later.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

/**
 * Buttons of the Army of Categories practice (ArmyOfCategoriesFragment), the twin of
 * WarWordGameClickListener: 0 pause, 1 resume, 2 sound, 3 skip; the one-argument form is a tile.
 * The third right tile ends the question; the next follows 1 s later (MultiTaskRunnable 11).
 */
public final class ArmyButtonListener implements View.OnClickListener {
    public final ArmyOfCategoriesFragment fragment;
    public final int action;

    /**
     * The one-argument form uses action 4, which reaches the default branch: the tile handler.
     */
    public ArmyButtonListener(ArmyOfCategoriesFragment fragment) {
        this(fragment, 4);
    }

    public ArmyButtonListener(ArmyOfCategoriesFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ArmyOfCategoriesFragment game = fragment;
        switch (action) {
            case 0:
                game.wasPaused = true;
                game.transparentImage.setVisibility(View.VISIBLE);
                game.pausedView.setVisibility(View.VISIBLE);
                game.resumeButton.setVisibility(View.VISIBLE);
                AppUtils.disableViews(game.parentLayout);
                Analytics.logEvent(game.activity, "game_pause_button_clicked");
                return;
            case 1:
                game.transparentImage.setVisibility(View.INVISIBLE);
                game.pausedView.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                game.wasPaused = false;
                AppUtils.enableViews(game.parentLayout);
                Analytics.logEvent(game.activity, "game_resume_button_clicked");
                return;
            case 2:
                game.soundOn = !game.soundOn;
                game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(),
                        game.soundOn ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));
                Analytics.logEvent(game.activity, "game_sound_button_clicked");
                return;
            case 3:
                Analytics.logEvent(game.activity, "game_skip_button_clicked");
                // Skip rewrites the last '|' field of the entry at questionIndex, e.g.
                // "dog|animals|true" becomes "dog|animals|false"; an entry without '|' makes
                // substring throw.
                String entry = (String) game.answerDetails.get(game.questionIndex);
                game.answerDetails.set(game.questionIndex, entry.substring(0, entry.lastIndexOf('|')) + "|false");
                endQuestion();
                return;
            default:
                // Non-breaking spaces are removed from the tile text before the case-insensitive
                // compare with each of the first three answers; answers must hold at least three
                // entries.
                String text = ((TextView) view).getText().toString().replaceAll("\u00A0", "");
                boolean right = false;
                for (int i = 0; i < 3; i++) {
                    right |= text.equalsIgnoreCase(game.currentQuestion.answers.get(i).text);
                }
                // A tapped tile is disabled whether right or wrong, so the same tile cannot count
                // twice.
                view.setEnabled(false);
                ((TextView) view).setTextColor(game.activity.getResources().getColor(R.color.white));
                // A wrong tile only raises the wrong counter, updates its display and plays the
                // sound; the question goes on.
                if (!right) {
                    game.wrongAttempts++;
                    view.setBackgroundResource(R.drawable.incorrect_option);
                    game.wrongAttemptsView.setText("" + game.wrongAttempts);
                    if (game.soundOn) game.soundPlayer.play(R.raw.wrong);
                    return;
                }
                if (game.soundOn) game.soundPlayer.play(R.raw.right);
                view.setBackgroundResource(R.drawable.correct_option);
                // selectedOption counts right tiles on this question; the third one adds points
                // equal to the question name's length, e.g. 6 for "Fruits", and ends the question.
                if (++game.selectedOption == 3) {
                    game.scoreTracker.addPoints(0, game.currentQuestion.name.length());
                    endQuestion();
                }
        }
    }

    /** Stops the question's clock, adds its seconds and shows the next question 1 s later. */
    private void endQuestion() {
        ArmyOfCategoriesFragment game = fragment;
        // The layout stays disabled until the next question; tiles disabled by taps are re-enabled
        // here ready for it.
        AppUtils.disableViews(game.parentLayout);
        if (game.gameTimer != null) game.gameTimer.cancel();
        // timerState, the question's own time, is added to totalTime before the index moves on.
        game.totalTime += game.timerState;
        game.questionIndex++;
        for (Button button : game.optionButtons) button.setEnabled(true);
        new Handler().postDelayed(new MultiTaskRunnable(this, 11), 1000L);
    }
}
