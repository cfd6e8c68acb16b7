package app.util;

/** The army games' score: each solved word earns its length times 10 plus the seconds left. */
public class ScoreTracker {
    public float score;

    public void addPoints(int remainingSeconds, int wordLength) {
        score += wordLength * 10 + Math.max(0, remainingSeconds);
    }

    public float getTotalScore() {
        return score;
    }
}
