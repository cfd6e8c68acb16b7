/*
 * Routes drops of letter tiles onto answer slots for four game screens, casting the owner to the
 * class that mode selects. A slot accepts a drop only when its text already equals the dragged
 * letter and its tag is "false". An accepted slot is restyled and tagged "true", and the owner's
 * placedCount rises until it equals the word length; then the score is added and a TaskRunner is
 * posted. Any other drop raises the owner's wrong count and redraws its score text. All game state
 * lives on the owner, and this listener keeps none between events.
 */
package app.quiz;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import app.listeners.TaskRunner;
import app.util.AppUtils;

/**
 * Drag listener for the letter-placing games. The mode selects which of the
 * four game screens owns the dragged letters. Starting a drag shows a preview
 * of the letter, ending it hides the preview, and a drop either fixes a
 * matching letter in its free slot or counts a wrong attempt. Once every
 * letter of the word is placed, the next step runs after one second.
 */
public final class DragAnswerListener implements View.OnDragListener {

    /**
     * Not final: onDrag reads it on every event. Modes 0, 1 and 2 select the listening, count-up
     * word and review screens, and 3 or any other value selects the potpourri screen.
     */
    public int mode;
    /**
     * Cast to the class that mode selects on each use; a mismatch throws ClassCastException, which
     * the drop branch swallows but the start and end branches do not.
     */
    public final androidx.fragment.app.r_2 owner;

