/*
 * Builds a ready-to-use AES cipher in CBC mode with PKCS5 padding, set up for encryption from key
 * and IV strings in Base64. The caller feeds data through the returned Cipher.
 */
package com.huawei.hiresearch.common.utli;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class EncryptUtil {
    private static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";

    private EncryptUtil() {
    }

    /**
     * AES/CBC/PKCS5Padding cipher in encrypt mode; key and iv are Base64 text.
     */
    public static Cipher initAESCipher(String key, String iv) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        // After decoding, the key must be 16, 24 or 32 bytes, or init throws InvalidKeyException;
        // bad Base64 throws IllegalArgumentException from android.util.Base64.
        SecretKeySpec keySpec = new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES");
        // AES-CBC needs a 16-byte IV, so any other decoded length makes init throw
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
        return cipher;
    }
}
