// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: an event payload (no member is read).
package events;

public class EventPayload {
}
