package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelableBase;

/**
 * Writes its fields into a parcel under numbered field ids inside one header.
 */
public final class ParcelableRecord extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(12);

    public String accountName;
    public String displayName;
    public String email;
    public String token;
    public String avatarUrl;
    public SettingsParcel primaryImage;
    public SettingsParcel secondaryImage;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs, so every field write
        // must sit between the two calls.
        int start = ParcelWriter.beginHeader(dest, 20293);
        // Field ids start at 2 and must stay the same, because the values are stored under these
        // numbers.
        ParcelWriter.writeString(dest, 2, this.accountName);
        ParcelWriter.writeString(dest, 3, this.displayName);
        ParcelWriter.writeString(dest, 4, this.email);
        ParcelWriter.writeString(dest, 5, this.token);
        ParcelWriter.writeString(dest, 6, this.avatarUrl);
        ParcelWriter.writeParcelable(dest, 7, this.primaryImage, flags);
        ParcelWriter.writeParcelable(dest, 8, this.secondaryImage, flags);
        ParcelWriter.finishHeader(dest, start);
    }
}
