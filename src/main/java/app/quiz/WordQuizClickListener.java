/*
 * Handles clicks on a word-to-meaning quiz screen and picks its branch from the action code fixed
 * at construction. Code 0 resumes, 1 toggles sound, 2 judges a clicked meaning option, and any
 * other value selects a base word. All game state lives in public fields of the owning
 * WordMatchChallengeFragment, read and written directly. Selecting a word takes categoryName from
 * that word view's own text and matchCount from its position, and a later option click is compared
 * with the meaning stored for that word. A correct match stores line endpoints, adds a
 * LineCanvasView, locks and colours both views and updates the score.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.j_2;

import com.seltavik.ld.lang.french.R;

import java.io.PrintStream;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.model.WordItem;
import app.util.AppUtils;

public final class WordQuizClickListener implements View.OnClickListener {
    /**
     * Read once per click; every value other than 0, 1 and 2 falls to the word-selection branch.
     */
    public int action;
    /**
     * Fragment whose public fields hold all game state; this listener keeps no state of its own
     * besides action.
     */
    public final WordMatchChallengeFragment owner;

    public WordQuizClickListener(WordMatchChallengeFragment wordMatchChallengeFragment, int action) {
        this.action = action;
        this.owner = wordMatchChallengeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WordMatchChallengeFragment wordMatchChallengeFragment = this.owner;
        switch (action) {
            case 0:
                // The overlay and resume button hide even when initialState is not 1.
                wordMatchChallengeFragment.transparentView.setVisibility(View.INVISIBLE);
                wordMatchChallengeFragment.resumeButton.setVisibility(View.INVISIBLE);
                // Only in state 1 does the click clear isPaused, set isReplaying and re-enable the
                // options and the match list; otherwise isPaused keeps its value.
                if (wordMatchChallengeFragment.initialState == 1) {
                    wordMatchChallengeFragment.isPaused = false;
                    wordMatchChallengeFragment.isReplaying = true;
                    wordMatchChallengeFragment.setOptionsEnabled(true);
                    AppUtils.enableViews(wordMatchChallengeFragment.matchList);
                }
                // Logged on every resume click, whatever the state.
                Analytics.logEvent(wordMatchChallengeFragment.activity, "game_resume_button_clicked");
                return;
            case 1:
                // Flips soundOn and swaps the button image to match; the flag decides whether the
                // right or wrong sound plays when answers are judged.
                if (wordMatchChallengeFragment.soundOn) {
                    wordMatchChallengeFragment.soundOn = false;
                    wordMatchChallengeFragment.soundButton.setBackground(DrawableUtils.getDrawable(wordMatchChallengeFragment.activity.getBaseContext(), (int) R.drawable.btn_sound_off));
                } else {
                    wordMatchChallengeFragment.soundOn = true;
                    wordMatchChallengeFragment.soundButton.setBackground(DrawableUtils.getDrawable(wordMatchChallengeFragment.activity.getBaseContext(), (int) R.drawable.btn_sound_on));
                }
                Analytics.logEvent(wordMatchChallengeFragment.activity, "game_sound_button_clicked");
                return;
            case 2:
                // This one array serves both getLocationInWindow calls below, and each call
                // overwrites both entries.
                int[] location = new int[2];
                PrintStream printStream = System.out;
                String answer = null;
                // The expected meaning comes from the first option item whose word equals
                // categoryName exactly, case included. If none matches, it stays null and the
                // click counts as wrong.
                for (int index = 0; index < wordMatchChallengeFragment.optionItems.size(); index++) {
                    WordItem wordItem = (WordItem) wordMatchChallengeFragment.optionItems.get(index);
                    if (wordMatchChallengeFragment.categoryName.equals(wordItem.word)) {
                        answer = wordItem.meaning;
                        break;
                    }
                }
                String expectedAnswer = answer;
                // Maps the clicked view back to its option slot by id; clickedIndex then addresses
                // that same option view below.
                int clickedIndex = 0;
                String clickedAnswer = null;
                while (true) {
                    if (clickedIndex >= wordMatchChallengeFragment.optionTexts.length) {
                        break;
                    } else if (view.getId() == wordMatchChallengeFragment.optionTexts[clickedIndex].getId()) {
                        clickedAnswer = wordMatchChallengeFragment.optionTexts[clickedIndex].getText().toString();
                        break;
                    } else {
                        clickedIndex++;
                    }
                }
                printStream.println("baseWord : " + wordMatchChallengeFragment.categoryName + " answer: " + expectedAnswer + "  clickedAnswer: " + clickedAnswer);
                // Exact, case-sensitive comparison of the clicked option text with the expected
                // meaning.
                if (clickedAnswer.equals(expectedAnswer)) {
                    // hintCount, maxHints, retryCount and pauseCount hold the window x, y, width
                    // and height of each view in turn.
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].getLocationInWindow(location);
                    wordMatchChallengeFragment.hintCount = location[0];
                    wordMatchChallengeFragment.maxHints = location[1];
                    wordMatchChallengeFragment.retryCount = wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].getWidth();
                    wordMatchChallengeFragment.pauseCount = wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].getHeight();
                    // The start point is the word's right edge, one full word height above its
                    // top. A word at x 40, y 500 with width 150 and height 80 gives (190, 420).
                    wordMatchChallengeFragment.startX = wordMatchChallengeFragment.hintCount + wordMatchChallengeFragment.retryCount;
                    wordMatchChallengeFragment.startY = wordMatchChallengeFragment.maxHints - (wordMatchChallengeFragment.pauseCount / 1);
                    wordMatchChallengeFragment.optionTexts[clickedIndex].getLocationInWindow(location);
                    wordMatchChallengeFragment.hintCount = location[0];
                    wordMatchChallengeFragment.maxHints = location[1];
                    wordMatchChallengeFragment.retryCount = wordMatchChallengeFragment.optionTexts[clickedIndex].getWidth();
                    wordMatchChallengeFragment.pauseCount = wordMatchChallengeFragment.optionTexts[clickedIndex].getHeight();
                    // The end point is the option's left edge, one option height above its top: an
                    // option at (600, 480) with height 60 gives (600, 420).
                    wordMatchChallengeFragment.endX = wordMatchChallengeFragment.hintCount;
                    wordMatchChallengeFragment.endY = wordMatchChallengeFragment.maxHints - wordMatchChallengeFragment.pauseCount;
                    // All endpoints are set before the LineCanvasView, which receives this
                    // fragment, is built. Both matched views are disabled so that neither can be
                    // picked again.
                    wordMatchChallengeFragment.isReplaying = false;
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].setAnimation(null);
                    wordMatchChallengeFragment.optionTexts[clickedIndex].setEnabled(false);
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].setEnabled(false);
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].setClickable(false);
                    wordMatchChallengeFragment.matchList.addView(new LineCanvasView(wordMatchChallengeFragment, wordMatchChallengeFragment.activity));
                    if (wordMatchChallengeFragment.soundOn) {
                        wordMatchChallengeFragment.gameHelper.play(R.raw.right);
                    }
                    wordMatchChallengeFragment.optionTexts[clickedIndex].setBackgroundDrawable(wordMatchChallengeFragment.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].setBackgroundDrawable(wordMatchChallengeFragment.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    wordMatchChallengeFragment.optionTexts[clickedIndex].setTextColor(wordMatchChallengeFragment.activity.getResources().getColor(R.color.white));
                    // Unlike the picture quiz, the word view's text also turns white, since it is
                    // a text view on a green background.
                    wordMatchChallengeFragment.imageTexts[wordMatchChallengeFragment.matchCount].setTextColor(wordMatchChallengeFragment.activity.getResources().getColor(R.color.white));
                    // Requires the meaning to match and the word to match ignoring case. When two
                    // words share a meaning, only the selected word's item is marked, and only the
                    // first item that qualifies.
                    for (int itemIndex = 0; itemIndex < wordMatchChallengeFragment.optionItems.size(); itemIndex++) {
                        WordItem wordItem2 = (WordItem) wordMatchChallengeFragment.optionItems.get(itemIndex);
                        if (clickedAnswer.equals(wordItem2.meaning) && wordMatchChallengeFragment.categoryName.equalsIgnoreCase(wordItem2.word)) {
                            wordItem2.matched = Boolean.valueOf(true);
                            System.out.println("baseWord :" + wordMatchChallengeFragment.categoryName + " index :- " + itemIndex);
                            break;
                        }
                    }
                    // totalAttempts rises on right and wrong answers alike, while correctCount
                    // rises only here.
                    wordMatchChallengeFragment.totalAttempts++;
                    // Options stay locked until another word is picked. Setting gameType to 0
                    // makes the next word click take the no-previous-selection path.
                    wordMatchChallengeFragment.setOptionsEnabled(false);
                    wordMatchChallengeFragment.justMatched = true;
                    wordMatchChallengeFragment.gameType = 0;
                    int correct = wordMatchChallengeFragment.correctCount + 1;
                    wordMatchChallengeFragment.correctCount = correct;
                    // The new correct count is passed to the score counter, and the score is shown
                    // rounded to a whole number.
                    wordMatchChallengeFragment.scoreCounter.addCorrect(correct);
                    wordMatchChallengeFragment.scoreText.setText(Math.round(wordMatchChallengeFragment.scoreCounter.getScore()) + "");
                } else {
                    // On a wrong choice the option turns red, and a task given this listener and
                    // the clicked view is posted to run 100 ms later on the current thread's
                    // Looper.
                    view.setBackgroundDrawable(wordMatchChallengeFragment.activity.getResources().getDrawable(R.drawable.custom_bg_red));
                    new Handler().postDelayed(new j_2(21, (Object) this, view), 100);
                    if (wordMatchChallengeFragment.soundOn) {
                        wordMatchChallengeFragment.gameHelper.play(R.raw.wrong);
                    }
                    wordMatchChallengeFragment.totalAttempts++;
                    wordMatchChallengeFragment.scoreCounter.addWrong();
                    wordMatchChallengeFragment.scoreText.setText("" + Math.round(wordMatchChallengeFragment.scoreCounter.getScore()));
                    // The wrong count is kept apart from the score counter and shown as plain
                    // text.
                    wordMatchChallengeFragment.wrongAttempts++;
                    wordMatchChallengeFragment.wrongAttemptsText.setText(wordMatchChallengeFragment.wrongAttempts + "");
                }
                // Checked after either outcome. Once correctCount equals totalQuestions, a task
                // given this listener is posted to run 1000 ms later.
                if (wordMatchChallengeFragment.correctCount == wordMatchChallengeFragment.totalQuestions) {
                    new Handler().postDelayed(new MultiTaskRunnable(this, 5), 1000);
                }
                return;
            default:
                wordMatchChallengeFragment.getClass();
                // Word selection stops replay, re-enables the options and highlights the clicked
                // word yellow.
                wordMatchChallengeFragment.isReplaying = false;
                wordMatchChallengeFragment.setOptionsEnabled(true);
                view.setBackgroundDrawable(wordMatchChallengeFragment.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
                // Finds the clicked word by id and takes categoryName from its displayed text. If
                // no id matches, the previous selection values are kept.
                for (int imageIndex = 0; imageIndex < wordMatchChallengeFragment.imageTexts.length; imageIndex++) {
                    if (view.getId() == wordMatchChallengeFragment.imageTexts[imageIndex].getId()) {
                        wordMatchChallengeFragment.categoryName = wordMatchChallengeFragment.imageTexts[imageIndex].getText().toString();
                        wordMatchChallengeFragment.matchCount = imageIndex;
                        wordMatchChallengeFragment.wordIndex = view.getId();
                        break;
                    }
                }
                // gameType holds the view id of the currently highlighted word, with 0 meaning
                // none.
                int previousId = wordMatchChallengeFragment.gameType;
                if (previousId == 0) {
                    wordMatchChallengeFragment.gameType = wordMatchChallengeFragment.wordIndex;
                    wordMatchChallengeFragment.justMatched = false;
                    return;
                }
                // Clear the highlight of the previously selected word
                if (previousId != wordMatchChallengeFragment.wordIndex && !wordMatchChallengeFragment.justMatched) {
                    // Looks for the view whose id is the old selection, restores its plain border
                    // and stores the new id. If no view has that id, the new id is still stored
                    // after the loop.
                    for (int k = 0; k < wordMatchChallengeFragment.imageTexts.length; k++) {
                        if (wordMatchChallengeFragment.gameType == wordMatchChallengeFragment.imageTexts[k].getId()) {
                            wordMatchChallengeFragment.imageTexts[k].setBackgroundDrawable(wordMatchChallengeFragment.activity.getResources().getDrawable(R.drawable.custom_border));
                            wordMatchChallengeFragment.gameType = wordMatchChallengeFragment.wordIndex;
                            wordMatchChallengeFragment.justMatched = false;
                            return;
                        }
                    }
                    wordMatchChallengeFragment.gameType = wordMatchChallengeFragment.wordIndex;
                }
                // Reached after a failed search, when the same word is clicked again, or right
                // after a match. In the last two cases gameType is left as it was and only
                // justMatched is cleared.
                wordMatchChallengeFragment.justMatched = false;
                return;
        }
    }

    /**
     * Maps every action other than 3 to 2, so this form builds only option or word listeners; the
     * third argument does not change the result.
     */
    public WordQuizClickListener(WordMatchChallengeFragment wordMatchChallengeFragment, int action, int unusedFlag) {
        this(wordMatchChallengeFragment, action != 3 ? 2 : 3);
    }
}
