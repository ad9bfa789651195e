/*
 * Rebuilds AnalogSequence objects from a parcel in the order AnalogSequence.writeToParcel wrote
 * them, and makes typed arrays for Parcel.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogSequenceCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        AnalogSequence sequence = new AnalogSequence();
        String value = parcel.readString();
        // A null string comes back as the text "null", never as null.
        sequence.identifier = String.valueOf(value == null ? null : value.toString());
        sequence.sequence = parcel.readInt();
        sequence.analogData = parcel.createIntArray();
        // createIntArray returns null when it reads a null-array marker, and this check then
        // throws.
        Intrinsics.checkNotNull(sequence.analogData);
        sequence.digitalInput = parcel.readInt();
        sequence.comments = parcel.readString();
        return sequence;
    }

    @Override
    public Object[] newArray(int i) {
        return new AnalogSequence[i];
    }
}
