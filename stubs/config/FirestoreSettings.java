// Stand-in for Firebase Firestore: FirebaseFirestoreSettings (persistence flag only; the in-process store keeps data for the process).
package config;

public final class FirestoreSettings {
    public final boolean persistenceEnabled;

    public FirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }
}
