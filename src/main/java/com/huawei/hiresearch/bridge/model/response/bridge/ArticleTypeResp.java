/*
 * Specialises the HTTP data response to an ArticleTypesRet payload. Its constructors pass their
 * arguments straight to the parent.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.ArticleTypesRet;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * 文章类型响应信息
 *
 */
public class ArticleTypeResp extends HttpMessageDataResponse<ArticleTypesRet> {
    public ArticleTypeResp() {
        super();
    }

    public ArticleTypeResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public ArticleTypeResp(@Nullable ArticleTypesRet articles, int statusCode,
                           @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(articles, statusCode, code, message, isSuccess);
    }

    /**
     * Overridden to narrow the return type, so a chained call such as new
     * ArticleTypeResp().setData(x) still yields an ArticleTypeResp.
     */
    @Override
    public ArticleTypeResp setData(@Nullable ArticleTypesRet data) {
        super.setData(data);
        return this;
    }
}
