package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

import app.hints.HintBuilder;
import app.hints.HintPopup;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Image Match practice: the game of LineDrawFragmentA with the time counting up. The hint members
 * serve WordQuizFragment.onAnswerClicked (a first-play hint that no load starts here).
 */
public class CountUpMatchGame extends LineDrawFragmentA {
    public int answerState, correctOptionId, viewX, viewY, viewWidth, viewHeight;
    public boolean networkErrorShown, retryPending, running, answered, hintActive;
    public HintBuilder hintBuilder;
    public HintPopup hintSession;
    public ImageView[] questionViews = imageViews;
    public TextView[] optionViews = optionTexts;
    public ArrayList answerWords = new ArrayList(), wordItems = new ArrayList();
    public String selectedWord;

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

    public final void updateOptions(boolean enabled) {
        setOptionsEnabled(enabled);
    }
}
