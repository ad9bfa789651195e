/*
 * Wraps a page of articles, an ArticleInfos, in the shared HTTP response type. Each constructor
 * only forwards its arguments to the superclass in the same order.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.ArticleInfos;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying a page of articles.
 */
public class ArticleInfoResp extends HttpMessageDataResponse<ArticleInfos> {
    public ArticleInfoResp() {
        super();
    }

    public ArticleInfoResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public ArticleInfoResp(@Nullable ArticleInfos data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Narrows the return type, so new ArticleInfoResp().setData(infos) still yields an
     * ArticleInfoResp.
     */
    @Override
    public ArticleInfoResp setData(@Nullable ArticleInfos data) {
        super.setData(data);
        return this;
    }
}
