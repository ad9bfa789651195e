/*
 * Carries whether a device is a BITalino 2 and its firmware version across a Parcel, writing the
 * flag and the version that DescriptionCreator reads back in the same order.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Parcelable describing a BITalino, including whether it is a BITalino 2 and the
 * firmware version.
 */
public final class BitalinoDescription implements Parcelable {

    public static final DescriptionCreator CREATOR = new DescriptionCreator();

    public boolean isBITalino2;
    public float fwVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The boolean goes out as a single byte, 1 or 0, because the reader takes it back with
        // readByte before the float.
        dest.writeByte((byte) (this.isBITalino2 ? 1 : 0));
        dest.writeFloat(this.fwVersion);
    }

    @NotNull
    @Override
    public String toString() {
        return "BITalinoDescription{isBITalino2=" + this.isBITalino2 + ", fwVersion=" + this.fwVersion + '}';
    }
}
