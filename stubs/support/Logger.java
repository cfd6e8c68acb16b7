// Stand-in for Google Play Core internals: asset-pack logger (error(format, args) logs to logcat).
package support;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(String format, Object... args) {
        Log.e("PlayCore", tag + ": " + String.format(format, args));
    }
}
