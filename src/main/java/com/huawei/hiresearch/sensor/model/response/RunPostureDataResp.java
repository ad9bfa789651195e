/*
 * Typed response that carries a list of running-posture statistics, together with the code,
 * message and success flag held by MessageDataResponse.
 */
package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureStatisticData;

import java.util.List;

public class RunPostureDataResp extends MessageDataResponse<List<RunPostureStatisticData>> {
    public RunPostureDataResp() {
    }

    public RunPostureDataResp(String code, String message, Boolean success) {
        super(code, message, success);
    }

    public RunPostureDataResp(List<RunPostureStatisticData> data, String code, String message, Boolean success) {
        super(data, code, message, success);
    }

    @Override
    public RunPostureDataResp setData(List<RunPostureStatisticData> data) {
        super.setData(data);
        return this;
    }
}
