// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement service's loggers (errors, verbose).
package service;

import app.wrapper.EventLogger;

public class ServiceLogger {
    public final EventLogger errors = new EventLogger("FA.error");
    public final EventLogger verbose = new EventLogger("FA.verbose");
}
