/*
 * Rebuilds a ForceSensor from a Parcel, reading fields in the exact order and types that
 * ForceSensor.writeToParcel wrote. Any mismatch in order shifts every later read.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorinfo.SensorDescriptor;
import sensortypes.ForceSensorVariant;
import sensortypes.FullScaleUnit;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Objects;

public final class ForceSensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ForceSensor sensor = new ForceSensor();
        int fu = parcel.readInt();
        // -1 restores a null unit. Any other value indexes values(), so the writer and the reader
        // need the same constant order, and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException.
        sensor.fullScaleUnit = fu == -1 ? null : FullScaleUnit.values()[fu];
        sensor.fullScaleValue = parcel.readInt();
        sensor.valueAtZero = parcel.readInt();
        sensor.valueAtFullScale = parcel.readInt();
        int sv = parcel.readInt();
        sensor.sensorVariant = sv == -1 ? null : ForceSensorVariant.values()[sv];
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
        // A null uid from createByteArray makes this throw NullPointerException, so such a parcel
        // can't be read.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        // Supplies typed ForceSensor arrays for reading arrays or lists of parcelables.
        return new ForceSensor[size];
    }
}
