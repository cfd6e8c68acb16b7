// Stand-in for the hint (tooltip) library's popup: show / c() / save() put the hint text beside the anchor view;
// a tap on it closes it and hands the anchor to the listener.
package game;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.hints.CountdownListener;

public class ResultSaver {
    public final Context context;
    public final View anchor;
    public final String text;
    public final Object listener;
    public PopupWindow window;

    public ResultSaver(Context context, View anchor, String text, Object listener) {
        this.context = context;
        this.anchor = anchor;
        this.text = text;
        this.listener = listener;
    }

    public final void show() {
        if (context == null || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView label = new TextView(context);
        label.setText(text);
        label.setOnClickListener(v -> {
            window.dismiss();
            onTap(anchor);
        });
        window = new PopupWindow(label, -2, -2, true);
        window.showAsDropDown(anchor);
    }

    public final void c() {
        show();
    }

    public final void save() {
        show();
    }

    private void onTap(View view) {
        if (listener instanceof ze.c_2) {
            ((ze.c_2) listener).onOptionClicked(view);
        } else if (listener instanceof LoggingListener) {
            ((LoggingListener) listener).onOptionClick(view);
        } else if (listener instanceof CountdownListener) {
            ((CountdownListener) listener).onAnswerClicked(view);
        }
    }
}
