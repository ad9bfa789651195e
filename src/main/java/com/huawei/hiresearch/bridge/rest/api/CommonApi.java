package com.huawei.hiresearch.bridge.rest.api;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.common.AssumeRoleReq;
import com.huawei.hiresearch.bridge.model.common.MobileInfo;
import com.huawei.hiresearch.bridge.model.common.VerificationCodeInfo;

import com.huawei.hiresearch.bridge.model.common.AssumeRoleInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用服务
 */
public interface CommonApi {

    /**
     * 发送短信验证码
     * 
     * @param info 手机号
     * @return response
     */
    @POST("commonservice/v1/common/sms/sendVerificationCode")
    Observable<MessageResponse> sendVerificationCode(@Body MobileInfo info);

    /**
     * 校验短信验证码是否正确
     * 
     * @param info
     * @return response
     */
    @POST("commonservice/v1/common/sms/checkVerificationCode")
    Observable<MessageResponse> checkVerificationCode(@Body VerificationCodeInfo info);

    /**
     * 获取AK，SK
     * 
     * @param assumeRoleReq
     * @return response
     */
    @POST("commonservice/v1/common/sts/assumeRole")
    Observable<AssumeRoleInfo> getAssumeRole(@Body AssumeRoleReq assumeRoleReq);
}
