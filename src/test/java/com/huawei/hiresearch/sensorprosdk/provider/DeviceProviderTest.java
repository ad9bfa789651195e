package com.huawei.hiresearch.sensorprosdk.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import com.huawei.hiresearch.sensorprosdk.SensorProManager;
import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * DeviceProvider, the SDK's public device API: the licence check answers 120002, and the log export
 * (which the provider does not check) pulls the device's logs through the maintenance service.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    @Test
    public void withoutLicenceTheProviderRefuses() {
        DeviceProvider provider = SensorProManager.getInstance().getDeviceProvider();
        provider.scanDevice(7, new SensorProDeviceDiscoverCallback() {
            @Override
            public void onDeviceDiscovered(BluetoothDevice device) {
                answers.add(device);
            }

            @Override
            public void onDeviceDiscoveryFinished() {
            }

            @Override
            public void onDeviceDiscoveryCanceled() {
            }

            @Override
            public void onFailure(int errorCode) {
                answers.add(errorCode);
            }
        });
        provider.connectBTDevice(band.getDevice(), (code, msg) -> answers.add(code));
        provider.getBattery((code, level) -> answers.add(code));
        assertEquals(List.of(120002, 120002, 120007), answers);
    }

    @Test
    public void exportDeviceLogWritesTheListedLogs() throws Exception {
        byte[] error = new byte[300];
        for (int i = 0; i < error.length; i++) {
            error[i] = (byte) i;
        }
        band.putMaintenanceFile(0, "mcu_error.log", 0, error);
        band.putMaintenanceFile(0, "gpu_event.log", 0, "boot ok".getBytes());
        band.putMaintenanceFile(0, "notes.txt", 0, "not a log".getBytes());
        WearableTestSupport.connect(band);
        String path = folder.getRoot().getAbsolutePath();
        List<SensorProTransFileCallback.Progress> progress = new ArrayList<>();
        SensorProManager.getInstance().getDeviceProvider().exportDeviceLog(path,
                new SensorProTransFileCallback<List<String>>() {
                    @Override
                    public void onProgress(SensorProTransFileCallback.Progress p) {
                        progress.add(p);
                    }

                    @Override
                    public void onResponse(int code, List<String> files) {
                        answers.add(code);
                        answers.add(files);
                    }
                });
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(0, answers.get(0));
        List<?> files = (List<?>) answers.get(1);
        assertEquals(2, files.size());
        assertTrue(files.contains(path + "/mcu_error.log"));
        assertArrayEquals(error, Files.readAllBytes(new File(path, "mcu_error.log").toPath()));
        assertEquals("boot ok", new String(Files.readAllBytes(new File(path, "gpu_event.log").toPath())));
        assertTrue(!progress.isEmpty());
    }
}
