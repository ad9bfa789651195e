/*
 * Three result codes for the SpO2 app calculation, waiting, failed and succeeded, holding 1, 2 and
 * 3.
 */
package com.huawei.hiresearch.sensorprosdk.utils.filter;

public enum OsaSpo2AppReturnE {

    /**
     * 等待计算，还没满足计算条件，继续收集数据
     */
    OSA_CAL_SPO2_APP_WAITING(1),

    /**
     * 计算失败
     */
    OSA_CAL_SPO2_APP_FAIL(2),
    /**
     * 计算成功
     */
    OSA_CAL_SPO2_APP_SUCCESS(3);

    private int value = 0;

    private OsaSpo2AppReturnE(int value) {
        this.value = value;
    }
}
