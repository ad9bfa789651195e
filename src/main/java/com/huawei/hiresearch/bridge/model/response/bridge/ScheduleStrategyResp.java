/*
 * Wraps the schedule strategies, a ScheduleStrategyInfos, in the shared HTTP response type through
 * typed constructors that forward to the superclass.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.ScheduleStrategyInfos;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the schedule strategies.
 */
public class ScheduleStrategyResp extends HttpMessageDataResponse<ScheduleStrategyInfos> {
    public ScheduleStrategyResp() {
        super();
    }

    public ScheduleStrategyResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public ScheduleStrategyResp(@Nullable ScheduleStrategyInfos data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this typed as ScheduleStrategyResp, so setData can be chained.
     */
    @Override
    public ScheduleStrategyResp setData(@Nullable ScheduleStrategyInfos data) {
        super.setData(data);
        return this;
    }
}
