package com.huawei.hiresearch.bridge.service;

import app.bridge.callbacks.ServiceResultMapper;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.dataupload.AssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfos;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.RealUploadedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadatas;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.ocr.InitDataInfoReq;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentsResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.rest.api.DataUploadApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;

/**
 * Performs the network calls of an upload: the upload session (id and key), the storage URL of
 * each file and attachment, the completion, and the medical report. A BridgeServiceException is
 * answered as an unsuccessful response.
 */
public class DataUploadService {
    public static final String TAG = "DataUploadService";

    public DataUploadApi dataUploadApi = null;

    public final BridgeConfig bridgeConfig;

    public DataUploadService(ApiClient apiClient, BridgeConfig bridgeConfig) {
        if (apiClient != null) {
            this.dataUploadApi = apiClient.getClientWithInterceptors(DataUploadApi.class);
        }
        this.bridgeConfig = bridgeConfig;
    }

    /**
     * Opens an upload session.
     *
     * @return emits a PackagingEncrypteResp
     */
    public Observable getPackagingEncrypteInfo() {
        return dataUploadApi.getPackagingEncrypteInfo(bridgeConfig.getAccessToken())
                .flatMap(new ServiceResultMapper(18))
                .onErrorResumeNext(new ServiceResultMapper(19));
    }

    /**
     * Opens an upload session, blocking.
     *
     * @return the session
     * @throws IOException when the server can't be reached
     */
    public PackagingEncrypteInfo getPackagingEncrypteInfoCall() throws IOException {
        return dataUploadApi.getPackagingEncrypteInfoCall(bridgeConfig.getAccessToken()).execute().body();
    }

    /**
     * Asks where to put a file of the upload.
     *
     * @param uploadId the upload
     * @param uploadFileMetadata the file's name, length and SHA-256
     * @return emits an AssumedResp
     */
    public Observable getUploadAssumedInfo(String uploadId, UploadFileMetadata uploadFileMetadata) {
        return dataUploadApi.getUploadAssumedInfo(bridgeConfig.getAccessToken(), uploadId, uploadFileMetadata)
                .flatMap(new ServiceResultMapper(24))
                .onErrorResumeNext(new ServiceResultMapper(25));
    }

    /**
     * Asks where to put one attachment of the upload.
     *
     * @param uploadId the upload
     * @param uploadFileMetadata the attachment's name, length and SHA-256
     * @return emits an AttachmentsResp holding the attachment's storage location
     */
    public Observable getAttachmentsInfo(String uploadId, UploadBinaryFileMetadata uploadFileMetadata) {
        UploadBinaryFileMetadatas metadatas = new UploadBinaryFileMetadatas(uploadFileMetadata);
        return dataUploadApi.getAttachments(bridgeConfig.getAccessToken(), uploadId, metadatas)
                .flatMap(new ServiceResultMapper(20))
                .onErrorResumeNext(new ServiceResultMapper(21));
    }

    /**
     * Completes the upload.
     *
     * @param uploadId the upload
     * @param requestId the id of the stored file(s)
     * @param code the result code of the upload
     * @param message the result message of the upload
     * @return emits an HttpMessageResponse
     */
    public Observable uploadComplete(String uploadId, String requestId, String code, String message) {
        RealUploadedInfo realUploadedInfo = new RealUploadedInfo(requestId, code, message);
        return dataUploadApi.uploadComplete(bridgeConfig.getAccessToken(), uploadId, realUploadedInfo)
                .flatMap(new ServiceResultMapper(15))
                .onErrorResumeNext(new ServiceResultMapper(16));
    }

    /**
     * Asks where to put the file of a medical report.
     *
     * @param recordTime the report's record time
     * @param fileSize the file's length
     * @return emits an AssumedInfoResp
     */
    public Observable getFileUrl(long recordTime, long fileSize) {
        InitDataInfoReq initDataInfoReq = new InitDataInfoReq();
        initDataInfoReq.setRecordTime(recordTime);
        initDataInfoReq.setDiagnoseFileSize(fileSize);
        return dataUploadApi.getFileUploadUrl(bridgeConfig.getAccessToken(), initDataInfoReq)
                .flatMap(new ServiceResultMapper(14))
                .onErrorResumeNext(new ServiceResultMapper(17));
    }

    /**
     * Saves a medical report whose file was put.
     *
     * @param examinationReport the report
     * @return emits an HttpMessageResponse
     */
    public Observable saveReportData(ExaminationReport examinationReport) {
        return dataUploadApi.uploadReportData(bridgeConfig.getAccessToken(), examinationReport)
                .flatMap(new ServiceResultMapper(22))
                .onErrorResumeNext(new ServiceResultMapper(23));
    }

    public static ObservableSource packagingEncrypteInfoResponse(PackagingEncrypteInfo result) {
        return Observable.just(new PackagingEncrypteResp().setData(result));
    }

    public static ObservableSource uploadAssumedInfoResponse(DataUploadAssumedInfo result) {
        return Observable.just(new AssumedResp().setData(result));
    }

    /**
     * The wrapper holds one storage location per attachment asked for; one is asked for at a time.
     */
    public static ObservableSource attachmentsResponse(BinaryDataUploadAssumedInfos result) {
        if (result == null || result.getUploadInfos() == null || result.getUploadInfos().isEmpty()) {
            return Observable.just(new AttachmentsResp(500, "-1", "no attachment storage info", false));
        }
        BinaryDataUploadAssumedInfo info = result.getUploadInfos().get(0);
        return Observable.just(new AttachmentsResp().setData(info));
    }

    public static ObservableSource uploadCompleteResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true));
    }

    public static ObservableSource saveReportResponse(MessageResponse result) {
        return Observable.just(new HttpMessageResponse(result.getCode(), result.getMessage(), true));
    }

    public static ObservableSource fileUrlResponse(AssumedInfo result) {
        return Observable.just(new AssumedInfoResp().setData(result));
    }

    public static ObservableSource onPackagingEncrypteInfoError(Throwable throwable) {
        Logger.e(TAG, "getPackagingEncrypteInfo", "get packaging encrypte info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new PackagingEncrypteResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    public static ObservableSource onUploadAssumedInfoError(Throwable throwable) {
        Logger.e(TAG, "getUploadAssumedInfo", "get upload assumed info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new AssumedResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    public static ObservableSource onAttachmentsError(Throwable throwable) {
        Logger.e(TAG, "getAttachmentsInfo", "get attachments info failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new AttachmentsResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    public static ObservableSource onUploadCompleteError(Throwable throwable) {
        Logger.e(TAG, "uploadComplete", "upload complete failed.", throwable);
        return messageError(throwable);
    }

    public static ObservableSource onSaveReportError(Throwable throwable) {
        Logger.e(TAG, "saveReportData", "save report data failed.", throwable);
        return messageError(throwable);
    }

    public static ObservableSource onFileUrlError(Throwable throwable) {
        Logger.e(TAG, "getFileUrl", "get file url failed.", throwable);
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new AssumedInfoResp(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }

    private static ObservableSource messageError(Throwable throwable) {
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException exception = (BridgeServiceException) throwable;
            return Observable.just(new HttpMessageResponse(exception.getStatusCode(), exception.getCode(),
                    exception.getMessage(), false));
        }
        return Observable.error(throwable);
    }
}
