/*
 * Holds the parts of a name as strings and writes them into a Parcel as one object, each part
 * under its own tag.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

/**
 * A person's name in its parts, written under tags 2 to 8.
 */
public final class ApsInfo extends AbstractParcel {
    public static final Parcelable.Creator<ApsInfo> CREATOR = new ParcelCreator(5);

    public String fullName;
    public String phoneticName;
    public String prefix;
    public String givenName;
    public String middleName;
    public String familyName;
    public String suffix;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to finishObjectHeader after the last field, so every
        // field write must stay between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, fullName);
        ParcelWriter.writeString(parcel, 3, phoneticName);
        ParcelWriter.writeString(parcel, 4, prefix);
        ParcelWriter.writeString(parcel, 5, givenName);
        ParcelWriter.writeString(parcel, 6, middleName);
        ParcelWriter.writeString(parcel, 7, familyName);
        ParcelWriter.writeString(parcel, 8, suffix);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
