/*
 * Represents a sensor that has only the shared SensorBase2 fields and flattens them into an
 * Android Parcel, which DefaultSensorCreator reads back in the same order. toString lists those
 * fields, printing descriptor under the label sensorType and sensorKind under sensorSleeveColor.
 */
package app.sensors;

import android.os.Parcel;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DefaultSensor extends SensorBase2 {
    /**
     * Android finds this public static CREATOR field by name when unparcelling.
     */
    public static final DefaultSensorCreator CREATOR = new DefaultSensorCreator();

    public DefaultSensor() {
    }

    public DefaultSensor(byte[] uid, int port, SensorClass sensorClass, int formatVersion, int serialNumber, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int orientationId) {
        super(uid, port, sensorClass, formatVersion, serialNumber, descriptor, timestamp, sensorKind, orientationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder())
                .append("DefaultSensor{sensorClass=").append(sensorClass)
                .append(", uid=").append(Arrays.toString(getUid()))
                .append(", formatVersion=").append(formatVersion)
                .append(", serialNumber=").append(serialNumber)
                .append(", hwVersion=").append(hwVersion)
                .append(", sensorType=").append(descriptor)
                .append(", timestamp=").append(timestamp)
                .append(", sensorSleeveColor=").append(sensorKind)
                .append(", port=").append(port)
                .append('}');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // These writes are the whole layout for this type; each must stay aligned with the read at
        // the same position in DefaultSensorCreator.
        dest.writeInt(formatVersion);
        // -1 stands for a null sensorClass; anything else is the enum ordinal.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        dest.writeInt(sensorKind.ordinal());
        // The uid is written with its length first, so createByteArray on the reading side can
        // rebuild it.
        dest.writeByteArray(getUid());
        dest.writeInt(port);
    }

}
