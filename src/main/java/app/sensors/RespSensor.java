/*
 * Describes a respiration-type sensor by its filter cutoffs, voltage gain and optional variant on
 * top of the shared sensor fields, and serializes them into an Android Parcel. writeToParcel sends
 * the four own fields first and then the common fields. RespSensorCreator reads the same sequence.
 * toString prints every field for logs.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.RespSensorVariant;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Arrays;

public final class RespSensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the field
     * must keep the name CREATOR.
     */
    public static final RespSensorCreator CREATOR = new RespSensorCreator();

    public double highCutFreq;
    public double lowCutFreq;
    public RespSensorVariant sensorVariant;
    /**
     * voltageGain is a double here, so it is parceled with writeDouble and readDouble.
     */
    public double voltageGain;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The three doubles go first, then the variant ordinal. RespSensorCreator must read them
        // with the same types in the same order.
        dest.writeDouble(this.highCutFreq);
        dest.writeDouble(this.lowCutFreq);
        dest.writeDouble(this.voltageGain);
        // A null variant is written as -1. Otherwise its ordinal is written: the first
        // RespSensorVariant constant goes out as 0.
        dest.writeInt(this.sensorVariant == null ? -1 : this.sensorVariant.ordinal());
        dest.writeInt(this.formatVersion);
        dest.writeInt(this.sensorClass == null ? -1 : ((SensorClass) this.sensorClass).ordinal());
        dest.writeInt(this.serialNumber);
        dest.writeInt(this.hwVersion);
        dest.writeParcelable(this.descriptor, flags);
        dest.writeLong(this.timestamp);
        // sensorKind is used without a null check, so it must be set before parceling.
        dest.writeInt(this.sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(this.port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("RespSensor{sensorClass=");
        u.append(this.sensorClass);
        u.append(", highCutFreq=");
        u.append(this.highCutFreq);
        u.append(", lowCutFreq=");
        u.append(this.lowCutFreq);
        u.append(", voltageGain=");
        u.append(this.voltageGain);
        u.append(", sensorVariant=");
        u.append(this.sensorVariant);
        u.append(", uid=");
        // Arrays.toString prints the uid bytes as a list such as [1, 2, 3].
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", formatVersion=");
        u.append(this.formatVersion);
        u.append(", serialNumber=");
        u.append(this.serialNumber);
        u.append(", hwVersion=");
        u.append(this.hwVersion);
        u.append(", sensorType=");
        // The descriptor prints as sensorType and sensorKind as sensorSleeveColor.
        u.append(this.descriptor);
        u.append(", timestamp=");
        u.append(this.timestamp);
        u.append(", sensorSleeveColor=");
        u.append(this.sensorKind);
        u.append(", port=");
        return u.append(this.port).append('}').toString();
    }

    public RespSensor() {
    }

    /**
     * Only the shared fields are set; the cutoffs and gain stay zero and the variant null until
     * assigned.
     */
    public RespSensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
