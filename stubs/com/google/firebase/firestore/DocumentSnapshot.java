// Stand-in for Firebase Firestore's DocumentSnapshot (Firestore is not served): a copy of a stored document's fields.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new HashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    // The field as text (null when absent or not text).
    public String getString(String field) {
        Object value = get(field);
        return value instanceof String ? (String) value : null;
    }
}
