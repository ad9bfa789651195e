/*
 * Represents a sensor that carries only a class, a uid and a port, built on SensorBase rather than
 * SensorBase2. It parcels just those three values, in the order UnknownSensorCreator reads them.
 */
package app.sensors;

import android.os.Parcel;
import android.os.Parcelable;

import sensorbase.SensorBase;
import sensortypes.SensorClass;

import java.util.Arrays;

public final class UnknownSensor extends SensorBase implements Parcelable {
    public static final UnknownSensorCreator CREATOR = new UnknownSensorCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only three values are written: the class ordinal (-1 for null), the uid bytes, then the
        // port.
        parcel.writeInt(sensorClass == null ? -1 : ((SensorClass) sensorClass).ordinal());
        parcel.writeByteArray(uid());
        parcel.writeInt(port);
    }

    @Override
    public final String toString() {
        StringBuilder u = new StringBuilder("UnknownSensor{sensorClass=");
        u.append(sensorClass);
        u.append(", uid=");
        // Arrays.toString shows the uid bytes rather than an array reference.
        String arrays = Arrays.toString(uid());
        u.append(arrays);
        u.append(", port=");
        return u.append(port).append('}').toString();
    }

    public UnknownSensor() {
    }

    /**
     * The base constructor takes the arguments in the order port, class, uid, unlike the
     * SensorBase2 subclasses, which take the uid first.
     */
    public UnknownSensor(int port, SensorClass sensorClass, byte[] uid) {
        super(port, sensorClass, uid);
    }
}
