package app.media.dispatch;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import app.platform.SystemUiOverlay;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaDispatcherTest {

    private static byte[] masked(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x10;
        }
        return bytes;
    }

    @Test
    public void decryptsWithTheMaskedIvAndKeyItHolds() throws Exception {
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        String encrypted = Base64.encodeToString(cipher.doFinal("study secret".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        MediaDispatcher dispatcher = new MediaDispatcher((byte) 0, 0);
        dispatcher.first = masked(iv);
        dispatcher.second = masked(key);

        assertEquals("study secret", dispatcher.decryptString(encrypted));
    }

    @Test
    public void toStringListsTheAppendedParameters() {
        Object owner = new StringBuilder();
        MediaDispatcher helper = new MediaDispatcher(owner);
        helper.appendParam(640, "width");
        helper.appendParam(null, "codec");

        assertEquals("StringBuilder{width=640, codec=null}", helper.toString());
    }

    @Test
    public void parsesTheSystemOverlays() throws Exception {
        JSONArray names = new JSONArray(Arrays.asList("SystemUiOverlay.bottom", "SystemUiOverlay.top"));

        assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS),
                MediaDispatcher.parseSystemOverlays(new MediaDispatcher((byte) 0, 0), names));
    }
}
