package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.BloodPressureData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying blood pressure records. ResponseUtil creates it by reflection, so it keeps a
 * public no-argument constructor.
 */
public class BloodPressureResp extends MessageDataResponse<List<BloodPressureData>> {
    public BloodPressureResp() {
    }

    @Override
    public BloodPressureResp setData(List<BloodPressureData> data) {
        super.setData(data);
        return this;
    }
}
