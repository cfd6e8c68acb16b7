/*
 * Handles the result of a query task. On failure it passes the task's exception to the migration
 * callback and stops. On success it walks every document in the result, passes each one's id and
 * then its data through newCollection's d calls, logs the mode and the old user id, and then
 * reports completion.
 */
package app.utils;

import android.util.Log;

import app.firestore.FirestoreCollection;

import callbacks.MigrationCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import snapshot.QueryDocumentEntry;
import snapshot.QueryResult;

/**
 * Copies the documents of one of the old user's collections (mode 0 quick list, 1 favourites)
 * into the same collection of the new user, then tells the migration listener.
 */
public final class CollectionMigrationListener implements OnCompleteListener {
    public final FirebaseFirestore firestore;
    public final String oldUserId;
    public final FirestoreCollection newCollection;
    public final FirestoreCollection oldCollection;
    public final MigrationCallback listener;
    /**
     * Used here only in the log message.
     */
    public final int mode;

    public CollectionMigrationListener(FirebaseFirestore firestore, String oldUserId, FirestoreCollection newCollection,
            FirestoreCollection oldCollection, MigrationCallback listener, int mode) {
        this.firestore = firestore;
        this.oldUserId = oldUserId;
        this.newCollection = newCollection;
        this.oldCollection = oldCollection;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        // The early return means a failed query reaches the callback only through onFailure, never
        // through onComplete.
        if (!task.isSuccessful()) {
            listener.onFailure(task.getException());
            return;
        }
        // An empty result skips the loop, and onComplete is still called.
        for (QueryDocumentEntry document : (QueryResult) task.getResult()) {
            newCollection.d(document.getId()).d(document.getData());
        }
        Log.d("Migration", "collection " + mode + " of " + oldUserId + " copied");
        // Called right after the loop, whatever number of documents it handled.
        listener.onComplete();
    }
}
