package com.huawei.hiresearch.bridge.rest.api;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.ocr.RawInfo;

import com.huawei.hiresearch.bridge.model.dataupload.ocr.MedicalReportOcrConfig;
import com.huawei.hiresearch.bridge.model.ocr.PhysicalExaminationIndex;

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
    Observable<PhysicalExaminationIndex> calibrateMedicalReport(@Body RawInfo rawInfo);

    /**
     * get Medical Report Config
     *
     * @return response
     */
    @GET("bridgeservice/v1/medicalreports/config")
    Observable<MedicalReportOcrConfig> queryMedicalReportConfig();
}
