// Stand-in for a Cloud Function's answer (Firebase Functions is not served; the stand-in never answers).
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
