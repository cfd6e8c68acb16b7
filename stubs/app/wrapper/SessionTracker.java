// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the session tracker (inactivity timer, endSession).
package app.wrapper;

import java.util.TimerTask;

public class SessionTracker {
    public final TimerTask inactivityTask = new TimerTask() {
        @Override
        public void run() {
        }
    };

    public void endSession(long elapsedRealtime, boolean force, boolean fromForeground) {
    }
}
