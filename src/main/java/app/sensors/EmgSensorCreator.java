/*
 * Rebuilds an EmgSensor from a Parcel by reading its fields in exactly the order
 * EmgSensor.writeToParcel wrote them. Each read advances the parcel's position, so one reordered
 * or retyped read shifts every later value.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorinfo.SensorDescriptor;
import sensortypes.EmgSensorVariant;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Objects;

public final class EmgSensorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        EmgSensor sensor = new EmgSensor();
        sensor.highCutFreq = parcel.readDouble();
        sensor.lowCutFreq = parcel.readDouble();
        sensor.voltageGain = parcel.readInt();
        int idx = parcel.readInt();
        // -1 means no variant. Any other value is used as an index into values(), and an ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        sensor.sensorVariant = idx == -1 ? null : EmgSensorVariant.values()[idx];
        sensor.voltageGainLowOutBand = parcel.readDouble();
        sensor.voltageGainHighPassPole = parcel.readDouble();
        sensor.voltageGainLowPassPole = parcel.readDouble();
        sensor.voltageGainHighOutBand = parcel.readDouble();
        sensor.voltageGainPassBand = parcel.readDouble();
        sensor.cmrrPassBand = parcel.readDouble();
        sensor.formatVersion = parcel.readInt();
        int sc = parcel.readInt();
        sensor.sensorClass = sc == -1 ? null : SensorClass.values()[sc];
        sensor.serialNumber = parcel.readInt();
        sensor.hwVersion = parcel.readInt();
        sensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        sensor.timestamp = parcel.readLong();
        int sk = parcel.readInt();
        // Unlike the class and the variant, a -1 kind becomes SensorKind.UNKNOWN rather than null,
        // so a non-null kind is always passed to setSensorKind.
        sensor.setSensorKind(sk == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sk]);
        byte[] uid = parcel.createByteArray();
        // A uid written as null comes back null from createByteArray, and this check then throws
        // NullPointerException instead of storing it.
        Objects.requireNonNull(uid);
        sensor.uid = uid;
        sensor.port = parcel.readInt();
        return sensor;
    }

    @Override
    public final Object[] newArray(int size) {
        // Android uses this to size typed arrays of EmgSensor when reading lists of parcelables.
        return new EmgSensor[size];
    }
}
