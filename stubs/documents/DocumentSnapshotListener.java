// Stand-in for Firebase Firestore: DocumentReference's snapshot-listener adapter (view snapshot -> DocumentSnapshot
// of that reference -> the user listener).
package documents;

import snapshot.DocumentEntry;

public final class DocumentSnapshotListener {
    public final DocumentRef reference;
    public final TaskCompletionHandler listener;
    public final int kind;

    public DocumentSnapshotListener(DocumentRef reference, TaskCompletionHandler listener, int kind) {
        this.reference = reference;
        this.listener = listener;
        this.kind = kind;
    }

    public void onEvent(DocumentEntry snapshot, Exception error) {
        listener.onEvent(snapshot, error);
    }
}
