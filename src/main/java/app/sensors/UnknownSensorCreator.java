/*
 * Rebuilds an UnknownSensor from a Parcel by reading the class ordinal, the uid and the port in
 * the order UnknownSensor.writeToParcel wrote them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;

import java.util.Objects;

public final class UnknownSensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        UnknownSensor sensor = new UnknownSensor();
        int sc = parcel.readInt();
        // -1 restores a null class.
        sensor.sensorClass = sc == -1 ? null : SensorClass.values()[sc];
        byte[] uid = parcel.createByteArray();
        // A null uid makes this throw NullPointerException.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        return new UnknownSensor[size];
    }
}
