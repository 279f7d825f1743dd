// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged; a() returns one fixed non-zero int so that the opaque
// predicates built on it hold.
package com.google.firebase.storage;

public final class FirebaseStorage$2 {
    private static final int SEED = 7;

    public static int a() {
        return SEED;
    }

    public static String b(String text, int key) {
        return text;
    }
}
