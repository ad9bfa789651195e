package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

/**
 * A kind and three texts (e.g. an e-mail's type, address, subject and body), written under tags
 * 2 to 5.
 */
public final class ImageInfo extends AbstractParcel {
    public static final Parcelable.Creator<ImageInfo> CREATOR = new ParcelCreator(7);

    public int kind;
    public String target;
    public String primary;
    public String secondary;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(kind);
        ParcelWriter.writeString(parcel, 3, target);
        ParcelWriter.writeString(parcel, 4, primary);
        ParcelWriter.writeString(parcel, 5, secondary);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
