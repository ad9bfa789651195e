package com.huawei.hiresearch.bridge.rest.api;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.dataupload.RealUploadedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadatas;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.ocr.InitDataInfoReq;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;

import com.huawei.hiresearch.bridge.model.dataupload.AssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfos;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * DataUploadApi
 */
public interface DataUploadApi {

    /**
     * Tile data upload
     *
     * @param healthCode  projectId
     * @param reportData  upload data, including the data uploaded, startDate and so on. Return uploadId
     * @return response
     */
    @POST("kitbridgeservices/v1/reportdata")
    Observable<MessageResponse> uploadReportData(@Header("accessToken") String healthCode, @Body ExaminationReport reportData);

    /**
     * get Uploaded Info
     *
     * @param uploadId uploadId
     * @param uploadFileMetadata uploadFileMetadata
     * @return response
     */
    @POST("kitbridgeservices/v1/upload/{uploadId}/init")
    Observable<DataUploadAssumedInfo> getUploadAssumedInfo(@Header("accessToken") String accessToken, @Path("uploadId") String uploadId, @Body UploadFileMetadata uploadFileMetadata);

    /**
     *
     * data upload complete
     *
     * @param uploadId uploadId
     * @param realUploadedInfo realUploadedInfo
     * @return response
     */
    @POST("kitbridgeservices/v1/upload/{uploadId}/complete")
    Observable<MessageResponse> uploadComplete(@Header("accessToken") String accessToken, @Path("uploadId") String uploadId, @Body RealUploadedInfo realUploadedInfo);

    /**
     * get Attachments
     *
     * @param uploadId uploadId
     * @param uploadFileMetadatas uploadFileMetadatas
     * @return response
     */
    @POST("kitbridgeservices/v1/upload/{uploadId}/attachments")
    Observable<BinaryDataUploadAssumedInfos> getAttachments(@Header("accessToken") String accessToken, @Path("uploadId") String uploadId, @Body UploadBinaryFileMetadatas uploadFileMetadatas);

    /**
     * getFileUploadUrl
     *
     * @param uploadFileMetadatas uploadFileMetadatas
     * @return response
     */
    @POST("kitbridgeservices/v1/reportdata/fileuploadurl")
    Observable<AssumedInfo> getFileUploadUrl(@Header("accessToken") String accessToken, @Body InitDataInfoReq uploadFileMetadatas);

    /**
     * get Packaging Encrypte Info
     *
     * @return response
     */
    @POST("kitbridgeservices/v1/upload")
    Observable<PackagingEncrypteInfo> getPackagingEncrypteInfo(@Header("accessToken") String accessToken);

    /**
     * get Packaging Encrypte Info
     *
     * @return call
     */
    @POST("kitbridgeservices/v1/upload")
    Call<PackagingEncrypteInfo> getPackagingEncrypteInfoCall(@Header("accessToken") String accessToken);
}
