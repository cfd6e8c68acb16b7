// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: completion callback of a send (complete(error or null)).
package callbacks;

public interface TaskCallback {
    void complete(Exception error);
}
