// Stand-in for Firebase Analytics (measurement) internals merged into app classes (also used by the Firebase reCAPTCHA wrapper): checkNotNull and logError.
package common;

import android.util.Log;

public final class FileUtils {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void logError(Exception exception) {
        Log.e("Firebase", String.valueOf(exception), exception);
    }
}
