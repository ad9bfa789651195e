/*
 * Holds a single blood oxygen reading for sample id 47203 as an int value and an int unit code,
 * tagged with dataType 1 and ids 131 and 132, and read through the IPointData getters.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health.spo2;

import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.model.bean.IPointData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

@KitDataSample(id = 47203)
public class InnerMeanSpo2Data extends InnerDeviceBasicData implements IPointData {

    @KitDataField(dataType = 1, id = 131)
    public int value;

    @KitDataField(dataType = 1, id = 132)
    public int unit;

    @Override
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * 构造器
     *
     * @param value 数据
     * @param unit  单位
     */
    public InnerMeanSpo2Data(int value, int unit) {
        // Only value and unit are set; inherited base fields such as the time range stay at their
        // defaults.
        this.value = value;
        this.unit = unit;
    }

    public InnerMeanSpo2Data() {
    }
}
