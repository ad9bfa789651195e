package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.HeartRateData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying heart rate records. ResponseUtil creates it by reflection, so it keeps a
 * public no-argument constructor.
 */
public class HeartRateDataResp extends MessageDataResponse<List<HeartRateData>> {
    public HeartRateDataResp() {
    }

    @Override
    public HeartRateDataResp setData(List<HeartRateData> data) {
        super.setData(data);
        return this;
    }
}
