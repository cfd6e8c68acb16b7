// Stand-in for Firebase Firestore: FirebaseFirestoreSettings.Builder (enabled = setPersistenceEnabled).
package config;

public final class FirestoreSettingsBuilder {
    public boolean enabled;

    public FirestoreSettings build() {
        return new FirestoreSettings(enabled);
    }
}
