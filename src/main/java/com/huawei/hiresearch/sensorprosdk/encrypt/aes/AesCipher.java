/*
 * Encrypts or decrypts a whole byte array with AES in one call: CBC with PKCS5 padding when the
 * constructor got type 1, GCM without padding for any other value. Both public methods go through
 * one private routine that builds a fresh Cipher each time, so an instance holds only its mode
 * choice. Failures come back as null instead of exceptions.
 */
package com.huawei.hiresearch.sensorprosdk.encrypt.aes;

import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：类型 1 为 AES/CBC/PKCS5Padding，类型 2 为 AES/GCM/NoPadding（128 位认证标签）
 */
public class AesCipher {
    private static final String TAG = "AesCipher";

    private static final int TYPE_CBC = 1;

    private static final int GCM_TAG_BITS = 128;

    private final int cipherType;

    public AesCipher(int cipherType) {
        this.cipherType = cipherType;
    }

    /**
     * 加密
     *
     * @param value 明文
     * @param key 密钥
     * @param iv 初始向量
     * @return 密文，失败时为 null
     */
    public byte[] encrypt(byte[] value, byte[] key, byte[] iv) {
        return doFinal(Cipher.ENCRYPT_MODE, value, key, iv);
    }

    /**
     * 解密
     *
     * @param value 密文
     * @param key 密钥
     * @param iv 初始向量
     * @return 明文，失败时为 null
     */
    public byte[] decrypt(byte[] value, byte[] key, byte[] iv) {
        return doFinal(Cipher.DECRYPT_MODE, value, key, iv);
    }

    private byte[] doFinal(int mode, byte[] value, byte[] key, byte[] iv) {
        try {
            Cipher cipher;
            AlgorithmParameterSpec parameters;
            // Only the exact value 1 selects CBC; 2 and every other integer fall through to GCM.
            if (cipherType == TYPE_CBC) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                parameters = new IvParameterSpec(iv);
            } else {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // The iv is the GCM nonce, and a 128-bit tag is appended on encryption and checked
                // on decryption, so an altered ciphertext fails there and yields null.
                parameters = new GCMParameterSpec(GCM_TAG_BITS, iv);
            }
            cipher.init(mode, new SecretKeySpec(key, "AES"), parameters);
            return cipher.doFinal(value);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogUtils.error(TAG, "aes failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
