/*
 * Adds two cutoff frequencies, an integer voltageGain and six further double gain values to the
 * shared SensorBase2 sensor fields, and flattens them into an Android Parcel. writeToParcel writes
 * the type-specific values first and the shared fields after. EcgSensorCreator reads them in that
 * sequence into an instance from the no-argument constructor, so the two lists must change
 * together.
 */
package app.sensors;

import android.os.Parcel;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class EcgSensor extends SensorBase2 {

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this type.
     */
    public static final EcgSensorCreator CREATOR = new EcgSensorCreator();

    public double highCutFreq;
    public double lowCutFreq;
    /**
     * The only integer among the type-specific values; it is written with writeInt and read with
     * readInt, so changing its type means changing both sides.
     */
    public int voltageGain;
    public double voltageGainLowOutBand;
    public double voltageGainHighPassPole;
    public double voltageGainLowPassPole;
    public double voltageGainHighOutBand;
    public double voltageGainPassBand;
    public double cmrrPassBand;

    public EcgSensor() {
    }

    public EcgSensor(byte[] uid, int port, SensorClass sensorClass, int formatVersion, int serialNumber, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int orientationId) {
        super(uid, port, sensorClass, formatVersion, serialNumber, descriptor, timestamp, sensorKind, orientationId);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EcgSensor{sensorClass=" + sensorClass +
                ", highCutFreq=" + highCutFreq +
                ", lowCutFreq=" + lowCutFreq +
                ", voltageGain=" + voltageGain +
                ", voltageGainLowOutBand=" + voltageGainLowOutBand +
                ", voltageGainHighPassPole=" + voltageGainHighPassPole +
                ", voltageGainLowPassPole=" + voltageGainLowPassPole +
                ", voltageGainHighOutBand=" + voltageGainHighOutBand +
                ", voltageGainPassBand=" + voltageGainPassBand +
                ", cmrrPassBand=" + cmrrPassBand +
                ", uid=" + Arrays.toString(getUid()) +
                ", formatVersion=" + formatVersion +
                ", serialNumber=" + serialNumber +
                ", hwVersion=" + hwVersion +
                ", sensorType=" + descriptor +
                ", timestamp=" + timestamp +
                ", sensorSleeveColor=" + sensorKind +
                ", port=" +
                port +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Order matters: the nine type-specific values come first, eight doubles with voltageGain
        // as an int in third place, and EcgSensorCreator reads them in the same positions.
        dest.writeDouble(highCutFreq);
        dest.writeDouble(lowCutFreq);
        dest.writeInt(voltageGain);
        dest.writeDouble(voltageGainLowOutBand);
        dest.writeDouble(voltageGainHighPassPole);
        dest.writeDouble(voltageGainLowPassPole);
        dest.writeDouble(voltageGainHighOutBand);
        dest.writeDouble(voltageGainPassBand);
        dest.writeDouble(cmrrPassBand);
        dest.writeInt(formatVersion);
        // A null sensorClass goes out as -1 and comes back as null; otherwise the ordinal is sent.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(getUid());
        dest.writeInt(port);
    }

}
