package app.backup;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Seals a login token: the text and its salt, AES-encrypted with a key derived from the given key, as Base64.
public class Encryptor {

    public static String encrypt(String text, String salt, String key) {
        try {
            byte[] secret = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
            byte[] sealed = cipher.doFinal((text + salt).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The programme information of a channel without a guide, from the guide service of the country set
    // (EpgRowAdapter2); no such service is named in this build, so the lookup ends without an answer.
    public static io.reactivex.Observable<Object> loadChannelInfo(app.vod.Channel channel) {
        return io.reactivex.Observable.empty();
    }

    // Stores the channel with the information applied to it.
    public static void saveChannelInfo(app.vod.Channel channel, io.realm.Realm realm) {
        realm.executeTransaction(r -> r.insertOrUpdate(channel));
    }
}
