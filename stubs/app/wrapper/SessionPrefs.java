// Stand-in for Firebase Analytics (measurement) internals merged into app classes: stored session values (flag, last time, id, referrer) and the new-session test (30 min of inactivity).
package app.wrapper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionPrefs {
    public final AtomicBoolean sessionFlag = new AtomicBoolean();
    public final AtomicLong lastSessionTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> sessionReferrer = new AtomicReference<>();

    public boolean isNewSession(long timeMillis) {
        return timeMillis - lastSessionTime.get() > RemoteConfigKeys.SESSION_TIMEOUT.defaultValue;
    }
}
