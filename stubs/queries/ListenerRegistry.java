// Stand-in for Firebase Firestore: the client (FirestoreClient) of the in-process store. Keeps every document
// of this process (path -> fields), answers queries and fires the registered snapshot listeners on each write.
package queries;

import async.TaskQueue;
import snapshot.DocumentEntry;
import snapshot.QueryDocumentEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike Firestore, which persists and syncs with a server, every document lives only in this
 * object's memory and is lost when the process ends.
 */
public final class ListenerRegistry {
    public final TaskQueue queue = new TaskQueue();
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<DataRequest> listeners = new ArrayList<>();

    public synchronized DocumentEntry read(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentEntry(path, data == null ? null : new HashMap<>(data));
    }

    // Documents directly under collectionPath whose fields equal every (field, value) filter, in id order.
    public synchronized List<QueryDocumentEntry> query(String collectionPath, List<Object[]> filters) {
        List<QueryDocumentEntry> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        // Only equality filters on direct children are handled, unlike Firestore's range, array
        // and ordering operators; tailMap yields ids in sorted order.
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            if (path.indexOf('/', prefix.length()) >= 0 || !matches(entry.getValue(), filters)) {
                continue;
            }
            result.add(new QueryDocumentEntry(path, new HashMap<>(entry.getValue())));
        }
        return result;
    }

    // Writes (data != null) or deletes (data == null) one document, then tells the listeners of that path.
    public void write(String path, Map<String, Object> data) {
        List<DataRequest> toNotify = new ArrayList<>();
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, new HashMap<>(data));
            }
            for (DataRequest request : listeners) {
                if (request.query.path.equals(path)) {
                    toNotify.add(request);
                }
            }
        }
        for (DataRequest request : toNotify) {
            request.onSnapshot(read(path));
        }
    }

    public void listen(DataRequest request) {
        synchronized (this) {
            listeners.add(request);
        }
        request.onSnapshot(read(request.query.path));
    }

    public synchronized void stopListening(DataRequest request) {
        listeners.remove(request);
    }

    private static boolean matches(Map<String, Object> data, List<Object[]> filters) {
        for (Object[] filter : filters) {
            Object actual = data.get((String) filter[0]);
            Object expected = filter[1];
            if (actual instanceof Number && expected instanceof Number) {
                if (((Number) actual).doubleValue() != ((Number) expected).doubleValue()) {
                    return false;
                }
            } else if (actual == null ? expected != null : !actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }
}
