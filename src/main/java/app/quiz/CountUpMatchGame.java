package app.quiz;

import app.util.AppUtils;

/**
 * Image Match practice: the game of LineDrawFragmentA with the time counting up.
 */
public class CountUpMatchGame extends LineDrawFragmentA {
    public int answerState;
    public boolean networkErrorShown, retryPending, running;

    public CountUpMatchGame() {
        countUp = true;
    }

    public static void showNetworkErrorDialog(CountUpMatchGame game) {
        game.networkErrorShown = true;
        game.moveNext();
    }

    public final void showOptions() {
        loadQuestions();
        AppUtils.enableViews(rootLayout);
    }
}
