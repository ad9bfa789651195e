/*
 * Drives DeviceManagerService against a WearableStandIn band under Robolectric: scan, connect,
 * reconnect after a dropped link, disconnect, removal, a used-device list that outlives the
 * manager, battery read and time set. Each test starts from WearableTestSupport.startWithBand and
 * ends with disconnectAll. A state monitor registered under the key "test" in setUp and removed in
 * tearDown logs every connect-state change. Most tests call connect(), which scans before
 * connecting, because a device no scan has reported is refused. After each call the tests idle the
 * main looper, or move its clock forward for timed steps, before asserting.
 */
package com.huawei.hiresearch.sensorprosdk.service.devicemanager;

import static com.huawei.hiresearch.sensorprosdk.WearableTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Device management jobs at DeviceManagerService (behind the providers' licence check), with the
 * wearable stand-in on the far side of the Bluetooth API.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerServiceTest {
    private DeviceManagerService service;
    private WearableStandIn band;
    /**
     * Connect states in arrival order; a callback with null info logs the negated code instead, so
     * it can't be mistaken for a real state.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Codes and labelled strings from every callback share this one list, so a test can assert the
     * order in which answers arrived across calls.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<String> scanEnds = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        service = DeviceManagerService.getInstance();
        service.registerStateMonitor("test", (code, info) -> states.add(info == null ? -code : info.getDeviceConnectState()));
    }

    @After
    public void tearDown() {
        service.removeStateMonitor("test");
        WearableTestSupport.disconnectAll();
    }

    /**
     * Starts a discovery filtered by the name list, makes each given device advertise, then idles
     * so the discovery callbacks run; it returns the devices reported in that time. Scan ends go
     * to scanEnds and failure codes to answers. The scan keeps running after this returns, as
     * scanListsOnlySupportedDevicesUntilTheScanEnds shows.
     */
    private List<BluetoothDevice> scan(WearableStandIn... devices) {
        List<BluetoothDevice> found = new ArrayList<>();
        service.discoverDevice(Arrays.asList("SensorBand-7"), new SensorProDeviceDiscoverCallback() {
            @Override
            public void onDeviceDiscovered(BluetoothDevice device) {
                found.add(device);
            }

            @Override
            public void onDeviceDiscoveryFinished() {
                scanEnds.add("finished");
            }

            @Override
            public void onDeviceDiscoveryCanceled() {
                scanEnds.add("canceled");
            }

            @Override
            public void onFailure(int errorCode) {
                answers.add(errorCode);
            }
        });
        for (WearableStandIn device : devices) {
            device.advertise();
        }
        idle();
        return found;
    }

    /**
     * Scans for the band first, because connectSelectedDevice refuses a device no scan has
     * reported; afterwards answers holds the connect code, 0 on success.
     */
    private void connect() {
        scan(band);
        service.connectSelectedDevice(band.getDevice(), (code, msg) -> answers.add(code));
        idle();
    }

    @Test
    public void scanListsOnlySupportedDevicesUntilTheScanEnds() {
        WearableStandIn other = new WearableStandIn(RuntimeEnvironment.getApplication(), "Headset X", "AA:BB:CC:DD:EE:01");
        // The band advertises twice and the other device's name doesn't match the filter, so
        // exactly one entry is expected: repeats are dropped and other names are ignored.
        List<BluetoothDevice> found = scan(band, other, band);
        assertEquals(Arrays.asList(band.getDevice()), found);
        assertTrue(scanEnds.isEmpty());
        // idle() alone doesn't end the scan, but moving the looper clock 11 s forward does, and
        // the end is reported as finished rather than canceled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(Arrays.asList("finished"), scanEnds);
    }

    @Test
    public void connectReportsConnectingThenConnected() {
        connect();
        assertEquals(Arrays.asList((Object) 0), answers);
        // 1 while connecting, then 2 once connected.
        assertEquals(Arrays.asList(1, 2), states);
        assertEquals("11:22:33:44:55:66", service.getConnectDeviceInfo().getDeviceIdentify());
        assertTrue(band.isLinked());
    }

    @Test
    public void connectToUnscannedDeviceIsRefused() {
        // This device was never scanned, so the service answers 120005 and no device becomes the
        // connected one.
        WearableStandIn unseen = new WearableStandIn(RuntimeEnvironment.getApplication(), "SensorBand-7 B2", "11:22:33:44:55:77");
        service.connectSelectedDevice(unseen.getDevice(), (code, msg) -> answers.add(code));
        idle();
        assertEquals(Arrays.asList((Object) 120005), answers);
        assertNull(service.getConnectDeviceInfo());
    }

    @Test
    public void droppedLinkIsReconnected() {
        connect();
        band.dropLink();
        idle();
        // The drop is reported as state 3 at once; within 6 s of looper time the service connects
        // again, adding 1 and 2.
        assertEquals(Arrays.asList(1, 2, 3), states);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Arrays.asList(1, 2, 3, 1, 2), states);
        assertTrue(band.isLinked());
    }

    @Test
    public void disconnectEndsTheLinkWithoutReconnect() {
        connect();
        service.disConnect();
        idle();
        // 20 s is well past the 6 s a dropped link needed to reconnect, so the absence of new
        // states shows that a disconnect asked for by the app stops reconnection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Arrays.asList(1, 2, 3), states);
        assertNull(service.getConnectDeviceInfo());
    }

    @Test
    public void removeForgetsTheDevice() {
        connect();
        SensorProDeviceInfo info = new SensorProDeviceInfo(band.getDevice());
        // The prefix keeps this answer apart from connect's 0 in answers.
        service.removeConnectedDevice(info, (code, msg) -> answers.add("removed " + code));
        idle();
        // Looper time moves on so that any reconnect would have happened; the band must stay
        // unlinked and the used list empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Arrays.asList(0, "removed 0"), answers);
        assertTrue(HWDeviceMgr.getInstance().getUsedDeviceList().isEmpty());
        assertFalse(band.isLinked());
    }

    @Test
    public void usedDeviceListIsKeptAcrossRestart() throws Exception {
        connect();
        // A new process: the manager is built anew and reads what it stored.
        Field instance = HWDeviceMgr.class.getDeclaredField("instance");
        instance.setAccessible(true);
        HWDeviceMgr before = HWDeviceMgr.getInstance();
        instance.set(null, null);
        try {
            List<DeviceInfo> used = HWDeviceMgr.getInstance().getUsedDeviceList();
            assertEquals(1, used.size());
            assertEquals("11:22:33:44:55:66", used.get(0).getDeviceIdentify());
            assertEquals("SensorBand-7 A1", used.get(0).getDeviceName());
            // The stored entry reads back with connect state 0 although the band is still
            // connected.
            assertEquals(0, used.get(0).getDeviceConnectState());
        } finally {
            // Restores the previous manager so that later code in this run sees the same instance
            // as before.
            instance.set(null, before);
        }
    }

    @Test
    public void batteryIsReadFromTheDevice() {
        connect();
        band.setBattery(63);
        service.getBattery((code, level) -> answers.add(code + ":" + level));
        idle();
        // 0 comes from connect; the battery answer carries code 100000 and the level set on the
        // band.
        assertEquals(Arrays.asList(0, "100000:63"), answers);
    }

    @Test
    public void deviceTimeIsSet() {
        connect();
        service.setDeviceTime(1700000000L, (code, data) -> answers.add(code));
        idle();
        assertEquals(Arrays.asList(0, 100000), answers);
        // The band holds the time exactly as it was sent.
        assertEquals(1700000000L, band.getDeviceTime());
    }

    @Test
    public void deviceErrorAndMissingLinkReachTheCaller() {
        // There is no link yet, so this read answers 120007 with a null level, recorded ahead of
        // connect's 0.
        service.getBattery((code, level) -> answers.add(code + ":" + level));
        connect();
        // Makes the band answer requests with the ids 1 and 0x08 with error 109002; the next
        // battery read passes that code to its callback with a null level.
        band.on(1, 0x08, (s, c, tlvs, body) -> WearableStandIn.error(109002));
        service.getBattery((code, level) -> answers.add(code + ":" + level));
        idle();
        assertEquals(Arrays.asList("120007:null", 0, "109002:null"), answers);
    }
}
