/*
 * Describes one scheduled acquisition as mutable fields and parcels every field except endTime in
 * a fixed order, writing the sources list with writeTypedList. CREATOR decodes it, and
 * ScheduleCreator uses that CREATOR for each element of its list.
 */
package sensor.data;

import app.push2.SwitchingCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scheduled acquisition information.
 */
public final class AcquisitionSchedule implements Parcelable {

    public static final Parcelable.Creator<AcquisitionSchedule> CREATOR = new SwitchingCreator(24);
    public long startTime;
    public long duration;
    /**
     * End of the schedule as the device's schedule list gives it; not parcelled.
     */
    public long endTime;
    public int nRepeats;
    public long repeatPeriod;
    public float baseFreq;
    public int nSensors;
    /**
     * This is a raw list written with writeTypedList, so every element must be Parcelable.
     */
    public ArrayList sources;

    public final int describeContents() {
        return 0;
    }

    /**
     * Creates a new instance.
     */
    public AcquisitionSchedule() {
    }

    /**
     * The text leaves out endTime and uses the label AcquisitionScheduled.
     */
    public final String toString() {
        return "AcquisitionScheduled{startTime=" + this.startTime + ", duration=" + this.duration + ", nRepeats=" + this.nRepeats + ", repeatPeriod=" + this.repeatPeriod + ", baseFreq=" + this.baseFreq + ", nSensors=" + this.nSensors + ", sources=" + this.sources + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order is startTime, duration, nRepeats, repeatPeriod, baseFreq, nSensors,
        // sources, and CREATOR must read in the same order.
        dest.writeLong(this.startTime);
        dest.writeLong(this.duration);
        dest.writeInt(this.nRepeats);
        dest.writeLong(this.repeatPeriod);
        dest.writeFloat(this.baseFreq);
        dest.writeInt(this.nSensors);
        dest.writeTypedList(this.sources);
    }
}
