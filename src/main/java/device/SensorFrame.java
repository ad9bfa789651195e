package device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A BITalino frame: sequence number, six analog and four digital channels.
 */
public final class SensorFrame implements Parcelable {
    public static final SensorFrameCreator CREATOR = new SensorFrameCreator();

    public String address;
    public int sequence;
    public int[] analog = new int[6];
    public int[] digital = new int[4];

    public SensorFrame() {
    }

    public SensorFrame(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order SensorFrameCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(sequence);
        dest.writeIntArray(analog);
        dest.writeIntArray(digital);
    }
}
