/*
 * Carries the filter band, gain and common-mode figures of one sensor, plus an optional variant,
 * on top of the shared sensor fields, and serializes them into an Android Parcel. writeToParcel
 * emits the ten own fields first and the common fields after them. EmgSensorCreator reads the same
 * sequence back, so the two methods must change together. toString lists every field for logging.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.EmgSensorVariant;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Arrays;

public final class EmgSensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the field
     * must keep the name CREATOR.
     */
    public static final EmgSensorCreator CREATOR = new EmgSensorCreator();

    public double cmrrPassBand;
    public double highCutFreq;
    public double lowCutFreq;
    public EmgSensorVariant sensorVariant;
    public double voltageGainHighOutBand;
    public double voltageGainHighPassPole;
    public double voltageGainLowOutBand;
    public double voltageGainLowPassPole;
    public double voltageGainPassBand;
    /**
     * Unlike the other gain fields this one is an int, so it is parceled with writeInt and must be
     * read with readInt.
     */
    public int voltageGain;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each write here must match EmgSensorCreator.createFromParcel field for field. The five
        // gain doubles go out as low out band, high pass pole, low pass pole, high out band, then
        // pass band, which is not their declaration order.
        dest.writeDouble(highCutFreq);
        dest.writeDouble(lowCutFreq);
        dest.writeInt(voltageGain);
        // A null variant is written as -1. Otherwise the ordinal is written: the third
        // EmgSensorVariant constant goes out as 2 and the reader restores it with values()[2].
        dest.writeInt(sensorVariant == null ? -1 : sensorVariant.ordinal());
        dest.writeDouble(voltageGainLowOutBand);
        dest.writeDouble(voltageGainHighPassPole);
        dest.writeDouble(voltageGainLowPassPole);
        dest.writeDouble(voltageGainHighOutBand);
        dest.writeDouble(voltageGainPassBand);
        dest.writeDouble(cmrrPassBand);
        dest.writeInt(formatVersion);
        // The class follows the same -1-for-null ordinal rule as the variant.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // sensorKind has no null check here, so a sensor whose kind was never set throws
        // NullPointerException on parceling.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("EmgSensor{sensorClass=");
        u.append(sensorClass);
        u.append(", highCutFreq=");
        u.append(highCutFreq);
        u.append(", lowCutFreq=");
        u.append(lowCutFreq);
        u.append(", voltageGain=");
        u.append(voltageGain);
        u.append(", sensorVariant=");
        u.append(sensorVariant);
        u.append(", voltageGainLowOutBand=");
        u.append(voltageGainLowOutBand);
        u.append(", voltageGainHighPassPole=");
        u.append(voltageGainHighPassPole);
        u.append(", voltageGainLowPassPole=");
        u.append(voltageGainLowPassPole);
        u.append(", voltageGainHighOutBand=");
        u.append(voltageGainHighOutBand);
        u.append(", voltageGainPassBand=");
        u.append(voltageGainPassBand);
        u.append(", cmrrPassBand=");
        u.append(cmrrPassBand);
        u.append(", uid=");
        // Arrays.toString renders the uid bytes as a list such as [1, 2, 3] rather than an array
        // reference.
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", formatVersion=");
        u.append(formatVersion);
        u.append(", serialNumber=");
        u.append(serialNumber);
        u.append(", hwVersion=");
        u.append(hwVersion);
        // The descriptor and sensorKind appear under the labels sensorType and sensorSleeveColor.
        u.append(", sensorType=");
        u.append(descriptor);
        u.append(", timestamp=");
        u.append(timestamp);
        u.append(", sensorSleeveColor=");
        u.append(sensorKind);
        u.append(", port=");
        return u.append(port).append('}').toString();
    }

    public EmgSensor() {
    }

    /**
     * Only the shared fields are set; every EMG-specific field stays zero or null until assigned.
     */
    public EmgSensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
