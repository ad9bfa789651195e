/*
 * Parcelable creator for DigitalInputChange: it checks that the parcel is not null, hands decoding
 * to the Parcel constructor, and newArray sizes typed arrays.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalInputChangeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new DigitalInputChange(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DigitalInputChange[i];
    }
}
