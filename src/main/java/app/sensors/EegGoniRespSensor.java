/*
 * Holds the filter cutoffs and voltage gain of one sensor on top of the shared sensor fields, and
 * flattens them into an Android Parcel. writeToParcel writes its three own fields first and then
 * the common fields in a fixed order. The CREATOR must read them back in that same order and with
 * the same types. toString prints every field for logging.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Arrays;

public final class EegGoniRespSensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the field
     * must stay named CREATOR.
     */
    public static final GenericSensorCreator CREATOR = new GenericSensorCreator();

    public double highCutFreq;
    public double lowCutFreq;
    public int voltageGain;

    public EegGoniRespSensor() {
    }

    /**
     * Returning zero marks the parcel as holding no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order and the types written here form the parcel layout: two doubles, one int, then
        // the base fields. Reordering or retyping any write shifts every value read after it.
        dest.writeDouble(this.highCutFreq);
        dest.writeDouble(this.lowCutFreq);
        dest.writeInt(this.voltageGain);
        dest.writeInt(this.formatVersion);
        // A null class is written as -1 and any other class as its ordinal, so the reader must map
        // -1 back to null and both sides must share the same SensorClass constant order.
        dest.writeInt(this.sensorClass == null ? -1 : ((SensorClass) this.sensorClass).ordinal());
        dest.writeInt(this.serialNumber);
        dest.writeInt(this.hwVersion);
        dest.writeParcelable(this.descriptor, flags);
        dest.writeLong(this.timestamp);
        // sensorKind is written without a null check, so it must be set before parceling or this
        // line throws NullPointerException.
        dest.writeInt(this.sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(this.port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("EegGoniRespSensor{sensorClass=");
        u.append(this.sensorClass);
        u.append(", highCutFreq=");
        u.append(this.highCutFreq);
        u.append(", lowCutFreq=");
        u.append(this.lowCutFreq);
        u.append(", voltageGain=");
        u.append(this.voltageGain);
        u.append(", uid=");
        // Arrays.toString prints the bytes, for example [1, 2, 3], instead of the array's identity
        // hash.
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", formatVersion=");
        u.append(this.formatVersion);
        u.append(", serialNumber=");
        u.append(this.serialNumber);
        u.append(", hwVersion=");
        u.append(this.hwVersion);
        u.append(", sensorType=");
        // The descriptor prints under the label sensorType and sensorKind under sensorSleeveColor,
        // so searches in logs must use those labels.
        u.append(this.descriptor);
        u.append(", timestamp=");
        u.append(this.timestamp);
        u.append(", sensorSleeveColor=");
        u.append(this.sensorKind);
        u.append(", port=");
        return u.append(this.port).append('}').toString();
    }

    /**
     * All shared fields go to the base constructor, while highCutFreq, lowCutFreq and voltageGain
     * keep their default of zero until assigned.
     */
    public EegGoniRespSensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
