/*
 * Holds a single blood oxygen reading for sample id 47202 as an int value and unit code, tagged
 * with ids 131 and 132 and read through the IPointData getters.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health.spo2;

import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.model.bean.IPointData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

@KitDataSample(id = 47202)
public class InnerMinSpo2Data extends InnerDeviceBasicData implements IPointData {

    @KitDataField(dataType = 1, id = 131)
    public int value;

    @KitDataField(dataType = 1, id = 132)
    public int unit;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public int getUnit() {
        return unit;
    }

    /**
     * 构造器
     *
     * @param value 数据
     * @param unit  单位
     */
    public InnerMinSpo2Data(int value, int unit) {
        // With no setters in this class, value and unit change only here or by writing the public
        // fields directly.
        this.value = value;
        this.unit = unit;
    }

    public InnerMinSpo2Data() {
    }
}
