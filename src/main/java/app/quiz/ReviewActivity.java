package app.quiz;

/**
 * Scramble challenge: the letter game of ListeningGameActivity on potpourri words, against a countdown.
 */
public class ReviewActivity extends ListeningGameActivity {

    public ReviewActivity() {
        mode = 2;
    }
}
