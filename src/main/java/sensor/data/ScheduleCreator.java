/*
 * Restores Schedules from a parcel and makes typed arrays.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Schedules schedules = new Schedules();
        schedules.runningSchedule = parcel.readInt();
        // Each list element is decoded by AcquisitionSchedule.CREATOR, and reading runningSchedule
        // first matches the order Schedules.writeToParcel writes.
        schedules.acquisitionScheduledList = parcel.createTypedArrayList(AcquisitionSchedule.CREATOR);
        return schedules;
    }

    @Override
    public Object[] newArray(int i) {
        return new Schedules[i];
    }
}
