// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged.
package text;

public final class TextTransformer {
    public static String transform(String text, int key, int shift) {
        return text;
    }
}
