// Stand-in for Firebase Storage: FirebaseStorage (obfuscated b_2; a() = getInstance()). Files are kept in a local
// folder (root, under java.io.tmpdir) instead of a bucket.
package com.google.firebase.storage;

import java.io.File;

public final class b_2 {
    private static b_2 instance;

    public final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
