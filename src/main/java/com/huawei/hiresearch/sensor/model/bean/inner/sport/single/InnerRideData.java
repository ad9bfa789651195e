package com.huawei.hiresearch.sensor.model.bean.inner.sport.single;

import com.huawei.hiresearch.sensor.annotation.KitDataSample;

/**
 * 单次运动数据: 骑行 (ride), health kit type 30007.
 */
@KitDataSample(id = 30007)
public class InnerRideData extends InnerSingleSportData {
    public InnerRideData() {
        super(30007);
    }
}
