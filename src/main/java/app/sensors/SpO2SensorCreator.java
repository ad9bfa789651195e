/*
 * Rebuilds an SpO2Sensor from a Parcel in the order SpO2Sensor.writeToParcel wrote it: four ints,
 * a variant ordinal, then the common fields.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensortypes.SpO2SensorVariant;

import java.util.Objects;

public final class SpO2SensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SpO2Sensor sensor = new SpO2Sensor();
        // The red values are read before the IR ones, matching the write order rather than the
        // declaration order.
        sensor.redWavelength = parcel.readInt();
        sensor.irWavelength = parcel.readInt();
        sensor.defaultRedCurrent = parcel.readInt();
        sensor.defaultIRCurrent = parcel.readInt();
        int sv = parcel.readInt();
        // -1 restores a null variant. Other values index SpO2SensorVariant.values() and must be in
        // range.
        sensor.sensorVariant = sv == -1 ? null : SpO2SensorVariant.values()[sv];
        sensor.formatVersion = parcel.readInt();
        int sc = parcel.readInt();
        sensor.sensorClass = sc == -1 ? null : SensorClass.values()[sc];
        sensor.serialNumber = parcel.readInt();
        sensor.hwVersion = parcel.readInt();
        sensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        sensor.timestamp = parcel.readLong();
        int sk = parcel.readInt();
        // A -1 kind becomes SensorKind.UNKNOWN rather than null.
        sensor.setSensorKind(sk == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sk]);
        byte[] uid = parcel.createByteArray();
        // A uid written as null reads back null and makes this throw NullPointerException.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Android a typed SpO2Sensor array.
        return new SpO2Sensor[size];
    }
}
