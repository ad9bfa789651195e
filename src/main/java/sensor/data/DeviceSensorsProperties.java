/*
 * Wraps a raw list of sensor entries that crosses a parcel through writeList;
 * DeviceSensorsPropertiesCreator reads it back.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Properties of a device's sensors.
 */
public final class DeviceSensorsProperties implements Parcelable {

    public static final DeviceSensorsPropertiesCreator CREATOR = new DeviceSensorsPropertiesCreator();
    public ArrayList sensors;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "DeviceSensorsProperties{" + this.sensors + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // writeList stores each element with its type, so every entry must be a type that Parcel
        // can write.
        dest.writeList(this.sensors);
    }

    /**
     * Creates a new instance.
     */
    public DeviceSensorsProperties() {
    }
}
