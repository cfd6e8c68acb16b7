/*
 * Handles clicks in the image quiz game, and `action` picks the branch: 0 toggles game sound, 1
 * pauses, 2 resumes, 3 skips the question, and any other value treats the clicked view as an
 * answer option. Every branch reads and writes fields of the shared ImageQuizGame directly. When
 * an answer ends a question, the listener locks the root layout and clears optionLabels so later
 * taps fall through. It then posts a NextRoundDelayedRunnable that calls nextQuestion one second
 * later, while a skip calls nextQuestion at once.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.seltavik.ld.lang.french.R;

import app.graphics.DrawableUtils;
import app.analytics.Analytics;
import app.logging.LogUtils;
import model.AudioQuestion;
import app.util.AppUtils;

public final class ImageGameButtonListener implements View.OnClickListener {
    public final ImageQuizGame game;
    public int action;

    /**
     * This form sets action to 4, which falls into the default branch, so a button built this way
     * is treated as an answer option.
     */
    public ImageGameButtonListener(ImageQuizGame imageQuizGame) {
        this.action = 4;
        this.game = imageQuizGame;
    }

    @Override
    public final void onClick(View view) {
        ImageQuizGame imageQuizGame;
        switch (this.action) {
            case 0:
                // gameSoundOn gates the right and wrong sounds in the answer branch, and the
                // button icon is swapped to match the new value.
                if (this.game.gameSoundOn) {
                    this.game.gameSoundOn = false;
                    this.game.soundButton.setBackground(DrawableUtils.getDrawable(this.game.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    this.game.gameSoundOn = true;
                    this.game.soundButton.setBackground(DrawableUtils.getDrawable(this.game.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                Analytics.logEvent(this.game.activity, "game_sound_button_clicked");
                return;
            case 1:
                // The layout stays locked until resume unlocks it.
                AppUtils.disableViews(this.game.rootLayout);
                this.game.paused = true;
                this.game.transparentOverlay.setVisibility(View.VISIBLE);
                // The skip button is made visible on the pause overlay as well.
                this.game.skipButton.setVisibility(View.VISIBLE);
                Analytics.logEvent(this.game.activity, "game_pause_button_clicked");
                return;
            case 2:
                // The game only unpauses and unlocks when
                // lastState is 1; otherwise the overlay goes away but the layout stays locked.
                this.game.transparentOverlay.setVisibility(View.INVISIBLE);
                this.game.pausedText.setVisibility(View.INVISIBLE);
                this.game.skipButton.setVisibility(View.INVISIBLE);
                if (this.game.answerState == 1) {
                    this.game.paused = false;
                    AppUtils.enableViews(this.game.rootLayout);
                }
                Analytics.logEvent(this.game.activity, "game_resume_button_clicked");
                return;
            case 3:
                Analytics.logEvent(this.game.activity, "game_skip_button_clicked");
                // skipAllowed is cleared first, so repeated taps do nothing while it stays false,
                // and nothing advances unless answerState is also 1.
                if (this.game.skipAllowed) {
                    this.game.skipAllowed = false;
                    this.game.hideOptions();
                    if (this.game.answerState == 1) {
                        if (this.game.totalTime == 13) {
                            // Records the question as not answered, in the same
                            // word|category|key|flag|level|id form the answer branch uses, e.g.
                            // apple|food|apple|false|1|42.
                            this.game.answerDetails.add(this.game.questionIndex, this.game.currentQuestion.word + "|" + this.game.currentQuestion.category + "|" + this.game.currentQuestion.key + "|" + false + "|" + this.game.currentQuestion.level + "|" + this.game.currentQuestion.id);
                        }
                        this.game.hideOptions();
                        // A skip adds questionPoints to totalScore, just as a right answer or a
                        // third wrong one does.
                        this.game.totalScore += this.game.questionPoints;
                        this.game.countdownTimer.cancel();
                        this.game.timeText.setText("");
                        // answerState 0 and the incremented questionIndex must be in place before
                        // nextQuestion, which runs here at once with no delay.
                        this.game.answerState = 0;
                        imageQuizGame = this.game;
                        imageQuizGame.questionIndex++;
                        this.game.nextQuestion();
                        return;
                    }
                    return;
                }
                return;
            default:
                // optionLabels is null once a question has been decided, so taps that arrive
                // during the one-second wait are ignored.
                if (this.game.optionLabels != null) {
                    this.game.clickCount++;
                    LogUtils.appendIntAndPrint(new StringBuilder("Button count = "), this.game.clickCount, System.out);
                    ImageView imageView = (ImageView) view;
                    String selectedLabel = null;
                    // Matches the clicked view to an option button by id, and the label at the
                    // same index in optionLabels is the chosen answer.
                    for (int i = 0; i < this.game.optionButtons.length; i++) {
                        if (imageView.getId() == this.game.optionButtons[i].getId()) {
                            selectedLabel = (String) this.game.optionLabels.get(i);
                            break;
                        }
                    }
                    Handler handler;
                    NextRoundDelayedRunnable nextRoundDelayedRunnable;
                    // The current question is refetched by questionIndex, and the answer counts as
                    // right when the chosen label equals its key.
                    if (selectedLabel.equals((this.game.currentQuestion = (AudioQuestion) this.game.questions.get(this.game.questionIndex)).key)) {
                        if (this.game.gameSoundOn) {
                            this.game.soundPlayer.play(R.raw.right);
                        }
                        this.game.correctCount++;
                        imageView.setBackground(DrawableUtils.getDrawable(this.game.activity.getBaseContext(), R.drawable.right_answer_box));
                        imageView.setEnabled(false);
                        // Only the right answer that takes correctCount from 0 to 1 ends the
                        // question, and any later right answer just marks its button.
                        if (this.game.correctCount != 1) {
                            return;
                        }
                        // The entry is inserted at questionIndex before that index is incremented,
                        // so each question's result lands at its own position.
                        this.game.answerDetails.add(this.game.questionIndex, this.game.currentQuestion.word + "|" + this.game.currentQuestion.category + "|" + this.game.currentQuestion.key + "|" + true + "|" + this.game.currentQuestion.level + "|" + this.game.currentQuestion.id);
                        // Locking the layout here and nulling optionLabels below, before the
                        // delayed call, keeps further taps from scoring the question twice.
                        AppUtils.disableViews(this.game.rootLayout);
                        imageQuizGame = this.game;
                        imageQuizGame.questionIndex++;
                        this.game.optionLabels = null;
                        this.game.totalScore += this.game.questionPoints;
                        this.game.countdownTimer.cancel();
                        // Only a right answer feeds this question's click count into scoreTracker.
                        this.game.scoreTracker.addScore(this.game.clickCount);
                        handler = new Handler();
                        nextRoundDelayedRunnable = new NextRoundDelayedRunnable(this, 0);
                    } else {
                        // A button that is already disabled is not counted again, so repeated taps
                        // on one wrong option add only one mistake.
                        if (imageView.isEnabled()) {
                            this.game.wrongCount++;
                            // globalWrongCount is static, so all games share it, and the question
                            // ends only when it reaches exactly 3, e.g. the third distinct wrong
                            // option makes 3 and records a false entry.
                            ImageQuizGame.globalWrongCount++;
                        }
                        imageView.setBackgroundResource(R.drawable.wrong_answer_box);
                        imageView.setEnabled(false);
                        this.game.wrongAttemptsText.setText("" + this.game.wrongCount);
                        if (this.game.gameSoundOn) {
                            this.game.soundPlayer.play(R.raw.wrong);
                        }
                        if (ImageQuizGame.globalWrongCount != 3) {
                            return;
                        }
                        this.game.answerDetails.add(this.game.questionIndex, this.game.currentQuestion.word + "|" + this.game.currentQuestion.category + "|" + this.game.currentQuestion.key + "|" + false + "|" + this.game.currentQuestion.level + "|" + this.game.currentQuestion.id);
                        AppUtils.disableViews(this.game.rootLayout);
                        this.game.optionLabels = null;
                        imageQuizGame = this.game;
                        imageQuizGame.questionIndex++;
                        this.game.totalScore += this.game.questionPoints;
                        this.game.countdownTimer.cancel();
                        handler = new Handler();
                        nextRoundDelayedRunnable = new NextRoundDelayedRunnable(this, 1);
                    }
                    // Both outcomes wait 1000 ms, during which the marked button stays shown,
                    // before NextRoundDelayedRunnable calls nextQuestion.
                    handler.postDelayed(nextRoundDelayedRunnable, 1000L);
                    return;
                }
                return;
        }
    }

    /**
     * Takes the action explicitly: 0 to 3 select the control branches, and any other value selects
     * the answer branch.
     */
    public ImageGameButtonListener(ImageQuizGame imageQuizGame, int action) {
        this.action = action;
        this.game = imageQuizGame;
    }
}
