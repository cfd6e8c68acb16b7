/*
 * Handles taps on the quiz screen, and the action code chosen at construction decides what a tap
 * does: 0 toggles sound, 1 pauses, 2 resumes, 3 skips, and any other value treats the tapped view
 * as an answer button. Every branch reads and writes fields of the owning QuizGameActivity
 * directly, so this class shares the game's timer, question index, counters and results list.
 * Finished answers go into results at questionIndex as a pipe-joined string before questionIndex
 * is incremented. After a correct or third wrong answer, a ClickRunnable is posted 1000 ms later
 * with code 0 or 1 to continue the game.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.analytics.Analytics;

import com.seltavik.ld.lang.french.R;

import app.graphics.DrawableUtils;

import app.util.AppUtils;

public final class GameButtonListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 3 all fall to the answer-button branch.
     */
    public int action;
    public final QuizGameActivity owner;

    public GameButtonListener2(QuizGameActivity quizGameActivity) {
        // Action 4 is not a named case, so listeners built this way act as answer buttons.
        this(quizGameActivity, 4);
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        QuizGameActivity quizGameActivity = this.owner;
        switch (i) {
            case 0:
                // Flips the flag and swaps the button background to match, so the icon always
                // shows the new state.
                if (quizGameActivity.isSoundOn) {
                    quizGameActivity.isSoundOn = false;
                    quizGameActivity.soundButton.setBackground(DrawableUtils.getDrawable(quizGameActivity.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    quizGameActivity.isSoundOn = true;
                    quizGameActivity.soundButton.setBackground(DrawableUtils.getDrawable(quizGameActivity.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                Analytics.logEvent(quizGameActivity.activity, "game_sound_button_clicked");
                return;
            case 1:
                // The timer is stopped before paused is set, and the pause overlay and menu are
                // both made visible.
                AppUtils.stopTimer(quizGameActivity.timer);
                quizGameActivity.paused = true;
                quizGameActivity.pauseLayout.setVisibility(View.VISIBLE);
                quizGameActivity.pauseMenu.setVisibility(View.VISIBLE);
                Analytics.logEvent(quizGameActivity.activity, "game_pause_button_clicked");
                return;
            case 2:
                quizGameActivity.pauseLayout.setVisibility(View.INVISIBLE);
                quizGameActivity.overlayView.setVisibility(View.INVISIBLE);
                quizGameActivity.pauseMenu.setVisibility(View.INVISIBLE);
                // The overlays are hidden in every case, but the timer restarts and paused is
                // cleared only when gameState is 1; in any other state the game stays paused with
                // the timer stopped.
                if (quizGameActivity.gameState == 1) {
                    quizGameActivity.paused = false;
                    AppUtils.startTimer(quizGameActivity.timer);
                }
                Analytics.logEvent(quizGameActivity.activity, "game_resume_button_clicked");
                return;
            case 3:
                Analytics.logEvent(quizGameActivity.activity, "game_skip_button_clicked");
                // canSkip is cleared first, so a second tap before it is set again does nothing
                // beyond logging.
                if (quizGameActivity.canSkip) {
                    quizGameActivity.canSkip = false;
                    quizGameActivity.disableOptions();
                    // Only gameType 10 writes a skip into results; for other types the index
                    // advances with no entry written here.
                    if (quizGameActivity.gameType == 10) {
                        // Entry format is word|translation|pronunciation|false|category|id, with
                        // false marking the question as not answered correctly.
                        quizGameActivity.results.add(quizGameActivity.questionIndex, quizGameActivity.currentQuestion.word + "|" + quizGameActivity.currentQuestion.translation + "|" + quizGameActivity.currentQuestion.pronunciation + "|false|" + quizGameActivity.currentQuestion.category + "|" + quizGameActivity.currentQuestion.id);
                    }
                    AppUtils.stopTimer(quizGameActivity.timer);
                    quizGameActivity.questionIndex++;
                    quizGameActivity.showNextQuestion();
                    return;
                }
                return;
            default:
                // clickCount grows on every answer tap, right or wrong, and is the value later
                // passed to addScore.
                quizGameActivity.clickCount++;
                System.out.println("Button count = " + quizGameActivity.clickCount);
                Button button = (Button) view;
                // A match is a case-insensitive comparison of the button text with the current
                // word.
                if (button.getText().toString().equalsIgnoreCase(quizGameActivity.currentQuestion.word)) {
                    if (quizGameActivity.isSoundOn) {
                        quizGameActivity.soundPlayer.play(R.raw.right);
                    }
                    quizGameActivity.correctClicks++;
                    button.setBackground(DrawableUtils.getDrawable(quizGameActivity.activity.getBaseContext(), R.drawable.right_answer_box));
                    button.setEnabled(false);
                    // Only the tap that brings correctClicks to exactly 1 records the result,
                    // stops the timer, advances and schedules the next step; higher counts return
                    // without doing anything more.
                    if (quizGameActivity.correctClicks == 1) {
                        quizGameActivity.results.add(quizGameActivity.questionIndex, quizGameActivity.currentQuestion.word + "|" + quizGameActivity.currentQuestion.translation + "|" + quizGameActivity.currentQuestion.pronunciation + "|true|" + quizGameActivity.currentQuestion.category + "|" + quizGameActivity.currentQuestion.id);
                        AppUtils.stopTimer(quizGameActivity.timer);
                        quizGameActivity.questionIndex++;
                        // Scoring receives the running tap count, so wrong taps made before the
                        // right one lower or raise the score as addScore decides.
                        quizGameActivity.scoreKeeper.addScore(quizGameActivity.clickCount);
                        new Handler().postDelayed(new ClickRunnable(this, 0), 1000);
                        return;
                    }
                    return;
                }
                // Counters grow only while the button is still enabled, so the same wrong button
                // counts once.
                if (button.isEnabled()) {
                    quizGameActivity.wrongCount++;
                    // wrongAttempts is static, so the count is shared by every QuizGameActivity
                    // instance and is not kept per screen.
                    QuizGameActivity.wrongAttempts++;
                }
                button.setBackgroundResource(R.drawable.wrong_answer_box);
                button.setEnabled(false);
                quizGameActivity.wrongText.setText(quizGameActivity.wrongCount + "");
                if (quizGameActivity.isSoundOn) {
                    quizGameActivity.soundPlayer.play(R.raw.wrong);
                }
                // The third wrong attempt ends the question: options are disabled, a false entry
                // is stored, the index advances and ClickRunnable code 1 runs after 1000 ms. A
                // count that passes 3 without equalling it never triggers this.
                if (QuizGameActivity.wrongAttempts == 3) {
                    quizGameActivity.disableOptions();
                    quizGameActivity.results.add(quizGameActivity.questionIndex, quizGameActivity.currentQuestion.word + "|" + quizGameActivity.currentQuestion.translation + "|" + quizGameActivity.currentQuestion.pronunciation + "|false|" + quizGameActivity.currentQuestion.category + "|" + quizGameActivity.currentQuestion.id);
                    AppUtils.stopTimer(quizGameActivity.timer);
                    quizGameActivity.questionIndex++;
                    new Handler().postDelayed(new ClickRunnable(this, 1), 1000);
                    return;
                }
                return;
        }
    }

    /**
     * Stores the owner that all branches change, and the action code that selects the branch.
     */
    public GameButtonListener2(QuizGameActivity quizGameActivity, int i) {
        this.action = i;
        this.owner = quizGameActivity;
    }
}
