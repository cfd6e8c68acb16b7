// Stand-in for Firebase Firestore: DocumentSnapshot of the in-process store (id, exists, fields).
package snapshot;

import java.util.Map;

public class DocumentEntry {
    private final String path;
    private final Map<String, Object> data;

    public DocumentEntry(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * A dotted field name is one plain key here, whereas Firestore reads it as a nested path.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
