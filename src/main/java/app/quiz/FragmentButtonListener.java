/*
 * Handles Visual Round practice buttons by action, plus the answer buttons (action 4). Answers
 * count only while answerState is 1; a right word, the third mistake or skip calls endQuestion,
 * which records the answer line, sets answerState to 0, stops the countdown, adds the question's
 * time and posts NextRoundRunnable one second later with kind 0 (right) or 1 (wrong or skipped).
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.seltavik.ld.lang.french.R;

import java.util.Locale;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.util.AppUtils;

/**
 * Buttons of the Visual Round practice (ImageGameFragment): 0 sound, 1 pause, 2 resume, 3 skip;
 * the one-argument form is an answer button. The right word, or the third wrong one, ends the
 * question and the next one follows 1 s later (NextRoundRunnable). answerState 1: answers open.
 */
public final class FragmentButtonListener implements View.OnClickListener {
    public final ImageGameFragment fragment;
    public final int action;

    public FragmentButtonListener(ImageGameFragment fragment) {
        // The one-argument form uses action 4, which reaches the default branch: the answer
        // handler.
        this(fragment, 4);
    }

    public FragmentButtonListener(ImageGameFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ImageGameFragment game = fragment;
        switch (action) {
            case 0:
                game.gameSoundEnabled = !game.gameSoundEnabled;
                game.soundButton.setBackground(DrawableUtils.getDrawable(game.hostActivity.getBaseContext(),
                        game.gameSoundEnabled ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));
                Analytics.logEvent(game.hostActivity, "game_sound_button_clicked");
                return;
            case 1:
                AppUtils.disableViews(game.rootLayout);
                // Pause sets soundOn true and resume clears it, so here that field marks the
                // paused state; the sound toggle uses gameSoundEnabled.
                game.soundOn = true;
                game.transparentOverlay.setVisibility(View.VISIBLE);
                game.pausedText.setVisibility(View.VISIBLE);
                game.resumeButton.setVisibility(View.VISIBLE);
                Analytics.logEvent(game.hostActivity, "game_pause_button_clicked");
                return;
            case 2:
                game.transparentOverlay.setVisibility(View.INVISIBLE);
                game.pausedText.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                game.soundOn = false;
                // Resume re-enables the layout only while answers are open, so resuming during the
                // one-second gap between questions leaves it disabled.
                if (game.answerState == 1) AppUtils.enableViews(game.rootLayout);
                Analytics.logEvent(game.hostActivity, "game_resume_button_clicked");
                return;
            case 3:
                Analytics.logEvent(game.hostActivity, "game_skip_button_clicked");
                // Skip counts only while answers are open and is recorded as a wrong answer with
                // kind 1.
                if (game.answerState == 1) endQuestion(false, 1);
                return;
            default:
                if (game.answerState != 1) {
                    return;
                }
                // optionIndex counts answer taps on this question, and the score uses the taps
                // before the right one: right on the third tap passes 2 to addScore.
                game.optionIndex++;
                // The button text is compared with the question word upper-cased in the English
                // locale and passed through formatName.
                String word = AppUtils.formatName(game.currentQuestion.word.toUpperCase(Locale.ENGLISH));
                if (((Button) view).getText().toString().equals(word)) {
                    if (game.gameSoundEnabled) game.soundPlayer.play(R.raw.right);
                    view.setBackgroundResource(R.drawable.right_answer_box);
                    game.scoreTracker.addScore(game.optionIndex - 1);
                    endQuestion(true, 0);
                    return;
                }
                // Only a still-enabled button adds a mistake, so each wrong word counts once
                // toward the three that end the question.
                if (view.isEnabled()) {
                    game.wrongAttempts++;
                    game.questionMistakes++;
                }
                view.setBackgroundResource(R.drawable.wrong_answer_box);
                view.setEnabled(false);
                game.wrongAttemptsText.setText("" + game.wrongAttempts);
                if (game.gameSoundEnabled) game.soundPlayer.play(R.raw.wrong);
                // The third mistake on one question ends it as wrong.
                if (game.questionMistakes == 3) {
                    endQuestion(false, 1);
                }
        }
    }

    /** Records "word|category|key|true/false|level|id", stops the clock and moves on. */
    private void endQuestion(boolean right, int kind) {
        ImageGameFragment game = fragment;
        // The line holds word, category, key, result, level and id joined by '|', e.g.
        // "chat|animals|k1|true|2|15".
        game.answerDetails.add(game.currentQuestion.word + "|" + game.currentQuestion.category + "|" + game.currentQuestion.key
                + "|" + right + "|" + game.currentQuestion.level + "|" + game.currentQuestion.id);
        game.answerState = 0;
        AppUtils.disableViews(game.rootLayout);
        if (game.countdownTimer != null) game.countdownTimer.cancel();
        game.totalTime += game.questionElapsed;
        game.correctCount++;
        // Buttons disabled by wrong taps are re-enabled for the next question.
        for (Button button : game.optionButtons) button.setEnabled(true);
        new Handler().postDelayed(new NextRoundRunnable(this, kind), 1000L);
    }
}
