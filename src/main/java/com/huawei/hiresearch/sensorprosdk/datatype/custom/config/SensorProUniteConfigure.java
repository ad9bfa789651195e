/*
 * Groups the PPG, IMU and magnetometer settings into one holder that callers fill through the
 * setters. Each part stays null until its setter runs, since the no-argument constructor assigns
 * nothing.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom.config;

import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;

public class SensorProUniteConfigure {

    /**
     * Its type comes from the parent custom package, per the import above, unlike the IMU and MAG
     * parts in this package.
     */
    private SensorProUnitePPGConfigure ppgConfigure;

    private SensorProUniteIMUConfigure imuConfigure;

    private SensorProUniteMAGConfigure magConfigure;


    public SensorProUniteConfigure() {}

    public SensorProUniteIMUConfigure getImuConfigure() {
        return imuConfigure;
    }

    public SensorProUniteMAGConfigure getMagConfigure() {
        return magConfigure;
    }

    public SensorProUnitePPGConfigure getPpgConfigure() {
        return ppgConfigure;
    }


    public void setImuConfigure(SensorProUniteIMUConfigure imuConfigure) {
        this.imuConfigure = imuConfigure;
    }

    public void setMagConfigure(SensorProUniteMAGConfigure magConfigure) {
        this.magConfigure = magConfigure;
    }

    public void setPpgConfigure(SensorProUnitePPGConfigure ppgConfigure) {
        this.ppgConfigure = ppgConfigure;
    }

    /**
     * A part that is still null shows as "null" in the result, because string concatenation turns
     * a null reference into that text.
     */
    @Override
    public String toString() {
        return "SensorProUniteConfigure{" +
                "ppgConfigure=" + ppgConfigure +
                ", imuConfigure=" + imuConfigure +
                '}';
    }
}
