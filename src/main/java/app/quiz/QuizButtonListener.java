/*
 * Handles clicks on a picture-matching quiz screen and picks its branch from the action code fixed
 * at construction. Code 0 resumes from pause, 1 toggles sound, 2 judges a clicked answer option,
 * and any other value selects a picture. All game state lives in public fields of the owning
 * LineDrawFragmentA, which this listener reads and writes directly. A picture must be selected
 * first, because that click sets categoryName and matchCount, and a later option click is judged
 * against them. A correct match stores line endpoints in window coordinates, adds a
 * LineCanvasView, locks both views and updates the score.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.j_2;

import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.listeners.TaskRunner;
import app.model.WordItem;
import app.util.AppUtils;

public final class QuizButtonListener implements View.OnClickListener {
    /**
     * Read once per click; every value other than 0, 1 and 2 falls to the picture-selection
     * branch.
     */
    public int action;
    /**
     * Fragment whose public fields hold all game state; this listener keeps no state of its own
     * besides action.
     */
    public final LineDrawFragmentA owner;

    public QuizButtonListener(LineDrawFragmentA lineDrawFragmentA, int action) {
        this.action = action;
        this.owner = lineDrawFragmentA;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int itemIndex = 0;
        LineDrawFragmentA lineDrawFragmentA = this.owner;
        switch (action) {
            case 0:
                // The overlay and resume button hide even when initialState is not 1.
                lineDrawFragmentA.transparentView.setVisibility(View.INVISIBLE);
                lineDrawFragmentA.resumeButton.setVisibility(View.INVISIBLE);
                // Only in state 1 does the click clear paused, set isReplaying and re-enable the
                // options and the match list; in any other state paused is left as it was.
                if (lineDrawFragmentA.initialState == 1) {
                    lineDrawFragmentA.paused = false;
                    lineDrawFragmentA.isReplaying = true;
                    lineDrawFragmentA.setOptionsEnabled(true);
                    AppUtils.enableViews(lineDrawFragmentA.matchList);
                }
                // Logged on every resume click, whatever the state.
                Analytics.logEvent(lineDrawFragmentA.activity, "game_resume_button_clicked");
                return;
            case 1:
                // Flips soundOn and swaps the button image to match the new value; the same flag
                // decides whether the right or wrong sound plays in the answer branch.
                if (lineDrawFragmentA.soundOn) {
                    lineDrawFragmentA.soundOn = false;
                    lineDrawFragmentA.soundButton.setBackground(DrawableUtils.getDrawable(lineDrawFragmentA.activity.getBaseContext(), (int) R.drawable.btn_sound_off));
                } else {
                    lineDrawFragmentA.soundOn = true;
                    lineDrawFragmentA.soundButton.setBackground(DrawableUtils.getDrawable(lineDrawFragmentA.activity.getBaseContext(), (int) R.drawable.btn_sound_on));
                }
                Analytics.logEvent(lineDrawFragmentA.activity, "game_sound_button_clicked");
                return;
            case 2:
                // Finds the expected meaning, which is the first option item whose imageName
                // equals the selected picture's categoryName. If none matches, answer stays null
                // and the click is judged wrong below.
                String answer = null;
                int clickedIndex = 0;
                int index = 0;
                while (true) {
                    if (index >= lineDrawFragmentA.optionItems.size()) {
                        break;
                    }
                    WordItem wordItem = (WordItem) lineDrawFragmentA.optionItems.get(index);
                    if (lineDrawFragmentA.categoryName.equals(wordItem.imageName)) {
                        answer = wordItem.meaning;
                        break;
                    }
                    index++;
                }
                // Maps the clicked view back to its option slot by id; clickedIndex then addresses
                // that same option view in the steps below.
                String clickedAnswer = null;
                while (true) {
                    if (clickedIndex >= lineDrawFragmentA.optionTexts.length) {
                        break;
                    } else if (view.getId() == lineDrawFragmentA.optionTexts[clickedIndex].getId()) {
                        clickedAnswer = lineDrawFragmentA.optionTexts[clickedIndex].getText().toString();
                        break;
                    } else {
                        clickedIndex++;
                    }
                }
                System.out.println("answer: " + answer + "  clickedAnswer: " + clickedAnswer);
                // Exact, case-sensitive comparison of the displayed option text with the expected
                // meaning.
                if (clickedAnswer.equals(answer)) {
                    // hintCount, maxHints, retryCount and pauseCount hold the window x, y, width
                    // and height of each view in turn; location is overwritten by the second
                    // lookup.
                    int[] location = new int[2];
                    lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].getLocationInWindow(location);
                    lineDrawFragmentA.hintCount = location[0];
                    lineDrawFragmentA.maxHints = location[1];
                    lineDrawFragmentA.retryCount = lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].getWidth();
                    lineDrawFragmentA.pauseCount = lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].getHeight();
                    // The start point is the picture's right edge, raised by three quarters of its
                    // height with integer division. A picture at x 40, y 500 with width 120 and
                    // height 100 gives (160, 500 - (100 - 25)) = (160, 425).
                    lineDrawFragmentA.startX = lineDrawFragmentA.hintCount + lineDrawFragmentA.retryCount;
                    lineDrawFragmentA.startY = lineDrawFragmentA.maxHints - ((lineDrawFragmentA.pauseCount - (lineDrawFragmentA.pauseCount / 4)) / 1);
                    lineDrawFragmentA.optionTexts[clickedIndex].getLocationInWindow(location);
                    lineDrawFragmentA.hintCount = location[0];
                    lineDrawFragmentA.maxHints = location[1];
                    lineDrawFragmentA.retryCount = lineDrawFragmentA.optionTexts[clickedIndex].getWidth();
                    lineDrawFragmentA.pauseCount = lineDrawFragmentA.optionTexts[clickedIndex].getHeight();
                    // The end point is the option's left edge, one option height above its top: an
                    // option at (600, 480) with height 60 gives (600, 420).
                    lineDrawFragmentA.endX = lineDrawFragmentA.hintCount;
                    lineDrawFragmentA.endY = lineDrawFragmentA.maxHints - lineDrawFragmentA.pauseCount;
                    // All four endpoints are written before the LineCanvasView, which receives
                    // this fragment, is built. Both matched views are disabled so that neither can
                    // be picked again.
                    lineDrawFragmentA.isReplaying = false;
                    lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].setAnimation(null);
                    lineDrawFragmentA.optionTexts[clickedIndex].setEnabled(false);
                    lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].setEnabled(false);
                    lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].setClickable(false);
                    lineDrawFragmentA.matchList.addView(new LineCanvasView(lineDrawFragmentA, lineDrawFragmentA.activity));
                    if (lineDrawFragmentA.soundOn) {
                        lineDrawFragmentA.gameHelper.play(R.raw.right);
                    }
                    lineDrawFragmentA.optionTexts[clickedIndex].setBackgroundDrawable(lineDrawFragmentA.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    lineDrawFragmentA.imageViews[lineDrawFragmentA.matchCount].setBackgroundDrawable(lineDrawFragmentA.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    lineDrawFragmentA.optionTexts[clickedIndex].setTextColor(lineDrawFragmentA.activity.getResources().getColor(R.color.white));
                    // Marks only the first option item whose meaning equals the clicked text; a
                    // later item with the same meaning stays unmatched.
                    while (true) {
                        if (itemIndex >= lineDrawFragmentA.optionItems.size()) {
                            break;
                        }
                        WordItem wordItem2 = (WordItem) lineDrawFragmentA.optionItems.get(itemIndex);
                        if (clickedAnswer.equals(wordItem2.meaning)) {
                            wordItem2.matched = Boolean.valueOf(true);
                            break;
                        }
                        itemIndex++;
                    }
                    // totalAttempts rises on right and wrong answers alike; correctCount rises
                    // only here, and its new value is passed to the score counter.
                    lineDrawFragmentA.totalAttempts++;
                    int correct = lineDrawFragmentA.correctCount + 1;
                    lineDrawFragmentA.correctCount = correct;
                    // Options stay locked until another picture is picked. Setting gameType to 0
                    // makes the next picture click take the no-previous-selection path.
                    lineDrawFragmentA.setOptionsEnabled(false);
                    lineDrawFragmentA.justMatched = true;
                    lineDrawFragmentA.gameType = 0;
                    lineDrawFragmentA.scoreCounter.addCorrect(correct);
                    // The score is shown rounded to the nearest whole number.
                    lineDrawFragmentA.scoreText.setText("" + Math.round(lineDrawFragmentA.scoreCounter.getScore()));
                } else {
                    // On a wrong choice the option turns red, and a task given this listener and
                    // the clicked view is posted to run 100 ms later on the current thread's
                    // Looper.
                    view.setBackgroundDrawable(lineDrawFragmentA.activity.getResources().getDrawable(R.drawable.custom_bg_red));
                    new Handler().postDelayed(new j_2(19, (Object) this, view), 100);
                    if (lineDrawFragmentA.soundOn) {
                        lineDrawFragmentA.gameHelper.play(R.raw.wrong);
                    }
                    lineDrawFragmentA.totalAttempts++;
                    lineDrawFragmentA.scoreCounter.addWrong();
                    lineDrawFragmentA.scoreText.setText("" + Math.round(lineDrawFragmentA.scoreCounter.getScore()));
                    // The wrong count is kept apart from the score counter and shown as plain
                    // text.
                    lineDrawFragmentA.wrongAttempts++;
                    lineDrawFragmentA.wrongAttemptsText.setText(lineDrawFragmentA.wrongAttempts + "");
                }
                // Checked after either outcome. Once correctCount equals totalQuestions, a task is
                // posted to run 1000 ms later.
                if (lineDrawFragmentA.correctCount == lineDrawFragmentA.totalQuestions) {
                    new Handler().postDelayed(new TaskRunner((Object) this, 21), 1000);
                    return;
                }
                return;
            default:
                lineDrawFragmentA.getClass();
                // Picture selection stops replay, re-enables the options and highlights the
                // clicked picture yellow.
                lineDrawFragmentA.isReplaying = false;
                lineDrawFragmentA.setOptionsEnabled(true);
                view.setBackgroundDrawable(lineDrawFragmentA.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
                // Finds the clicked picture by id; its name and position become the target that
                // the next option click is checked against. If no id matches, the previous
                // selection values are kept.
                int imageIndex = 0;
                while (true) {
                    if (imageIndex >= lineDrawFragmentA.imageViews.length) {
                        break;
                    } else if (view.getId() == lineDrawFragmentA.imageViews[imageIndex].getId()) {
                        lineDrawFragmentA.categoryName = (String) lineDrawFragmentA.imageNames.get(imageIndex);
                        lineDrawFragmentA.matchCount = imageIndex;
                        lineDrawFragmentA.wordIndex = view.getId();
                        break;
                    } else {
                        imageIndex++;
                    }
                }
                // gameType holds the view id of the currently highlighted picture, with 0 meaning
                // none.
                int previousId = lineDrawFragmentA.gameType;
                if (previousId == 0) {
                    lineDrawFragmentA.gameType = lineDrawFragmentA.wordIndex;
                    lineDrawFragmentA.justMatched = false;
                    return;
                }
                // Clear the highlight of the previously selected image
                if (previousId != lineDrawFragmentA.wordIndex && !lineDrawFragmentA.justMatched) {
                    // Looks for the view whose id is the old selection, restores its plain border
                    // and stores the new id. If no view has that id, the new id is still stored
                    // after the loop.
                    for (int k = 0; k < lineDrawFragmentA.imageViews.length; k++) {
                        if (lineDrawFragmentA.gameType == lineDrawFragmentA.imageViews[k].getId()) {
                            lineDrawFragmentA.imageViews[k].setBackgroundDrawable(lineDrawFragmentA.activity.getResources().getDrawable(R.drawable.custom_border));
                            lineDrawFragmentA.gameType = lineDrawFragmentA.wordIndex;
                            lineDrawFragmentA.justMatched = false;
                            return;
                        }
                    }
                    lineDrawFragmentA.gameType = lineDrawFragmentA.wordIndex;
                }
                // Reached after a failed search, when the same picture is clicked again, or right
                // after a match. In the last two cases gameType is left as it was and only
                // justMatched is cleared.
                lineDrawFragmentA.justMatched = false;
                return;
        }
    }

    /**
     * Maps every action other than 3 to 2, so this form builds only option or picture listeners;
     * the third argument does not change the result.
     */
    public QuizButtonListener(LineDrawFragmentA lineDrawFragmentA, int action, int unusedFlag) {
        this(lineDrawFragmentA, action != 3 ? 2 : 3);
    }
}
