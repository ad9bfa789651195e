/*
 * Holds three inflammation-related blood readings as nullable BloodExaminationUnitValue fields
 * with accessors. None carries a JSONField annotation, so any JSON keys come from default naming.
 */
package com.huawei.hiresearch.bridge.model.ocr;

import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodExaminationUnitValue;

public class InflammatoryMarkers {
    public BloodExaminationUnitValue hypersensitiveCreactiveProtein;

    /**
     * The field name begins with a capital C while its accessors are getCreactiveProtein and
     * setCreactiveProtein, so code reaching it by field name must use that exact casing.
     */
    public BloodExaminationUnitValue CreactiveProtein;

    public BloodExaminationUnitValue procalcitonin;

    public BloodExaminationUnitValue getCreactiveProtein() {
        return CreactiveProtein;
    }

    public BloodExaminationUnitValue getHypersensitiveCreactiveProtein() {
        return hypersensitiveCreactiveProtein;
    }

    public BloodExaminationUnitValue getProcalcitonin() {
        return procalcitonin;
    }

    public void setCreactiveProtein(BloodExaminationUnitValue creactiveProtein) {
        // The parameter differs from the field only in case, so the plain assignment targets the
        // field without needing this.
        CreactiveProtein = creactiveProtein;
    }

    public void setHypersensitiveCreactiveProtein(BloodExaminationUnitValue hypersensitiveCreactiveProtein) {
        this.hypersensitiveCreactiveProtein = hypersensitiveCreactiveProtein;
    }

    public void setProcalcitonin(BloodExaminationUnitValue procalcitonin) {
        this.procalcitonin = procalcitonin;
    }

    @Override
    public String toString() {
        return "InflammatoryMarkers{"
                + "hypersensitiveCreactiveProtein="
                + hypersensitiveCreactiveProtein
                + ", CreactiveProtein="
                + CreactiveProtein
                + ", procalcitonin="
                + procalcitonin
                + '}';
    }
}
