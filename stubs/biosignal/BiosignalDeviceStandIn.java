package biosignal;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import info.telvavo.api.bioplux.bth.BTHCommunication;
import plux.bioplux.FrameDecoder;
import protocol.GattAttributes;

/**
 * Stand-in for a biosignal device (a biosignalsplux), which no build machine has. It sits on the far
 * side of Android's Bluetooth API under Robolectric: from its creation until it powers off, while the
 * phone holds no link to it, it advertises to the phone's running LE scans (every 200 ms, from its own
 * thread through the main looper, where Android calls scan callbacks). It takes the
 * classic serial-port (RFCOMM) link of Robolectric's Bluetooth socket shadow or a GATT link (commands
 * written to its command characteristic, answers notified on its data characteristic, one packet a
 * notification; this class joins Robolectric's GATT client shadow to it), reading the commands the
 * phone writes and answering them from the state it holds: version, description, unique id, SD card
 * size, battery, time, the sensors on its channels; START makes it stream data frames computed from a
 * sine wave per channel, at the asked frequency, until END.
 *
 * <p>Packets, both ways: a kind byte (high nibble 1 reply, 2 error, 3 data frame, 4 event), the
 * payload length (0xFF: two length bytes follow), the payload (numbers little-endian), and the XOR of
 * the bytes before it. A data frame carries the sequence number and one 16-bit sample per enabled
 * channel instead of a length and payload.
 */
public class BiosignalDeviceStandIn {
    /** Command codes (the first byte of a command). */
    public static final int VERSION = 0x01, DESCRIPTION = 0x02, GET_UID = 0x03, GET_SD_SIZE = 0x04, BATTERY = 0x06,
            GET_TIME = 0x07, SET_TIME = 0x08, START = 0x09, END = 0x0A, GET_SENSORS = 0x0B;

    private static final int SENSOR_RECORD = 48;
    private static final int SENSOR_SLOTS = 10;
    private static final long ADVERTISING_INTERVAL_MS = 200;

    private final BluetoothDevice device;
    private final int productId;
    private final String description;
    private final byte[] uid;
    /** Sensor class code per channel (1-based port); 0 for an empty slot. */
    private final int[] sensorClasses = new int[SENSOR_SLOTS + 1];
    private final List<byte[]> receivedCommands = new ArrayList<>();

    private volatile boolean linked;
    private Thread worker;
    private volatile boolean attached = true;
    private final Thread advertiser;
    private BluetoothSocket serialSocket;
    private long deviceTime;
    private int battery = 1800;

    /** Acquisition state, kept by the worker thread. */
    private boolean acquiring;
    private float frequency;
    private int[] ports = new int[0];
    private int sequence;
    private long nextFrameNanos;
    private long framesSent;

