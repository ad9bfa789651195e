/*
 * Groups one reading of magnetometer data with running, walking and gait posture arrays, each held
 * as a plain reference. The no-argument constructor leaves all four null. The four-argument
 * constructor and the setters store the given objects as they are, without copying or checking
 * them, so a caller that later edits a passed-in array changes what this object reports. The
 * getters hand back those same references.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

import com.huawei.hiresearch.sensorprosdk.datatype.sensor.MagDataArray;

/**
 * Posture data
 */
public class PostureData {

    /**
     * Magnetometer data
     */
    private MagDataArray magDataArray;

    /**
     * Running posture data
     */
    private RunPostureDataArray runPostureDataArray;

    /**
     * Walking posture data
     */
    private WalkPostureDataArray walkPostureDataArray;

    /**
     * Gait pose data
     */
    private GaitPostureDataArray gaitPostureDataArray;

    /**
     * Default constructor
     */
    public PostureData() {
    }

    public GaitPostureDataArray getGaitPostureDataArray() {
        return gaitPostureDataArray;
    }

    public MagDataArray getMagDataArray() {
        return magDataArray;
    }

    public RunPostureDataArray getRunPostureDataArray() {
        return runPostureDataArray;
    }

    public WalkPostureDataArray getWalkPostureDataArray() {
        return walkPostureDataArray;
    }

    /**
     * Each of the four setters may be called in any order and replaces only its own field, and
     * passing null clears that field.
     */
    public void setGaitPostureDataArray(GaitPostureDataArray gaitPostureDataArray) {
        this.gaitPostureDataArray = gaitPostureDataArray;
    }

    public void setMagDataArray(MagDataArray magDataArray) {
        this.magDataArray = magDataArray;
    }

    public void setRunPostureDataArray(RunPostureDataArray runPostureDataArray) {
        this.runPostureDataArray = runPostureDataArray;
    }

    public void setWalkPostureDataArray(WalkPostureDataArray walkPostureDataArray) {
        this.walkPostureDataArray = walkPostureDataArray;
    }

    @Override
    public String toString() {
        // Delegates to each field's own toString, so a field left unset appears as null in the
        // text.
        return "PostureData{" + "magDataArray=" + magDataArray + ", runPostureDataArray=" + runPostureDataArray
            + ", walkPostureDataArray=" + walkPostureDataArray + ", gaitPostureDataArray=" + gaitPostureDataArray
            + '}';
    }

    /**
     * Constructor
     *
     * @param magDataArray magnetometer data
     * @param runPostureDataArray running posture data
     * @param walkPostureDataArray walking posture data
     * @param gaitPostureDataArray gait posture data
     */
    public PostureData(MagDataArray magDataArray, RunPostureDataArray runPostureDataArray,
        WalkPostureDataArray walkPostureDataArray, GaitPostureDataArray gaitPostureDataArray) {
        // Nulls are accepted here as well, so callers must check each getter's result before using
        // it.
        this.magDataArray = magDataArray;
        this.runPostureDataArray = runPostureDataArray;
        this.walkPostureDataArray = walkPostureDataArray;
        this.gaitPostureDataArray = gaitPostureDataArray;
    }

}
