// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the event recorder. Every logged event is kept in memory (recordedEvents() lets a test read them).
package app.wrapper;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    private static final ArrayList<String> events = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params, long timeMillis) {
        record(origin, name, params, timeMillis);
    }

    static synchronized void record(String origin, String name, Bundle params, long timeMillis) {
        events.add(origin + ":" + name + (params == null ? "" : " " + params));
    }

    /** Test hook: the events recorded so far, as "origin:name params". */
    public static synchronized List<String> recordedEvents() {
        return new ArrayList<>(events);
    }
}
