package parcelbase;

import android.os.Parcelable;

/**
 * Base of the parcels written field by field with app.parcel.ParcelWriter; none holds file
 * descriptors.
 */
public abstract class AbstractParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
