// Stand-in for a Cloud Function to call (Firebase Functions is not served): every call ends in a failed task.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(new Exception("No cloud functions on this machine: " + name + " refused"));
    }
}
