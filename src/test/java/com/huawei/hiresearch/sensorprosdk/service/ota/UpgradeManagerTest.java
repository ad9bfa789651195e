package com.huawei.hiresearch.sensorprosdk.service.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.common.utils.SdkStateMonitor;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProOtaCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Firmware update at UpgradeManager (behind UpgradeProvider's licence check) of a firmware image made
 * here: its header blocks, then the payload.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        WearableTestSupport.connect(band);
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    /** Basic info (140 bytes), time info, an empty component list and the signature head; payload. */
    private static byte[] firmwareImage(int payloadSize) {
        int infoLength = 140 + 36 + 4;
        ByteBuffer image = ByteBuffer.allocate(infoLength + 256 + payloadSize).order(ByteOrder.LITTLE_ENDIAN);
        image.putShort((short) 0x0001).putShort((short) 136).putInt(infoLength).putInt(0);
        image.position(12 + 64);
        image.put("2.0.1".getBytes(StandardCharsets.UTF_8));
        image.position(140);
        image.putShort((short) 0x0002).putShort((short) 32);
        image.put("2026-12-01".getBytes(StandardCharsets.UTF_8));
        image.position(140 + 20);
        image.put("08:00:00".getBytes(StandardCharsets.UTF_8));
        image.position(140 + 36);
        image.putShort((short) 0x0005).putShort((short) 0);
        image.putShort((short) 0xff00);
        for (int i = infoLength + 256; i < image.capacity(); i++) {
            image.put(i, (byte) (i * 31));
        }
        return image.array();
    }

    @Test
    public void firmwareIsSentAndAccepted() throws Exception {
        byte[] image = firmwareImage(1500);
        File file = folder.newFile("update.bin");
        Files.write(file.toPath(), image);
        band.setFirmwareSize(1500);
        List<Long> progress = new ArrayList<>();
        UpgradeManager.getInstance().begin(RuntimeEnvironment.getApplication(), band.getDevice(), file.getPath(),
                callback(progress));
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(List.of("success"), answers);
        assertArrayEquals(image, band.getReceivedFirmware());
        assertTrue(progress.size() > 1);
        assertFalse(SdkStateMonitor.getInstance().isOta());
    }

    @Test
    public void deviceThatIsNotFoundEndsTheUpgradeWithAnError() throws Exception {
        WearableTestSupport.disconnectAll();
        File file = folder.newFile("update.bin");
        Files.write(file.toPath(), firmwareImage(100));
        UpgradeManager.getInstance().begin(RuntimeEnvironment.getApplication(), new SensorProDeviceInfo(band.getDevice()),
                file.getPath(), callback(new ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(List.of(120005), answers);
        assertFalse(SdkStateMonitor.getInstance().isOta());
    }

    /** Keeps the received sizes in progress and the end (success or the error code) in answers. */
    private SensorProOtaCallback callback(List<Long> progress) {
        return new SensorProOtaCallback() {
            @Override
            public void onProgress(SensorProOtaCallback.ReceivePackageInfo info) {
                progress.add(info.getReceivedFileSize());
            }

            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onError(int errorCode) {
                answers.add(errorCode);
            }
        };
    }
}
