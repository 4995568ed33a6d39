/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, under a fixed key and IV,
 * and carries the ciphertext as Base64 text. Share tokens build on this. encodeShareToken formats
 * a type and an id into a query-style string and encrypts it. decodeShareToken reverses that and
 * returns null on any failure.
 */
package unnamed;

import android.util.Base64;

import com.pritario.base.utils.EncryptType;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Base64-decodes the input, decrypts it with the same key and IV bytes that encrypt uses, and
     * reads the result as UTF-8. A wrong key, altered text or bad padding throws
     * BadPaddingException or IllegalBlockSizeException.
     */
    public static String decrypt(String cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawKey = "YOUR_KEY_16BYTES".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("YOUR_IV_16_BYTES".getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] original = cipher.doFinal(Base64.decode(cipherText.getBytes(), Base64.DEFAULT));

        return (new String(original, StandardCharsets.UTF_8));
    }

    public static String encrypt(String plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = "YOUR_KEY_16BYTES".getBytes();
        SecretKeySpec skeySpec;
        IvParameterSpec iv;
        skeySpec = new SecretKeySpec(raw, "AES");
        iv = new IvParameterSpec("YOUR_IV_16_BYTES".getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT wraps long output across lines and ends it with a newline, which is why
        // encodeShareToken trims the result.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Expects the pairs in the order encodeShareToken writes them: the type first, then the id.
     * Any decryption failure, or a token with fewer than two pairs, ends in the catch block and
     * yields null. A type that matches neither POSTS nor USER also yields null.
     */
    public static EncryptParams decodeShareToken(String token) {
        try {
            String plainText = decrypt(token);
            String[] pairs = plainText.split("&");
            String typeStr = extractValue(pairs[0]);

            if(typeStr.equals(EncryptType.POSTS.getType())) {
                return new EncryptParams(EncryptType.POSTS, extractValue(pairs[1]));
            }else if(typeStr.equals(EncryptType.USER.getType())){
                return new EncryptParams(EncryptType.USER, extractValue(pairs[1]));
            }
            return null;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the text after the first '='. With no '=', indexOf gives -1, so the whole pair comes
     * back: "abc" stays "abc", while "id=42" gives "42".
     */
    public static String extractValue(String pair){
        return pair.substring(pair.indexOf("=") + 1);
    }

    public static String encodeShareToken(EncryptType type, String value) {
        String format = "type=%s&id=%s";
        String plainText = String.format(format, type.getType(), value);

        try {
            return encrypt(plainText).trim();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
