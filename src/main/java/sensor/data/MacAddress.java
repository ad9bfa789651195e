/*
 * Immutable holder of a MAC address string, built from raw bytes by MacAddressCreator.fromBytes or
 * restored from a parcel.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * MAC address of a device.
 */
public final class MacAddress implements Parcelable {

    public static final MacAddressCreator CREATOR = new MacAddressCreator();

    public final String address;


    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        // Returns only the address text, which may be null when the object was built from a null
        // string.
        return this.address;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.address);
    }

    /**
     * Creates a new instance.
     */
    public MacAddress(String address) {
        this.address = address;
    }

    public MacAddress(Parcel parcel) {
        String value = parcel.readString();
        // A null string read back becomes the text "null".
        this.address = String.valueOf(value == null ? null : value.toString());
    }
}
