/*
 * Wraps the SD card size from the device's GET_SD_SIZE reply as a long, and passes it through a
 * Parcel.
 */
package storage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Size of the device's SD card (GET_SD_SIZE reply).
 */
public class SdCardSize implements Parcelable {
    public static final Parcelable.Creator<SdCardSize> CREATOR = new Parcelable.Creator<SdCardSize>() {
        @Override
        public SdCardSize createFromParcel(Parcel parcel) {
            SdCardSize value = new SdCardSize();
            value.size = parcel.readLong();
            return value;
        }

        @Override
        public SdCardSize[] newArray(int size) {
            return new SdCardSize[size];
        }
    };

    /**
     * Held as a long, so sizes beyond the int range survive the round trip.
     */
    public long size;

    /**
     * CREATOR uses this empty constructor and sets size afterwards; until then size is 0.
     */
    public SdCardSize() {
    }

    public SdCardSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(size);
    }
}
