/*
 * Carries the fixed part of a session header across a Parcel: int fields, a device and a uid as
 * nested parcelables, a float version and four longs. Both sides use one fixed order.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fixed part of a session header: type, flags, device, uid, version and times.
 */
public class HeaderInfo implements Parcelable {
    public static final Parcelable.Creator<HeaderInfo> CREATOR = new Parcelable.Creator<HeaderInfo>() {
        @Override
        public HeaderInfo createFromParcel(Parcel parcel) {
            HeaderInfo value = new HeaderInfo();
            value.type = parcel.readInt();
            value.flags = parcel.readInt();
            // The nested device is resolved through PLUXDevice's class loader; if a null was
            // written, device reads back as null.
            value.device = parcel.readParcelable(info.telvavo.api.PLUXDevice.class.getClassLoader());
            value.uid = parcel.readParcelable(sensor.data.MacAddress.class.getClassLoader());
            // version is a float on both sides. Changing its type on one side only would shift
            // every later read.
            value.version = parcel.readFloat();
            value.timestamp = parcel.readLong();
            value.startTime = parcel.readLong();
            value.endTime = parcel.readLong();
            value.totalSamples = parcel.readLong();
            return value;
        }

        @Override
        public HeaderInfo[] newArray(int size) {
            return new HeaderInfo[size];
        }
    };

    public int type;
    public int flags;
    public info.telvavo.api.PLUXDevice device;
    public sensor.data.MacAddress uid;
    public float version;
    public long timestamp;
    public long startTime;
    public long endTime;
    /**
     * The times and totalSamples are copied as longs without conversion, so they keep whatever
     * units the sender used.
     */
    public long totalSamples;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(flags);
        // writeParcelable stores each nested object's class name so that readParcelable can find
        // its CREATOR.
        dest.writeParcelable(device, flags);
        dest.writeParcelable(uid, flags);
        dest.writeFloat(version);
        dest.writeLong(timestamp);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(totalSamples);
    }
}
