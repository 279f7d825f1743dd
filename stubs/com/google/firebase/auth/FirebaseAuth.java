// Stand-in for Firebase Auth (a sign-in service, not served): no account can sign in on this machine, so it stays
// signed out and refuses every sign-in and every new account with a failed task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forException(new Exception("No sign-in service on this machine: signed out"));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forException(new Exception("No sign-in service on this machine: no account created"));
    }
}
