// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: SDK singleton (sharedInstance.errorReporter.zzu = report a throwable).
package app.config;

import android.util.Log;

public class AppConfig {
    public static final AppConfig sharedInstance = new AppConfig();

    public final ErrorReporter errorReporter = new ErrorReporter();

    // Reports SDK errors to logcat.
    public static class ErrorReporter {
        public void zzu(Throwable throwable, String where) {
            Log.w("Ads", where, throwable);
        }
    }
}
