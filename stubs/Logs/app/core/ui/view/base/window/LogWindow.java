// Stand-in for the obfuscator's string-hiding class (its ciphertexts were stripped from this source): it decodes
// nothing and hands its string argument back unchanged.
package Logs.app.core.ui.view.base.window;

public final class LogWindow {
    public static String decode(String text) {
        return text;
    }
}
