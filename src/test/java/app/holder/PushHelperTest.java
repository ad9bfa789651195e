package app.holder;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class PushHelperTest {

    @Test
    public void decryptAesUndoesCbcEncryptionWithTheFixedIv() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] message = "a push payload of some length".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(PushHelper.iv));
        byte[] encrypted = cipher.doFinal(message);

        assertArrayEquals(message, PushHelper.decryptAes(key, encrypted));
    }
}
