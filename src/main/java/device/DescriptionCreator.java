/*
 * Rebuilds a BitalinoDescription from a Parcel and provides typed arrays of it for the Parcelable
 * framework.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Parcel factory for [BitalinoDescription].
 */
public final class DescriptionCreator implements Parcelable.Creator {

    @NotNull
    @Override
    public Object createFromParcel(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        BitalinoDescription description = new BitalinoDescription();
        // Reads must follow the write order, flag byte then float; any nonzero byte counts as
        // true.
        description.isBITalino2 = parcel.readByte() != 0;
        description.fwVersion = parcel.readFloat();

        return description;
    }

    @NotNull
    @Override
    public Object[] newArray(int size) {
        return new BitalinoDescription[size];
    }

}
