package wearable;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.utils.CRCUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the wearable (band or watch) the SDK talks to, which no build machine has. It sits on
 * the far side of Android's Bluetooth API under Robolectric: it advertises to running LE scans, serves
 * one GATT link through Robolectric's GATT client and server shadows (this class joins them: a write
 * to the command characteristic reaches the device's GATT server callback, and the device answers
 * with notifications on the notify characteristic), and answers the SDK's commands, framed in the V1
 * link layer, from the state it holds (while a measurement is open, it also reports what it measures).
 * More commands are added with {@link #on}.
 */
public class WearableStandIn {
    /** Service and characteristics of the wearable's command channel. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe86-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The device's answer code for success, and for a command it does not know. */
    public static final int CODE_SUCCESS = 100000;
    public static final int CODE_NOT_SUPPORTED = 100001;
    public static final int CODE_NOT_FOUND = 100002;

    private static final int FRAME_SIZE = 20;

    /** Answers one command: returns the reply after [service, command], or null for no reply. */
    public interface CommandHandler {
        byte[] handle(int serviceId, int commandId, Map<Integer, byte[]> tlvs, byte[] body);
    }

    private final Context context;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, CommandHandler> handlers = new HashMap<>();
    private final List<byte[]> receivedCommands = new ArrayList<>();
    private final ByteArrayOutputStream requestBuffer = new ByteArrayOutputStream();

    private BluetoothGattServer gattServer;
    private BluetoothGattCharacteristic serverWriteCharacteristic;
    private BluetoothGatt linkedGatt;
    private BluetoothGattCallback clientCallback;
    private BluetoothGattCharacteristic clientNotifyCharacteristic;
    private boolean acceptsConnections = true;

    /** Held state. */
    private int battery = 80;
    private long deviceTime = 0;

    /** Maintenance files (service 10) by file type (0: logs), each name with its time and content. */
    private final Map<Integer, Map<String, StoredFile>> maintenanceFiles = new HashMap<>();

    /** Files of the common file service (0x2C) by type: each with its time; served by time range. */
    private final Map<Integer, List<StoredFile>> commonFiles = new HashMap<>();

    /** The file each 0x2C transfer reads, by file id (the id is the file's type). */
    private final Map<Integer, byte[]> openCommonFiles = new HashMap<>();

    /** Motion detail (service 7): sample frames (time, then per-minute steps) and status periods. */
    private final List<long[]> sampleFrames = new ArrayList<>();
    private final List<long[]> statusFrames = new ArrayList<>();

    /** Firmware update (service 9): the image size the update announces, and what arrived. */
    private int firmwareSize = 0;
    private int otaHeaderSize = 0;
    private int otaRequested = 0;
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();

    private static final int OTA_REQUEST_SIZE = 512;
    private static final int OTA_UNIT_SIZE = 100;

    /** Workouts (service 0x17): id, start time, then per detail frame the heart rates. */
    private final List<Object[]> workouts = new ArrayList<>();

    /** Measurement switches by service and command (the value of tag 1 last set). */
    private final Map<Integer, Integer> switches = new HashMap<>();

    /**
     * Single AF measurement (0x23/3): the pulse rate the PPG shows (per minute), whether it is open,
     * and the tick (ms since it opened) of the next PPG packet.
     */
    private int pulseRate = 60;
    private boolean measuring = false;
    private long ppgTick = 0;
    private final Runnable ppgReport = this::reportPpg;

    private static final int PPG_RATE_HZ = 25;
    private static final int PPG_PER_PACKET = 5;
    private static final int PACKETS_PER_REPORT = 5;

    /** Custom collection (service 10, command 10): the switch and the collected-type bytes. */
    private int collectSwitch = 0;
    private int collectHigher = 0;
    private int collectLower = 0;

    private static final int UNIT_SIZE = 64;
    private static final int MAX_APPLY_SIZE = 256;

    private static final class StoredFile {
        final long time;
        final byte[] content;

        StoredFile(long time, byte[] content) {
            this.time = time;
            this.content = content;
        }
    }

    public WearableStandIn(Context context, String name, String address) {
        this.context = context;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        openGattServer();
        on(1, 0x08, (s, c, tlvs, body) -> tlv(1, new byte[] {(byte) battery}));
        serveMaintenanceFiles();
        serveCommonFiles();
        serveCustomCollection();
        serveMotionDetail();
        serveFirmwareUpdate();
        serveWorkouts();
        serveAtrialMeasure();
        // Switches: scientific sleep (7/22), sustained heart rate (7/28), background AF (0x23/2).
        for (int[] command : new int[][] {{7, 22}, {7, 28}, {0x23, 2}}) {
            on(command[0], command[1], (s, c, tlvs, body) -> {
                byte[] value = tlvs.get(1);
                if (value == null || value.length != 1) {
                    return error(CODE_NOT_SUPPORTED);
                }
                switches.put((s << 8) | c, value[0] & 0xFF);
                return error(CODE_SUCCESS);
            });
        }
        // Set time: the phone sends 01 01, the time in seconds (4 bytes), then 02 01 00 00.
        on(1, 0x05, (s, c, tlvs, body) -> {
            if (body.length < 6 || body[0] != 1) {
                return error(CODE_NOT_SUPPORTED);
            }
            deviceTime = readUnsigned(body, 2, 4);
            return error(CODE_SUCCESS);
        });
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    /** Stores a file the maintenance service (10) serves: type 0 are logs; others are filtered by time. */
    public void putMaintenanceFile(int fileType, String name, long time, byte[] content) {
        Map<String, StoredFile> files = maintenanceFiles.get(fileType);
        if (files == null) {
            files = new LinkedHashMap<>();
            maintenanceFiles.put(fileType, files);
        }
        files.put(name, new StoredFile(time, content));
    }

    private StoredFile findMaintenanceFile(String name) {
        for (Map<String, StoredFile> files : maintenanceFiles.values()) {
            if (files.containsKey(name)) {
                return files.get(name);
            }
        }
        return null;
    }

    /**
     * Service 10: 1 lists file names (';' between names), 2 gives transfer parameters, 3 a file's size,
     * 4 accepts a range and then reports it in units (command 5: tag 1 unit index, tag 2 data), 6 ends.
     */
    private void serveMaintenanceFiles() {
        on(10, 1, (s, c, tlvs, body) -> {
            int type = tlvs.containsKey(2) ? tlvs.get(2)[0] & 0xFF : 0;
            long start = 0;
            long end = Long.MAX_VALUE;
            for (Map.Entry<Integer, byte[]> entry : tlvs.entrySet()) {
                if (entry.getKey() >= 0x80) {
                    List<byte[]> times = new ArrayList<>(parseTlvs(entry.getValue()).values());
                    if (times.size() == 2) {
                        start = readUnsigned(times.get(0), 0, 4);
                        end = readUnsigned(times.get(1), 0, 4);
                    }
                }
            }
            StringBuilder names = new StringBuilder();
            Map<String, StoredFile> files = maintenanceFiles.get(type);
            if (files != null) {
                for (Map.Entry<String, StoredFile> file : files.entrySet()) {
                    if (type == 0 || (file.getValue().time >= start && file.getValue().time <= end)) {
                        names.append(file.getKey()).append(';');
                    }
                }
            }
            return tlv(1, names.toString().getBytes(StandardCharsets.UTF_8));
        });
        on(10, 2, (s, c, tlvs, body) -> concat(tlv(1, new byte[] {1}), tlv(2, new byte[] {0}),
                tlv(3, uint(UNIT_SIZE, 2)), tlv(4, uint(MAX_APPLY_SIZE, 4)), tlv(5, new byte[] {30})));
        on(10, 3, (s, c, tlvs, body) -> {
            String name = new String(tlvs.get(1), StandardCharsets.UTF_8);
            StoredFile file = findMaintenanceFile(name);
            if (file == null) {
                return error(CODE_NOT_FOUND);
            }
            return concat(tlv(1, tlvs.get(1)), tlv(2, uint(file.content.length, 4)), tlv(3, uint(0, 2)));
        });
        on(10, 4, (s, c, tlvs, body) -> {
            StoredFile file = findMaintenanceFile(new String(tlvs.get(1), StandardCharsets.UTF_8));
            int offset = (int) readUnsigned(tlvs.get(2), 0, 4);
            int length = (int) readUnsigned(tlvs.get(3), 0, 4);
            if (file == null || offset + length > file.content.length) {
                return error(CODE_NOT_FOUND);
            }
            for (int unit = 0; unit * UNIT_SIZE < length; unit++) {
                int from = offset + unit * UNIT_SIZE;
                byte[] data = new byte[Math.min(UNIT_SIZE, offset + length - from)];
                System.arraycopy(file.content, from, data, 0, data.length);
                report(concat(new byte[] {10, 5}, tlv(1, uint(unit, 2)), tlv(2, data)));
            }
            return concat(error(CODE_SUCCESS), tlv(3, uint(length, 4)));
        });
        on(10, 6, (s, c, tlvs, body) -> error(CODE_SUCCESS));
    }

    /**
     * Stores a file the common file service (0x2C) serves: a transfer of the type over a time range
     * gets the files of that range, joined. Types from 100 up are collected files (number + 99),
     * served whole whatever the range; opening one the device doesn't hold answers CODE_NOT_FOUND.
     */
    public void putCommonFile(int fileType, long time, byte[] content) {
        List<StoredFile> files = commonFiles.get(fileType);
        if (files == null) {
            files = new ArrayList<>();
            commonFiles.put(fileType, files);
        }
        files.add(new StoredFile(time, content));
    }

    /**
     * Service 0x2C: 1 opens a file (tag 2 type, 5 start, 6 end; answers 1 name, 3 id, 4 size), 3 gives
     * transfer parameters (2 largest range, 3 unit size), 4 accepts a range (1 id, 2 offset, 3 length)
     * and reports it in units (command 5: 1 id, 2 offset, 3 data), 6 closes the file.
     */
    private void serveCommonFiles() {
        on(0x2C, 1, (s, c, tlvs, body) -> {
            int type = tlvs.containsKey(2) ? tlvs.get(2)[0] & 0xFF : 0;
            long start = tlvs.containsKey(5) ? readUnsigned(tlvs.get(5), 0, 4) : 0;
            long end = tlvs.containsKey(6) ? readUnsigned(tlvs.get(6), 0, 4) : Long.MAX_VALUE;
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            List<StoredFile> files = commonFiles.get(type);
            if (files == null && type >= 100) {
                return error(CODE_NOT_FOUND);
            }
            if (files != null) {
                for (StoredFile file : files) {
                    if (type >= 100 || (file.time >= start && file.time <= end)) {
                        content.write(file.content, 0, file.content.length);
                    }
                }
            }
            openCommonFiles.put(type, content.toByteArray());
            String name = type >= 100 ? "collect_data" + (type - 100) + ".bin" : "file_" + type + ".bin";
            return concat(tlv(1, name.getBytes(StandardCharsets.UTF_8)), tlv(3, new byte[] {(byte) type}),
                    tlv(4, uint(content.size(), 4)));
        });
        on(0x2C, 3, (s, c, tlvs, body) -> concat(tlv(1, tlvs.get(1)), tlv(2, uint(MAX_APPLY_SIZE, 4)),
                tlv(3, uint(UNIT_SIZE, 2)), tlv(4, new byte[] {30})));
        on(0x2C, 4, (s, c, tlvs, body) -> {
            int fileId = tlvs.get(1)[0] & 0xFF;
            byte[] content = openCommonFiles.get(fileId);
            int offset = (int) readUnsigned(tlvs.get(2), 0, 4);
            int length = (int) readUnsigned(tlvs.get(3), 0, 4);
            if (content == null || offset + length > content.length) {
                return error(CODE_NOT_FOUND);
            }
            for (int from = offset; from < offset + length; from += UNIT_SIZE) {
                byte[] data = new byte[Math.min(UNIT_SIZE, offset + length - from)];
                System.arraycopy(content, from, data, 0, data.length);
                report(concat(new byte[] {0x2C, 5}, tlv(1, new byte[] {(byte) fileId}), tlv(2, uint(from, 4)),
                        tlv(3, data)));
            }
            return null;
        });
        on(0x2C, 6, (s, c, tlvs, body) -> {
            openCommonFiles.remove(tlvs.get(1)[0] & 0xFF);
            return null;
        });
    }

    /**
     * Service 10, command 10, custom collection: tag 0x12 sets the collected types (2 bytes, higher
     * and lower; or 4 bytes, real-time then offline, which the device collects together), tag 0x11
     * the switch (0 stops and clears the types), 0x31 clears the collected files, 0x30 reads the
     * switch and the types back.
     */
    private void serveCustomCollection() {
        on(10, 10, (s, c, tlvs, body) -> {
            byte[] types = tlvs.get(0x12);
            if (types != null && types.length == 2) {
                collectHigher = types[0] & 0xFF;
                collectLower = types[1] & 0xFF;
            } else if (types != null && types.length == 4) {
                collectHigher = (types[0] | types[2]) & 0xFF;
                collectLower = (types[1] | types[3]) & 0xFF;
            }
            if (tlvs.containsKey(0x11)) {
                collectSwitch = tlvs.get(0x11)[0] & 0xFF;
                if (collectSwitch == 0) {
                    collectHigher = 0;
                    collectLower = 0;
                }
            }
            if (tlvs.containsKey(0x31)) {
                commonFiles.keySet().removeIf(type -> type >= 99);
            }
            if (tlvs.containsKey(0x30)) {
                return concat(tlv(0x11, new byte[] {(byte) collectSwitch}),
                        tlv(0x12, new byte[] {(byte) collectHigher, (byte) collectLower}));
            }
            return error(CODE_SUCCESS);
        });
    }

    /** Stores a sample frame: the steps of each minute from a start time (seconds). */
    public void putMotionSamples(long start, int... stepsPerMinute) {
        long[] frame = new long[stepsPerMinute.length + 1];
        frame[0] = start;
        for (int i = 0; i < stepsPerMinute.length; i++) {
            frame[i + 1] = stepsPerMinute[i];
        }
        sampleFrames.add(frame);
    }

    /** Stores a status frame: one motion status (type) from a start time for some minutes. */
    public void putMotionStatus(int type, long start, int minutes) {
        statusFrames.add(new long[] {type, start, minutes});
    }

    private static List<long[]> inRange(List<long[]> frames, int timeIndex, Map<Integer, byte[]> request) {
        // The phone sends 0x81 with no content, then tags 3 and 4 beside it.
        Map<Integer, byte[]> range = new HashMap<>(request);
        range.putAll(parseTlvs(request.get(0x81)));
        long start = range.containsKey(3) ? readUnsigned(range.get(3), 0, 4) : 0;
        long end = range.containsKey(4) ? readUnsigned(range.get(4), 0, 4) : Long.MAX_VALUE;
        List<long[]> found = new ArrayList<>();
        for (long[] frame : frames) {
            if (frame[timeIndex] >= start && frame[timeIndex] <= end) {
                found.add(frame);
            }
        }
        return found;
    }

    /**
     * Service 7: 10 and 12 count the sample and status frames of a range (0x81, 3 start, 4 end;
     * answer 0x81 {2 count}); 11 and 13 give one frame by index (0x81 {2 index}). A sample frame is
     * 0x81 {3 time, then per minute 0x82 {5 minute, 2 steps}}; a status frame 0x81 {3 time, 0x82
     * {4 type, 5 start and minutes}}.
     */
    private void serveMotionDetail() {
        List<List<long[]>> lastRange = new ArrayList<>();
        lastRange.add(new ArrayList<>());
        lastRange.add(new ArrayList<>());
        on(7, 10, (s, c, tlvs, body) -> {
            lastRange.set(0, inRange(sampleFrames, 0, tlvs));
            return tlv(0x81, tlv(2, new byte[] {(byte) lastRange.get(0).size()}));
        });
        on(7, 12, (s, c, tlvs, body) -> {
            lastRange.set(1, inRange(statusFrames, 1, tlvs));
            return tlv(0x81, tlv(2, new byte[] {(byte) lastRange.get(1).size()}));
        });
        on(7, 11, (s, c, tlvs, body) -> {
            int index = (int) readUnsigned(parseTlvs(tlvs.get(0x81)).get(2), 0, 2);
            long[] frame = lastRange.get(0).get(index);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] time = tlv(3, uint(frame[0], 4));
            content.write(time, 0, time.length);
            for (int minute = 1; minute < frame.length; minute++) {
                byte[] group = tlv(0x82, concat(tlv(5, new byte[] {(byte) (minute - 1)}), tlv(2, uint(frame[minute], 2))));
                content.write(group, 0, group.length);
            }
            return tlv(0x81, content.toByteArray());
        });
        on(7, 13, (s, c, tlvs, body) -> {
            int index = (int) readUnsigned(parseTlvs(tlvs.get(0x81)).get(2), 0, 2);
            long[] frame = lastRange.get(1).get(index);
            return tlv(0x81, concat(tlv(3, uint(frame[1], 4)), tlv(0x82, concat(tlv(4, new byte[] {(byte) frame[0]}),
                    tlv(5, concat(uint(frame[1], 4), uint(frame[2], 2)))))));
        });
    }

    /**
     * Stores a workout: its id, start time and, per detail frame, a heart rate each minute; a frame
     * starts after the minutes of the frames before it.
     */
    public void putWorkout(int id, long start, int[]... frames) {
        workouts.add(new Object[] {id, start, frames});
    }

    /**
     * Service 0x17: 7 lists the workouts of a range (0x81 {3 start, 4 end}; answers 0x81 {0x82 {6 id,
     * 7 frame count}}), 0x0A gives one detail frame (1 id, 2 frame; answers 0x81 {4 header: id,
     * frame, time, interval, points, point size, bitmap 1 (heart rate), then 5 the points}).
     */
    private void serveWorkouts() {
        on(0x17, 7, (s, c, tlvs, body) -> {
            Map<Integer, byte[]> range = parseTlvs(tlvs.get(0x81));
            long start = readUnsigned(range.get(3), 0, 4);
            long end = readUnsigned(range.get(4), 0, 4);
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            for (Object[] workout : workouts) {
                long time = (Long) workout[1];
                if (time >= start && time <= end) {
                    byte[] record = tlv(0x82, concat(tlv(6, uint((Integer) workout[0], 2)),
                            tlv(7, uint(((int[][]) workout[2]).length, 2))));
                    records.write(record, 0, record.length);
                }
            }
            return tlv(0x81, records.toByteArray());
        });
        on(0x17, 0x0A, (s, c, tlvs, body) -> {
            int id = (int) readUnsigned(tlvs.get(1), 0, 2);
            int frame = (int) readUnsigned(tlvs.get(2), 0, 2);
            for (Object[] workout : workouts) {
                int[][] frames = (int[][]) workout[2];
                if ((Integer) workout[0] == id && frame < frames.length) {
                    byte[] points = new byte[frames[frame].length];
                    for (int i = 0; i < points.length; i++) {
                        points[i] = (byte) frames[frame][i];
                    }
                    long time = (Long) workout[1];
                    for (int before = 0; before < frame; before++) {
                        time += frames[before].length * 60L;
                    }
                    byte[] header = concat(uint(id, 2), uint(frame, 2), uint(time, 4), new byte[] {60},
                            uint(points.length, 2), new byte[] {1}, uint(1, 2));
                    return tlv(0x81, concat(tlv(4, header), tlv(5, points)));
                }
            }
            return error(CODE_NOT_FOUND);
        });
    }

    /** The pulse rate (per minute) the PPG of a single AF measurement shows. */
    public void setPulseRate(int pulseRate) {
        this.pulseRate = pulseRate;
    }

    /**
     * Service 0x23: 3 opens (tag 1 = 1) or closes (2) a single AF measurement; while it is open, the
     * device reports its PPG each second (command 5: per 200 ms packet 0x81 {3 tick, 5 samples}).
     * 6 reads the background AF switch (0x23/2) back (tag 1; 2, off, if never set).
     */
    private void serveAtrialMeasure() {
        on(0x23, 3, (s, c, tlvs, body) -> {
            byte[] value = tlvs.get(1);
            if (value == null || value.length != 1) {
                return error(CODE_NOT_SUPPORTED);
            }
            handler.removeCallbacks(ppgReport);
            measuring = value[0] == 1;
            if (measuring) {
                ppgTick = 0;
                handler.postDelayed(ppgReport, 1000);
            }
            return error(CODE_SUCCESS);
        });
        on(0x23, 6, (s, c, tlvs, body) -> tlv(1, new byte[] {switches.getOrDefault((0x23 << 8) | 2, 2).byteValue()}));
    }

    /**
     * One second of PPG: packets of 25 Hz samples of a pulse wave at the set rate (a cosine, its
     * peaks at the beats), then the next report a second later while the measurement stays open.
     */
    private void reportPpg() {
        if (!measuring || linkedGatt == null) {
            measuring = false;
            return;
        }
        ByteArrayOutputStream packets = new ByteArrayOutputStream();
        for (int packet = 0; packet < PACKETS_PER_REPORT; packet++) {
            ByteArrayOutputStream samples = new ByteArrayOutputStream();
            for (int i = 0; i < PPG_PER_PACKET; i++) {
                double time = ppgTick + i * 1000.0 / PPG_RATE_HZ;
                long value = 100000 + Math.round(5000 * Math.cos(2 * Math.PI * pulseRate * time / 60000));
                samples.write(uint(value, 4), 0, 4);
            }
            byte[] group = tlv(0x81, concat(tlv(3, uint(ppgTick, 4)), tlv(5, samples.toByteArray())));
            packets.write(group, 0, group.length);
            ppgTick += PPG_PER_PACKET * 1000 / PPG_RATE_HZ;
        }
        sendNotification(concat(new byte[] {0x23, 5}, packets.toByteArray()));
        handler.postDelayed(ppgReport, 1000);
    }

    /** The size of the firmware payload (after the image's header) an update will bring. */
    public void setFirmwareSize(int firmwareSize) {
        this.firmwareSize = firmwareSize;
    }

    /** The firmware image the device received in the last update. */
    public byte[] getReceivedFirmware() {
        return firmware.toByteArray();
    }

    /**
     * Service 9: 1 announces an update (tag 2: the image's header length; answers tag 4, the best
     * package size), 2 gives the update parameters, 9 (app ready) starts the transfer: the device asks
     * for ranges (command 3: 1 offset, 2 length), takes packages (command 4: index, data), reports
     * progress (command 5: 1 image size, 2 received) and at the end the check (command 6: 1 valid).
     */
    private void serveFirmwareUpdate() {
        on(9, 1, (s, c, tlvs, body) -> {
            otaHeaderSize = (int) readUnsigned(tlvs.get(2), 0, 2);
            firmware.reset();
            otaRequested = 0;
            return tlv(4, uint(OTA_UNIT_SIZE, 2));
        });
        on(9, 2, (s, c, tlvs, body) -> concat(tlv(1, new byte[] {30}), tlv(2, new byte[] {60}),
                tlv(3, uint(OTA_UNIT_SIZE, 2)), tlv(4, new byte[] {0}), tlv(5, new byte[] {0})));
        on(9, 9, (s, c, tlvs, body) -> {
            if (tlvs.containsKey(1) && tlvs.get(1)[0] == 1) {
                requestFirmware();
            }
            return null;
        });
        on(9, 4, (s, c, tlvs, body) -> {
            int total = otaHeaderSize + firmwareSize;
            firmware.write(body, 1, Math.min(body.length - 1, total - firmware.size()));
            if (firmware.size() < otaRequested) {
                return null;
            }
            report(concat(new byte[] {9, 5}, tlv(1, uint(total, 4)), tlv(2, uint(firmware.size(), 4))));
            if (firmware.size() < total) {
                requestFirmware();
            } else {
                byte[] image = firmware.toByteArray();
                boolean valid = image.length > 2 && image[0] == 1 && image[1] == 0;
                report(concat(new byte[] {9, 6}, tlv(1, new byte[] {(byte) (valid ? 1 : 0)})));
            }
            return null;
        });
        on(9, 6, (s, c, tlvs, body) -> null);
    }

    private void requestFirmware() {
        int total = otaHeaderSize + firmwareSize;
        int offset = firmware.size();
        int length = Math.min(OTA_REQUEST_SIZE, total - offset);
        otaRequested = offset + length;
        report(concat(new byte[] {9, 3}, tlv(1, uint(offset, 4)), tlv(2, uint(length, 4))));
    }

    /** The value a switch command last set (tag 1), or -1 if never set. */
    public int getSwitch(int serviceId, int commandId) {
        Integer value = switches.get((serviceId << 8) | commandId);
        return value == null ? -1 : value;
    }

    /** Whether the device holds files of a common file type. */
    public boolean hasCommonFile(int fileType) {
        return commonFiles.containsKey(fileType);
    }

    /** Whether the device takes new links (false: out of range). */
    public void setAcceptsConnections(boolean acceptsConnections) {
        this.acceptsConnections = acceptsConnections;
    }

    /** Every command payload the device received, [service, command, TLV...]. */
    public List<byte[]> getReceivedCommands() {
        return receivedCommands;
    }

    /** Adds or replaces the answer to one command. */
    public void on(int serviceId, int commandId, CommandHandler commandHandler) {
        handlers.put((serviceId << 8) | commandId, commandHandler);
    }

    /** Sends one advertisement to every LE scan running on the phone. */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -50, new byte[0]);
        }
    }

    /** The device drops the link (e.g. goes out of range). */
    public void dropLink() {
        if (linkedGatt != null) {
            shadowOf(gattServer).notifyDisconnection(device);
            shadowOf(linkedGatt).notifyDisconnection(device.getAddress());
            linkedGatt = null;
        }
    }

    public boolean isLinked() {
        return linkedGatt != null && shadowOf(linkedGatt).isConnected();
    }

    /** Sends a payload [service, command, TLV...] the device reports on its own. */
    public void report(byte[] payload) {
        handler.post(() -> sendNotification(payload));
    }

    private void openGattServer() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        gattServer = manager.openGattServer(context, new BluetoothGattServerCallback() {
            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice from, int requestId,
                    BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded,
                    int offset, byte[] value) {
                onFrame(value);
            }
        });
        BluetoothGattService service = newService();
        serverWriteCharacteristic = service.getCharacteristic(WRITE_UUID);
        gattServer.addService(service);
    }

    private static BluetoothGattService newService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /** The phone called connectGatt on this device: the link comes up a moment later. */
    private void onNewGattConnection(BluetoothGatt gatt) {
        if (!acceptsConnections) {
            return;
        }
        BluetoothGattService service = newService();
        clientNotifyCharacteristic = service.getCharacteristic(NOTIFY_UUID);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(clientNotifyCharacteristic);
        handler.post(() -> {
            clientCallback = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new LinkedCallback(clientCallback));
            linkedGatt = gatt;
            requestBuffer.reset();
            shadowOf(gattServer).notifyConnection(device);
            shadowOf(gatt).notifyConnection(device.getAddress());
        });
    }

    /**
     * The phone's GATT callback, seen through the link: a write to the command characteristic is
     * handed to the device's GATT server, and everything goes on to the phone as before.
     */
    private class LinkedCallback extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        LinkedCallback(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            phone.onCharacteristicWrite(gatt, characteristic, status);
            if (WRITE_UUID.equals(characteristic.getUuid()) && gatt == linkedGatt) {
                shadowOf(gattServer).notifyOnCharacteristicWriteRequest(device, 0, serverWriteCharacteristic,
                        false, false, 0, value);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            phone.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /** One V1 link-layer frame from the phone: AA, length, serial, total, index, payload, CRC. */
    private void onFrame(byte[] frame) {
        if (frame.length < 7 || frame[0] != (byte) 0xAA) {
            return;
        }
        int pos = 1;
        while ((frame[pos] & 0x80) != 0) {
            pos++;
        }
        pos++;
        int total = frame[pos + 1] & 0xFF;
        int index = frame[pos + 2] & 0xFF;
        requestBuffer.write(frame, pos + 3, frame.length - 2 - (pos + 3));
        if (index < total) {
            return;
        }
        byte[] payload = requestBuffer.toByteArray();
        requestBuffer.reset();
        handler.post(() -> answer(payload));
    }

    private void answer(byte[] payload) {
        if (payload.length < 2) {
            return;
        }
        receivedCommands.add(payload);
        int serviceId = payload[0] & 0xFF;
        int commandId = payload[1] & 0xFF;
        byte[] body = new byte[payload.length - 2];
        System.arraycopy(payload, 2, body, 0, body.length);
        CommandHandler commandHandler = handlers.get((serviceId << 8) | commandId);
        byte[] reply;
        Map<Integer, byte[]> tlvs;
        try {
            tlvs = parseTlvs(body);
        } catch (RuntimeException e) {
            // Not a TLV body: handlers that know the command's layout read the body itself.
            tlvs = new HashMap<>();
        }
        reply = commandHandler == null ? error(CODE_NOT_SUPPORTED) : commandHandler.handle(serviceId, commandId,
                tlvs, body);
        if (reply != null) {
            sendNotification(concat(new byte[] {(byte) serviceId, (byte) commandId}, reply));
        }
    }

    /** Frames a payload in V1 frames of at most {@link #FRAME_SIZE} bytes and notifies each. */
    private void sendNotification(byte[] payload) {
        if (linkedGatt == null || clientCallback == null) {
            return;
        }
        int room = FRAME_SIZE - 7;
        int total = Math.max(1, (payload.length + room - 1) / room);
        for (int i = 0; i < total; i++) {
            int start = i * room;
            int len = Math.min(room, payload.length - start);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0xAA);
            out.write(len + 3);
            out.write(0);
            out.write(total);
            out.write(i + 1);
            out.write(payload, start, len);
            byte[] body = out.toByteArray();
            out.write(CRCUtils.getCRC(body), 0, 2);
            byte[] frame = out.toByteArray();
            clientNotifyCharacteristic.setValue(frame);
            clientCallback.onCharacteristicChanged(linkedGatt, clientNotifyCharacteristic);
        }
    }

    /** The top-level TLVs of a body: tag (1 byte), length (7-bit groups, high bit = more), value. */
    public static Map<Integer, byte[]> parseTlvs(byte[] body) {
        Map<Integer, byte[]> tlvs = new LinkedHashMap<>();
        int pos = 0;
        while (pos < body.length) {
            int tag = body[pos++] & 0xFF;
            int len = 0;
            int b;
            do {
                b = body[pos++] & 0xFF;
                len = (len << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
            byte[] value = new byte[len];
            System.arraycopy(body, pos, value, 0, len);
            pos += len;
            tlvs.put(tag, value);
        }
        return tlvs;
    }

    /** One TLV, its length in 7-bit groups. */
    public static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = value.length;
        if (len > 0x3FFF) {
            out.write(0x80 | (len >> 14));
        }
        if (len > 0x7F) {
            out.write(0x80 | ((len >> 7) & 0x7F));
        }
        out.write(len & 0x7F);
        out.write(value, 0, len);
        return out.toByteArray();
    }

    /** The device's answer code TLV (tag 0x7F, 4 bytes). */
    public static byte[] error(int code) {
        return tlv(0x7F, uint(code, 4));
    }

    public static byte[] uint(long value, int bytes) {
        byte[] out = new byte[bytes];
        for (int i = bytes - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }

    public static long readUnsigned(byte[] data, int offset, int bytes) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