    public BiosignalDeviceStandIn(String name, String address, int productId) {
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.productId = productId;
        this.description = name;
        this.uid = macBytes(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        Handler main = new Handler(Looper.getMainLooper());
        advertiser = new Thread(() -> {
            while (attached) {
                main.post(this::advertise);
                try {
                    Thread.sleep(ADVERTISING_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "biosignal-advertiser");
        advertiser.setDaemon(true);
        advertiser.start();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** Puts a sensor of the given class code on a channel (1 to 10). */
    public void putSensor(int port, int sensorClass) {
        sensorClasses[port] = sensorClass;
    }

    public synchronized List<byte[]> getReceivedCommands() {
        return new ArrayList<>(receivedCommands);
    }

    public synchronized boolean isAcquiring() {
        return acquiring;
    }

    public synchronized long getFramesSent() {
        return framesSent;
    }

    /** Sends one advertisement to every LE scan running on the phone, unless the phone holds a link. */
    private void advertise() {
        if (!attached || linkedToPhone()) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -50, new byte[0]);
        }
    }

    /** Whether the phone holds a link to this device: its serial socket connected, or a GATT link. */
    private boolean linkedToPhone() {
        if (serialSocket != null && serialSocket.isConnected()) {
            return true;
        }
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            if (shadowOf(gatt).isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the serial-port link: the phone's socket to this device (Robolectric keeps one socket for
     * the serial port) is read and answered by the device's own thread until the link closes.
     */
    public void acceptSerialLink() throws IOException {
        serialSocket = device.createRfcommSocketToServiceRecord(BTHCommunication.SERIAL_PORT);
        InputStream commands = shadowOf(serialSocket).getOutputStreamSink();
        OutputStream replies = shadowOf(serialSocket).getInputStreamFeeder();
        linked = true;
        worker = new Thread(() -> serve(commands, replies), "biosignal-device");
        worker.setDaemon(true);
        worker.start();
    }

    /** Takes the GATT links the phone opens to this device, which then answers on its own thread. */
    public void acceptGattLinks() {
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(GattAttributes.SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(GattAttributes.COMMANDS_CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.fromString(GattAttributes.DATA_CHARACTERISTIC_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        data.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(data);
        // the link comes up a moment after connectGatt returns
        new Handler(Looper.getMainLooper()).post(() -> {
            GattLink link = new GattLink(gatt, shadowOf(gatt).getGattCallback(), data);
            shadowOf(gatt).setGattCallback(link);
            linked = true;
            worker = new Thread(() -> serve(link.commands, link), "biosignal-device");
            worker.setDaemon(true);
            worker.start();
            shadowOf(gatt).notifyConnection(device.getAddress());
        });
    }

    /**
     * The phone's GATT callback seen through the link: what the phone writes to the command
     * characteristic reaches the device, and each packet the device sends is one notification.
     */
    private static final class GattLink extends BluetoothGattCallback {
        final java.io.PipedInputStream commands = new java.io.PipedInputStream(4096);
        private final java.io.PipedOutputStream written;
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic data;

        GattLink(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic data) {
            this.gatt = gatt;
            this.phone = phone;
            this.data = data;
            try {
                written = new java.io.PipedOutputStream(commands);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Notifies one packet (called by the device's thread, as Android calls GATT callbacks). */
        void notify(byte[] packet) {
            data.setValue(packet);
            phone.onCharacteristicChanged(gatt, data);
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
            byte[] value = characteristic.getValue();
            phone.onCharacteristicWrite(gatt, characteristic, status);
            try {
                written.write(value);
                written.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device goes away: its threads end, and with them its advertising and the phone's link. */
    public void powerOff() throws InterruptedException {
        attached = false;
        advertiser.interrupt();
        linked = false;
        if (worker != null) {
            worker.join(2000);
        }
    }

    private void serve(InputStream commands, OutputStream replies) {
        serve(commands, packet -> {
            replies.write(packet);
            replies.flush();
        });
    }

    private void serve(InputStream commands, GattLink link) {
        serve(commands, link::notify);
    }

    /** Where the device's packets go: the serial stream, or one notification each. */
    private interface Sender {
        void send(byte[] packet) throws IOException;
    }

    private void serve(InputStream commands, Sender replies) {
        byte[] pending = new byte[0];
        byte[] buffer = new byte[256];
        try {
            while (linked) {
                int available = commands.available();
                if (available > 0) {
                    int count = commands.read(buffer, 0, Math.min(available, buffer.length));
                    pending = concat(pending, Arrays.copyOf(buffer, count));
                    pending = answerWhole(pending, replies);
                }
                stream(replies);
                Thread.sleep(1);
            }
        } catch (IOException | InterruptedException e) {
            linked = false;
        }
    }

    /** Answers each whole command at the start of the bytes; returns the bytes left over. */
    private byte[] answerWhole(byte[] bytes, Sender replies) throws IOException {
        while (bytes.length >= 3 && bytes.length >= (bytes[1] & 0xFF) + 3) {
            int length = (bytes[1] & 0xFF) + 3;
            byte[] command = Arrays.copyOf(bytes, length);
            bytes = Arrays.copyOfRange(bytes, length, bytes.length);
            synchronized (this) {
                receivedCommands.add(command);
            }
            replies.send(answer(command));
        }
        return bytes;
    }

    private synchronized byte[] answer(byte[] command) {
        if (command[command.length - 1] != FrameDecoder.checksum(Arrays.copyOf(command, command.length - 1))) {
            return error(1);
        }
        ByteBuffer payload = ByteBuffer.wrap(command, 2, command.length - 3).slice().order(ByteOrder.LITTLE_ENDIAN);
        switch (command[0]) {
            case VERSION:
                return reply(le(productId, 2, 0x0100, 2, 0x0307, 2));
            case DESCRIPTION:
                return reply(description.getBytes(StandardCharsets.UTF_8));
            case GET_UID:
                return reply(uid);
            case GET_SD_SIZE:
                return reply(le(0, 4));
            case BATTERY:
                return reply(le(battery, 2));
            case GET_TIME:
                return reply(le(deviceTime, 4));
            case SET_TIME:
                deviceTime = payload.getLong();
                return reply(new byte[0]);
            case START:
                if (acquiring) {
                    return error(4);
                }
                frequency = payload.getFloat();
                int sources = payload.get() & 0xFF;
                List<Integer> enabled = new ArrayList<>();
                for (int i = 0; i < sources; i++) {
                    int port = payload.get() & 0xFF;
                    payload.get();
                    int mask = payload.get() & 0xFF;
                    payload.get();
                    for (int bit = 0; bit < 8; bit++) {
                        if ((mask >> bit & 1) == 1) {
                            enabled.add(port);
                        }
                    }
                }
                if (frequency <= 0 || enabled.isEmpty()) {
                    return error(3);
                }
                ports = enabled.stream().mapToInt(Integer::intValue).toArray();
                sequence = 0;
                acquiring = true;
                nextFrameNanos = System.nanoTime();
                return reply(new byte[0]);
            case END:
                acquiring = false;
                return reply(new byte[0]);
            case GET_SENSORS:
                return reply(sensorsPayload());
            default:
                return error(2);
        }
    }

    /** While acquiring, sends the frames that are due at the acquisition frequency. */
    private void stream(Sender replies) throws IOException {
        List<byte[]> frames = new ArrayList<>();
        synchronized (this) {
            if (!acquiring) {
                return;
            }
            long period = (long) (1_000_000_000L / frequency);
            long now = System.nanoTime();
            while (nextFrameNanos <= now) {
                frames.add(frame());
                nextFrameNanos += period;
            }
        }
        for (byte[] frame : frames) {
            replies.send(frame);
        }
    }

    /** One frame: each channel samples a sine of (port) Hz around mid-scale. */
    private byte[] frame() {
        byte[] frame = new byte[4 + 2 * ports.length];
        frame[0] = 0x30;
        frame[1] = (byte) sequence;
        frame[2] = (byte) (sequence >> 8);
        double t = sequence / (double) frequency;
        for (int i = 0; i < ports.length; i++) {
            int value = signal(ports[i], t);
            frame[3 + 2 * i] = (byte) value;
            frame[4 + 2 * i] = (byte) (value >> 8);
        }
        frame[frame.length - 1] = FrameDecoder.checksum(Arrays.copyOf(frame, frame.length - 1));
        sequence = (sequence + 1) & 0x7FFF;
        framesSent++;
        return frame;
    }

    /** The sample a channel on this port has at time t (s): a sine of port Hz around 32768. */
    public static int signal(int port, double t) {
        return 32768 + (int) Math.round(10000 * Math.sin(2 * Math.PI * port * t));
    }

    /**
     * The sensors list: ten 48-byte records interleaved (byte j of channel c at c + 10 j). A record
     * holds the sensor's address (bytes 1-6), its class (9), kind (20) and zeroed calibration.
     */
    private byte[] sensorsPayload() {
        byte[] payload = new byte[SENSOR_RECORD * SENSOR_SLOTS];
        for (int c = 0; c < SENSOR_SLOTS; c++) {
            int sensorClass = sensorClasses[c + 1];
            if (sensorClass == 0) {
                continue;
            }
            byte[] record = new byte[SENSOR_RECORD];
            record[0] = 1;
            for (int i = 0; i < 6; i++) {
                record[1 + i] = (byte) (0x10 * (c + 1) + i);
            }
            record[8] = 1;
            record[9] = (byte) sensorClass;
            for (int j = 0; j < SENSOR_RECORD; j++) {
                payload[c + j * SENSOR_SLOTS] = record[j];
            }
        }
        return payload;
    }

    private static byte[] reply(byte[] payload) {
        return packet(0x10, payload);
    }

    private static byte[] error(int code) {
        return packet(0x20, new byte[] {(byte) code});
    }

    private static byte[] packet(int kind, byte[] payload) {
        byte[] head = payload.length < 0xFF ? new byte[] {(byte) kind, (byte) payload.length}
                : new byte[] {(byte) kind, (byte) 0xFF, (byte) payload.length, (byte) (payload.length >> 8)};
        byte[] body = concat(head, payload);
        return concat(body, new byte[] {FrameDecoder.checksum(body)});
    }

    /** Values and their sizes in bytes, little-endian, one after the other. */
    private static byte[] le(long... valuesAndSizes) {
        ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < valuesAndSizes.length; i += 2) {
            for (int b = 0; b < valuesAndSizes[i + 1]; b++) {
                out.put((byte) (valuesAndSizes[i] >> (8 * b)));
            }
        }
        return Arrays.copyOf(out.array(), out.position());
    }

    private static byte[] le(long value, int size) {
        return le(new long[] {value, size});
    }

    private static byte[] macBytes(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
