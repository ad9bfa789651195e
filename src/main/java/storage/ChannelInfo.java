/*
 * Carries one channel record of a session header, with its class, sample size, sampling rate,
 * active channels and an extra byte block, through an Android Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel record of a session header on the SD card.
 */
public class ChannelInfo implements Parcelable {
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel parcel) {
            ChannelInfo value = new ChannelInfo();
            value.channelClass = parcel.readInt();
            value.sampleSize = parcel.readInt();
            value.samplingRate = parcel.readInt();
            value.activeChannels = parcel.readInt();
            // extraLength travels as its own int. The array's length comes from the length prefix
            // that writeByteArray writes, so the two values are not tied together here.
            value.extraLength = parcel.readInt();
            // createByteArray returns null when a null array was written, so extraData may be null
            // after reading.
            value.extraData = parcel.createByteArray();
            return value;
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };

    public int channelClass;
    public int sampleSize;
    public int samplingRate;
    public int activeChannels;
    public int extraLength;
    public byte[] extraData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order CREATOR reads them; adding a field means adding it
        // at the same place on both sides.
        dest.writeInt(channelClass);
        dest.writeInt(sampleSize);
        dest.writeInt(samplingRate);
        dest.writeInt(activeChannels);
        dest.writeInt(extraLength);
        dest.writeByteArray(extraData);
    }
}
