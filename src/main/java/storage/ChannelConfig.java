/*
 * Holds one source of a recorded session as three ints (port, resolution and channel mask) and
 * passes it through an Android Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A source of a recorded session: port, resolution and channel mask.
 */
public class ChannelConfig implements Parcelable {
    public static final Parcelable.Creator<ChannelConfig> CREATOR = new Parcelable.Creator<ChannelConfig>() {
        @Override
        public ChannelConfig createFromParcel(Parcel parcel) {
            // Built with the no-argument constructor, then its public fields are filled one by one
            // from the parcel.
            ChannelConfig value = new ChannelConfig();
            value.port = parcel.readInt();
            value.resolution = parcel.readInt();
            value.channelMask = parcel.readInt();
            return value;
        }

        @Override
        public ChannelConfig[] newArray(int size) {
            return new ChannelConfig[size];
        }
    };

    public int port;
    public int resolution;
    public int channelMask;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CREATOR, or port, resolution and mask
        // would land in each other's fields.
        dest.writeInt(port);
        dest.writeInt(resolution);
        dest.writeInt(channelMask);
    }
}
