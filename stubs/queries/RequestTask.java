// Stand-in for Firebase Firestore: the queued step of FirestoreClient.listen (registers the listener, which
// then gets the current snapshot).
package queries;

public final class RequestTask implements Runnable {
    public final ListenerRegistry client;
    public final DataRequest request;
    public final int kind;

    public RequestTask(ListenerRegistry client, DataRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.listen(request);
    }
}
