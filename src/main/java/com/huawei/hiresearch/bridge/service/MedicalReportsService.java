/*
 * Each call runs the Retrofit observable through two mappers: flatMap turns the emitted result
 * into a response, and onErrorResumeNext handles failures. The static builders wrap a result with
 * setData in a generic HttpMessageDataResponse. Each error handler logs, then shares one
 * conversion, so a BridgeServiceException reaches subscribers as an unsuccessful response in
 * onNext. Any other throwable stays an error.
 */
package com.huawei.hiresearch.bridge.service;

import app.bridge.callbacks.ServiceResultMapper;

import com.huawei.hiresearch.bridge.model.dataupload.ocr.MedicalReportOcrConfig;
import com.huawei.hiresearch.bridge.model.ocr.PhysicalExaminationIndex;
import com.huawei.hiresearch.bridge.model.ocr.RawInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.rest.api.MedicalReportsApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.common.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Performs the network calls of medical report recognition: calibrating the raw text of a report
 * and reading the recognition configuration. A BridgeServiceException is answered as an
 * unsuccessful response.
 */
public class MedicalReportsService {
    public static final String TAG = "MedicalReportsService";

    /**
     * Stays null when the constructor gets no ApiClient, and both calls dereference it.
     */
    public MedicalReportsApi medicalReportsApi = null;

    public MedicalReportsService(ApiClient apiClient) {
        if (apiClient != null) {
            this.medicalReportsApi = apiClient.getClientWithInterceptors(MedicalReportsApi.class);
        }
    }

    /**
     * Calibrates the raw text of a report into examination indexes.
     *
     * @param rawInfo the raw text
     * @return emits an HttpMessageDataResponse of PhysicalExaminationIndex
     */
    public Observable calibrateMedicalReport(RawInfo rawInfo) {
        // The rawInfo goes to the API unchanged; this service adds no access token, unlike the
        // upload calls.
        return medicalReportsApi.calibrateMedicalReport(rawInfo)
                .flatMap(new ServiceResultMapper(28))
                .onErrorResumeNext(new ServiceResultMapper(29));
    }

    /**
     * Reads the recognition configuration.
     *
     * @return emits an HttpMessageDataResponse of MedicalReportOcrConfig
     */
    public Observable queryMedicalReportConfig() {
        return medicalReportsApi.queryMedicalReportConfig()
                .flatMap(new ServiceResultMapper(26))
                .onErrorResumeNext(new ServiceResultMapper(27));
    }

    /**
     * The type argument is given explicitly so that setData takes a PhysicalExaminationIndex.
     */
    public static ObservableSource calibrationResponse(PhysicalExaminationIndex result) {
        return Observable.just(new HttpMessageDataResponse<PhysicalExaminationIndex>().setData(result));
    }

    public static ObservableSource ocrConfigResponse(MedicalReportOcrConfig result) {
        return Observable.just(new HttpMessageDataResponse<MedicalReportOcrConfig>().setData(result));
    }

    /**
     * Logs with the method name as the tag's context, then uses the shared conversion.
     */
    public static ObservableSource onCalibrationError(Throwable throwable) {
        Logger.e(TAG, "calibrateMedicalReport", "calibrate medical report failed.", throwable);
        return error(throwable);
    }

    /**
     * Same handling as the calibration error, under its own log context.
     */
    public static ObservableSource onOcrConfigError(Throwable throwable) {
        Logger.e(TAG, "queryMedicalReportConfig", "query medical report config failed.", throwable);
        return error(throwable);
    }

    /**
     * The status code, server code and message come from the exception that
     * ErrorResponseInterceptor or AuthenticationHandler threw, and the success flag is false.
     */
    private static ObservableSource error(Throwable throwable) {
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageDataResponse<>(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        // Anything else, such as a JSON parse failure of a successful body, still reaches the
        // subscriber's onError.
        return Observable.error(throwable);
    }
}
