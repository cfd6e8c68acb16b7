/*
 * Handles the two buttons of the network error dialog, and both clear networkErrorShown. Action 0
 * dismisses the dialog and finishes the host activity. Any other value cancels the current Timer
 * first, because nextQuestion creates a new one without stopping the old, and then moves to the
 * next question.
 */
package app.quiz;

import android.content.DialogInterface;

public final class NetworkErrorDialogListener implements DialogInterface.OnClickListener {
    public final ImageGameFragment fragment;
    public final int action;

    public NetworkErrorDialogListener(ImageGameFragment imageGameFragment, int action) {
        this.action = action;
        this.fragment = imageGameFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.fragment.networkErrorShown = false;
                dialogInterface.dismiss();
                this.fragment.hostActivity.finish();
                return;
            default:
                this.fragment.networkErrorShown = false;
                this.fragment.countdownTimer.cancel();
                this.fragment.nextQuestion();
                return;
        }
    }
}
