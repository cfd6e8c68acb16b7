// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement lifecycle service (host, background state, session tracker).
package app.wrapper;

public class MeasurementService {
    public Object host;
    public boolean inBackground;
    public final SessionTracker sessionTracker = new SessionTracker();

    public void verifyThread() {
    }
}
