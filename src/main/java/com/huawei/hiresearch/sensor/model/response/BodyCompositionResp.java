package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.BodyCompositionData;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying body composition records. ResponseUtil creates it by reflection, so it keeps a
 * public no-argument constructor.
 */
public class BodyCompositionResp extends MessageDataResponse<List<BodyCompositionData>> {
    public BodyCompositionResp() {
    }

    @Override
    public BodyCompositionResp setData(List<BodyCompositionData> data) {
        super.setData(data);
        return this;
    }
}
