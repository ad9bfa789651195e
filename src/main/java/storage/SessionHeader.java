/*
 * Carries a recorded session's size, block count and frame length as three ints through a Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size and layout of a recorded session.
 */
public class SessionHeader implements Parcelable {
    public static final Parcelable.Creator<SessionHeader> CREATOR = new Parcelable.Creator<SessionHeader>() {
        @Override
        public SessionHeader createFromParcel(Parcel parcel) {
            SessionHeader value = new SessionHeader();
            // Reads in the order writeToParcel writes: size, then totalBlocks, then frameLength.
            value.size = parcel.readInt();
            value.totalBlocks = parcel.readInt();
            value.frameLength = parcel.readInt();
            return value;
        }

        @Override
        public SessionHeader[] newArray(int size) {
            return new SessionHeader[size];
        }
    };

    public int size;
    public int totalBlocks;
    public int frameLength;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with CREATOR; the three values are plain ints, so a mismatch
        // would go unnoticed.
        dest.writeInt(size);
        dest.writeInt(totalBlocks);
        dest.writeInt(frameLength);
    }
}
