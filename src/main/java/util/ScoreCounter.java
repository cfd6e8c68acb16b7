package util;

/**
 * A game score. Mode 0 scores each solved question by the attempts it took (first try 10,
 * second 5, later 2); mode 1 adds 10 for a right answer and takes 2 for a wrong one (never
 * below 0). The letter games add their round points for each letter of a solved word.
 */
public class ScoreCounter {
    public final int mode;
    public float score;

    public ScoreCounter(int mode) {
        this.mode = mode;
    }

    public float getScore() {
        return score;
    }

    public void addScore(int attempts) {
        score += attempts <= 1 ? 10 : attempts == 2 ? 5 : 2;
    }

    public void addScore(int roundPoints, int wordLength) {
        score += roundPoints * Math.max(1, wordLength) / 10f;
    }

    public void addCorrect(int correctCount) {
        score += 10;
    }

    public void addWrong() {
        score = Math.max(0, score - 2);
    }
}
