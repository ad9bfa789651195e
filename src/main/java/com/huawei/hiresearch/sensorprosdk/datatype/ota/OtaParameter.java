/*
 * Holds five integer settings for an over-the-air upgrade as a plain bean. Each field carries a
 * TLVChild annotation with the INT data type and its own type value, from 01 to 05, which pairs
 * the field with one tagged TLV entry. The getters and setters only read and write the fields,
 * with no range checks or unit conversion.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.ota;

import com.huawei.hiresearch.sensorprosdk.datatype.TLVChild;

/**
 * OtaParameter
 *
 */
public class OtaParameter {
    /**
     * Wait for application response
     *
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "01")
    private int appWaitTimeout;

    /**
     * Device restart timeout duration
     *
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "02")
    private int deviceRestartTimeout;

    /**
     * Upgrade packet unit size
     *
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "03")
    private int otaUnitsize;

    /**
     * Interval between consecutive upgrade packet sending
     *
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "04")
    private int interval;

    /**
     * Response to the upgrade packet sending
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "05")
    private int ackenable;


    /**
     * Holds the raw int of the entry tagged 05. The class gives no meaning to particular values
     * such as zero.
     */
    public int getAckenable() {
        return ackenable;
    }

    public int getAppWaitTimeout() {
        return appWaitTimeout;
    }

    public int getDeviceRestartTimeout() {
        return deviceRestartTimeout;
    }

    public int getInterval() {
        return interval;
    }

    public int getOtaUnitsize() {
        return otaUnitsize;
    }

    public void setAckenable(int ackenable) {
        this.ackenable = ackenable;
    }

    public void setAppWaitTimeout(int appWaitTimeout) {
        this.appWaitTimeout = appWaitTimeout;
    }

    public void setDeviceRestartTimeout(int deviceRestartTimeout) {
        this.deviceRestartTimeout = deviceRestartTimeout;
    }

    /**
     * The value passes through unchanged, including zero or negative numbers, and its unit is not
     * fixed here.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOtaUnitsize(int otaUnitsize) {
        this.otaUnitsize = otaUnitsize;
    }
}
