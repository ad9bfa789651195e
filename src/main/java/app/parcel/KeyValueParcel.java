/*
 * Parcelable pair of strings; writeToParcel writes the key as field 2 and the value as field 3
 * inside one object header, closing it with the start position that beginObjectHeader returned.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

public final class KeyValueParcel extends AbstractParcel {

    public String value;

    public String key;



    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.key);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ParcelCreator(4);
}
