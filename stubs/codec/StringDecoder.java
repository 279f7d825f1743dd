// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged.
package codec;

public final class StringDecoder {
    public static String decode(String text, int key, int shift) {
        return text;
    }
}
