/*
 * Holds one analog sample sequence: an identifier, a sequence number, the int sample array, a
 * digital input value and free-text comments. Fields are public and mutable, and
 * AnalogSequenceCreator fills them through the no-argument constructor when unparcelling.
 * analogData has no default, and both toString and writeToParcel throw Kotlin's
 * UninitializedPropertyAccessException while it is null.
 */
package sensor.data;

import app.util.AppHelpers;


import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sequence of analog samples with its digital input and comments.
 */
public final class AnalogSequence implements Parcelable {

    public static final AnalogSequenceCreator CREATOR = new AnalogSequenceCreator();
    public String identifier;
    public int sequence;
    public int[] analogData;
    public int digitalInput;
    public String comments;

    /**
     * Creates a new instance.
     */
    public AnalogSequence(String identifier) {
        // A null identifier is rejected with an exception, so instances built here always have
        // one; the no-argument constructor leaves it null.
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
    }

    public AnalogSequence() {
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder builder = AppHelpers.newBuilder(new StringBuilder("Identifier: ").append(this.identifier).append("; Sequence: ").append(this.sequence).append("; ").toString(), "AnalogData: ");
        String data;
        if (this.analogData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analogData");
            throw null;
        }

        // Arrays.toString renders an array holding 3 and 5 as [3, 5].
        data = Arrays.toString(this.analogData);
        Intrinsics.checkNotNullExpressionValue(data, "toString(this)");
        return AppHelpers.newBuilder(builder.append(data).append("; ").toString(), "DigitalInput: ").append(this.digitalInput).append("; Comments: ").append((Object) this.comments).toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The order identifier, sequence, analogData, digitalInput, comments must match the reads
        // in AnalogSequenceCreator.
        dest.writeString(this.identifier);
        dest.writeInt(this.sequence);
        if (this.analogData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analogData");
            throw null;
        }

        dest.writeIntArray(this.analogData);
        dest.writeInt(this.digitalInput);
        dest.writeString(this.comments);
    }
}
