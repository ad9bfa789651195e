/*
 * Response carrying a single SpecifyQuestionnaireInfo payload. Its constructors forward to the
 * parent, and its setter is narrowed so chained calls keep this type.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.SpecifyQuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * 指定问卷信息响应
 *
 */
public class SpecifyQuestionnaireInfosResp extends HttpMessageDataResponse<SpecifyQuestionnaireInfo> {
    public SpecifyQuestionnaireInfosResp() {
    }

    public SpecifyQuestionnaireInfosResp(int statusCode, @Nullable String code, @Nullable String message,
                                  @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    /**
     * The parent constructor stores the payload together with the status code, code, message and
     * success flag.
     */
    public SpecifyQuestionnaireInfosResp(@Nullable SpecifyQuestionnaireInfo weatherInfos, int statusCode,
                                         @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(weatherInfos, statusCode, code, message, isSuccess);
    }

    /**
     * 设置指定问卷信息
     *
     * @param getSpecifyQuestionnaireInfo 指定信息
     * @return 当前响应对象
     */
    @Override
    public SpecifyQuestionnaireInfosResp setData(SpecifyQuestionnaireInfo getSpecifyQuestionnaireInfo) {
        // The parent setter stores the payload. Its return value is discarded, and this is
        // returned typed as the subclass.
        super.setData(getSpecifyQuestionnaireInfo);
        return this;
    }
}
