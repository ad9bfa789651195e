/*
 * Immutable event reporting, for one identifier, how many blocks are missing out of the total. It
 * crosses a parcel as the identifier string followed by two ints, and ReplaySessionEventCreator
 * rebuilds it through the Parcel constructor.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replay session event.
 */
public final class ReplaySessionEvent implements Parcelable {

    public static final ReplaySessionEventCreator CREATOR = new ReplaySessionEventCreator();
    public final String identifier;
    public final int missingBlocks;
    public final int totalBlocks;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "ReplaySessionEvent{identifier='" + this.identifier + "', missingBlocks=" + this.missingBlocks + ", totalBlocks=" + this.totalBlocks + '}';
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.identifier);
        parcel.writeInt(this.missingBlocks);
        parcel.writeInt(this.totalBlocks);
    }

    /**
     * Creates a new instance.
     */
    public ReplaySessionEvent(String identifier, int missingBlocks, int totalBlocks) {
        // A null identifier throws, so instances built here always have one.
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.missingBlocks = missingBlocks;
        this.totalBlocks = totalBlocks;
    }

    public ReplaySessionEvent(Parcel parcel) {
        String value;

        value = parcel.readString();
        // A null string read back becomes the text "null" instead of failing.
        this.identifier = String.valueOf(value == null ? null : value.toString());

        // The two counts are read in writeToParcel's order, missingBlocks then totalBlocks.
        this.missingBlocks = parcel.readInt();
        this.totalBlocks = parcel.readInt();
    }
}
