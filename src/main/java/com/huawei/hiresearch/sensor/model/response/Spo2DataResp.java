package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.health.Spo2Data;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;

import java.util.List;

/**
 * Response carrying SpO2 records, merged from the maximum, minimum, mean and last values.
 */
public class Spo2DataResp extends MessageDataResponse<List<Spo2Data>> {
    public Spo2DataResp() {
    }

    @Override
    public Spo2DataResp setData(List<Spo2Data> data) {
        super.setData(data);
        return this;
    }
}
