// Stand-in for Firebase Firestore: FirebaseFirestore, one in-process document store per process (no server).
// d() = getInstance(), b(path) = collection(path), f(settings) = setFirestoreSettings(settings).
package com.google.firebase.firestore;

import app.firestore.FirestoreCollection;
import config.FirestoreSettings;
import queries.ListenerRegistry;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final ListenerRegistry client = new ListenerRegistry();
    public FirestoreSettings settings;

    public static synchronized FirebaseFirestore d() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public static FirebaseFirestore getInstance() {
        return d();
    }

    public FirestoreCollection b(String path) {
        return new FirestoreCollection(this, path);
    }

    public void f(FirestoreSettings settings) {
        this.settings = settings;
    }
}
