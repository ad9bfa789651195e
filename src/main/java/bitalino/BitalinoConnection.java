package bitalino;

import android.content.Context;

import device.DeviceConnection;
import info.telvavo.api.interfaces.OnDataAvailable;

/**
 * The connection to a BITalino (r)evolution (BITALINO2) board: the device family of
 * {@link DeviceConnection} whose replies are read without the Bluetooth name.
 */
public abstract class BitalinoConnection extends DeviceConnection {
    public BitalinoConnection(Context context, OnDataAvailable dataListener) {
        super(context, dataListener);
    }
}
