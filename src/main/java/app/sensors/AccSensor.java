/*
 * Holds an accelerometer sensor's axis and range settings on top of the shared SensorBase2 sensor
 * fields, and flattens all of them into an Android Parcel. writeToParcel writes the accelerometer
 * values first and the shared fields after. AccSensorCreator reads them back in that same sequence
 * into an instance made by the no-argument constructor, so the two must change together.
 */
package app.sensors;

import android.os.Parcel;

import sensortypes.SensorClass;
import sensortypes.SensorKind;
import sensorinfo.SensorDescriptor;
import sensorbase.SensorBase2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AccSensor extends SensorBase2  {

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so it must keep
     * this name and type.
     */
    public static final AccSensorCreator CREATOR = new AccSensorCreator();

    public String axis;
    public int numberOfAxis;
    public int bandwidth;
    public double maxAcceleration;
    public double minAcceleration;
    public int minRestAcceleration;
    public int maxRestAcceleration;

    /**
     * Leaves every field at its default; AccSensorCreator relies on this and then assigns each
     * field from the parcel.
     */
    public AccSensor() {
    }

    public AccSensor(byte[] uid, int port, SensorClass sensorClass, int formatVersion, int serialNumber, SensorDescriptor descriptor, long timestamp, SensorKind sensorKind, int orientationId) {
        super(uid, port, sensorClass, formatVersion, serialNumber, descriptor, timestamp, sensorKind, orientationId);
    }


    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder())
                .append("AccSensor{sensorClass=").append(sensorClass)
                .append(", axis='").append(this.axis)
                .append("', numberOfAxis=").append(this.numberOfAxis)
                .append(", bandwidth=").append(this.bandwidth)
                .append(", maxAcceleration=").append(this.maxAcceleration)
                .append(", minAcceleration=").append(this.minAcceleration)
                .append(", minRestAcceleration=").append(this.minRestAcceleration)
                .append(", maxRestAcceleration=").append(this.maxRestAcceleration)
                .append(", formatVersion=").append(this.formatVersion)
                .append(", serialNumber=").append(this.serialNumber)
                .append(", hwVersion=").append(this.hwVersion)
                .append(", sensorType=").append(this.descriptor)
                .append(", timestamp=").append(this.timestamp)
                .append(", sensorSleeveColor=").append(this.sensorKind)
                .append(", uid=").append(Arrays.toString(this.getUid()));
        int portValue = this.port;
        return builder.append(", port=").append(portValue).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fails at once on a null destination rather than partway through writing.
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Field order here is the wire format: each write pairs with the read at the same position
        // in AccSensorCreator, and any insertion or reordering shifts every later value.
        dest.writeString(axis);
        dest.writeInt(numberOfAxis);
        dest.writeInt(bandwidth);
        dest.writeDouble(maxAcceleration);
        dest.writeDouble(minAcceleration);
        dest.writeInt(minRestAcceleration);
        dest.writeInt(maxRestAcceleration);
        dest.writeInt(formatVersion);
        // A null sensorClass travels as -1, which the creator turns back into null; any other
        // value is the enum ordinal, so reordering the SensorClass constants changes what a
        // written ordinal decodes to.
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
