/*
 * Adds a saveInWear flag, true unless changed, to the inherited collection settings.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class HealthDataCollectConfigure extends DataCollectConfigure{

    private boolean saveInWear = true;

    public boolean isSaveInWear() {
        return saveInWear;
    }

    public void setSaveInWear(boolean saveInWear) {
        this.saveInWear = saveInWear;
    }

    @Override
    public String toString() {
        // The parent's text is placed after this class's closing brace, giving output like
        // HealthDataCollectConfigure{saveInWear=true} followed by the parent's string.
        return "HealthDataCollectConfigure{" +
                "saveInWear=" + saveInWear +
                '}'+super.toString();
    }
}
