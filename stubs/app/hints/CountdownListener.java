// Stand-in for the hint (tooltip) library's tap listener, as WordQuizFragment implements it (onAnswerClicked).
package app.hints;

import android.view.View;

public interface CountdownListener {

    void onAnswerClicked(View view);
}
