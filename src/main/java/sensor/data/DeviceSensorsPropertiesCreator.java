/*
 * Rebuilds DeviceSensorsProperties from a parcel and makes typed arrays for Parcel.
 */
package sensor.data;

import sensorbase.SensorBase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSensorsPropertiesCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        DeviceSensorsProperties local = new DeviceSensorsProperties();
        // readList appends into an existing list, so one is created first; the SensorBase class
        // loader lets Parcel resolve the element classes.
        local.sensors = new ArrayList();
        parcel.readList(local.sensors, SensorBase.class.getClassLoader());
        return local;
    }

    @Override
    public Object[] newArray(int i) {
        return new DeviceSensorsProperties[i];
    }
}
