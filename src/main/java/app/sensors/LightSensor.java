/*
 * Describes a light sensor by its wavelength and gamma on top of the shared sensor fields, and
 * flattens it into an Android Parcel. writeToParcel writes wavelength, then gamma, then the common
 * fields. LightSensorCreator reads them in that same order. toString prints all of them for
 * logging.
 */
package app.sensors;

import android.os.Parcel;

import sensorbase.SensorBase2;
import sensorinfo.SensorDescriptor;
import sensortypes.SensorClass;
import sensortypes.SensorKind;

import java.util.Arrays;

public final class LightSensor extends SensorBase2 {
    /**
     * Android finds the parcel reader through this public static field by its name, so the name
     * CREATOR must stay.
     */
    public static final LightSensorCreator CREATOR = new LightSensorCreator();

    public double gamma;
    public int wavelength;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // wavelength is written before gamma, the reverse of their declaration order;
        // LightSensorCreator depends on this order and on the int-then-double types.
        dest.writeInt(wavelength);
        dest.writeDouble(gamma);
        dest.writeInt(formatVersion);
        // A null class is written as -1, and any other class as its ordinal.
        dest.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        dest.writeInt(serialNumber);
        dest.writeInt(hwVersion);
        dest.writeParcelable(descriptor, flags);
        dest.writeLong(timestamp);
        // sensorKind has no null check, so an unset kind throws NullPointerException here.
        dest.writeInt(sensorKind.ordinal());
        dest.writeByteArray(uid());
        dest.writeInt(port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("LightSensor{sensorClass=");
        u.append(sensorClass);
        u.append(", wavelength=");
        u.append(wavelength);
        u.append(", gamma=");
        u.append(gamma);
        u.append(", uid=");
        // The uid prints as its byte values, for example [1, 2, 3].
        u.append(Arrays.toString(uid()));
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

    public LightSensor() {
    }

    /**
     * The base receives all shared fields, and wavelength and gamma stay zero until assigned.
     */
    public LightSensor(byte[] uid, int formatVersion, SensorClass sensorClass, int serialNumber, int hwVersion, SensorDescriptor sensorDescriptor, long timestamp, SensorKind sensorKind, int port) {
        super(uid, formatVersion, sensorClass, serialNumber, hwVersion, sensorDescriptor, timestamp, sensorKind, port);
    }
}
