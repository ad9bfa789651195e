/*
 * Adds two cutoff frequencies, a current gain and a voltage offset, all doubles, to the shared
 * SensorBase2 sensor fields and flattens them into an Android Parcel. writeToParcel writes those
 * four values first and the shared fields after. EdaBvpSensorCreator reads them back in the same
 * order into an instance from the no-argument constructor.
 */
package app.sensors;

import android.os.Parcel;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class EdaBvpSensor extends SensorBase2 {

    /**
     * Android locates this public static CREATOR field by name when unparcelling.
     */
    public static final EdaBvpSensorCreator CREATOR = new EdaBvpSensorCreator();

    public double highCutFreq;
    public double lowCutFreq;
    public double currentGain;
    public double voltageOffset;

    public EdaBvpSensor() {}

    public EdaBvpSensor(byte[] uid, int port, SensorClass sensorClass, int formatVersion, int serialNumber, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int orientationId) {
        super(uid, port, sensorClass, formatVersion, serialNumber, descriptor, timestamp, sensorKind, orientationId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EdaBvpSensor{sensorClass=" + sensorClass +
                ", highCutFreq=" + highCutFreq +
                ", lowCutFreq=" + lowCutFreq +
                ", currentGain=" + currentGain +
                ", voltageOffset=" + voltageOffset +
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
        // The four doubles lead the layout; each write below pairs with the read at the same
        // position in EdaBvpSensorCreator.
        dest.writeDouble(highCutFreq);
        dest.writeDouble(lowCutFreq);
        dest.writeDouble(currentGain);
        dest.writeDouble(voltageOffset);
        dest.writeInt(formatVersion);
        // -1 encodes a null sensorClass; otherwise the ordinal is written, which depends on the
        // order of the SensorClass constants.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // Written as a bare ordinal, so sensorKind must not be null when parcelling.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(getUid());
        dest.writeInt(port);
    }

}
