// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the measurement log runner (logger).
package app.wrapper;

public class RunnableTask {
    public final EventLogger logger = new EventLogger("FA");
}
