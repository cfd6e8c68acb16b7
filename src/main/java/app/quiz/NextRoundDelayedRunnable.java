/*
 * Runs the game's nextQuestion when posted by ImageGameButtonListener one second after an answer
 * ends a question, and both action values take the same path.
 */
package app.quiz;

public final class NextRoundDelayedRunnable implements Runnable {
    public final ImageGameButtonListener target;
    public final int action;

    public NextRoundDelayedRunnable(ImageGameButtonListener imageGameButtonListener, int action) {
        this.action = action;
        this.target = imageGameButtonListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.game.nextQuestion();
                return;
            default:
                this.target.game.nextQuestion();
                return;
        }
    }
}
