/*
 * Parcelable creator for ReplaySessionEvent: it rejects a null parcel, hands decoding to the
 * Parcel constructor, and newArray makes typed arrays.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ReplaySessionEventCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ReplaySessionEvent(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new ReplaySessionEvent[i];
    }
}
