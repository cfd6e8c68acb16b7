// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the log sinks per level.
package app.wrapper;

public class EventSinks {
    public final EventLogger debugLog = new EventLogger("FA.debug");
    public final EventLogger errorLog = new EventLogger("FA.error");
    public final EventLogger errorMonitoredLog = errorLog;
    public final EventLogger errorNotMonitoredLog = errorLog;
    public final EventLogger infoLog = new EventLogger("FA.info");
    public final EventLogger verboseLog = new EventLogger("FA.verbose");
    public final EventLogger warningLog = new EventLogger("FA.warning");
    public final EventLogger warningMonitoredLog = warningLog;
    public final EventLogger warningNotMonitoredLog = warningLog;
}
