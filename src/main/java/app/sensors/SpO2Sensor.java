/*
 * Describes a pulse-oximetry-style sensor by its red and infrared wavelengths, its default drive
 * currents and an optional variant, on top of the shared sensor fields. writeToParcel writes these
 * five fields first and the common fields after. SpO2SensorCreator reads the same order back.
 * toString lists every field.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensortypes.SpO2SensorVariant;

import java.util.Arrays;

public final class SpO2Sensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the name
     * CREATOR must stay.
     */
    public static final SpO2SensorCreator CREATOR = new SpO2SensorCreator();

    public int defaultIRCurrent;
    public int defaultRedCurrent;
    public int irWavelength;
    public int redWavelength;
    public SpO2SensorVariant sensorVariant;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The four ints go out as redWavelength, irWavelength, defaultRedCurrent,
        // defaultIRCurrent, the reverse of their declaration order; the reader follows this order,
        // not the field order.
        dest.writeInt(redWavelength);
        dest.writeInt(irWavelength);
        dest.writeInt(defaultRedCurrent);
        dest.writeInt(defaultIRCurrent);
        // A null variant is written as -1, and any other variant as its ordinal.
        dest.writeInt(sensorVariant == null ? -1 : sensorVariant.ordinal());
        dest.writeInt(formatVersion);
        // The class uses the same -1-for-null ordinal encoding.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // sensorKind is written without a null check, so it must be non-null when parceling.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("SpO2Sensor{sensorClass=");
        u.append(sensorClass);
        u.append(", redWavelength=");
        u.append(redWavelength);
        u.append(", irWavelength=");
        u.append(irWavelength);
        u.append(", defaultRedCurrent=");
        u.append(defaultRedCurrent);
        u.append(", defaultIRCurrent=");
        u.append(defaultIRCurrent);
        u.append(", sensorVariant=");
        u.append(sensorVariant);
        u.append(", uid=");
        // The uid prints as its byte values, such as [1, 2, 3].
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", formatVersion=");
        u.append(formatVersion);
        u.append(", serialNumber=");
        u.append(serialNumber);
        u.append(", hwVersion=");
        u.append(hwVersion);
        u.append(", sensorType=");
        // The descriptor appears under sensorType and sensorKind under sensorSleeveColor.
        u.append(descriptor);
        u.append(", timestamp=");
        u.append(timestamp);
        u.append(", sensorSleeveColor=");
        u.append(sensorKind);
        u.append(", port=");
        return u.append(port).append('}').toString();
    }

    public SpO2Sensor() {
    }

    /**
     * Only the shared fields are passed in; wavelengths and currents stay zero and the variant
     * null.
     */
    public SpO2Sensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
