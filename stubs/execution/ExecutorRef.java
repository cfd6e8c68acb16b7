// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: reference to the transport's executor.
package execution;

public class ExecutorRef {
}
