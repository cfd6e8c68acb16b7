// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a measurement logger writing to logcat (log, info, logWithArg, logWithTwoArgs, logWithThreeArgs, logValue,
// infoWithValue), with the user-property and event calls of the measurement service (recorded by EventRecorder).
package app.wrapper;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    private final String tag;

    public final EventLogger infoLogger = this;
    public final EventLogger debugLogger = this;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void logWithArg(Object arg, String message) {
        Log.d(tag, message + " " + arg);
    }

    public void logWithTwoArgs(Object arg1, String message, Object arg2) {
        Log.d(tag, message + " " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        Log.d(tag, message + " " + arg1 + ", " + arg2 + ", " + arg3);
    }

    public void logValue(Object value, String message) {
        Log.d(tag, message + ": " + value);
    }

    public void infoWithValue(Object value, String message) {
        Log.i(tag, message + ": " + value);
    }

    public void setUserProperty(long timeMillis, Long value, String origin, String name) {
        EventRecorder.record(origin, name, null, timeMillis);
    }

    public void logEvent(String origin, String name, Bundle params, long timeMillis) {
        EventRecorder.record(origin, name, params, timeMillis);
    }
}
