/*
 * Handles two dialog buttons for ImageQuizGame and clears dialogShown and paused either way.
 * Action 0 dismisses the dialog and finishes the activity. Any other value cancels the countdown
 * timer before nextQuestion replaces it, then moves to the next question.
 */
package app.quiz;

import android.content.DialogInterface;

public final class QuitDialogListener implements DialogInterface.OnClickListener {
    public final ImageQuizGame game;
    public final int action;

    public QuitDialogListener(ImageQuizGame imageQuizGame, int action) {
        this.action = action;
        this.game = imageQuizGame;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.game.dialogShown = false;
                this.game.paused = false;
                dialogInterface.dismiss();
                this.game.activity.finish();
                return;
            default:
                this.game.dialogShown = false;
                this.game.paused = false;
                this.game.countdownTimer.cancel();
                this.game.nextQuestion();
                return;
        }
    }
}
