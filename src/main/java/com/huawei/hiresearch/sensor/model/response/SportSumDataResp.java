/*
 * Typed response for daily sport sums; setData returns this subclass so a set call can chain.
 */
package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.common.model.sport.SportSumData;

import java.util.List;

/**
 * Response carrying daily sport sums.
 */
public class SportSumDataResp extends MessageDataResponse<List<SportSumData>> {
    public SportSumDataResp() {
    }

    /**
     * Stores the list through the parent and returns this object.
     */
    @Override
    public SportSumDataResp setData(List<SportSumData> data) {
        super.setData(data);
        return this;
    }
}
