// Stand-in for Firebase Firestore: QueryDocumentSnapshot (a document found by a query; it always exists).
package snapshot;

import java.util.Map;

public final class QueryDocumentEntry extends DocumentEntry {
    public QueryDocumentEntry(String path, Map<String, Object> data) {
        super(path, data);
    }
}
