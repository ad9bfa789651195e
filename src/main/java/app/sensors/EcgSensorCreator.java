/*
 * Rebuilds an EcgSensor from a Parcel: the nine type-specific values first, then the shared sensor
 * fields, each read at the position where EcgSensor.writeToParcel wrote it.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class EcgSensorCreator implements Parcelable.Creator<EcgSensor> {

    @Override
    public EcgSensor createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        EcgSensor ecgSensor = new EcgSensor();
        ecgSensor.highCutFreq = parcel.readDouble();
        ecgSensor.lowCutFreq = parcel.readDouble();
        // Read as an int to match writeInt on the writing side; reading a double here would
        // misalign every later value.
        ecgSensor.voltageGain = parcel.readInt();
        ecgSensor.voltageGainLowOutBand = parcel.readDouble();
        ecgSensor.voltageGainHighPassPole = parcel.readDouble();
        ecgSensor.voltageGainLowPassPole = parcel.readDouble();
        ecgSensor.voltageGainHighOutBand = parcel.readDouble();
        ecgSensor.voltageGainPassBand = parcel.readDouble();
        ecgSensor.cmrrPassBand = parcel.readDouble();
        ecgSensor.formatVersion = parcel.readInt();
        int sensorClassOrdinal = parcel.readInt();
        // -1 yields null; other values index SensorClass.values() and throw if out of range.
        ecgSensor.sensorClass = sensorClassOrdinal == -1 ? null : SensorClass.values()[sensorClassOrdinal];
        ecgSensor.serialNumber = parcel.readInt();
        ecgSensor.hwVersion = parcel.readInt();
        ecgSensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
        ecgSensor.timestamp = parcel.readLong();
        int sensorKindOrdinal = parcel.readInt();
        // -1 maps to SensorKind.UNKNOWN; otherwise the enum constant at that ordinal is used.
        ecgSensor.setSensorKind( sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);
        ecgSensor.uid = parcel.createByteArray();
        // Throws on a null uid array, so a returned sensor always has one.
        Intrinsics.checkNotNull(ecgSensor.uid);
        ecgSensor.port = parcel.readInt();
        return ecgSensor;
    }

    @Override
    public EcgSensor[] newArray(int i) {
        return new EcgSensor[i];
    }
}
