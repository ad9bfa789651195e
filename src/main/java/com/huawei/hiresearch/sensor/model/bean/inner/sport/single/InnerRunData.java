package com.huawei.hiresearch.sensor.model.bean.inner.sport.single;

import com.huawei.hiresearch.sensor.annotation.KitDataSample;

/**
 * 单次运动数据: 跑步 (run), health kit type 30006.
 */
@KitDataSample(id = 30006)
public class InnerRunData extends InnerSingleSportData {
    public InnerRunData() {
        super(30006);
    }
}
