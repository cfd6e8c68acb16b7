// Stand-in for Firebase Firestore: the one-shot listener behind DocumentReference.get(): the first snapshot
// (or error) completes the result task and removes the registration once it is known.
package documents;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.Executors;
import queries.SnapshotResult;
import snapshot.DocumentEntry;

public final class TaskCompletionHandler {
    public final TaskCompletionSource result;
    public final TaskCompletionSource registration;
    public final int kind;

    public TaskCompletionHandler(TaskCompletionSource result, TaskCompletionSource registration, int kind) {
        this.result = result;
        this.registration = registration;
        this.kind = kind;
    }

    public void onEvent(DocumentEntry snapshot, Exception error) {
        registration.getTask().addOnSuccessListener(Executors.DIRECT, new OnSuccessListener() {
            @Override
            public void onSuccess(Object registered) {
                ((SnapshotResult) registered).remove();
            }
        });
        if (error != null) {
            result.trySetException(error);
        } else {
            result.trySetResult(snapshot);
        }
    }
}
