/*
 * A point sample made of two int fields, value and unit, which the IPointData getters return
 * unchanged. KitDataSample id 40004 tags the class, and KitDataField ids 131 and 132 tag value and
 * unit.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.sport.sum;

import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.model.bean.IPointData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

@KitDataSample(id = 40004)
public class InnerDistance extends InnerDeviceBasicData implements IPointData {

    @KitDataField(dataType = 1, id = 131)
    public int value;

    @KitDataField(dataType = 1, id = 132)
    public int unit;

    /**
     * Leaves value and unit at 0 until they are set.
     */
    public InnerDistance() {
    }

    @Override
    public int getUnit() {
        return unit;
    }

    @Override
    public int getValue() {
        return value;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Stores both arguments as given, with no check on range or unit.
     */
    public InnerDistance(int value, int unit) {
        this.value = value;
        this.unit = unit;
    }

}
