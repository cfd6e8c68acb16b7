package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import app.util.AppUtils;

/**
 * Helpers shared by the game screens: log a page or button event, read an int extra with a
 * default from the resources, set a button's background and set a label followed by a suffix.
 */
public final class Analytics {

    public static void logEvent(Context context, String event) {
        AppUtils.logEvent(event);
    }

    public static int getIntExtra(Context context, int defaultResId, Intent intent, String key) {
        return intent.getIntExtra(key, context.getResources().getInteger(defaultResId));
    }

    public static void setBackground(Context context, int drawableResId, Button button) {
        button.setBackgroundResource(drawableResId);
    }

    public static void setLabelText(StringBuilder builder, String label, String suffix, TextView view) {
        builder.append(label);
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
