/*
 * Parcelable share request holding text, a subject, one nested parcelable, three typed arrays and
 * MIME types. writeToParcel writes them as fields 2 to 8 in a fixed order that differs from the
 * declaration order, passing flags on to each nested write.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

public final class ShareRequestParcel extends AbstractParcel {
    public ActionInfo[] files;
    public String text;
    public ImageInfo[] items;
    public ExtraInfo[] extras;
    public String[] mimeTypes;

    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.file, flags);
        ParcelWriter.writeString(parcel, 3, this.text);
        ParcelWriter.writeString(parcel, 4, this.subject);
        ParcelWriter.writeTypedArray(parcel, 5, this.files, flags);
        ParcelWriter.writeTypedArray(parcel, 6, this.items, flags);
        ParcelWriter.writeStringArray(parcel, 7, this.mimeTypes);
        // extras goes last as field 8, after mimeTypes, though it is declared before them.
        ParcelWriter.writeTypedArray(parcel, 8, this.extras, flags);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public ApsInfo file;



    public String subject;

    public static final Parcelable.Creator<ShareRequestParcel> CREATOR = new ParcelCreator(14);
}
