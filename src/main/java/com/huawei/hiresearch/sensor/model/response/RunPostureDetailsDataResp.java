/*
 * Typed response that carries a list of running-posture detail records, together with the code,
 * message and success flag held by MessageDataResponse.
 */
package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.model.bean.professionalsports.RunPostureDetailData;

import java.util.List;

public class RunPostureDetailsDataResp extends MessageDataResponse<List<RunPostureDetailData>> {
    public RunPostureDetailsDataResp() {
    }

    public RunPostureDetailsDataResp(String code, String message, Boolean success) {
        super(code, message, success);
    }

    public RunPostureDetailsDataResp(List<RunPostureDetailData> data, String code, String message, Boolean success) {
        super(data, code, message, success);
    }

    @Override
    public RunPostureDetailsDataResp setData(List<RunPostureDetailData> data) {
        super.setData(data);
        return this;
    }
}
