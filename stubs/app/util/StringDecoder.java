// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged; seed() returns one fixed non-zero int so that the opaque
// predicates built on it hold.
package app.util;

public final class StringDecoder {
    private static final int SEED = 7;

    public static String decode(String text, int key, int shift) {
        return text;
    }

    public static int seed() {
        return SEED;
    }
}
