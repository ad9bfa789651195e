package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.sport.SingleSportData;

import java.util.List;

/**
 * Response carrying single workouts (ride, run or walk). ResponseUtil creates it by reflection, so
 * it keeps a public no-argument constructor.
 */
public class SingleSportDataResp extends MessageDataResponse<List<SingleSportData>> {
    public SingleSportDataResp() {
    }

    @Override
    public SingleSportDataResp setData(List<SingleSportData> data) {
        super.setData(data);
        return this;
    }
}
