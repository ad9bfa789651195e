/*
 * Rebuilds a LightSensor from a Parcel, reading an int wavelength and a double gamma before the
 * common fields, in the order LightSensor.writeToParcel wrote them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Objects;

public final class LightSensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LightSensor sensor = new LightSensor();
        sensor.wavelength = parcel.readInt();
        sensor.gamma = parcel.readDouble();
        sensor.formatVersion = parcel.readInt();
        int sc = parcel.readInt();
        // -1 restores a null class; other values index SensorClass.values() and must be in range.
        sensor.sensorClass = sc == -1 ? null : SensorClass.values()[sc];
        sensor.serialNumber = parcel.readInt();
        sensor.hwVersion = parcel.readInt();
        sensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        sensor.timestamp = parcel.readLong();
        int sk = parcel.readInt();
        // A -1 kind becomes SensorKind.UNKNOWN, never null.
        sensor.setSensorKind(sk == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sk]);
        byte[] uid = parcel.createByteArray();
        // A uid that was written as null reads back as null and makes this call throw
        // NullPointerException.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Android a typed LightSensor array of the requested size.
        return new LightSensor[size];
    }
}
