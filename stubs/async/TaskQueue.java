// Stand-in for Firebase Firestore: AsyncQueue. Runs each enqueued task at once, one at a time, under lock.
package async;

public final class TaskQueue {
    public final Object lock = new Object();

    public void enqueue(Runnable task) {
        synchronized (lock) {
            task.run();
        }
    }
}
