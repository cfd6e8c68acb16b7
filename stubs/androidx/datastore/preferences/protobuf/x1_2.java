// Stand-in for Firebase Firestore: the iterator of a QuerySnapshot (obfuscated, placed under this package by R8).
package androidx.datastore.preferences.protobuf;

import java.util.Iterator;

import snapshot.QueryDocumentEntry;

public final class x1_2 implements Iterator<QueryDocumentEntry> {
    private final Iterator<QueryDocumentEntry> documents;

    public x1_2(Iterator<QueryDocumentEntry> documents) {
        this.documents = documents;
    }

    @Override
    public boolean hasNext() {
        return documents.hasNext();
    }

    @Override
    public QueryDocumentEntry next() {
        return documents.next();
    }
}
