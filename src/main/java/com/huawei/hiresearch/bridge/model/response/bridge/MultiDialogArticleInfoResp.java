package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.DialogArticleInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * 获取多条新闻详细信息响应类
 *
 */
public class MultiDialogArticleInfoResp extends HttpMessageDataResponse<DialogArticleInfo> {
    /**
     * 构造函数
     */
    public MultiDialogArticleInfoResp() {
        super();
    }

    /**
     * 构造函数
     *
     * @param statusCode http状态码
     * @param code       业务错误码
     * @param message    错误信息
     * @param isSuccess  是否成功
     */
    public MultiDialogArticleInfoResp(int statusCode, @Nullable String code, @Nullable String message,
                                      @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    /**
     * 构造函数，设置各种参数
     *
     * @param data       对话框文章信息
     * @param statusCode 状态码
     * @param code       新闻信息错误码
     * @param message    新闻信息错误信息
     * @param isSuccess  成功
     */
    public MultiDialogArticleInfoResp(@Nullable DialogArticleInfo data, int statusCode, @Nullable String code,
                                      @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * 设置dialogArticleInfo
     *
     * @param data 文章信息
     * @return MultiDialogArticleInfoResp 当前响应对象
     */
    @Override
    public MultiDialogArticleInfoResp setData(@Nullable DialogArticleInfo data) {
        // Delegates to the parent setter and returns this as the subclass type for chaining.
        super.setData(data);
        return this;
    }
}
