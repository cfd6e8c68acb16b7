// Stand-in for Firebase Firestore: ListenerRegistrationImpl (remove() stops the listener).
package queries;

public final class SnapshotResult {
    public final ListenerRegistry client;
    public final DataRequest request;
    public final AsyncListener listener;

    public SnapshotResult(ListenerRegistry client, DataRequest request, AsyncListener listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    public void remove() {
        listener.mute();
        client.stopListening(request);
    }
}
