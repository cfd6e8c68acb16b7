// Stand-in for the hint (tooltip) library's builder. Its callers name the hint text text / hintText / b, the anchor
// anchorView, and the build call build / prepare / a(); the popup it builds shows the text beside the anchor and
// hands a tap to the listener (ze.c_2, game.LoggingListener or app.hints.CountdownListener).
package ze;

import android.content.Context;
import android.view.View;

import app.hints.HintPopup;

public class b_2 {
    public Context context;
    public View anchorView;
    public String b;
    public String text;
    public String hintText;
    public int position;
    public int style;
    public Object listener;

    public b_2() {
    }

    public b_2(Context context) {
        this.context = context;
    }

    public final HintPopup build() {
        String message = b != null ? b : hintText != null ? hintText : text;
        return new HintPopup(context != null ? context : anchorView == null ? null : anchorView.getContext(), anchorView, message, listener);
    }

    public final HintPopup prepare() {
        return build();
    }

    public final HintPopup a() {
        return build();
    }
}
