/*
 * Holds two strings and parcels them as first, then second. The Parcel constructor reads them back
 * in that same order, so the two sides must stay in step.
 */
package pairs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pair of strings that parcels itself, first then second.
 */
public abstract class StringPairBase implements Parcelable {
    public final String first;
    public final String second;

    public StringPairBase(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPairBase(Parcel source) {
        // Java evaluates arguments left to right, so the first readString fills first.
        this(source.readString(), source.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
