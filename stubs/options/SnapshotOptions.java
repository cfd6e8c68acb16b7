// Stand-in for Firebase Firestore: EventManager.ListenOptions (kept; the in-process store has no metadata-only
// changes and never waits for a server).
package options;

public final class SnapshotOptions {
    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
    public boolean waitForSyncWhenOnline;
}
