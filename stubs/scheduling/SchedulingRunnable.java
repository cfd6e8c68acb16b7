// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: the task that hands an encoded event to the scheduler (nothing is sent).
package scheduling;

import events.EventPayload;
import events.EventRequest;

public class SchedulingRunnable implements Runnable {
    public SchedulingRunnable(TransportScheduler scheduler, EventRequest request, EventPayload payload, int kind) {
    }

    @Override
    public void run() {
    }
}
