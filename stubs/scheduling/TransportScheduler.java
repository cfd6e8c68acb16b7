// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: the transport scheduler (registered backends by name, its executor, its logger). No backend is registered.
package scheduling;

import java.util.HashMap;
import java.util.logging.Logger;

import a5.h_2;
import execution.ExecutorRef;

public class TransportScheduler {
    public static final Logger logger = Logger.getLogger("TransportRuntime");

    public final HashMap<String, h_2> backends = new HashMap<>();
    public ExecutorRef executor = new executor.EventExecutor();
}
