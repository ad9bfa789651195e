// Stand-in for the band vendor's DFU library, which no registry serves. It talks to the band through
// Android's Bluetooth API: connects, finds the band's DFU service, writes the firmware to its
// characteristic in packets (each next one posted to the main looper once the last write is
// acknowledged, as the acknowledgement may come inside the write), and reports start, progress
// (percent), completion and errors to the listeners in app/ble/events.
package dfu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ble.events.ConnectionCallback;
import app.ble.events.EventDispatcher;
import callbacks.CallbackHolder;
import com.goodix.ble.libble.v2.impl.e_2;
import connection.BleState;
import ota.DfuError;
import task.TimeoutController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

public class DfuHelper extends CallbackHolder {
    public static final UUID DFU_SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    public static final UUID DFU_FIRMWARE = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    public static final int PACKET_SIZE = 20;

    public final int mode;
    public Object owner;
    private byte[] firmware;
    private int sent;
    private int pending;
    private boolean done;
    private final e_2 device = new e_2();
    private final Handler looper = new Handler(Looper.getMainLooper());

    public DfuHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Reads the whole firmware before it returns, then runs the update on the Bluetooth callbacks.
     */
    public void startDfu(Context context, BluetoothDevice target, InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        firmware = out.toByteArray();
        sent = 0;
        done = false;
        device.a = owner;
        new EventDispatcher(this, 0).onEvent(null, null, 0);
        device.gatt = target.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    finish(new DfuError("disconnected, status " + status), -1);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(DFU_SERVICE);
                BluetoothGattCharacteristic packet =
                        service == null ? null : service.getCharacteristic(DFU_FIRMWARE);
                if (packet == null) {
                    finish(new DfuError("no DFU service on the device"), -1);
                } else {
                    writeNext(gatt, packet);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic packet,
                                              int status) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finish(new DfuError("packet write failed, status " + status), -1);
                    return;
                }
                sent += pending;
                new EventDispatcher(DfuHelper.this, 1).onEvent(null, sent * 100 / firmware.length, 0);
                if (sent < firmware.length) {
                    looper.post(() -> writeNext(gatt, packet));
                } else {
                    finish(null, 0);
                }
            }
        });
    }

    private void writeNext(BluetoothGatt gatt, BluetoothGattCharacteristic packet) {
        if (done) {
            return;
        }
        pending = Math.min(PACKET_SIZE, firmware.length - sent);
        packet.setValue(Arrays.copyOfRange(firmware, sent, sent + pending));
        if (!gatt.writeCharacteristic(packet)) {
            finish(new DfuError("packet write refused"), -1);
        }
    }

    private void finish(DfuError error, int code) {
        if (done) {
            return;
        }
        done = true;
        TimeoutController outcome = new TimeoutController();
        outcome.error = error;
        outcome.code = code;
        outcome.source = this;
        new ConnectionCallback(this, device, new BleState()).onEvent(null, outcome, 0);
    }
}
