/*
 * Parcelable creator for BioBruxState: it rejects a null parcel, hands decoding to the Parcel
 * constructor and sizes typed arrays.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BioBruxStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new BioBruxState(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new BioBruxState[i];
    }
}
