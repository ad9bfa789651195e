/*
 * Rebuilds a DefaultSensor from a Parcel by reading the shared sensor fields in the order
 * DefaultSensor.writeToParcel wrote them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSensorCreator implements Parcelable.Creator<DefaultSensor> {
    @Override
    public DefaultSensor createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        DefaultSensor defaultSensor = new DefaultSensor();
        defaultSensor.formatVersion = parcel.readInt();
        int sensorClassOrdinal = parcel.readInt();
        // -1 restores null; other values index SensorClass.values() and throw if out of range.
        defaultSensor.sensorClass = sensorClassOrdinal == -1 ? null : SensorClass.values()[sensorClassOrdinal];
        defaultSensor.serialNumber = parcel.readInt();
        defaultSensor.hwVersion = parcel.readInt();
        defaultSensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        defaultSensor.timestamp = parcel.readLong();
        int sensorKindOrdinal = parcel.readInt();
        // -1 maps to SensorKind.UNKNOWN instead of null.
        defaultSensor.setSensorKind(sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);
        defaultSensor.uid = parcel.createByteArray();
        // Throws if the uid array read back is null, so a returned sensor always carries a uid.
        Intrinsics.checkNotNull(defaultSensor.uid);
        defaultSensor.port = parcel.readInt();
        return defaultSensor;
    }

    @Override
    public DefaultSensor[] newArray(int i) {
        return new DefaultSensor[i];
    }

}
