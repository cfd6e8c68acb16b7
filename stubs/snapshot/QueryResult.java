// Stand-in for Firebase Firestore: QuerySnapshot (the documents a query found, in order).
package snapshot;

import androidx.datastore.preferences.protobuf.x1_2;

import java.util.Iterator;
import java.util.List;

public final class QueryResult implements Iterable<QueryDocumentEntry> {
    private final List<QueryDocumentEntry> documents;

    public QueryResult(List<QueryDocumentEntry> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentEntry> iterator() {
        return new x1_2(documents.iterator());
    }
}
