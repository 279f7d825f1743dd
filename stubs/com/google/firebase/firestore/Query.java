// Stand-in for Firebase Firestore's Query (Firestore is not served): the documents right under a collection's path in
// the in-memory store, ordered by a field (those without it by their id, after the others).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    final String orderField;

    Query(FirebaseFirestore firestore, String path, String orderField) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
    }

    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        TreeMap<String, Map<String, Object>> byId = new TreeMap<>();
        synchronized (firestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    byId.put(key, entry.getValue());
                }
            }
        }
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Map<String, Object> data : byId.values()) {
            documents.add(new DocumentSnapshot(data));
        }
        // Unlike Firestore, whose orderBy leaves out documents lacking the field, this stub keeps
        // them, last, in path order.
        documents.sort((a, b) -> {
            Object x = a.get(orderField);
            Object y = b.get(orderField);
            if (x instanceof Comparable && y != null && x.getClass() == y.getClass()) {
                return ((Comparable<Object>) x).compareTo(y);
            }
            return x != null ? -1 : y != null ? 1 : 0;
        });
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
