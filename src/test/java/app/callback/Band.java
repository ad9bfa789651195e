package app.callback;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import dfu.DfuHelper;

import java.io.ByteArrayOutputStream;

/**
 * The band on the far side of Robolectric's Bluetooth: it offers its DFU service to each link the
 * phone opened to it, then answers the connection. It keeps the bytes of the writes it takes on its
 * DFU characteristic.
 */
public final class Band {
    private Band() {
    }

    public static ByteArrayOutputStream answer(String mac, boolean acceptWrites) {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            BluetoothGattService service =
                    new BluetoothGattService(DfuHelper.DFU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(DfuHelper.DFU_FIRMWARE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    if (acceptWrites) {
                        written.writeBytes(value);
                    }
                    return super.setValue(value);
                }
            });
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).setWriteCharacteristicResult(acceptWrites ? 0 : 1);
        }
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return written;
    }
}
