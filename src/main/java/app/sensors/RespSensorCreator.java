/*
 * Rebuilds a RespSensor from a Parcel in the exact field order and types that
 * RespSensor.writeToParcel used. Any reordered read shifts all later values.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorinfo.SensorDescriptor;
import sensortypes.RespSensorVariant;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Objects;

public final class RespSensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RespSensor sensor = new RespSensor();
        sensor.highCutFreq = parcel.readDouble();
        sensor.lowCutFreq = parcel.readDouble();
        // voltageGain is read as a double, matching writeDouble on the writing side.
        sensor.voltageGain = parcel.readDouble();
        int sv = parcel.readInt();
        // -1 restores a null variant. Other values index RespSensorVariant.values(), and an index
        // outside the enum's range throws.
        sensor.sensorVariant = sv == -1 ? null : RespSensorVariant.values()[sv];
        sensor.formatVersion = parcel.readInt();
        int sc = parcel.readInt();
        sensor.sensorClass = sc == -1 ? null : SensorClass.values()[sc];
        sensor.serialNumber = parcel.readInt();
        sensor.hwVersion = parcel.readInt();
        sensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        sensor.timestamp = parcel.readLong();
        int sk = parcel.readInt();
        // A -1 kind maps to SensorKind.UNKNOWN rather than null.
        sensor.setSensorKind(sk == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sk]);
        byte[] uid = parcel.createByteArray();
        // createByteArray yields null for a uid written as null, and this check then throws
        // NullPointerException.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies a typed RespSensor array of the given size.
        return new RespSensor[size];
    }
}
