/*
 * Rebuilds an AccSensor from a Parcel by reading values in exactly the order
 * AccSensor.writeToParcel wrote them, and sizes typed arrays for the Parcelable framework.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class AccSensorCreator implements Parcelable.Creator<AccSensor> {
        @Override
        public AccSensor createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Starts from an empty instance; the public fields are then filled directly from the
            // parcel.
            AccSensor accSensor = new AccSensor();
            accSensor.axis = parcel.readString();
            accSensor.numberOfAxis = parcel.readInt();
            accSensor.bandwidth = parcel.readInt();
            accSensor.maxAcceleration = parcel.readDouble();
            accSensor.minAcceleration = parcel.readDouble();
            accSensor.minRestAcceleration = parcel.readInt();
            accSensor.maxRestAcceleration = parcel.readInt();
            accSensor.formatVersion = parcel.readInt();
            int sensorClassOrdinal = parcel.readInt();
            // -1 means no class and yields null; any other number indexes SensorClass.values(), so
            // an ordinal outside that range throws ArrayIndexOutOfBoundsException.
            accSensor.sensorClass = sensorClassOrdinal == -1 ? (SensorClass)null : SensorClass.values()[sensorClassOrdinal];

            accSensor.serialNumber = parcel.readInt();
            accSensor.hwVersion = parcel.readInt();
            accSensor.descriptor = parcel.readParcelable(SensorDescriptor.class.getClassLoader());
            accSensor.timestamp = parcel.readLong();

            int sensorKindOrdinal = parcel.readInt();
            // -1 maps to SensorKind.UNKNOWN rather than null, so a kind is set even for that
            // marker.
            accSensor.setSensorKind( sensorKindOrdinal == -1 ? SensorKind.UNKNOWN : SensorKind.values()[sensorKindOrdinal]);

            accSensor.uid = parcel.createByteArray();
            // A null uid array in the parcel makes this throw, so a sensor without a uid is never
            // returned.
            Intrinsics.checkNotNull(accSensor.uid);
            accSensor.port = parcel.readInt();
            return accSensor;
        }

        @Override
        public AccSensor[] newArray(int i) {
            return new AccSensor[i];
        }
    }
