/*
 * Wraps the single variant byte so a sensor record can carry it across an Android Parcel; CREATOR
 * and writeToParcel read and write exactly that one byte.
 */
package sensorinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The variant byte of a sensor's descriptor packet (byte 14), kept with the sensor record.
 */
public final class SensorDescriptor implements Parcelable {

    public static final Parcelable.Creator<SensorDescriptor> CREATOR = new Parcelable.Creator<SensorDescriptor>() {
        @Override
        public SensorDescriptor createFromParcel(Parcel parcel) {
            // Reads back the one byte writeToParcel wrote, so both sides must stay one byte in the
            // same order.
            return new SensorDescriptor(parcel.readByte());
        }

        @Override
        public SensorDescriptor[] newArray(int size) {
            return new SensorDescriptor[size];
        }
    };

    public final byte variant;

    public SensorDescriptor(byte variant) {
        this.variant = variant;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(variant);
    }

    @Override
    public String toString() {
        return "SensorDescriptor{variant=" + variant + '}';
    }
}
