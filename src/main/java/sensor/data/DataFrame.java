/*
 * Holds one decoded sample frame: a source identifier, a timestamp, one analog value and three
 * accelerometer axes. DataFrameCreator.decodeFrame fills the mutable fields after the identifier
 * constructor has run, and sets timestamp to -1 when the checksum does not match. The frame
 * crosses a parcel in field order.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data frame.
 */
public final class DataFrame implements Parcelable {

    public static final DataFrameCreator CREATOR = new DataFrameCreator();
    public final String identifier;
    public long timestamp;
    public int analog;
    public int accX;
    public int accY;
    public int accZ;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "DataFrame{identifier='" + this.identifier + "', timestamp=" + this.timestamp + ", analog=" + this.analog + ", accX=" + this.accX + ", accY=" + this.accY + ", accZ=" + this.accZ + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.identifier);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.analog);
        dest.writeInt(this.accX);
        dest.writeInt(this.accY);
        dest.writeInt(this.accZ);
    }

    /**
     * Creates a new instance.
     */
    public DataFrame(String identifier) {
        // A null identifier throws here, and the numeric fields stay zero until they are set.
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
    }

    public DataFrame(Parcel parcel) {
        String value = parcel.readString();
        // A null string read back becomes the text "null".
        this.identifier = String.valueOf(value == null ? null : value.toString());
        // The remaining reads follow writeToParcel's order: timestamp, analog, accX, accY, accZ.
        this.timestamp = parcel.readLong();
        this.analog = parcel.readInt();
        this.accX = parcel.readInt();
        this.accY = parcel.readInt();
        this.accZ = parcel.readInt();
    }



}
