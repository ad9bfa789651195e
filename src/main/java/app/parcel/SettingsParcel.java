/*
 * Parcelable settings record written as seven int values and one string, under field numbers 2 to
 * 9 inside one object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

public final class SettingsParcel extends AbstractParcel {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field gets a header with its field number and length 4, the size of the single
        // int that follows it.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.imageSource);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.maxWidth);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.maxHeight);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.imageQuality);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.limit);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.timeoutSeconds);
        ParcelWriter.writeHeader(parcel, 8, 4);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(this.useCamera ? 1 : 0);
        ParcelWriter.writeString(parcel, 9, this.path);
        // Runs after every field, with the position beginObjectHeader returned, so the header
        // encloses all fields above.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public String path;

    public int maxHeight;
    public int imageSource;
    public boolean useCamera;
    public int limit;

    public int timeoutSeconds;

    public int maxWidth;
    public int imageQuality;

    public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreator(11);
}
