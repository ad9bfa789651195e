package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.BloodSugarData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying blood sugar records. ResponseUtil creates it by reflection, so it keeps a
 * public no-argument constructor.
 */
public class BloodSugarDataResp extends MessageDataResponse<List<BloodSugarData>> {
    public BloodSugarDataResp() {
    }

    @Override
    public BloodSugarDataResp setData(List<BloodSugarData> data) {
        super.setData(data);
        return this;
    }
}
