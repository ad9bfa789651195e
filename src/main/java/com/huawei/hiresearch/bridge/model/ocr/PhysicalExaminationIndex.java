/*
 * Groups three panels, liver function, blood lipids and blood routine, into one object; each may
 * be null independently of the others.
 */
package com.huawei.hiresearch.bridge.model.ocr;

public class PhysicalExaminationIndex {
    public LiverFunction liverFunction;

    /**
     * Typed as the single BloodLipid class, which itself holds all four lipid readings, despite
     * the plural field name.
     */
    public BloodLipid bloodLipids;

    public BloodRoutine bloodRoutine;

    public BloodLipid getBloodLipids() {
        return bloodLipids;
    }

    public BloodRoutine getBloodRoutine() {
        return bloodRoutine;
    }

    public LiverFunction getLiverFunction() {
        return liverFunction;
    }

    public void setBloodLipids(BloodLipid bloodLipids) {
        this.bloodLipids = bloodLipids;
    }

    public void setBloodRoutine(BloodRoutine bloodRoutine) {
        this.bloodRoutine = bloodRoutine;
    }

    public void setLiverFunction(LiverFunction liverFunction) {
        this.liverFunction = liverFunction;
    }

    @Override
    public String toString() {
        // Nests each panel's own toString, so the output expands every reading, or prints null for
        // a missing panel.
        return "PhysicalExaminationIndex{"
                + "liverFunction="
                + liverFunction
                + ", bloodLipids="
                + bloodLipids
                + ", bloodRoutine="
                + bloodRoutine
                + '}';
    }
}
