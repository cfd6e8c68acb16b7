package app.quiz;

/**
 * Scramble practice: the letter game of ListeningGameActivity on potpourri words, counting up per word.
 */
public class CountUpPotpurriGame extends ListeningGameActivity {

    public CountUpPotpurriGame() {
        mode = 3;
    }
}
