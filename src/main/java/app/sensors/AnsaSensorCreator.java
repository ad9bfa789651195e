/*
 * Rebuilds an AnsaSensor from a Parcel, reading gain, offset and then the shared sensor fields in
 * the order AnsaSensor.writeToParcel wrote them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class AnsaSensorCreator implements Parcelable.Creator<AnsaSensor> {
    @Override
    public AnsaSensor createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        AnsaSensor ansaSensor = new AnsaSensor();
        ansaSensor.gain = parcel.readDouble();
        ansaSensor.offset = parcel.readDouble();
        ansaSensor.formatVersion = parcel.readInt();
        int sensorClassOrdinal = parcel.readInt();
        // -1 restores a null class; other values index SensorClass.values() and throw if out of
        // range.
        ansaSensor.sensorClass = sensorClassOrdinal == -1 ? (SensorClass)null : SensorClass.values()[sensorClassOrdinal];
        ansaSensor.serialNumber = parcel.readInt();
        ansaSensor.hwVersion = parcel.readInt();
        ansaSensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        ansaSensor.timestamp = parcel.readLong();
        int sensorKindOrdinal = parcel.readInt();
        // -1 becomes SensorKind.UNKNOWN; any other value becomes the enum constant at that
        // ordinal.
        ansaSensor.setSensorKind(sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);
        ansaSensor.uid = parcel.createByteArray();
        // Throws when the parcel carried a null uid array, so the returned sensor always has one.
        Intrinsics.checkNotNull(ansaSensor.uid);
        ansaSensor.port = parcel.readInt();
        return ansaSensor;
    }

    @Override
    public AnsaSensor[] newArray(int i) {
        return new AnsaSensor[i];
    }
}
