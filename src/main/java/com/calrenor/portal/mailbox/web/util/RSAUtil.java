package com.calrenor.portal.mailbox.web.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA helpers for the mailbox ticket: reads a Base64 X.509 public key and encrypts with it
 * (RSA, PKCS#1 v1.5 padding, one block).
 */
public class RSAUtil {

    public static PublicKey string2PublicKey(String pubStr) throws Exception {
        byte[] keyBytes = Base64.getMimeDecoder().decode(pubStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }

    public static byte[] publicEncrypt(byte[] content, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(content);
    }
}
