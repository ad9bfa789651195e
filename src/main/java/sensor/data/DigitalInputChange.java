/*
 * Immutable record of one digital input change, holding its id, clock value and new state; it is
 * parcelled as int, long, int and rebuilt by DigitalInputChangeCreator.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Change of a digital input.
 */
public final class DigitalInputChange implements Parcelable {

    public static final DigitalInputChangeCreator CREATOR = new DigitalInputChangeCreator();
    public final int id;
    public final long clock;

    public final int state;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "DigitalInputChange{id=" + this.id + ", clock=" + this.clock + ", state=" + this.state + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.id);
        dest.writeLong(this.clock);
        dest.writeInt(this.state);
    }

    /**
     * Creates a new instance.
     */
    public DigitalInputChange(long clock, int id, int state) {
        this.id = id;
        this.clock = clock;
        this.state = state;
    }

    /**
     * Must read id, clock, state in the order writeToParcel writes them.
     */
    public DigitalInputChange(Parcel parcel) {
        this.id = parcel.readInt();
        this.clock = parcel.readLong();
        this.state = parcel.readInt();
    }
}
