/*
 * Holds one reading: a fixed identifier and label, plus mutable channel, count and comments. It
 * crosses a parcel with the label first, then identifier, channel, count and comments, and
 * SensorReadingCreator rebuilds it through the Parcel constructor.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sensor reading with its channel, count and comments.
 */
public final class SensorReading implements Parcelable {

    public static final SensorReadingCreator CREATOR = new SensorReadingCreator();
    public final String identifier;
    public final String label;

    public int channel;

    public int count;
    public String comments;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        // Fields are joined by semicolons, for example id; label; 2; 10; null.
        return this.identifier + "; " + this.label + "; " + this.channel + "; " + this.count + "; " + this.comments;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The label is written before the identifier, the reverse of the constructor's argument
        // order, and the Parcel constructor mirrors this.
        dest.writeString(this.label);
        dest.writeString(this.identifier);
        dest.writeInt(this.channel);
        dest.writeInt(this.count);
        dest.writeString(this.comments);
    }

    /**
     * Creates a new instance.
     */
    public SensorReading(String identifier, String label) {
        // Only the identifier is null-checked, so the label may be null.
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.label = label;

    }

    public SensorReading(Parcel parcel) {
        String value = parcel.readString();

        // A null string read back becomes the text "null".
        this.label = String.valueOf(value == null ? null : value.toString());

        value = parcel.readString();
        this.identifier = String.valueOf(value == null ? null : value.toString());
        this.channel = parcel.readInt();
        this.count = parcel.readInt();
        this.comments = parcel.readString();
    }
}
