/*
 * Immutable wrapper for a single long internal time value, parcelled as one long and rebuilt by
 * InternalTimeCreator through the Parcel constructor.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Internal time information.
 */
public final class InternalTime implements Parcelable {
    public static final InternalTimeCreator CREATOR = new InternalTimeCreator() ;
    public final long internalTime;

    public final int describeContents() {
        return 0;
    }

    /**
     * Shows the raw value, for example InternalTime{internalTime=1500}.
     */
    public final String toString() {
        return "InternalTime{internalTime=" + this.internalTime + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.internalTime);
    }

    /**
     * Creates a new instance.
     */
    public InternalTime(long internalTime) {
        this.internalTime = internalTime;
    }

    public InternalTime(Parcel parcel) {
        // Reads the single long that writeToParcel wrote.
        this.internalTime = parcel.readLong();
    }
}
