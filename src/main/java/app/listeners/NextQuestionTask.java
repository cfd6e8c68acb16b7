package app.listeners;

/**
 * Posted 1 s after a Sound Champ answer: kind 0 after the right word, 1 after the third wrong one.
 * Shows the next question (which also resets the wrong-tap count).
 */
public final class NextQuestionTask implements Runnable {
    public final GameButtonClickListener listener;
    public final int kind;

    public NextQuestionTask(GameButtonClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.activity.showNextQuestion();
    }
}
