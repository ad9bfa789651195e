/*
 * Rebuilds a SensorFrame from a Parcel in the order address, sequence, analog array, digital
 * array. This order differs from the extended frame's and must match how this frame was written.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SensorFrameCreator implements Parcelable.Creator {

    @NotNull
    @Override
    public Object createFromParcel(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        SensorFrame frame = new SensorFrame();
        frame.analog = new int[6];
        frame.digital = new int[4];

        String it = parcel.readString();
        frame.address = String.valueOf(it == null ? null : it.toString());
        frame.sequence = parcel.readInt();

        int[] analog = parcel.createIntArray();
        Intrinsics.checkNotNull(analog);
        frame.analog = analog;

        // Each int array read replaces the preset one; a null array in the parcel throws.
        int[] digital = parcel.createIntArray();
        Intrinsics.checkNotNull(digital);
        frame.digital = digital;

        return frame;
    }

    @NotNull
    @Override
    public Object[] newArray(int size) {
        return new SensorFrame[size];
    }

}
