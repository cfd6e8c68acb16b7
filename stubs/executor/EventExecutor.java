// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: the transport's executor (runs each task at once).
package executor;

import execution.ExecutorRef;

public class EventExecutor extends ExecutorRef {
    public void execute(Runnable task) {
        task.run();
    }
}
