/*
 * Immutable snapshot of five device status flags: electrode connection, leads on, calibration
 * running, calibration result and acquisition running. It crosses a parcel as five bytes, one per
 * flag in field order, and BioBruxStateCreator rebuilds it through the Parcel constructor.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Information about BioBrux state/status.
 */
public final class BioBruxState implements Parcelable {

    public static final BioBruxStateCreator CREATOR = new BioBruxStateCreator();
    public final boolean isElectrodeConnected;
    public final boolean areLeadsOn;
    public final boolean isInCalibration;
    public final boolean wasCalibrationGood;
    public final boolean isInAcquisition;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "BioBruxState{isElectrodeConnected=" + this.isElectrodeConnected + ", areLeadsOn=" + this.areLeadsOn + ", isInCalibration=" + this.isInCalibration + ", wasCalibrationGood=" + this.wasCalibrationGood + ", isInAcquisition=" + this.isInAcquisition + '}';
    }

    /**
     * Each flag becomes the byte 1 or 0, so true, false, false, true, true is written as 1, 0, 0,
     * 1, 1.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte(this.isElectrodeConnected ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.areLeadsOn ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isInCalibration ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.wasCalibrationGood ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isInAcquisition ? (byte) 1 : (byte) 0);
    }

    /**
     * Creates a new instance.
     */
    public BioBruxState(boolean isElectrodeConnected, boolean areLeadsOn, boolean isInCalibration, boolean wasCalibrationGood, boolean isInAcquisition) {
        this.isElectrodeConnected = isElectrodeConnected;
        this.areLeadsOn = areLeadsOn;
        this.isInCalibration = isInCalibration;
        this.wasCalibrationGood = wasCalibrationGood;
        this.isInAcquisition = isInAcquisition;
    }

    /**
     * Any nonzero byte reads as true; the five reads must stay in the order writeToParcel uses, or
     * the flags swap silently.
     */
    public BioBruxState(Parcel parcel) {
        this.isElectrodeConnected = parcel.readByte() != 0;
        this.areLeadsOn = parcel.readByte() != 0;
        this.isInCalibration = parcel.readByte() != 0;
        this.wasCalibrationGood = parcel.readByte() != 0;
        this.isInAcquisition = parcel.readByte() != 0;
    }
}
