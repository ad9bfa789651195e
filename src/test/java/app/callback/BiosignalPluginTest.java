package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import app.decode.PacketDecoder;
import app.sensors.AccSensor;
import biosignal.BiosignalDeviceStandIn;
import channel.BinaryMessenger;
import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.bioplux.ble.BLECommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sensor.data.SensorReading;
import sensortypes.SensorClass;

/** The biosignal plugin's jobs, from the Dart side through the start to the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BiosignalPluginTest {
    private static final String CHANNEL = PluginRegistrant.BIOSIGNAL;
    private static final String EVENTS = CHANNEL + "/events";
    private static final String MAC = "00:07:80:4D:2E:76";
    private static final String STATE = "info.telvavo.api.ACTION_STATE_CHANGED";

    private final BinaryMessenger host = new BinaryMessenger();
    private final DartSide dart = new DartSide();
    private BiosignalDeviceStandIn device;

    @Before
    public void attach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        device = new BiosignalDeviceStandIn("biosignalsplux", MAC, 0x0202);
        device.acceptSerialLink();
        PluginRegistrant.registerWith(app, host);
        dart.send(host, EVENTS, "listen", Map.of("action", "deviceDataStream", "key", "k1"));
        dart.replies.clear();
    }

    @After
    public void powerOff() throws Exception {
        call("disconnectDevice", Map.of("identifier", MAC));
        device.powerOff();
    }

    private Object call(String method, Map<String, Object> arguments) {
        dart.replies.clear();
        dart.send(host, CHANNEL, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return dart.replies.isEmpty() ? null : dart.reply();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out; events: " + dart.events, condition.getAsBoolean());
    }

    /** The state-change events so far, as their state names. */
    private List<Object> states() {
        List<Object> states = new ArrayList<>();
        for (Object event : dart.events) {
            if (event instanceof Map && STATE.equals(((Map<?, ?>) event).get("action"))) {
                states.add(((Map<?, ?>) event).get("data"));
            }
        }
        return states;
    }

    private List<Map<?, ?>> events(String key, Object value) {
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object event : dart.events) {
            if (event instanceof Map && value.equals(((Map<?, ?>) event).get(key))) {
                found.add((Map<?, ?>) event);
            }
        }
        return found;
    }

    private void connect() throws InterruptedException {
        connect(1);
    }

    /** Connects over classic Bluetooth (1) or BLE (2). */
    private void connect(int deviceType) throws InterruptedException {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("macAddress", MAC);
        arguments.put("deviceName", "biosignalsplux");
        arguments.put("deviceType", deviceType);
        assertEquals(Boolean.TRUE, call("connectDevice", arguments));
        await(() -> states().contains("CONNECTED"));
    }

    @Test
    public void connectAndDisconnectSendStateEvents() throws Exception {
        connect();
        assertEquals(Arrays.asList("CONNECTING", "CONNECTED"), states());
        assertEquals(Boolean.TRUE, call("disconnectDevice", Map.of("identifier", MAC)));
        await(() -> states().contains("DISCONNECTED"));
        assertEquals(Arrays.asList("CONNECTING", "CONNECTED", "DISCONNECTED"), states());
    }

    @Test
    public void deviceListHoldsTheConnectedDevice() throws Exception {
        connect();
        Map<?, ?> reply = (Map<?, ?>) call("getDeviceList", null);
        assertEquals("0", reply.get("code"));
        Map<?, ?> listed = (Map<?, ?>) ((List<?>) reply.get("data")).get(0);
        assertEquals(MAC, listed.get("address"));
        assertEquals("biosignalsplux", listed.get("deviceName"));
        assertEquals("CONNECTED", listed.get("connStateStr"));
    }

    @Test
    public void scanReportsFoundDevicesUntilStopped() throws Exception {
        DartSide scan = new DartSide();
        scan.send(host, EVENTS, "listen", Map.of("action", "scanDevice"));
        assertEquals(Boolean.TRUE, call("startScanDevice", Map.of("scanPeriod", 60000L)));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        await(() -> !scan.events.isEmpty());
        Map<?, ?> found = (Map<?, ?>) ((Map<?, ?>) scan.events.get(0)).get("data");
        assertEquals(MAC, found.get("address"));
        assertEquals(Boolean.TRUE, call("stopScanDevice", null));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        int reported = scan.events.size();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reported, scan.events.size());
    }

    @Test
    public void aRestartedScanRunsItsOwnPeriod() throws Exception {
        DartSide scan = new DartSide();
        scan.send(host, EVENTS, "listen", Map.of("action", "scanDevice"));
        assertEquals(Boolean.TRUE, call("startScanDevice", Map.of("scanPeriod", 1000L)));
        call("stopScanDevice", null);
        assertEquals(Boolean.TRUE, call("startScanDevice", Map.of("scanPeriod", 60000L)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    @Test
    public void acquisitionStreamsDecodedFramesUntilStopped() throws Exception {
        connect();
        acquireAndStop();
    }

    @Test
    public void acquisitionOverBleStreamsDecodedFrames() throws Exception {
        device.acceptGattLinks();
        connect(2);
        acquireAndStop();
    }

    private void acquireAndStop() throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("identifier", MAC);
        arguments.put("samplingRate", 100);
        arguments.put("sources", Arrays.asList(
                Map.of("port", 1, "nBits", 16, "channelMask", 1, "freqDivisor", 1),
                Map.of("port", 3, "nBits", 16, "channelMask", 1, "freqDivisor", 1)));
        assertEquals(Boolean.TRUE, call("startAcquisition", arguments));
        await(() -> events("action", "ACTION_DATA_PUSH").size() >= 5);
        assertTrue(states().contains("ACQUISITION_OK"));
        for (Map<?, ?> push : events("action", "ACTION_DATA_PUSH")) {
            Map<?, ?> data = (Map<?, ?>) push.get("data");
            double t = (Integer) data.get("sequence") / 100.0;
            int[] expected = {BiosignalDeviceStandIn.signal(1, t), BiosignalDeviceStandIn.signal(3, t)};
            assertEquals(Arrays.toString(expected), Arrays.toString((int[]) data.get("analogData")));
        }
        assertEquals(Boolean.TRUE, call("stopAcquisition", Map.of("identifier", MAC)));
        await(() -> states().get(states().size() - 1).equals("CONNECTED"));
        assertFalse(device.isAcquiring());
    }

    @Test
    public void readSensorsSendsTheSensorsOnTheChannels() throws Exception {
        device.putSensor(1, 1);
        device.putSensor(3, 2);
        connect();
        assertEquals(Boolean.TRUE, call("readSensors", Map.of("identifier", MAC)));
        await(() -> !events("subAction", "getDeviceSensors").isEmpty());
        String sensors = (String) events("subAction", "getDeviceSensors").get(0).get("data");
        assertTrue(sensors, sensors.contains("\"sensorClass\":\"ECG\"") && sensors.contains("\"sensorClass\":\"EMG\""));
        assertTrue(sensors, sensors.contains("\"port\":1") && sensors.contains("\"port\":3"));
    }

    @Test
    public void commandForAnUnknownDeviceAnswersTrueAndSendsNothing() throws Exception {
        connect();
        int before = dart.events.size();
        assertEquals(Boolean.TRUE, call("readSensors", Map.of("identifier", "00:11:22:33:44:55")));
        assertEquals(Boolean.TRUE, call("getVersion", Map.of("identifier", "00:11:22:33:44:55")));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, dart.events.size());
        assertTrue(device.getReceivedCommands().isEmpty());
        assertEquals("notImplemented", call("noSuchMethod", null));
    }

    @Test
    public void bleBatteryLevelEventAloneIsBroadcastAsABatteryReading() {
        Application app = RuntimeEnvironment.getApplication();
        BLECommunication ble = new BLECommunication(app, (OnBiopluxError) null, (OnDataAvailable) null, false, false);
        ble.dealWithReceivedData(new byte[] {0x44, 0x34, 0x1A}); // battery level 0xA34
        ble.dealWithReceivedData(new byte[] {0x45, 0x34, 0x1A}); // buffer overflow
        List<Object> readings = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("info.telvavo.api.ACTION_EVENT_AVAILABLE".equals(intent.getAction())) {
                SensorReading reading = intent.getParcelableExtra("info.telvavo.api.EXTRA_EVENT_DATA");
                readings.add(intent.getSerializableExtra("info.telvavo.api.EXTRA_EVENT") + "="
                        + (reading == null ? null : reading.label + ":" + reading.channel));
            }
        }
        assertEquals(List.of("BATTERY_LEVEL_EVENT=info.telvavo.api.BATTERY_EVENT:2612", "BUFFER_OVERFLOW=null"), readings);
    }

    @Test
    public void accDescriptorKeepsItsMaximumAndMinimumRestValues() {
        byte[] packet = new byte[48];
        packet[32] = 3; // maximum rest value, low byte first
        packet[34] = 1; // minimum rest value
        AccSensor acc = (AccSensor) PacketDecoder.createRecord(1, SensorClass.ACC, packet);
        assertEquals(List.of(3 << 4, 1 << 4), List.of(acc.maxRestAcceleration, acc.minRestAcceleration));
    }
}
