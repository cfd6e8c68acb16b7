// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: a backend that encodes events (encode).
package encoding;

import a5.h_2;
import events.EventPayload;

public class BackendEncoder extends h_2 {
    public EventPayload encode(EventPayload payload) {
        return payload;
    }
}
