// Stand-in for Firebase Firestore: QueryListener (a query, its listen options and the listener it reports to).
package queries;

import options.SnapshotOptions;
import snapshot.DocumentEntry;

public final class DataRequest {
    public final DataHandle query;
    public final SnapshotOptions options;
    public final AsyncListener listener;

    public DataRequest(DataHandle query, SnapshotOptions options, AsyncListener listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    public void onSnapshot(DocumentEntry snapshot) {
        listener.onEvent(snapshot, null);
    }
}
