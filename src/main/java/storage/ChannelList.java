/*
 * Holds a count and the list of ChannelInfo records of a session header, and passes both through
 * an Android Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The channel records of a session header.
 */
public class ChannelList implements Parcelable {
    public static final Parcelable.Creator<ChannelList> CREATOR = new Parcelable.Creator<ChannelList>() {
        @Override
        public ChannelList createFromParcel(Parcel parcel) {
            ChannelList value = new ChannelList();
            value.count = parcel.readInt();
            // readArrayList rebuilds each element from the class stored with it by writeList,
            // using this loader to find ChannelInfo. count is read on its own and is not taken
            // from the list size.
            value.channels = parcel.readArrayList(ChannelList.class.getClassLoader());
            return value;
        }

        @Override
        public ChannelList[] newArray(int size) {
            return new ChannelList[size];
        }
    };

    public int count;
    public ArrayList<ChannelInfo> channels;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // count is written before the list, matching the read order in CREATOR.
        dest.writeInt(count);
        dest.writeList(channels);
    }
}
