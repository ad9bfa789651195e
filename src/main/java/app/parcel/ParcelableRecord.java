/*
 * Holds five strings and two SettingsParcel values and writes them into a Parcel through
 * ParcelWriter's tagged-field helpers. writeToParcel opens an object header, writes each field
 * under its own id, then closes the header with the start position it was given. CREATOR, a
 * ParcelCreator built with 12, is the Parcelable.Creator used to rebuild records from a parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.AbstractParcel;

public final class ParcelableRecord extends AbstractParcel {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(12);

    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public SettingsParcel start;
    public SettingsParcel end;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the start position that finishObjectHeader needs, so every field write
        // must sit between the two calls.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.summary);
        ParcelWriter.writeString(dest, 3, this.description);
        ParcelWriter.writeString(dest, 4, this.location);
        ParcelWriter.writeString(dest, 5, this.organizer);
        ParcelWriter.writeString(dest, 6, this.status);
        // start and end are written as nested parcelables, passing along the caller's flags.
        ParcelWriter.writeParcelable(dest, 7, this.start, flags);
        ParcelWriter.writeParcelable(dest, 8, this.end, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
