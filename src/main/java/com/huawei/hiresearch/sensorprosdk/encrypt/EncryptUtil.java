/*
 * Static helpers for hashing, AES encryption and decryption, random key bytes and HMAC-SHA256. The
 * GCM methods call the JCE `Cipher` directly, while `encrypt` and `desEncrypt` pass their work to
 * `AesCipher`, chosen by the integer type constants. The only shared state is `lockObject`, which
 * makes `desEncrypt` calls run one at a time. Failures are reported in different ways: the GCM
 * methods return a 16-byte zero array, `SHAEncrypt` and `encrypt` return null, and `hMacSha256`
 * returns null for null input but throws for other failures.
 */
package com.huawei.hiresearch.sensorprosdk.encrypt;

import com.huawei.hiresearch.sensorprosdk.encrypt.aes.AesCipher;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 *
 */
public class EncryptUtil {
    /**
     * AES GCM NoPadding 加密模式
     */
    public static final int AES_GCM_NO_PADDING_TYPE = 2;

    /**
     * Tag passed to every `LogUtils` call in this class.
     */
    private static final String TAG = EncryptUtil.class.getSimpleName();

    /**
     * The tag length is in bits, so 128 means a 16-byte authentication tag, which JCE GCM adds to
     * the end of each ciphertext.
     */
    private static final int GCM_TAG_LENGTH = 128;

    /**
     * Class-wide monitor; only `desEncrypt` takes it, so concurrent decrypt calls queue behind
     * each other.
     */
    private static final Object lockObject = new Object();

    /**
     * SHA-256 摘要，取前16字节
     *
     * @param data 原始数据
     * @return 摘要的前16字节，失败时为null
     */
    public static byte[] SHAEncrypt(byte[] data) {
        // A SHA-256 digest is 32 bytes, and only its first 16 are copied here, so the result is
        // always 16 bytes long.
        byte[] hash = new byte[16];
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(data);
            byte[] des = sha256.digest();
            System.arraycopy(des, 0, hash, 0, 16);
            return hash;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 使用GCM模式解密
     *
     * @param cipherType cipherType
     * @param cipherText 密文
     * @param key        key
     * @param iv         iv
     * @return 明文，失败时为16字节的空数组
     */
    public static byte[] decryptByGcm(int cipherType, byte[] cipherText, byte[] key, byte[] iv) {
        LogUtils.info(TAG, "decryptByGcm()");
        byte[] plainText;
        // Returned for null arguments and for every caught failure, so a failure cannot be told
        // apart by length from a real 16-byte plaintext.
        byte[] errorReturnText = new byte[16];
        if (cipherText == null || key == null || iv == null) {
            return errorReturnText;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmParameterSpec;
            gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec);
            // `doFinal` checks the trailing 16-byte tag; a mismatch throws `AEADBadTagException`,
            // a subclass of `BadPaddingException`, and so ends in the catch below.
            plainText = cipher.doFinal(cipherText);
        } catch (InvalidKeyException e) {
            LogUtils.error(TAG, "decrypt InvalidKeyException");
            return errorReturnText;
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.error(TAG, "decrypt InvalidAlgorithmParameterException");
            return errorReturnText;
        } catch (BadPaddingException e) {
            LogUtils.error(TAG, "decrypt BadPaddingException");
            return errorReturnText;
        } catch (IllegalBlockSizeException e) {
            LogUtils.error(TAG, "decrypt IllegalBlockSizeException");
            return errorReturnText;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(TAG, "decrypt NoSuchAlgorithmException");
            return errorReturnText;
        } catch (NoSuchPaddingException e) {
            LogUtils.error(TAG, "decrypt NoSuchPaddingException");
            return errorReturnText;
        } finally {
            // Runs on success and on every caught failure, so each call that passes the null check
            // logs this warning.
            LogUtils.warn(TAG, "decrypt finally");
        }
        return plainText;
    }


    /**
     * 解密
     *
     * @param cipherType        模式
     * @param encryptedPassword 密文
     * @param key               秘钥
     * @param iv                iv
     * @return byte[]
     */
    public static byte[] desEncrypt(int cipherType, byte[] encryptedPassword, byte[] key, byte[] iv) {
        synchronized (lockObject) {
            // A new `AesCipher` is built on each call and used only inside the lock.
            return new AesCipher(cipherType).decrypt(encryptedPassword, key, iv);
        }
    }

