package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

/**
 * A typed value (e.g. a phone number and its kind), written under tags 2 (type) and 3 (value).
 */
public final class ActionInfo extends AbstractParcel {
    public static final Parcelable.Creator<ActionInfo> CREATOR = new ParcelCreator(6);

    public int type;
    public String value;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 3, value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
