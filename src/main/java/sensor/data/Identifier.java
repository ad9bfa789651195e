/*
 * Holds one mutable identifier string that crosses a parcel as a single string; IdentifierCreator
 * restores it.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable wrapper around a single identifier string.
 */
public final class Identifier implements Parcelable {

    public static final IdentifierCreator CREATOR = new IdentifierCreator();
    /**
     * May be null: writeString keeps null and IdentifierCreator reads it back as null, unlike the
     * classes here that turn it into "null".
     */
    public String value;

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.value);
    }

    /**
     * Creates a new instance.
     */
    public Identifier(String value) {
        this.value = value;
    }

    public Identifier() {
    }

}
