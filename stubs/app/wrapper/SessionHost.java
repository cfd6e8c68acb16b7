// Stand-in for Firebase Analytics (measurement) internals merged into app classes: the session manager's host (owner = the measurement service host).
package app.wrapper;

public class SessionHost {
    public Object owner;

    public void ensureInitialized() {
    }

    public void checkSessionState() {
    }
}
