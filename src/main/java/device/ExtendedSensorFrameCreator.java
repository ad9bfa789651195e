/*
 * Rebuilds an ExtendedSensorFrame from a Parcel, reading address, analog array, sequence,
 * timestamp, battery and digital array in that fixed order, which must match how the frame was
 * written.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ExtendedSensorFrameCreator implements Parcelable.Creator {

    @NotNull
    @Override
    public Object createFromParcel(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        ExtendedSensorFrame frame = new ExtendedSensorFrame();
        frame.analog = new int[6];
        frame.digital = new int[4];

        String it = parcel.readString();
        // A null string becomes the text "null" because String.valueOf receives a null Object.
        frame.address = String.valueOf(it == null ? null : it.toString());

        int[] analog = parcel.createIntArray();
        // The preset arrays above are replaced; a null array in the parcel throws here.
        Intrinsics.checkNotNull(analog);
        frame.analog = analog;
        frame.sequence = parcel.readInt();
        frame.timestamp = parcel.readInt();
        frame.battery = parcel.readInt();

        int[] digital = parcel.createIntArray();
        Intrinsics.checkNotNull(digital);
        frame.digital = digital;

        return frame;
    }

    @NotNull
    @Override
    public Object[] newArray(int size) {
        return new ExtendedSensorFrame[size];
    }

}
