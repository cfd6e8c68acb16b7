package app.quiz;

/**
 * Guess-the-Visual challenge: the game of ImageQuizGame against a countdown (timeLeft); a question
 * left at zero is recorded as not answered (timedOut).
 */
public class LevelQuizActivity extends ImageQuizGame {

    public LevelQuizActivity() {
        challenge = true;
    }
}
