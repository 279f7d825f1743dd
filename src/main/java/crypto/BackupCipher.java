/*
 * The key is derived once in create and reused, while each encrypt draws a fresh nonce and stores
 * it in the first 12 bytes. So the output decrypts only with an instance built from the same
 * password, key and salt.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// Encrypts a cloud backup with the password the user types, joined with the account's key, and the salt given
// (AES-GCM; the text is Base64 of the nonce and the sealed bytes). A wrong password fails the seal: decrypt gives null.
public class BackupCipher {

    private final SecretKeySpec secretKey;

    private BackupCipher(SecretKeySpec secretKey) {
        this.secretKey = secretKey;
    }

    public static BackupCipher create(String password, String key, byte[] salt) {
        try {
            // PBKDF2 runs 10,000 rounds over the joined text and asks for 256 bits, so AES gets a
            // 32-byte key. A different salt gives a different key.
            PBEKeySpec spec = new PBEKeySpec((password + key).toCharArray(), salt, 10000, 256);
            byte[] bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return new BackupCipher(new SecretKeySpec(bytes, "AES"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text) {
        try {
            // GCM's 12-byte nonce must not repeat under one key, hence fresh random bytes on every
            // call.
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is the nonce, then the ciphertext with its 16-byte tag. For example, 5
            // UTF-8 bytes give 12 + 5 + 16 = 33 bytes before Base64.
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Bytes 0 to 11 are the nonce and the rest is authenticated; bad Base64, short input
            // or a tag mismatch all land in the catch.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
