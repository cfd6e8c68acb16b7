/*
 * Reacts to a Firestore write of in-app detail records made during migration, logging success or
 * failure to standard output. The fragment passed in is kept as the MigrationCallback. Only the
 * listener whose index equals the SKU list size calls that callback's onComplete, and only if its
 * own write succeeded.
 */
package app.billing;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.bridge.WordQuizFragment;
import callbacks.MigrationCallback;

import java.util.ArrayList;

public final class InAppDetailUploadListener implements OnCompleteListener {
    public final int index;
    public final ArrayList<String> listOfSku;
    public final MigrationCallback callback;

    public InAppDetailUploadListener(int indexIn, WordQuizFragment subscriptionsActivity, ArrayList<String> listOfSkuIn) {
        index = indexIn;
        listOfSku = listOfSkuIn;
        callback = subscriptionsActivity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            System.out.println("NewSubscriptions storeInAppDetailToFirestoreAtTimeToMigrate ,inApp detail upload successfully on firestore.");
            // The check uses this listener's fixed index, not how many writes have finished, so
            // completion order does not matter. Example: with three SKUs, only the listener built
            // with index 3 triggers onComplete; those with 1 and 2 only log.
            if (this.index == listOfSku.size()) {
                this.callback.onComplete();
            }
        } else {
            System.out.println("NewSubscriptions storeInAppDetailToFirestoreAtTimeToMigrate "
                    + " inAPp detail not upload successfully on firestore :-" + task.getException());
        }
    }
}
