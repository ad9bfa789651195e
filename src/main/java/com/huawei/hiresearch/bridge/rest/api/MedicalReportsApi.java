package com.huawei.hiresearch.bridge.rest.api;

import U8.d_2;

import com.huawei.hiresearch.bridge.model.ocr.RawInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 医疗报告
 */
public interface MedicalReportsApi {

    /**
     * ocr上传报告
     * 
     * @param rawInfo 档案
     * @return response
     */
    @POST("bridgeservice/v1/medicalreports/calibration")
    d_2 calibrateMedicalReport(@Body RawInfo rawInfo);

    /**
     * get Medical Report Config
     *
     * @return response
     */
    @GET("bridgeservice/v1/medicalreports/config")
    d_2 queryMedicalReportConfig();
}
