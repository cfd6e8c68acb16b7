/*
 * Reacts to a cancelled dialog by tearing down the screen that showed it. The index fixed at
 * construction picks both the type that target is cast to and the teardown steps. Most indices
 * call cancel(true) on the target's load task and then finish an activity. That activity is either
 * the target itself or the one held in its hostActivity or activity field. Index 3 only clears a
 * flag, and any index outside 0 to 18 hands the cancel to the target as a CancelCallback.
 */
package app.listeners;

import android.content.DialogInterface;

import app.callbacks.CancelCallback;
import app.quiz.ArmyChallengeFragment;
import app.quiz.ArmyOfCategoriesFragment;
import app.quiz.CountUpMatchGame;
import app.quiz.CountUpPotpurriGame;
import app.quiz.CountUpWordGame;
import app.quiz.ImageGameFragment;
import app.quiz.ImageQuizGame;
import app.quiz.LevelQuizActivity;
import app.quiz.LineDrawFragmentA;
import app.quiz.LineDrawFragmentC;
import app.quiz.ListeningGameActivity;
import app.quiz.QuizGameActivity;
import app.quiz.ReviewActivity;
import app.quiz.WordMatchChallengeFragment;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Selects the branch in onCancel. It must match the runtime type of target, because each case
     * casts without checking and a mismatch throws ClassCastException when the dialog is
     * cancelled.
     */
    public final int index;
    /**
     * Held as Object so one listener class serves every screen; its real type is implied by index.
     */
    public final Object target;

    public DialogCancelListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        switch (index) {
            // Indices 0 to 2 and 4 stop the target's load task and then call finish on the target
            // itself.
            case 0: {
                AudioGameSample1 game = (AudioGameSample1) target;
                game.loadTask.cancel(true);
                game.finish();
                return;
            }
            case 1: {
                AudioGameSample2 game = (AudioGameSample2) target;
                game.loadTask.cancel(true);
                game.finish();
                return;
            }
            case 2: {
                AudioSpeechGame game = (AudioSpeechGame) target;
                game.loadTask.cancel(true);
                game.finish();
                return;
            }
            // Index 3 leaves the screen open: it only resets flagged to false and logs, with no
            // task to cancel.
            case 3:
                ((GameLevelActivity) target).flagged = false;
                System.out.println("dialog is cancel.");
                return;
            case 4: {
                WordsSelectionActivity selection = (WordsSelectionActivity) target;
                selection.wordsLoadTask.cancel(true);
                selection.finish();
                return;
            }
            // Indices 5 to 14 and 16 do not finish the target but the object in its hostActivity
            // field. That field must be set by the time the dialog can be cancelled, or the call
            // throws NullPointerException.
            case 5: {
                ListeningGameActivity screen = (ListeningGameActivity) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 6: {
                CountUpWordGame screen = (CountUpWordGame) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 7: {
                QuizGameActivity screen = (QuizGameActivity) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 8: {
                ImageGameFragment screen = (ImageGameFragment) target;
                screen.loadTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 9: {
                LineDrawFragmentA screen = (LineDrawFragmentA) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 10: {
                CountUpMatchGame screen = (CountUpMatchGame) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 11: {
                ReviewActivity screen = (ReviewActivity) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 12: {
                CountUpPotpurriGame screen = (CountUpPotpurriGame) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 13: {
                LevelQuizActivity screen = (LevelQuizActivity) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 14: {
                ImageQuizGame screen = (ImageQuizGame) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            // Indices 15, 17 and 18 read the activity to finish from a field named activity
            // instead of hostActivity.
            case 15: {
                WordMatchChallengeFragment screen = (WordMatchChallengeFragment) target;
                screen.loadTask.cancel(true);
                screen.activity.finish();
                return;
            }
            case 16: {
                LineDrawFragmentC screen = (LineDrawFragmentC) target;
                screen.loadingTask.cancel(true);
                screen.hostActivity.finish();
                return;
            }
            case 17: {
                ArmyChallengeFragment screen = (ArmyChallengeFragment) target;
                screen.loadTask.cancel(true);
                screen.activity.finish();
                return;
            }
            case 18: {
                ArmyOfCategoriesFragment screen = (ArmyOfCategoriesFragment) target;
                screen.loadTask.cancel(true);
                screen.activity.finish();
                return;
            }
            // Every index outside 0 to 18, negatives included, lands here. Such a target must
            // implement CancelCallback, and the whole response is left to its onDialogCancel.
            default:
                ((CancelCallback) target).onDialogCancel();
        }
    }
}
