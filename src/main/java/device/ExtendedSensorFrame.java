package device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A frame of the extended BITalino format, which also carries a timestamp and the battery level.
 */
public final class ExtendedSensorFrame implements Parcelable {
    public static final ExtendedSensorFrameCreator CREATOR = new ExtendedSensorFrameCreator();

    public String address;
    public int sequence;
    public int[] analog = new int[6];
    public int[] digital = new int[4];
    public int timestamp;
    public int battery;

    public ExtendedSensorFrame() {
    }

    public ExtendedSensorFrame(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order ExtendedSensorFrameCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeIntArray(analog);
        dest.writeInt(sequence);
        dest.writeInt(timestamp);
        dest.writeInt(battery);
        dest.writeIntArray(digital);
    }
}
