/*
 * Gathers one session header from the SD card: a device index, the fixed HeaderInfo, description
 * and comment strings, and the ChannelList. All of it is sent through a Parcel, with the two
 * nested objects written as parcelables.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A session header read from the SD card.
 */
public class HeaderBlock implements Parcelable {
    public static final Parcelable.Creator<HeaderBlock> CREATOR = new Parcelable.Creator<HeaderBlock>() {
        @Override
        public HeaderBlock createFromParcel(Parcel parcel) {
            HeaderBlock value = new HeaderBlock();
            value.deviceIndex = parcel.readInt();
            // readParcelable reads the class name that writeParcelable stored and resolves it with
            // this loader; a null that was written comes back as null.
            value.info = parcel.readParcelable(HeaderInfo.class.getClassLoader());
            // writeString accepts null and readString returns it, so description and comment may
            // be absent.
            value.description = parcel.readString();
            value.comment = parcel.readString();
            value.channelList = parcel.readParcelable(ChannelList.class.getClassLoader());
            return value;
        }

        @Override
        public HeaderBlock[] newArray(int size) {
            return new HeaderBlock[size];
        }
    };

    public int deviceIndex;
    public HeaderInfo info;
    public String description;
    public String comment;
    public ChannelList channelList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceIndex);
        // Nested parcelables get the same flags as the outer call, in the order CREATOR reads
        // them.
        dest.writeParcelable(info, flags);
        dest.writeString(description);
        dest.writeString(comment);
        dest.writeParcelable(channelList, flags);
    }
}
