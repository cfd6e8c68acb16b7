// Stand-in for the hint (tooltip) library's popup, under the name BackgroundTask uses (see game.ResultSaver).
package app.hints;

import android.content.Context;
import android.view.View;

import game.ResultSaver;

public class HintPopup extends ResultSaver {

    public HintPopup(Context context, View anchor, String text, Object listener) {
        super(context, anchor, text, listener);
    }
}
