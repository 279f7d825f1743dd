// Stand-in for Firebase Firestore's DocumentReference (Firestore is not served): reads the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    // A completed task with the document as it is stored now (absent: a snapshot that does not exist).
    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            return Tasks.forResult(new DocumentSnapshot(firestore.documents.get(path)));
        }
    }

    // Stores the document's fields in place of those it had.
    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }

    // Removes the stored document (none stored: nothing to remove).
    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    // Sets one field of a stored document; a document that is not stored fails the task, as Firestore does.
    public Task<Void> update(String field, Object value) {
        synchronized (firestore.documents) {
            Map<String, Object> data = firestore.documents.get(path);
            if (data == null) {
                return Tasks.forException(new IllegalStateException("No document to update: " + path));
            }
            data.put(field, value);
        }
        return Tasks.forResult(null);
    }
}
