/*
 * Describes one session recorded on the SD card: two address ints, its SessionHeader and its
 * SessionConfiguration. It passes them through a Parcel, with the two objects nested as
 * parcelables.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A session recorded on the SD card: where it starts, its header and its sources.
 */
public class SessionInfo implements Parcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel parcel) {
            SessionInfo value = new SessionInfo();
            value.address = parcel.readInt();
            value.startAddress = parcel.readInt();
            // Each nested object is resolved with its own class's loader; a null written for
            // either comes back as null.
            value.header = parcel.readParcelable(SessionHeader.class.getClassLoader());
            value.configuration = parcel.readParcelable(SessionConfiguration.class.getClassLoader());
            return value;
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    public int address;
    public int startAddress;
    public SessionHeader header;
    public SessionConfiguration configuration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(address);
        dest.writeInt(startAddress);
        // header is written before configuration, the order CREATOR reads them in.
        dest.writeParcelable(header, flags);
        dest.writeParcelable(configuration, flags);
    }
}
