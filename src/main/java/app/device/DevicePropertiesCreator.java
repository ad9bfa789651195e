/*
 * Rebuilds DeviceProperties objects from a Parcel for Android's Parcelable machinery.
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import info.telvavo.api.DeviceProperties;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePropertiesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new DeviceProperties(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size whose slots are all null.
        return new DeviceProperties[i];
    }
}
