package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

/**
 * A kind and its lines of text (e.g. an address), written under tags 2 and 3.
 */
public final class ExtraInfo extends AbstractParcel {
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new ParcelCreator(8);

    public int kind;
    public String[] values;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(kind);
        ParcelWriter.writeStringArray(parcel, 3, values);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
