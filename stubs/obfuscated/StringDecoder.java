// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged; key()/seed()/a() returns one fixed non-zero int so that the opaque
// predicates built on it hold.
package obfuscated;

public final class StringDecoder {
    private static final int SEED = 7;

    public static String decode(String text, int key, int shift) {
        return text;
    }

    public static int key() {
        return SEED;
    }

    public static int seed() {
        return SEED;
    }

    public static int a() {
        return SEED;
    }

    public static String b(String text, int key, int shift) {
        return text;
    }
}
