package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import info.telvavo.api.DeviceProperties;

import z9.i_2;

/**
 * Rebuilds DeviceProperties from a Parcel; a null parcel fails the non-null check.
 */
public final class DevicePropertiesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        i_2.e(parcel, "parcel");
        return new DeviceProperties(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceProperties[i];
    }
}
