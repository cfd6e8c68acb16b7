package app.quiz;

import android.view.View;

/**
 * Taps of the Image Match practice (CountUpMatchGame, the count-up LineDrawFragmentA): handled as
 * in the challenge by QuizButtonListener (3 a picture, other actions an option).
 */
public final class GameHolder implements View.OnClickListener {
    public final CountUpMatchGame game;
    public final QuizButtonListener listener;

    public GameHolder(CountUpMatchGame game, int action, int flag) {
        this.game = game;
        this.listener = new QuizButtonListener(game, action, flag);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
