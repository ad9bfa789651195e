/*
 * Adds a gain and an offset to the shared SensorBase2 sensor fields and flattens everything into
 * an Android Parcel. writeToParcel puts gain and offset first and the shared fields after.
 * AnsaSensorCreator reads them in the same sequence into an instance made by the no-argument
 * constructor.
 */
package app.sensors;

import android.os.Parcel;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AnsaSensor extends SensorBase2 {
    /**
     * Android finds this public static CREATOR field by name when unparcelling this type.
     */
    public static final AnsaSensorCreator CREATOR = new AnsaSensorCreator();
    public double gain;
    public double offset;

    public AnsaSensor() {
    }

    public AnsaSensor(byte[] uid, int port, SensorClass sensorClass, int formatVersion, int serialNumber, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int orientationId) {
        super(uid, port, sensorClass, formatVersion, serialNumber, descriptor, timestamp, sensorKind, orientationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String description = (new StringBuilder())
                .append("AnsaSensor{sensorClass=").append(sensorClass)
                .append(", gain=").append(gain)
                .append(", offset=").append(offset)
                .append(", uid=").append(Arrays.toString(getUid()))
                .append(", formatVersion=").append(formatVersion)
                .append(", serialNumber=").append(serialNumber)
                .append(", hwVersion=").append(hwVersion)
                .append(", sensorType=").append(descriptor)
                .append(", timestamp=").append(timestamp)
                .append(", sensorSleeveColor=").append(sensorKind)
                .append(", port=").append(port).append('}').toString();
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The two doubles lead the parcel layout and AnsaSensorCreator reads them first, so every
        // write below must stay in step with its reads.
        dest.writeDouble(gain);
        dest.writeDouble(offset);
        dest.writeInt(formatVersion);
        // null is sent as -1, otherwise the SensorClass ordinal, which the reader indexes back
        // into SensorClass.values().
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // Only the ordinal is written, so sensorKind must be non-null here or this line throws.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(getUid());
        dest.writeInt(port);
    }
}
