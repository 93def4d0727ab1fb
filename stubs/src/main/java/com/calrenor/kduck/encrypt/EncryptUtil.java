// Stands in for the missing framework class com.calrenor.kduck.encrypt.EncryptUtil (real cipher unknown; receivers cannot read its output).
package com.calrenor.kduck.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a text with a key into hex; HEAD marks such a value in a link.
 */
public class EncryptUtil {

    /** Put in front of an encrypted value. */
    public static final String HEAD = "aes_";

    private EncryptUtil() {
    }

    /** AES of the UTF-8 text, keyed by the SHA-256 of the key, as lower-case hex. */
    public static String encrypt2Hex(String plain, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return HexFormat.of().formatHex(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }
}
