package listeners;

import com.seltavik.ld.lang.activity.AudioGameSample2;

/**
 * Posted 1 s after a Sound Dice question is answered (0) or given up (1): shows the next question
 * or the score card.
 */
public final class AnswerDelayTask implements Runnable {
    public final AudioGameSample2 game;
    public final int kind;

    public AnswerDelayTask(AudioGameSample2 game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void run() {
        game.showNextQuestionOrFinish();
    }
}
