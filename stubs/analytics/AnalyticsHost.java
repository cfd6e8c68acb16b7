// Stand-in for Google AdMob (Mobile Ads SDK) internals merged into app classes: latency logging host (logger.zzd(event, ms), logger.zze(event, ms, suffix)).
package analytics;

import android.util.Log;

public class AnalyticsHost {
    public final LatencyLogger logger = new LatencyLogger();

    // Writes latency entries to logcat.
    public static class LatencyLogger {
        public void zzd(int event, long elapsedMillis) {
            Log.d("Ads", "event " + event + ": " + elapsedMillis + " ms");
        }

        public void zze(int event, long elapsedMillis, String suffix) {
            Log.d("Ads", "event " + event + suffix + ": " + elapsedMillis + " ms");
        }
    }
}
