package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.SleepData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying sleep records, normal or scientific. ResponseUtil creates it by reflection, so
 * it keeps a public no-argument constructor.
 */
public class SleepDataResp extends MessageDataResponse<List<SleepData>> {
    public SleepDataResp() {
    }

    @Override
    public SleepDataResp setData(List<SleepData> data) {
        super.setData(data);
        return this;
    }
}
