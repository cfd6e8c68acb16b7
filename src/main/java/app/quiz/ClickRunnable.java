package app.quiz;

/**
 * Posted 1 s after a Visual Round challenge answer (0 right, 1 third wrong): shows the next
 * question.
 */
public final class ClickRunnable implements Runnable {
    public final GameButtonListener2 listener;
    public final int kind;

    public ClickRunnable(GameButtonListener2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.owner.showNextQuestion();
    }
}
