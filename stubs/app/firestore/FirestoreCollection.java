// Stand-in for Firebase Firestore: CollectionReference / Query of the in-process store. d(id) / document(id) = document,
// c(value, field) = whereEqualTo(field, value), a() / fetch() = get().
package app.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import documents.DocumentRef;
import snapshot.QueryResult;

import java.util.ArrayList;
import java.util.List;

public final class FirestoreCollection {
    public final FirebaseFirestore firestore;
    public final String path;
    private final List<Object[]> filters;

    public FirestoreCollection(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<Object[]>());
    }

    private FirestoreCollection(FirebaseFirestore firestore, String path, List<Object[]> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    public DocumentRef d(String documentId) {
        return document(documentId);
    }

    public DocumentRef document(String documentId) {
        return new DocumentRef(firestore, path + "/" + documentId);
    }

    public FirestoreCollection c(Object value, String field) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new FirestoreCollection(firestore, path, more);
    }

    public Task<QueryResult> a() {
        // Runs at once on the in-process store, so the Task is already complete; Firestore's get()
        // completes later.
        return Tasks.forResult(new QueryResult(firestore.client.query(path, filters)));
    }

    public Task<QueryResult> fetch() {
        return a();
    }
}
