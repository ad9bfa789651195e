/*
 * Describes a force sensor by its full-scale unit and value, its raw readings at zero and at full
 * scale, and an optional variant, on top of the shared sensor fields. writeToParcel puts these
 * five fields first and then the common fields. ForceSensorCreator reads them back in the same
 * order. toString lists every field for logs.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.ForceSensorVariant;
import sensortypes.FullScaleUnit;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Arrays;

public final class ForceSensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the field
     * must keep the name CREATOR.
     */
    public static final ForceSensorCreator CREATOR = new ForceSensorCreator();

    public FullScaleUnit fullScaleUnit;
    public int fullScaleValue;
    public int valueAtZero;
    public int valueAtFullScale;
    public ForceSensorVariant sensorVariant;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both enum fields go out as their ordinal, or -1 when null. For example, a null
        // fullScaleUnit writes -1 and the reader sets the field back to null.
        dest.writeInt(fullScaleUnit == null ? -1 : fullScaleUnit.ordinal());
        // The three scale numbers are all ints, and ForceSensorCreator reads them with readInt in
        // this same order.
        dest.writeInt(fullScaleValue);
        dest.writeInt(valueAtZero);
        dest.writeInt(valueAtFullScale);
        dest.writeInt(sensorVariant == null ? -1 : sensorVariant.ordinal());
        dest.writeInt(formatVersion);
        // The sensor class follows the same -1-for-null ordinal rule.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // sensorKind is dereferenced without a null check, so it must be set before parceling.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("ForceSensor{sensorClass=");
        u.append(sensorClass);
        u.append(", fullScaleUnit=");
        u.append(fullScaleUnit);
        u.append(", fullScaleValue=");
        u.append(fullScaleValue);
        u.append(", valueAtZero=");
        u.append(valueAtZero);
        u.append(", valueAtFullScale=");
        u.append(valueAtFullScale);
        u.append(", sensorVariant=");
        u.append(sensorVariant);
        u.append(", uid=");
        // Arrays.toString shows the uid bytes as a list such as [1, 2, 3].
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", formatVersion=");
        u.append(formatVersion);
        u.append(", serialNumber=");
        u.append(serialNumber);
        u.append(", hwVersion=");
        u.append(hwVersion);
        u.append(", sensorType=");
        // The descriptor prints under the label sensorType and sensorKind under sensorSleeveColor.
        u.append(descriptor);
        u.append(", timestamp=");
        u.append(timestamp);
        u.append(", sensorSleeveColor=");
        u.append(sensorKind);
        u.append(", port=");
        return u.append(port).append('}').toString();
    }

    public ForceSensor() {
    }

    /**
     * Only the shared fields are set here; the scale fields stay zero and the enums null until
     * assigned.
     */
    public ForceSensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
