// Stand-in for Firebase Firestore: AsyncEventListener (hands each event to its listener on the given executor
// until muted).
package queries;

import concurrent.TaskExecutor;
import documents.DocumentSnapshotListener;
import snapshot.DocumentEntry;

public final class AsyncListener {
    public final TaskExecutor executor;
    public final DocumentSnapshotListener listener;
    private volatile boolean muted;

    public AsyncListener(TaskExecutor executor, DocumentSnapshotListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(final DocumentEntry snapshot, final Exception error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!muted) {
                    listener.onEvent(snapshot, error);
                }
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
