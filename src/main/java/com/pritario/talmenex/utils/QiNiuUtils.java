/*
 * Builds expiring signed URLs: getUrl adds a deadline parameter e set EXPIRE seconds ahead, signs
 * the whole URL with HMAC-SHA1 under a key from createSecretKeySpec, and appends accessKey plus
 * the URL-safe Base64 digest as token.
 */
package com.pritario.talmenex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class QiNiuUtils {

    public static final int EXPIRE = 10;

    /**
     * A new Mac is made for each signature; setup failures are rethrown as unchecked
     * IllegalArgumentException.
     */
    private static Mac createMac(SecretKeySpec signingKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac;
        } catch (GeneralSecurityException ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException(ex);
        }
    }

    public static SecretKeySpec createSecretKeySpec(String security){
        return new SecretKeySpec(security.getBytes(StandardCharsets.UTF_8), "HmacSHA1");
    }

        public static String getUrl(SecretKeySpec secretKeySpec, String accessKey, String path){
            //10秒过期
            long deadLine = System.currentTimeMillis()/1000 + EXPIRE;

            StringBuilder sb = new StringBuilder();
            sb.append(path);
            // Example: if the clock reads 1000 seconds, /a.jpg becomes /a.jpg?e=1010, while
            // /a.jpg?x=1 gets &e=1010 instead.
            if(path.indexOf("?") > 0){
                sb.append("&e=");
            } else {
                sb.append("?e=");
            }
            sb.append(deadLine);

            // The signature covers the full URL including e, so token is appended only afterwards
            // and is not itself signed.
            String sign = sign(secretKeySpec,accessKey,sb.toString().getBytes(StandardCharsets.UTF_8));
            sb.append("&token=");
            sb.append(sign);

            return sb.toString();
        }

    private static String sign(SecretKeySpec secretKeySpec, String accessKey, byte[] data) {
        Mac mac = createMac(secretKeySpec);
        byte[] digest = mac.doFinal(data);
        return accessKey + ":" + Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
