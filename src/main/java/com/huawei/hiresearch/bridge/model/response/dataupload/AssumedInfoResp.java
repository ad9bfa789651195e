package com.huawei.hiresearch.bridge.model.response.dataupload;

import com.huawei.hiresearch.bridge.model.dataupload.AssumedInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * 数据请求返回数据-上传-上传假设信息
 *
 */
public class AssumedInfoResp extends HttpMessageDataResponse<AssumedInfo> {
    /**
     * AssumedInfoResp
     */
    public AssumedInfoResp() {

    }

    /**
     * 对接口参数赋值
     * @param code code
     * @param message message
     * @param subCode subCode
     * @param success success
     */
    public AssumedInfoResp(int code, String message, String subCode, Boolean success) {
        // Builds a status-only response with no data attached, for replies that carry only code,
        // message and sub-code.
        super(code, message, subCode, success);
    }

    /**
     * AssumedInfoResp(data,code,message,subCode,success)
     * @param data 数据
     * @param code code
     * @param message message
     * @param subCode subCode
     * @param success success
     */
    public AssumedInfoResp(AssumedInfo data, int code, String message, String subCode, Boolean success) {

        // Passes the payload and status fields to the base response in one step; data may be null
        // when only the status matters.
        super(data, code, message, subCode, success);
    }

    /**
     * 对数据进行赋值
     *
     * @param data 数据
     * @return AssumedInfoResp
     */
    @Override
    public AssumedInfoResp setData(AssumedInfo data) {
        super.setData(data);
        // Returns this instance rather than void so callers can chain the data assignment straight
        // after construction.
        return this;
    }
}
