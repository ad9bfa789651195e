/*
 * Response carrying an UnfilledQuestionnaireInfos payload. This is the same payload type that
 * QuestionnaireInfosResp.setData can turn into a QuestionnaireInfos list.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * 未填写问卷信息响应
 *
 */
public class UnfilledQuestionnaireInfosResp extends HttpMessageDataResponse<UnfilledQuestionnaireInfos> {
    /**
     * Leaves every field at its inherited default: status 200, code "0", message "ok", success
     * true and a null payload.
     */
    public UnfilledQuestionnaireInfosResp() {
    }

    public UnfilledQuestionnaireInfosResp(int statusCode, @Nullable String code, @Nullable String message,
                                          @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public UnfilledQuestionnaireInfosResp(@Nullable UnfilledQuestionnaireInfos weatherInfos, int statusCode,
                                          @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(weatherInfos, statusCode, code, message, isSuccess);
    }

    /**
     * 设置未填写问卷信息
     *
     * @param getUserQuestionnaireInfos 未填写问卷信息
     * @return 当前响应对象
     */
    @Override
    public UnfilledQuestionnaireInfosResp setData(UnfilledQuestionnaireInfos getUserQuestionnaireInfos) {
        // Stores the payload through the parent setter, then returns this typed as the subclass so
        // chained calls keep this type.
        super.setData(getUserQuestionnaireInfos);
        return this;
    }
}
