package com.huawei.hiresearch.sensor.model.bean.inner.sport.single;

import com.huawei.hiresearch.sensor.annotation.KitDataSample;

/**
 * 单次运动数据: 步行 (walk), health kit type 30005.
 */
@KitDataSample(id = 30005)
public class InnerWalkData extends InnerSingleSportData {
    public InnerWalkData() {
        super(30005);
    }
}
