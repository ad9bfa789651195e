/*
 * Builds either a string pair or an acquisition schedule from a parcel, depending on the kind
 * given at construction.
 */
package app.push2;

import android.os.Parcel;
import android.os.Parcelable;

import device.parcel.ParcelableStringPair;
import sensor.data.AcquisitionSchedule;

/**
 * A Parcelable creator whose kind picks the type it reads: 24 an {@link AcquisitionSchedule}, read
 * in the order its writeToParcel writes; 28 a {@link ParcelableStringPair}.
 */
public final class SwitchingCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only 28 selects the pair; every other kind, not just 24, reads a schedule.
        if (kind == 28) {
            return new ParcelableStringPair(parcel);
        }
        AcquisitionSchedule schedule = new AcquisitionSchedule();
        // The reads must follow the writer's order: long, long, int, long, float, int, then a
        // typed list of analog sources. A mismatch shifts every later value.
        schedule.startTime = parcel.readLong();
        schedule.duration = parcel.readLong();
        schedule.nRepeats = parcel.readInt();
        schedule.repeatPeriod = parcel.readLong();
        schedule.baseFreq = parcel.readFloat();
        schedule.nSensors = parcel.readInt();
        schedule.sources = parcel.createTypedArrayList(sensor.data.AnalogSource.CREATOR);
        return schedule;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new ParcelableStringPair[size] : new AcquisitionSchedule[size];
    }
}
