package sensorbase;

import android.os.Parcelable;

import sensortypes.SensorClass;

/**
 * A sensor found on a channel (port) of a device: its class and the address (uid) it reports.
 */
public abstract class SensorBase implements Parcelable {
    public int port;
    public SensorClass sensorClass;
    public byte[] uid;

    public SensorBase() {
    }

    public SensorBase(int port, SensorClass sensorClass, byte[] uid) {
        this.port = port;
        this.sensorClass = sensorClass;
        this.uid = uid;
    }

    public final byte[] uid() {
        return uid;
    }

    public final byte[] getUid() {
        return uid;
    }
}
