package turboplay;

import android.view.View;

/**
 * Told that the turbo-play button of a word list was tapped.
 */
public interface TurboPlayListener {

    void onTurboClick(View view);
}
