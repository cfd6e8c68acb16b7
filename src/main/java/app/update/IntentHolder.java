/*
 * Holds a type, flags, two byte counts and four PendingIntents. selectIntent picks one intent for
 * given AppUpdateOptions, falling back to a second intent only when deletion is allowed and start
 * does not exceed end.
 */
package app.update;

import android.app.PendingIntent;

public final class IntentHolder {
    public final int type;
    public final int flags;
    public final long start;
    public final long end;
    public final PendingIntent updateIntent;
    public final PendingIntent immediateIntent;
    public final PendingIntent deferredIntent;
    public final PendingIntent fallbackIntent;
    public boolean pending = false;

    /**
     * Type 0 prefers immediateIntent and type 1 prefers updateIntent. If that one is null,
     * fallbackIntent or deferredIntent is used when deletion is allowed and start <= end. E.g.
     * type 0, immediateIntent null, allow true, start 50, end 100 gives fallbackIntent, while
     * start 120 gives null. Other types return null.
     */
    public final PendingIntent selectIntent(AppUpdateOptions options) {
        long totalBytesToDownload = end;
        long bytesDownloaded = start;
        boolean allowAssetPackDeletion = options.allowAssetPackDeletion;

        if (options.updateType == 0) {
            if (immediateIntent != null) {
                return immediateIntent;
            }
            return allowAssetPackDeletion && bytesDownloaded <= totalBytesToDownload ? fallbackIntent : null;
        } else if (options.updateType == 1) {
            if (updateIntent != null) {
                return updateIntent;
            }
            return allowAssetPackDeletion && bytesDownloaded <= totalBytesToDownload ? deferredIntent : null;
        }
        return null;
    }

    public IntentHolder(
            int type,
            int flag,
            long bytesDownloaded,
            long totalBytesToDownload,
            PendingIntent updateIntent,
            PendingIntent immediateIntent,
            PendingIntent deferredIntent,
            PendingIntent fallbackIntent) {
        this.type = type;
        this.flags = flag;
        this.start = bytesDownloaded;
        this.end = totalBytesToDownload;
        this.updateIntent = updateIntent;
        this.immediateIntent = immediateIntent;
        this.deferredIntent = deferredIntent;
        this.fallbackIntent = fallbackIntent;
    }
}
