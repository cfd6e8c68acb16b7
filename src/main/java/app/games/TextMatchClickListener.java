/*
 * Each instance handles one kind of tap and works only on fields of the LineDrawFragmentC it was
 * given. The picked word is kept on the fragment in wordText and wordPosition, so a word tap and
 * the later meaning tap can be handled by different listener instances. A meaning tap checks the
 * choice against the fragment's word list, updates scoring and the counters, and either draws a
 * line or flashes red. The instance is also the Runnable that later undoes its own red flash.
 */
package app.games;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.model.WordItem;
import app.quiz.LineCanvasView;
import app.quiz.LineDrawFragmentC;
import app.quiz.MultiTaskRunnable;
import app.util.AppUtils;

/**
 * Taps of the Word Match practice (LineDrawFragmentC), by action: 0 resume, 1 sound, 2 a meaning,
 * 3 a word. A word is picked first, then its meaning: a right one is joined to it by a line, a
 * wrong one flashes red. The last match opens the score card (MultiTaskRunnable 7).
 */
public final class TextMatchClickListener implements View.OnClickListener, Runnable {
    public final LineDrawFragmentC fragment;
    public final int action;
    /**
     * Holds the meaning last flashed red by this instance and its background from before the
     * flash.
     */
    public View wrongView;
    public Drawable wrongBackground;

    public TextMatchClickListener(LineDrawFragmentC fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    /** Any action other than 3 is a meaning (2), as WordQuizClickListener does. */
    public TextMatchClickListener(LineDrawFragmentC fragment, int action, int unusedFlag) {
        // unusedFlag is ignored. For example, action 0 or 1 becomes 2 here, while 3 stays 3.
        this(fragment, action != 3 ? 2 : 3);
    }

    @Override
    public final void onClick(View view) {
        LineDrawFragmentC game = fragment;
        switch (action) {
            case 0:
                game.transparentView.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                game.paused = false;
                game.isReplaying = true;
                AppUtils.enableViews(game.container);
                // After resuming, a word stays disabled if it is already matched, and the meanings
                // are enabled only while a word is still picked.
                for (TextView word : game.wordViews) {
                    word.setEnabled(!isMatched(word.getText().toString()));
                }
                game.setOptionsEnabled(game.wordText != null);
                Analytics.logEvent(game.activity, "game_resume_button_clicked");
                return;
            case 1:
                game.gameSoundSet = !game.gameSoundSet;
                game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity, game.gameSoundSet ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));
                Analytics.logEvent(game.activity, "game_sound_button_clicked");
                return;
            case 2:
                // A meaning tapped before any word is picked is ignored.
                if (game.wordText == null) {
                    return;
                }
                String expected = null;
                WordItem item = null;
                // The expected meaning comes from the first WordItem whose word equals the picked
                // text, so with duplicate words the first one wins.
                for (Object entry : game.words) {
                    if (game.wordText.equals(((WordItem) entry).word)) {
                        item = (WordItem) entry;
                        expected = item.meaning;
                        break;
                    }
                }
                TextView word = game.wordViews[game.wordPosition];
                game.totalAttempts++;
                // When no item matched, expected is null and this equals is false, so the
                // right-answer branch only runs with item set.
                if (((TextView) view).getText().toString().equals(expected)) {
                    // The line runs from the word's right edge to the meaning's left edge, in the
                    // container's coordinates.
                    int[] origin = new int[2];
                    int[] location = new int[2];
                    game.container.getLocationInWindow(origin);
                    word.getLocationInWindow(location);
                    // For example, a container at x=10 and a word at x=50 with width 100 give
                    // startX = 50 - 10 + 100 = 140.
                    game.startX = location[0] - origin[0] + word.getWidth();
                    game.startY = location[1] - origin[1] + word.getHeight() / 2f;
                    view.getLocationInWindow(location);
                    game.endX = location[0] - origin[0];
                    game.endY = location[1] - origin[1] + view.getHeight() / 2f;
                    game.isReplaying = false;
                    // Marking the item is what keeps this word disabled when the game resumes
                    // after a pause.
                    item.matched = Boolean.TRUE;
                    word.setEnabled(false);
                    view.setEnabled(false);
                    game.container.addView(new LineCanvasView(game, game.activity));
                    if (game.gameSoundSet) {
                        game.soundPlayer.play(R.raw.right);
                    }
                    word.setBackgroundResource(R.drawable.custom_bg_green);
                    view.setBackgroundResource(R.drawable.custom_bg_green);
                    word.setTextColor(game.activity.getResources().getColor(R.color.white));
                    ((TextView) view).setTextColor(game.activity.getResources().getColor(R.color.white));
                    // Clearing the picked word and disabling the meanings means the next meaning
                    // tap only counts after a new word is picked.
                    game.wordText = null;
                    game.setOptionsEnabled(false);
                    // nfd counts correct matches, and the scorekeeper receives this running count
                    // on each right answer.
                    game.nfd++;
                    game.scoreKeeper.addCorrect(game.nfd);
                } else {
                    // The background is saved only when a different view flashes, so a repeat tap
                    // on the same red view does not save red as its original background.
                    if (wrongView != view) {
                        wrongView = view;
                        wrongBackground = view.getBackground();
                    }
                    view.setBackgroundResource(R.drawable.custom_bg_red);
                    // Posts this instance itself, and its run() puts back the saved background
                    // after 100 ms.
                    new Handler().postDelayed(this, 100);
                    if (game.gameSoundSet) {
                        game.soundPlayer.play(R.raw.wrong);
                    }
                    game.scoreKeeper.addWrong();
                    game.wrongAttempts++;
                    game.wrongAttemptsText.setText("" + game.wrongAttempts);
                }
                game.scoreText.setText("" + Math.round(game.scoreKeeper.getScore()));
                // The score card is posted 1 s after the match that brings nfd up to
                // totalQuestions.
                if (game.nfd == game.totalQuestions) {
                    new Handler().postDelayed(new MultiTaskRunnable(this, 7), 1000);
                }
                return;
            default:
                // Picking a different word gives the previously picked word its plain border back;
                // tapping the same word again keeps it yellow.
                if (game.wordText != null && game.wordViews[game.wordPosition] != view) {
                    game.wordViews[game.wordPosition].setBackgroundResource(R.drawable.custom_border);
                }
                // The position is found by identity in wordViews; a view that is not in the array
                // leaves the previous wordPosition unchanged.
                for (int k = 0; k < game.wordViews.length; k++) {
                    if (game.wordViews[k] == view) {
                        game.wordPosition = k;
                    }
                }
                game.wordText = ((TextView) view).getText().toString();
                game.isReplaying = false;
                view.setBackgroundResource(R.drawable.custom_bg_yellow);
                game.setOptionsEnabled(true);
        }
    }

    /** Puts back the background of a wrong meaning after its red flash. */
    @Override
    public final void run() {
        wrongView.setBackground(wrongBackground);
    }

    /**
     * Returns true when any WordItem with this word text is marked matched.
     */
    private boolean isMatched(String text) {
        for (Object entry : fragment.words) {
            if (text.equals(((WordItem) entry).word) && ((WordItem) entry).matched) {
                return true;
            }
        }
        return false;
    }
}
