// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: a send request (backendName).
package events;

public class EventRequest {
    public String backendName;
}