    /**
     * Lets the caller choose the mode directly, so it must pass an owner of the matching class.
     */
    public DragAnswerListener(int mode, androidx.fragment.app.r_2 owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Each typed constructor sets mode to the value its owner class needs.
     */
    public DragAnswerListener(ListeningGameActivity activity) {
        mode = 0;
        owner = activity;
    }

    public DragAnswerListener(CountUpWordGame activity) {
        mode = 1;
        owner = activity;
    }

    public DragAnswerListener(ReviewActivity activity) {
        mode = 2;
        owner = activity;
    }

    public DragAnswerListener(CountUpPotpurriGame activity) {
        mode = 3;
        owner = activity;
    }

    /**
     * Always returns true, which keeps the view receiving the rest of the drag after
     * ACTION_DRAG_STARTED. Actions 1, 3 and 4 are DRAG_STARTED, DROP and DRAG_ENDED; location,
     * enter and exit events pass through untouched.
     */
    @Override
    public final boolean onDrag(View v, DragEvent event) {
        TextView letterDrag;
        // Each mode case returns from inside its block, so no branch falls through into the next
        // mode.
        switch (mode) {
            case 0: {
                // The dragged letter view arrives as the drag's local state; when it is null, the
                // preview shows empty text.
                letterDrag = (TextView) event.getLocalState();
                switch (event.getAction()) {
                    // Drag started: copies the letter into the owner's preview view and shows it.
                    case 1:
                        ((ListeningGameActivity) owner).dragPreview.setText(letterDrag != null ? ((CharSequence) letterDrag.getText()).toString() : "");
                        ((ListeningGameActivity) owner).dragPreview.setVisibility(View.VISIBLE);
                        break;
                    // Drop: the target view v is the slot under the finger.
                    case 3: {
                        try {
                            TextView textViewSlot = (TextView) v; // slot
                            // A slot already holds its letter as text, so a drop matches when the
                            // texts are equal, and the "false" tag marks a slot that is still
                            // open. A second drop of the same letter on a filled slot fails the
                            // tag test and counts as wrong, and so does a slot with a null tag.
                            if (((CharSequence) textViewSlot.getText()).equals(letterDrag.getText()) && textViewSlot.getTag() != null && textViewSlot.getTag().toString().equals("false")) {
                                // Writes back the same text, then restyles the slot with the key
                                // background and white bold text, and plays the right sound if
                                // sound is on.
                                textViewSlot.setText(letterDrag.getText());
                                textViewSlot.setBackground(app.graphics.DrawableUtils.getDrawable(((ListeningGameActivity) owner).activity.getBaseContext(), R.drawable.key));
                                textViewSlot.setTextColor(((ListeningGameActivity) owner).activity.getResources().getColor(R.color.white));
                                {
                                    if ((boolean) ((ListeningGameActivity) owner).soundEnabled) {
                                        ((ListeningGameActivity) owner).soundPlayer.play(R.raw.right);
                                    }
                                }
                                textViewSlot.setTypeface(Typeface.DEFAULT_BOLD);
                                // Tagging the slot "true" closes it, so placedCount rises at most
                                // once per slot.
                                textViewSlot.setTag("true");
                                ((ListeningGameActivity) owner).placedCount++;
                                {
                                    // Completion comes when placements equal the word length; for
                                    // example, the fifth correct drop on a five-letter word
                                    // triggers it.
                                    if (((ListeningGameActivity) owner).placedCount == ((ListeningGameActivity) owner).word.length()) {
                                        {
                                            AppUtils.showWordComplete(((ListeningGameActivity) owner).answerContainer);
                                        }
                                        ((ListeningGameActivity) owner).solvedCount++;
                                        {
                                            {
                                                ((ListeningGameActivity) owner).scoreKeeper.addScore(((ListeningGameActivity) owner).roundPoints, ((ListeningGameActivity) owner).word.length());
                                                // The TaskRunner gets this listener and id 11 and
                                                // runs one second later on the looper of the thread
                                                // that handled the drop.
                                                new Handler().postDelayed(new TaskRunner(this, 11), 1000);
                                            }
                                        }
                                    }
                                }
                            } else {
                                {
                                    ((ListeningGameActivity) owner).wrongCount++;
                                    {
                                        ((ListeningGameActivity) owner).wrongCountText.setText("" + ((ListeningGameActivity) owner).wrongCount);
                                        ((ListeningGameActivity) owner).wrongIndicator.setVisibility(View.VISIBLE);
                                    }
                                    // A wrong drop plays the wrong sound only when sound is on;
                                    // the counter text is written as a plain decimal string.
                                    if ((boolean) ((ListeningGameActivity) owner).soundEnabled) {
                                        ((ListeningGameActivity) owner).soundPlayer.play(R.raw.wrong);
                                    }
                                }
                                {
                                    // Redraws the score rounded by Math.round, so a score of 12.5
                                    // shows as 13.
                                    AppUtils.showWrongFeedback(((ListeningGameActivity) owner).wrongIndicator);
                                    ((ListeningGameActivity) owner).scoreText.setText("" + Math.round(((ListeningGameActivity) owner).scoreKeeper.getScore()));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // Any exception during the drop, such as a null local state or a
                        // non-TextView target, ends handling silently, and changes made before the
                        // throw stay.
                        break;
                    }
                    // Drag ended, whether or not a drop happened: hides the preview.
                    case 4:
                        ((ListeningGameActivity) owner).dragPreview.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
            // Same flow as mode 0 on CountUpWordGame, plus a timer and point totals on completion.
            case 1: {
                letterDrag = (TextView) event.getLocalState();
                switch (event.getAction()) {
                    case 1:
                        ((CountUpWordGame) owner).dragPreview.setText(letterDrag != null ? ((CharSequence) letterDrag.getText()).toString() : "");
                        ((CountUpWordGame) owner).dragPreview.setVisibility(View.VISIBLE);
                        break;
                    case 3: {
                        try {
                            TextView textViewSlot = (TextView) v; // slot
                            if (((CharSequence) textViewSlot.getText()).equals(letterDrag.getText()) && textViewSlot.getTag() != null && textViewSlot.getTag().toString().equals("false")) {
                                textViewSlot.setText(letterDrag.getText());
                                textViewSlot.setBackground(app.graphics.DrawableUtils.getDrawable(((CountUpWordGame) owner).activity.getBaseContext(), R.drawable.key));
                                textViewSlot.setTextColor(((CountUpWordGame) owner).activity.getResources().getColor(R.color.white));
                                {
                                    // Sound flags are read on every drop, so a toggle takes effect
                                    // on the next letter.
                                    if (((CountUpWordGame) owner).soundEnabled) {
                                        ((CountUpWordGame) owner).soundPlayer.play(R.raw.right);
                                    }
                                }
                                textViewSlot.setTypeface(Typeface.DEFAULT_BOLD);
                                textViewSlot.setTag("true");
                                ((CountUpWordGame) owner).placedCount++;
                                {
                                    if (((CountUpWordGame) owner).placedCount == ((CountUpWordGame) owner).word.length()) {
                                        {
                                            // showWordComplete receives the owner's
                                            // answerContainer, and solvedCount then counts the
                                            // finished word.
                                            AppUtils.showWordComplete(((CountUpWordGame) owner).answerContainer);
                                        }
                                        ((CountUpWordGame) owner).solvedCount++;
                                        {
                                            {
                                                ((CountUpWordGame) owner).totalPoints += ((CountUpWordGame) owner).roundPoints;
                                                ((CountUpWordGame) owner).countTimer.cancel();
                                                ((CountUpWordGame) owner).scoreKeeper.addScore(((CountUpWordGame) owner).roundPoints, ((CountUpWordGame) owner).word.length());
                                                // Mode 1 adds roundPoints to totalPoints and cancels
                                                // countTimer before scoring, so the clock stops at
                                                // the completing drop; the runner here gets id 14.
                                                new Handler().postDelayed(new TaskRunner(this, 14), 1000);
                                            }
                                        }
                                    }
                                }
                            } else {
                                {
                                    ((CountUpWordGame) owner).wrongCount++;
                                    {
                                        ((CountUpWordGame) owner).wrongCountText.setText("" + ((CountUpWordGame) owner).wrongCount);
                                        ((CountUpWordGame) owner).wrongIndicator.setVisibility(View.VISIBLE);
                                    }
                                    if ((boolean) ((CountUpWordGame) owner).soundEnabled) {
                                        ((CountUpWordGame) owner).soundPlayer.play(R.raw.wrong);
                                    }
                                }
                                {
                                    // A wrong drop never changes the score in this listener; it
                                    // only redraws it.
                                    AppUtils.showWrongFeedback(((CountUpWordGame) owner).wrongIndicator);
                                    ((CountUpWordGame) owner).scoreText.setText("" + Math.round(((CountUpWordGame) owner).scoreKeeper.getScore()));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                    case 4:
                        ((CountUpWordGame) owner).dragPreview.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
            // Review mode hides the dragged tile and the drag hint once a letter lands.
            case 2: {
                letterDrag = (TextView) event.getLocalState();
                switch (event.getAction()) {
                    // Unlike modes 0 and 1, the preview text is set through homeActivity.setLabel
                    // with the owner's activity.
                    case 1:
                        ((ReviewActivity) owner).homeActivity.setLabel(((ReviewActivity) owner).activity, ((ReviewActivity) owner).dragPreview, letterDrag != null ? ((CharSequence) letterDrag.getText()).toString() : "");
                        ((ReviewActivity) owner).dragPreview.setVisibility(View.VISIBLE);
                        break;
                    case 3: {
                        try {
                            TextView textViewSlot = (TextView) v; // slot
                            if (((CharSequence) textViewSlot.getText()).equals(letterDrag.getText()) && textViewSlot.getTag() != null && textViewSlot.getTag().toString().equals("false")) {
                                textViewSlot.setText(letterDrag.getText());
                                textViewSlot.setBackground(app.graphics.DrawableUtils.getDrawable(((ReviewActivity) owner).activity.getBaseContext(), R.drawable.key));
                                textViewSlot.setTextColor(((ReviewActivity) owner).activity.getResources().getColor(R.color.white));
                                {
                                    if (((ReviewActivity) owner).soundEnabled) {
                                        ((ReviewActivity) owner).soundPlayer.play(R.raw.right);
                                    }
                                }
                                textViewSlot.setTypeface(Typeface.DEFAULT_BOLD);
                                // Hiding the source tile stops the same letter from being dragged
                                // again after it is placed.
                                letterDrag.setVisibility(View.INVISIBLE);
                                textViewSlot.setTag("true");
                                ((ReviewActivity) owner).placedCount++;
                                {
                                    // Becomes true at the first correct drop when the count starts
                                    // at zero, so the hint disappears then.
                                    if (((ReviewActivity) owner).placedCount > 0) {
                                        ((ReviewActivity) owner).dragHint.setVisibility(View.INVISIBLE);
                                    }
                                }
                                {
                                    if (((ReviewActivity) owner).placedCount == ((ReviewActivity) owner).word.length()) {
                                        {
                                            AppUtils.showWordComplete(((ReviewActivity) owner).answerContainer);
                                        }
                                        ((ReviewActivity) owner).solvedCount++;
                                        {
                                            {
                                                ((ReviewActivity) owner).scoreKeeper.addScore(((ReviewActivity) owner).roundPoints, ((ReviewActivity) owner).word.length());
                                                // Review completion posts id 25 after the same
                                                // one-second delay.
                                                new Handler().postDelayed(new TaskRunner(this, 25), 1000);
                                            }
                                        }
                                    }
                                }
                            } else {
                                {
                                    ((ReviewActivity) owner).wrongCount++;
                                    {
                                        ((ReviewActivity) owner).wrongCountText.setText("" + ((ReviewActivity) owner).wrongCount);
                                        ((ReviewActivity) owner).wrongIndicator.setVisibility(View.VISIBLE);
                                    }
                                    if ((boolean) ((ReviewActivity) owner).soundEnabled) {
                                        ((ReviewActivity) owner).soundPlayer.play(R.raw.wrong);
                                    }
                                }
                                {
                                    AppUtils.showWrongFeedback(((ReviewActivity) owner).wrongIndicator);
                                    ((ReviewActivity) owner).scoreText.setText("" + Math.round(((ReviewActivity) owner).scoreKeeper.getScore()));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                    // Drag end hides the review preview the same way.
                    case 4:
                        ((ReviewActivity) owner).dragPreview.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
            case 3:
            // Mode 3 and any unrecognised mode land here and treat owner as CountUpPotpurriGame.
            default: {
                letterDrag = (TextView) event.getLocalState();
                switch (event.getAction()) {
                    case 1:
                        ((CountUpPotpurriGame) owner).homeActivity.setLabel(((CountUpPotpurriGame) owner).activity, ((CountUpPotpurriGame) owner).dragPreview, letterDrag != null ? ((CharSequence) letterDrag.getText()).toString() : "");
                        ((CountUpPotpurriGame) owner).dragPreview.setVisibility(View.VISIBLE);
                        break;
                    case 3: {
                        try {
                            TextView textViewSlot = (TextView) v; // slot
                            // Same match rule as the other modes: equal text and an open "false"
                            // tag.
                            if (((CharSequence) textViewSlot.getText()).equals(letterDrag.getText()) && textViewSlot.getTag() != null && textViewSlot.getTag().toString().equals("false")) {
                                textViewSlot.setText(letterDrag.getText());
                                // The next setBackground call replaces this resource background,
                                // setting the key drawable again through DrawableUtils.
                                textViewSlot.setBackgroundResource(R.drawable.key);
                                textViewSlot.setBackground(app.graphics.DrawableUtils.getDrawable(((CountUpPotpurriGame) owner).activity.getBaseContext(), R.drawable.key));
                                textViewSlot.setTextColor(((CountUpPotpurriGame) owner).activity.getResources().getColor(R.color.white));
                                {
                                    // A width read from preferences picks the font: 600 or more
                                    // gives size 30, and a smaller or missing value (default 0)
                                    // gives 20.
                                    if (((CountUpPotpurriGame) owner).preferences.getInt("screenWidth", 0) >= 600) {
                                        textViewSlot.setTextSize(30);
                                    } else {
                                        textViewSlot.setTextSize(20);
                                    }
                                    if (((CountUpPotpurriGame) owner).soundEnabled) {
                                        ((CountUpPotpurriGame) owner).soundPlayer.play(R.raw.right);
                                    }
                                }
                                textViewSlot.setTypeface(Typeface.DEFAULT_BOLD);
                                // As in review mode, the placed tile is hidden.
                                letterDrag.setVisibility(View.INVISIBLE);
                                textViewSlot.setTag("true");
                                ((CountUpPotpurriGame) owner).placedCount++;
                                {
                                    if (((CountUpPotpurriGame) owner).placedCount > 0) {
                                        ((CountUpPotpurriGame) owner).dragHint.setVisibility(View.INVISIBLE);
                                    }
                                }
                                {
                                    // Completion here also adds roundPoints to totalPoints and
                                    // cancels countTimer before scoring, as in mode 1.
                                    if (((CountUpPotpurriGame) owner).placedCount == ((CountUpPotpurriGame) owner).word.length()) {
                                        {
                                            AppUtils.showWordComplete(((CountUpPotpurriGame) owner).answerContainer);
                                        }
                                        ((CountUpPotpurriGame) owner).solvedCount++;
                                        {
                                            {
                                                ((CountUpPotpurriGame) owner).totalPoints += ((CountUpPotpurriGame) owner).roundPoints;
                                                ((CountUpPotpurriGame) owner).countTimer.cancel();
                                                ((CountUpPotpurriGame) owner).scoreKeeper.addScore(((CountUpPotpurriGame) owner).roundPoints, ((CountUpPotpurriGame) owner).word.length());
                                                // Potpourri completion posts id 28.
                                                new Handler().postDelayed(new TaskRunner(this, 28), 1000);
                                            }
                                        }
                                    }
                                }
                            } else {
                                {
                                    ((CountUpPotpurriGame) owner).wrongCount++;
                                    {
                                        ((CountUpPotpurriGame) owner).wrongCountText.setText("" + ((CountUpPotpurriGame) owner).wrongCount);
                                        ((CountUpPotpurriGame) owner).wrongIndicator.setVisibility(View.VISIBLE);
                                    }
                                    if ((boolean) ((CountUpPotpurriGame) owner).soundEnabled) {
                                        ((CountUpPotpurriGame) owner).soundPlayer.play(R.raw.wrong);
                                    }
                                }
                                {
                                    // Redraws the potpourri score, rounded to a whole number.
                                    AppUtils.showWrongFeedback(((CountUpPotpurriGame) owner).wrongIndicator);
                                    ((CountUpPotpurriGame) owner).scoreText.setText("" + Math.round(((CountUpPotpurriGame) owner).scoreKeeper.getScore()));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                    case 4:
                        ((CountUpPotpurriGame) owner).dragPreview.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
        }
    }

}
