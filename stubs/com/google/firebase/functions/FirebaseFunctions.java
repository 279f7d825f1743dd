// Stand-in for Firebase Cloud Functions (a sign-in service, not served): no function can be reached from this machine,
// so every call is refused (HttpsCallableReference).
package com.google.firebase.functions;

public class FirebaseFunctions {

    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
