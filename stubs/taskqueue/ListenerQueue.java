// Stand-in for Google Play Core internals: the listener queue of its Task (add; flush hands the result to each queued listener once).
package taskqueue;

import java.util.ArrayList;

import async.ExecutorCallback;

public class ListenerQueue {
    private final ArrayList<ExecutorCallback> queue = new ArrayList<>();

    public synchronized void add(ExecutorCallback callback) {
        queue.add(callback);
    }

    public void flush(Object result) {
        ArrayList<ExecutorCallback> pending;
        synchronized (this) {
            pending = new ArrayList<>(queue);
            queue.clear();
        }
        for (ExecutorCallback callback : pending) {
            callback.onResult(result);
        }
    }
}
