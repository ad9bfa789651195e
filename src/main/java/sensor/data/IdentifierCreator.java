/*
 * Restores Identifier from a parcel through its no-argument constructor, copying the string
 * exactly as read, null included; newArray makes typed arrays.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifierCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Identifier identifier = new Identifier();
        identifier.value = parcel.readString();
        return identifier;
    }

    @Override
    public Object[] newArray(int i) {
        return new Identifier[i];
    }
}
