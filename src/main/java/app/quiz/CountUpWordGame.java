package app.quiz;

/**
 * Guess-the-word practice: the letter game of ListeningGameActivity, counting up per word.
 */
public class CountUpWordGame extends ListeningGameActivity {

    public CountUpWordGame() {
        mode = 1;
    }
}
