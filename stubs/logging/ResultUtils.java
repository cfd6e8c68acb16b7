// Stand-in for Firebase Firestore: util.Logger (log(level, tag, format, args); 1 = debug, 2 = warn).
package logging;

import android.util.Log;

public final class ResultUtils {
    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
