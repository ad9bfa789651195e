/*
 * Rebuilds an EegGoniRespSensor from a Parcel: two cutoff frequencies and an integer voltageGain,
 * then the shared sensor fields. The read order is the parcel layout, so it must match the order
 * in which the sensor was written.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class GenericSensorCreator implements Parcelable.Creator<EegGoniRespSensor> {
        @Override
        public EegGoniRespSensor createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
                EegGoniRespSensor sensor = new EegGoniRespSensor();
                sensor.highCutFreq = parcel.readDouble();
                sensor.lowCutFreq = parcel.readDouble();
                // Read as an int, so the writer must use writeInt at this position or all later
                // values shift.
                sensor.voltageGain = parcel.readInt();
                sensor.formatVersion = parcel.readInt();
                int sensorClassOrdinal = parcel.readInt();
                // -1 gives null; other values index SensorClass.values() and throw if out of
                // range.
                sensor.sensorClass = sensorClassOrdinal == -1 ? (SensorClass)null : SensorClass.values()[sensorClassOrdinal];
                sensor.serialNumber = parcel.readInt();
                sensor.hwVersion = parcel.readInt();
                sensor.descriptor = (SensorDescriptor) parcel.readParcelable(SensorDescriptor.class.getClassLoader());
                sensor.timestamp = parcel.readLong();
                int sensorKindOrdinal = parcel.readInt();
                sensor.setSensorKind(sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);
                sensor.uid = parcel.createByteArray();
                // Throws on a null uid array, so the result always has one.
                Intrinsics.checkNotNull(sensor.uid);
                sensor.port =  parcel.readInt();
                return sensor;
        }

        @Override
        public EegGoniRespSensor[] newArray(int i) {
            return new EegGoniRespSensor[i];
        }
    }
