// Stand-in for Firebase Firestore: DocumentReference of the in-process store. a(id) / collection(id) = collection,
// d(map) = set(map), delete() = delete().
package documents;

import app.firestore.FirestoreCollection;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public final class DocumentRef {
    public final FirebaseFirestore firestore;
    public final Key key;

    // DocumentKey: the document's path, e.g. "data_version/image".
    public static final class Key {
        public final String path;

        public Key(String path) {
            this.path = path;
        }
    }

    public DocumentRef(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.key = new Key(path);
    }

    public FirestoreCollection a(String collectionId) {
        return collection(collectionId);
    }

    public FirestoreCollection collection(String collectionId) {
        return new FirestoreCollection(firestore, key.path + "/" + collectionId);
    }

    /**
     * The write happens before returning and the task is already complete, while Firestore's set
     * completes only once the backend accepts the write.
     */
    public Task<Void> d(Map data) {
        firestore.client.write(key.path, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.client.write(key.path, null);
        return Tasks.forResult(null);
    }
}
