/*
 * Rebuilds an EdaBvpSensor from a Parcel, reading the four doubles and then the shared sensor
 * fields in the order EdaBvpSensor.writeToParcel wrote them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class EdaBvpSensorCreator implements Parcelable.Creator<EdaBvpSensor> {
    @Override
    public EdaBvpSensor createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        EdaBvpSensor edaBvpSensor = new EdaBvpSensor();
        edaBvpSensor.highCutFreq = parcel.readDouble();
        edaBvpSensor.lowCutFreq = parcel.readDouble();
        edaBvpSensor.currentGain = parcel.readDouble();
        edaBvpSensor.voltageOffset = parcel.readDouble();
        edaBvpSensor.formatVersion = parcel.readInt();
        int sensorClassOrdinal = parcel.readInt();
        // -1 restores null; any other value indexes SensorClass.values() and throws if it is
        // outside that range.
        edaBvpSensor.sensorClass = sensorClassOrdinal == -1 ? (SensorClass)null : SensorClass.values()[sensorClassOrdinal];
        edaBvpSensor.serialNumber = parcel.readInt();
        edaBvpSensor.hwVersion = parcel.readInt();
        edaBvpSensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        edaBvpSensor.timestamp = parcel.readLong();
        int sensorKindOrdinal = parcel.readInt();
        // -1 becomes SensorKind.UNKNOWN rather than null.
        edaBvpSensor.setSensorKind(sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);
        edaBvpSensor.uid = parcel.createByteArray();
        // Throws when the parcel held a null uid array, so the returned sensor always carries a
        // uid.
        Intrinsics.checkNotNull(edaBvpSensor.uid);

        edaBvpSensor.port = parcel.readInt();
        return edaBvpSensor;
    }

    @Override
    public EdaBvpSensor[] newArray(int i) {
        return new EdaBvpSensor[i];
    }
}
