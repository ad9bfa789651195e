/*
 * Mutable pair of the running schedule's int value and a list of AcquisitionSchedule entries,
 * parcelled in that order and restored by ScheduleCreator.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acquisition schedule information.
 */
public final class Schedules implements Parcelable {

    public static final ScheduleCreator CREATOR = new ScheduleCreator();
    public int runningSchedule;
    public ArrayList acquisitionScheduledList;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "Schedules{runningSchedule=" + this.runningSchedule + ", acquisitionScheduledList=" + this.acquisitionScheduledList + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.runningSchedule);
        // writeTypedList requires Parcelable elements, and ScheduleCreator reads them back with
        // AcquisitionSchedule.CREATOR, so the entries must be AcquisitionSchedule.
        dest.writeTypedList(this.acquisitionScheduledList);
    }

    /**
     * Creates a new instance.
     */
    public Schedules() {
    }
}
