/*
 * Holds four blood lipid readings, each a BloodExaminationUnitValue, as a mutable bean that
 * fastjson can fill from or write to JSON. Fields are public and also have accessors; every field
 * starts null and stays null for any reading the source omits.
 */
package com.huawei.hiresearch.bridge.model.ocr;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodExaminationUnitValue;

public class BloodLipid {
    public BloodExaminationUnitValue totalCholesterol;

    public BloodExaminationUnitValue triglyceride;

    /**
     * Pins the JSON key to the exact mixed-case spelling HDLCholesterol instead of leaving it to
     * the name fastjson derives from the field or getter; the LDL field below does the same.
     */
    @JSONField(name = "HDLCholesterol")
    public BloodExaminationUnitValue HDLCholesterol;

    @JSONField(name = "LDLCholesterol")
    public BloodExaminationUnitValue LDLCholesterol;

    public BloodExaminationUnitValue getHDLCholesterol() {
        return HDLCholesterol;
    }

    public BloodExaminationUnitValue getLDLCholesterol() {
        return LDLCholesterol;
    }

    public BloodExaminationUnitValue getTotalCholesterol() {
        return totalCholesterol;
    }

    public BloodExaminationUnitValue getTriglyceride() {
        return triglyceride;
    }

    public void setHDLCholesterol(BloodExaminationUnitValue HDLCholesterol) {
        this.HDLCholesterol = HDLCholesterol;
    }

    public void setLDLCholesterol(BloodExaminationUnitValue LDLCholesterol) {
        this.LDLCholesterol = LDLCholesterol;
    }

    public void setTotalCholesterol(BloodExaminationUnitValue totalCholesterol) {
        this.totalCholesterol = totalCholesterol;
    }

    public void setTriglyceride(BloodExaminationUnitValue triglyceride) {
        this.triglyceride = triglyceride;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order; an absent reading shows as null.
        return "BloodLipid{"
                + "totalCholesterol="
                + totalCholesterol
                + ", triglyceride="
                + triglyceride
                + ", HDLCholesterol="
                + HDLCholesterol
                + ", LDLCholesterol="
                + LDLCholesterol
                + '}';
    }
}