    /**
     * 生成随机密码短语
     *
     * @param passPhraseByteLength 字节长度
     * @return 密码短语 byte[]
     * @throws NoSuchAlgorithmException 不支持的加密方式
     */
    public static byte[] generateRandomBytes(int passPhraseByteLength) throws NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // Bytes become bits for the AES `KeyGenerator`, which accepts only 128, 192 or 256 bits.
        // So 16, 24 or 32 work (16 gives 128 bits and a 16-byte array), and other lengths throw
        // `InvalidParameterException`.
        int keyBitSize = passPhraseByteLength * 8;
        keyGenerator.init(keyBitSize, random);
        SecretKey key = keyGenerator.generateKey();
        return key.getEncoded();
    }

    /**
     * 使用AES GCM模式加密
     *
     * @param cipherType cipherType
     * @param plainText  plainText
     * @param key        key
     * @param iv         iv
     * @return 密文，失败时为16字节的空数组
     */
    public static byte[] encryptByGcm(int cipherType, byte[] plainText, byte[] key, byte[] iv) {
        LogUtils.info(TAG, "encryptByGcm()");
        byte[] cipherText;
        byte[] errorReturnText = new byte[16];
        if (plainText == null || key == null || iv == null) {
            return errorReturnText;
        }
        // These specs are built outside the try, so an `IllegalArgumentException` from them, for
        // example for an empty key, reaches the caller instead of the 16-byte error array.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec);
            // The output is the plaintext length plus the 16-byte tag; a 10-byte plaintext gives
            // 26 bytes.
            cipherText = cipher.doFinal(plainText);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.error(TAG, "encrypt NoSuchAlgorithmException");
            return errorReturnText;
        } catch (NoSuchPaddingException e) {
            LogUtils.error(TAG, "encrypt NoSuchPaddingException");
            return errorReturnText;
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.error(TAG, "encrypt InvalidAlgorithmParameterException");
            return errorReturnText;
        } catch (InvalidKeyException e) {
            LogUtils.error(TAG, "encrypt InvalidKeyException");
            return errorReturnText;
        } catch (BadPaddingException e) {
            LogUtils.error(TAG, "encrypt BadPaddingException");
            return errorReturnText;
        } catch (IllegalBlockSizeException e) {
            LogUtils.error(TAG, "encrypt IllegalBlockSizeException");
            return errorReturnText;
        } finally {
            LogUtils.warn(TAG, "encrypt finally");
        }
        return cipherText;
    }

    /**
     * 加密
     *
     * @param cipherType 类型
     * @param value      待加密数据
     * @param key        key
     * @param iv         iv
     * @return 加密后结果，类型不支持时为null
     */
    public static byte[] encrypt(int cipherType, byte[] value, byte[] key, byte[] iv) {
        AesCipher cipher;
        // Only the two type constants, 1 for CBC and 2 for GCM, choose a cipher; any other value
        // leaves it null.
        switch (cipherType) {
            case AES_CBC_PKCS5PADDING:
                cipher = new AesCipher(AES_CBC_PKCS5PADDING);
                break;
            case AES_GCM_NO_PADDING_TYPE:
                cipher = new AesCipher(AES_GCM_NO_PADDING_TYPE);
                break;
            default:
                cipher = null;
        }
        if (cipher == null) {
            return null;
        }
        // Encryption itself and its handling of errors take place inside `AesCipher`.
        return cipher.encrypt(value, key, iv);
    }

    /**
     * 使用的加密方式
     */
    public static final int AES_CBC_PKCS5PADDING = 1;


    /**
     * HMAC SHA256加密
     *
     * @param key       秘钥
     * @param plainText 明文
     * @return 加密后的结果
     */
    public static byte[] hMacSha256(byte[] key, byte[] plainText) throws InvalidKeyException, NoSuchAlgorithmException {
        // Null input gives null, while a bad key or a missing algorithm throws the declared
        // checked exceptions.
        if (key == null || plainText == null) {
            return null;
        }
        SecretKeySpec signingKey = new SecretKeySpec(key, "HMACSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(signingKey);
        // HMAC-SHA256 output is 32 bytes, whatever the length of the plaintext.
        return mac.doFinal(plainText);
    }
}
