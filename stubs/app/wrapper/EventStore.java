// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the pending event store (flush; events are kept by EventRecorder, so nothing is pending).
package app.wrapper;

public class EventStore {
    public void flush() {
    }
}
