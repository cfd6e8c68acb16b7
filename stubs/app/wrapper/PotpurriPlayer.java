// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement service host (not the app's app.listeners.PotpurriPlayer).
// Its stores and loggers are plain in-memory recorders; the check*/require* helpers throw when a part is missing.
package app.wrapper;

public class PotpurriPlayer {
    public final MeasurementStore measurementStore = new MeasurementStore();
    public final Config config = new Config();
    public final EventStore eventStore = new EventStore();
    public final EventSinks eventSinks = new EventSinks();
    public final EventLogger eventLogger = new EventLogger("FA");
    public final EventRecorder eventRecorder = new EventRecorder();
    public final StoredPreferences preferences = new StoredPreferences();
    public final Settings settings = new Settings();
    public final SessionPrefs sessionPrefs = new SessionPrefs();
    public final Settings flags = settings;
    public final Object clock = new Object();
    public final RunnableTask logRunner = new RunnableTask();
    private final Scheduler scheduler = new Scheduler();

    public boolean isEnabled() {
        return true;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public static void checkInitialized(Object part) {
        require(part);
    }

    public static void checkMeasurement(MeasurementStore part) {
        require(part);
    }

    public static void checkLogger(EventLogger part) {
        require(part);
    }

    public static void checkPreferences(StoredPreferences part) {
        require(part);
    }

    public static void checkRecorder(EventRecorder part) {
        require(part);
    }

    public static void requireEventLogger(EventLogger part) {
        require(part);
    }

    public static void requireLogRunner(RunnableTask part) {
        require(part);
    }

    public static void requireSessionPrefs(SessionPrefs part) {
        require(part);
    }

    private static void require(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Remote config values (getLong(namespace, key) gives the key's default).
    public static class Config {
        public long getLong(String namespace, RemoteConfigKeys key) {
            return key.defaultValue;
        }
    }

    // Feature switches (every feature and session flag is off).
    public static class Settings {
        public boolean isSessionTrackingDisabled() {
            return false;
        }

        public boolean isFeatureEnabled(String namespace, FeatureFlags flag) {
            return false;
        }

        public boolean isFlagEnabled(String namespace, AnalyticsFlags flag) {
            return false;
        }
    }

    // Runs the session-start upload task (nothing to upload).
    public static class Scheduler {
        public void runTask() {
        }
    }
}
