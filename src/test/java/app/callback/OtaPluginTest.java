package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import channel.BinaryMessenger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtaPluginTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final BinaryMessenger host = new BinaryMessenger();
    private final DartSide dart = new DartSide();
    private Application app;

    @Before
    public void attach() {
        app = RuntimeEnvironment.getApplication();
        PluginRegistrant.registerWith(app, host);
        dart.send(host, "ota_plugin/events", "listen", Map.of("action", "otaState", "key", "k1"));
        dart.replies.clear();
    }

    private String firmware(int size) throws Exception {
        File file = new File(app.getFilesDir(), "firmware.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[size];
            new Random(size).nextBytes(bytes);
            out.write(bytes);
        }
        return file.getPath();
    }

    private void startOta(String path) {
        Map<String, Object> args = new HashMap<>();
        args.put("macAddress", MAC);
        args.put("otaApplicationBinFilePath", path);
        dart.send(host, "ota_plugin", "startOTA", args);
    }

    @Test
    public void updateSendsStartProgressAndCompletion() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        startOta(firmware(50));
        Band.answer(MAC, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Map.of("code", "0", "data", 0), 40, 80, 100, 100), dart.events);
        assertEquals(0, dart.replies.size());
    }

    @Test
    public void firmwareOfARealSizeReachesTheBandWhole() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        String path = firmware(300 * 1024);
        startOta(path);
        ByteArrayOutputStream band = Band.answer(MAC, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(Files.readAllBytes(Paths.get(path)), band.toByteArray());
        int packets = 300 * 1024 / 20;
        assertEquals(2 + packets, dart.events.size());
        assertEquals(Arrays.asList(50, 100, 100),
                Arrays.asList(dart.events.get(packets / 2), dart.events.get(packets), dart.events.get(1 + packets)));
    }

    @Test
    public void refusedWriteEndsInAnErrorEvent() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        startOta(firmware(50));
        Band.answer(MAC, false);
        assertEquals(Arrays.asList(Map.of("code", "0", "data", 0),
                "error -1 packet write refused ota.DfuError: packet write refused"), dart.events);
    }

    @Test
    public void refusedPermissionAnswersNoAuth() throws Exception {
        startOta(firmware(50));
        assertEquals("error -2 permission denied", dart.reply());
    }

    @Test
    public void unreadableFirmwareAnswersError() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        String path = new File(app.getFilesDir(), "missing.bin").getPath();
        startOta(path);
        assertEquals("error -1 " + path + " (No such file or directory)", dart.reply());
    }

    @Test
    public void missingFilePathAnswersError() {
        startOta(null);
        assertEquals("error -1 macAddress or otaApplicationBinFilePath is null", dart.reply());
    }
}
