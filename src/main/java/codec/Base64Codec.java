package codec;

import android.util.Base64;

import com.github.datalist.epg.util.Base64DecoderException;

// Base64 text to bytes (Xtream's short EPG sends titles and descriptions so); text that is not Base64 throws.
public class Base64Codec {

    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException();
        }
    }
}
