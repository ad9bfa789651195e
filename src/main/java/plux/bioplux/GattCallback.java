package plux.bioplux;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import info.telvavo.api.bioplux.ble.BLECommunication;
import status.ConnectionState;

/**
 * The GATT client events of a {@link BLECommunication}: once linked it discovers the services,
 * subscribes to the data characteristic, and is CONNECTED when the device accepts the
 * subscription; notifications are decoded, and a dropped link is reported as lost.
 */
public final class GattCallback extends BluetoothGattCallback {
    public final BLECommunication communication;
    public final int kind;

    public GattCallback(BLECommunication communication, int kind) {
        this.communication = communication;
        this.kind = kind;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED && communication.isConnected()) {
            communication.connectionLost();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            communication.setupCharacteristicNotifications(communication.getSupportedGattServices());
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            communication.stopConnectionTimeOutTimerTask();
            communication.setState(ConnectionState.CONNECTED);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        communication.broadcastUpdate(characteristic);
    }
}
