// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged.
package protect.strings.runtime.core.codec.decoder;

public final class StringDecoder {
    public static String decode(String text, int key, int shift) {
        return text;
    }

    public static String decode(String text, String key) {
        return text;
    }
}
