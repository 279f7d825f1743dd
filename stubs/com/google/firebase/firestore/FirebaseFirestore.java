// Stand-in for Firebase Firestore's entry class (Firestore is not served): documents are kept in memory on this machine
// for the run, by path; nothing in the code built so far writes one, so every read finds none.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    // The documents by path ("collection/document/collection/document"), each its fields.
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
