// Stand-in for Firebase Auth's result of a sign-in (the sign-in stand-in never gives one).
package com.google.firebase.auth;

public interface AuthResult {
}
