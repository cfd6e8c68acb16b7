/*
 * When run, calls nextQuestion on the fragment held by its FragmentButtonListener, and both action
 * values take the same path.
 */
package app.quiz;

public final class NextRoundRunnable implements Runnable {
    public final FragmentButtonListener target;
    public final int action;

    public NextRoundRunnable(FragmentButtonListener fragmentButtonListener, int action) {
        this.action = action;
        this.target = fragmentButtonListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.fragment.nextQuestion();
                return;
            default:
                this.target.fragment.nextQuestion();
                return;
        }
    }
}
