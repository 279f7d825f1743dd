// Stand-in for Firebase Firestore's CollectionReference (Firestore is not served): a path in the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference {

    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    // The documents of this collection, ordered by that field (see Query).
    public Query orderBy(String field) {
        return new Query(firestore, path, field);
    }
}
