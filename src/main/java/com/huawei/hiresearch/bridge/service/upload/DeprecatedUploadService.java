/*
 * Runs two upload flows against the research backend as RxJava chains and also checks a data class
 * against a server topic's record schema. The resumable flow asks the data upload service for
 * upload parameters, hands the file to the inherited resumableUpload, and then reports completion
 * to the server. The binary flow gets packaging info, zips the local files with progress
 * callbacks, uploads the zip as an attachment, and then zips and uploads the metadata as JSON. It
 * deletes the zip files only if the whole chain succeeds. Steps pass values forward through
 * one-element arrays captured by the lambdas, so each array must be filled by an earlier step
 * before a later step reads it. Every step answers failure with a response whose success flag is
 * false, rather than an error signal.
 */
package com.huawei.hiresearch.bridge.service.upload;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.adapter.UploadProgressStatus;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.listeners.OnBinaryUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.bridge.UploadDataTypeCheckResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryCompressResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.bridge.UploadDataTypeCheckResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentsResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.CompressService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.bridge.util.DefaultTransformer;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.storage.StandardStorageCharsets;
import com.huawei.hiresearch.common.utli.ClassUtil;


import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import upload.step.TopicStep;
import upload.step.UploadStep;

/**
 * Each private step method is reached through a public static on* entry point, so the lambdas here
 * and the external step classes (TopicStep, UploadStep) can drive a chain with the service passed
 * in explicitly.
 */
public class DeprecatedUploadService extends BaseFileUploadService {
    /**
     * The services are also handed to the base class; these public copies are the ones the steps
     * in this class call directly.
     */
    public final CommonService commonService;

    public final BridgeService bridgeService;

    public final AuthenticationService authenticationService;

    public final DataUploadService dataUploadService;

    /**
     * Only this class receives the compression service; the base constructor is not given it, and
     * it is used for both the data zip and the metadata zip.
     */
    public final CompressService compressService;

    public final BridgeConfig bridgeConfig;

    /**
     * Shared tag for every Logger call in this class.
     */
    public String TAG = "CommonMetadataService";

    public DeprecatedUploadService(Context context, CommonService commonService, BridgeService bridgeService, AuthenticationService authenticationService,
                                   DataUploadService dataUploadService, CompressService compressService, BridgeConfig bridgeConfig) {
        super(commonService, bridgeService, authenticationService, dataUploadService, bridgeConfig);

        this.commonService = commonService;
        this.bridgeService = bridgeService;
        this.authenticationService = authenticationService;
        this.dataUploadService = dataUploadService;
        this.compressService = compressService;
        this.bridgeConfig = bridgeConfig;
    }

    /**
     * Turns a topic lookup into an UploadDataTypeCheckResultResp. A failed lookup is passed
     * through with its own status, code and message. A topic with at least one schema record is
     * compared field by field. Anything else, such as null data or an empty schema, yields a 500
     * with code "-1".
     */
    private ObservableSource buildTypeCheckResult(Class metadataClass, TopicInfoResp topicInfoResp) {
        if (!topicInfoResp.getSuccess()) {
            return Observable.just(new UploadDataTypeCheckResultResp(
                    topicInfoResp.getStatusCode(),
                    topicInfoResp.getCode(),
                    topicInfoResp.getMessage(),
                    Boolean.FALSE));
        }
        TopicInfo topicInfo = topicInfoResp.getData();
        boolean matched = false;
        String code = "-1";
        // An empty or absent record schema counts as a failed lookup, even though the HTTP call
        // itself succeeded.
        if (topicInfo != null && topicInfo.getRecordSchema() != null && topicInfo.getRecordSchema().size() >= 1) {
            UploadDataTypeCheckResultInfo checkResultInfo = new UploadDataTypeCheckResultInfo();
            List recordNames = topicInfo.getRecordNames();
            ArrayList missingFields = new ArrayList<>(recordNames);
            List fieldNames = ClassUtil.getFieldsName(metadataClass);
            ArrayList redundantFields = new ArrayList<>(fieldNames);
            // 主题中有而类中没有的字段为缺失字段，类中有而主题中没有的字段为多余字段
            missingFields.removeAll(fieldNames);
            // Example: topic records [a, b, c] and class fields [b, c, d] give missing [a] and
            // redundant [d], so the result is code "-1", matched false. Extra class fields alone
            // do not fail the match: records [a] and fields [a, x] give code "0".
            redundantFields.removeAll(recordNames);
            checkResultInfo.setMissingFields(missingFields);
            checkResultInfo.setRedundantFields(redundantFields);
            String message;
            if (missingFields.size() > 0) {
                message = "missing some fields, getMissingFields see detail!";
            } else {
                code = "0";
                message = "ok";
                matched = true;
            }
            // The status is 200 whether or not the fields match; callers must read the code and
            // the boolean to tell a mismatch from a match.
            return Observable.just(new UploadDataTypeCheckResultResp(200, code, message, Boolean.valueOf(matched)).setData(checkResultInfo));
        }
        Logger.w(TAG, "checkUpladDataTyeByMetadata", "checkUpladDataTyeByMetadata failed.");
        return Observable.just(new UploadDataTypeCheckResultResp(
                500,
                "-1",
                "Get topic from hiresearch server failded!Please check env url first!",
                Boolean.FALSE));
    }

    // 供链式步骤类回调的入口
    public static ObservableSource onTopicInfo(DeprecatedUploadService service, Class metadataClass, TopicInfoResp topicInfoResp) {
        return service.buildTypeCheckResult(metadataClass, topicInfoResp);
    }

    /**
     * Used by the resumable chain after the base upload finishes; the holder array receives the
     * upload result for the final step.
     */
    public static ObservableSource onUploadResult(DeprecatedUploadService service, DataUploadResultResp[] dataUploadResultResp, DataUploadResultResp uploadResultResp) {
        return service.completeUpload(dataUploadResultResp, uploadResultResp);
    }

    /**
     * Called once the metadata zip is built, to upload it.
     */
    public static ObservableSource onMetadataCompressed(DeprecatedUploadService service, UploadFileResp uploadFileResp) {
        return service.resumeAfterMetadata(uploadFileResp);
    }

    public static ObservableSource onUploadComplete(DeprecatedUploadService service, DataUploadResultResp[] dataUploadResultRespArray, HttpMessageResponse httpMessageResponse) {
        return service.finishResumableUpload(dataUploadResultRespArray, httpMessageResponse);
    }

    public static ObservableSource onCompressed(DeprecatedUploadService service, OnBinaryUploadProgressChanged binaryUploadProgresslistener,
                                        BinaryDataUploadInfo dataUploadInfo, PackagingEncrypteInfo[] packagingEncrypteInfo,
                                        LocalUploadFileMetadata[] localUploadFileMetadata, UploadFileResp uploadFileResp) {
        return service.uploadAfterCompression(binaryUploadProgresslistener, dataUploadInfo, packagingEncrypteInfo, localUploadFileMetadata, uploadFileResp);
    }

    public static ObservableSource onPackagingEncrypteInfo(DeprecatedUploadService service, PackagingEncrypteInfo[] packagingEncrypteInfo,
                                                   BinaryDataUploadInfo dataUploadInfo, OnBinaryUploadProgressChanged binaryUploadProgresslistener,
                                                   PackagingEncrypteResp packagingEncrypteResp) {
        return service.startCompression(packagingEncrypteInfo, dataUploadInfo, binaryUploadProgresslistener, packagingEncrypteResp);
    }

    public static ObservableSource onAttachmentsInfo(DeprecatedUploadService service, BinaryCompressResultInfo binaryCompressResultInfo,
                                             LocalUploadFileMetadata[] localUploadFileMetadata, OnBinaryUploadProgressChanged binaryUploadProgresslistener,
                                             AttachmentsResp attachmentsResp) {
        return service.uploadAfterAttachments(binaryCompressResultInfo, localUploadFileMetadata, binaryUploadProgresslistener, attachmentsResp);
    }

    /**
     * Error fallback for the metadata upload; it converts any throwable into a failed
     * DataUploadResultResp.
     */
    public static ObservableSource onUploadError(DeprecatedUploadService service, Throwable throwable) {
        return service.logUploadFailure(throwable);
    }

    /**
     * The third argument is the value emitted by the chain; the step ignores it and uses the
     * holder array and the captured result info instead.
     */
    public static ObservableSource onBinaryCompressResult(DeprecatedUploadService service, LocalUploadFileMetadata[] localUploadFileMetadata,
                                                  BinaryCompressResultInfo binaryCompressResultInfo, BinaryCompressResultInfo input) {
        return service.requestAttachmentsInfo(localUploadFileMetadata, binaryCompressResultInfo, input);
    }

    public static ObservableSource onBinaryUploaded(DeprecatedUploadService service, PackagingEncrypteInfo[] packagingEncrypteInfo,
                                            BinaryCompressResultInfo binaryCompressResultInfo, DataUploadResultResp bianaryUploadResp) {
        return service.uploadBinaryMetadata(packagingEncrypteInfo, binaryCompressResultInfo, bianaryUploadResp);
    }

    /**
     * Builds an archive holding one JSON file with the serialized metadata, named after the
     * metadata. For example, name "sleep" gives "sleep.json". It zips the archive, encrypted when
     * the upload info asks for it, and then uploads the zip through resumeAfterMetadata.
     */
    private Observable uploadFileMetadata(PackagingEncrypteInfo packagingEncrypteInfo, BinaryDataUploadInfo binaryDataUploadInfo) {
        // These fastjson flags are process-wide static settings, so setting them here changes how
        // every later JSON.toJSONString call in the app derives property names.
        TypeUtils.compatibleWithJavaBean = true;
        TypeUtils.compatibleWithFieldName = true;

        Archive archive = new Archive(bridgeConfig.getProjectCode());
        DateTime preparedDate = new DateTime();
        // The metadata is serialized after uploadAfterCompression and uploadAfterAttachments have
        // stored the upload id and object key in it, so the JSON carries both.
        archive.add(new JsonArchiveFile(
                binaryDataUploadInfo.getMetadata().getName() + ".json",
                binaryDataUploadInfo.getMetadata().getName(),
                binaryDataUploadInfo.getMetadata().getVersion(),
                preparedDate,
                JSON.toJSONString(binaryDataUploadInfo.getMetadata()),
                null));

        Observable metadataUpload = compressService.compression2Zip(packagingEncrypteInfo, archive, false, null, binaryDataUploadInfo.isEncrypt())
                .flatMap(resp -> onMetadataCompressed(this, (UploadFileResp) resp));
        // 出错时转为失败结果返回
        Function<Throwable, ObservableSource> errorStep = throwable -> onUploadError(this, throwable);
        // Any throwable from compression or from the metadata upload becomes a failed response
        // with code 4211, so subscribers see a value instead of onError.
        return metadataUpload.onErrorResumeNext(errorStep);
    }

    /**
     * 检查上传数据类型与主题的记录结构是否一致
     *
     * @param projectNo 数据上传任务所属项目信息
     * @param topicId   数据上传主题id
     * @param metadata  数据类型
     */
    public <T> Observable checkUpladDataTyeByMetadata(String projectNo, String topicId, final Class<T> metadata) {
        // The topic response goes to TopicStep, which is built with this service and the class to
        // check. DefaultTransformer is then applied to the resulting check-result observable.
        return bridgeService.getTopicInfo(projectNo, topicId, false)
                .flatMap(new TopicStep(this, metadata, 8))
                .compose(new DefaultTransformer<UploadDataTypeCheckResultInfo>());
    }

    /**
     * 断点续传上传数据
     */
    public Observable resumableUpload(LocalUploadFileMetadata localUploadFileMetadata, final UploadProgressListener uploadProgresslistener) {
        // The upload id from the local record is passed to the service together with a server-side
        // description built from the file name, length, signature and content type.
        String uploadId = localUploadFileMetadata.getUploadId();

        UploadFileMetadata uploadFileMetadata = new UploadFileMetadata(
                localUploadFileMetadata.getFileName(),
                localUploadFileMetadata.getContentLength(),
                localUploadFileMetadata.getContentSignature(),
                localUploadFileMetadata.getContentType());

        // Holds the upload result between completeUpload, which writes it, and
        // finishResumableUpload, which returns it once the completion call succeeds.
        final DataUploadResultResp[] dataUploadResultResp = {null};

        // Three stages run in order: the inherited upload driven by the assumed-info request, the
        // completion notice to the server, and the handing back of the stored upload result.
        return resumableUpload(
                dataUploadService.getUploadAssumedInfo(uploadId, uploadFileMetadata),
                localUploadFileMetadata,
                uploadProgresslistener)
                .flatMap(resp -> onUploadResult(this, dataUploadResultResp, (DataUploadResultResp) resp))
                .flatMap(resp -> onUploadComplete(this, dataUploadResultResp, (HttpMessageResponse) resp))
                .compose(new DefaultTransformer<HttpMessageResponse>());
    }

    /**
     * 上传二进制格式数据
     */
    public Observable uploadFiles(BinaryDataUploadInfo dataUploadInfo, OnBinaryUploadProgressChanged binaryUploadProgresslistener) {
        // A null input is answered at once with a failed response, code 4111, and no request is
        // made.
        if (dataUploadInfo == null) {
            return Observable.just(new DataUploadResultResp(
                    500,
                    "4111",
                    "dataUploadInfo is null",
                    Boolean.FALSE));
        }

        // Both holders start empty. startCompression fills the packaging holder, and the
        // local-file holder is passed on to UploadStep with it.
        final LocalUploadFileMetadata[] localUploadFileMetadata = {null};
        final PackagingEncrypteInfo[] packagingEncrypteInfo = {null};

        // startCompression fails early with code 4000 when the packaging info request fails.
        // Otherwise it zips the files, and UploadStep receives the compression response together
        // with the listener, the upload info and both holders.
        return dataUploadService.getPackagingEncrypteInfo()
                .flatMap(resp -> onPackagingEncrypteInfo(this, packagingEncrypteInfo, dataUploadInfo,
                        binaryUploadProgresslistener, (PackagingEncrypteResp) resp))
                .flatMap(new UploadStep(this, binaryUploadProgresslistener, dataUploadInfo, packagingEncrypteInfo, localUploadFileMetadata));
    }

    /**
     * 【废弃】上传二进制格式数据
     */
    @Deprecated
    public Observable uploadFiles(BinaryCompressResultInfo binaryCompressResultInfo, OnBinaryUploadProgressChanged binaryUploadProgresslistener) {
        // Entry point for a result that is already compressed; uploadAfterCompression also calls
        // it after zipping. A null argument returns code 4411 at once.
        if (binaryCompressResultInfo == null) {
            return Observable.just(new DataUploadResultResp(
                    500,
                    "4411",
                    "binaryCompressResultInfo is empty",
                    Boolean.FALSE));
        }

        // The holders are prefilled from the compressed result, because the later steps read index
        // 0 and never set it again in this chain.
        final LocalUploadFileMetadata[] localUploadFileMetadata = {binaryCompressResultInfo.getLocalUploadFileMetadata()};
        // Chain order: request attachment info for the zip, upload the zip, upload the metadata
        // JSON, and on success delete the zip files.
        final PackagingEncrypteInfo[] packagingEncrypteInfo = {binaryCompressResultInfo.getPackagingEncrypteInfo()};

        //需要保证localUploadFileMetadata不为空
        return Observable.just(binaryCompressResultInfo)
                .flatMap(resp -> onBinaryCompressResult(this, localUploadFileMetadata, binaryCompressResultInfo,
                        (BinaryCompressResultInfo) resp))
                .flatMap(resp -> onAttachmentsInfo(this, binaryCompressResultInfo, localUploadFileMetadata,
                        binaryUploadProgresslistener, (AttachmentsResp) resp))
                .flatMap(resp -> onBinaryUploaded(this, packagingEncrypteInfo, binaryCompressResultInfo,
                        (DataUploadResultResp) resp))
                .flatMap(resp -> deleteZipFilesOnComplete(localUploadFileMetadata, (DataUploadResultResp) resp)); // 删除zip文件
    }

    /**
     * On a failed upload this converts the result into a failed HttpMessageResponse and skips the
     * completion call. On success it stores the result in the holder and reports completion to the
     * server using the upload id and request id from the result.
     */
    private ObservableSource completeUpload(DataUploadResultResp[] dataUploadResultResp, DataUploadResultResp uploadResultResp) {
        if (!uploadResultResp.getSuccess()) {
            return Observable.just(new HttpMessageResponse(
                    uploadResultResp.getStatusCode(),
                    uploadResultResp.getCode(),
                    uploadResultResp.getMessage(),
                    Boolean.FALSE));
        }
        // This write must happen before finishResumableUpload runs, because that step returns
        // whatever is in index 0.
        dataUploadResultResp[0] = uploadResultResp;
        DataUploadResultInfo dataUploadResultInfo = uploadResultResp.getData();
        return dataUploadService.uploadComplete(
                dataUploadResultInfo.getUploadId(),
                dataUploadResultInfo.getRequestId(),
                uploadResultResp.getCode(),
                uploadResultResp.getMessage());
    }

    /**
     * On the failure path the holder may still be null, for example when completeUpload rejected
     * the upload, but it is only returned on the success path, where completeUpload has filled it.
     */
    private ObservableSource finishResumableUpload(DataUploadResultResp[] dataUploadResultRespArray, HttpMessageResponse httpMessageResponse) {
        DataUploadResultResp dataUploadResultResp = dataUploadResultRespArray[0];
        // A failed completion call is logged and turned into a failed DataUploadResultResp with
        // the server's status, code and message.
        if (!httpMessageResponse.getSuccess()) {

            Logger.w(TAG, "resumableUpload", "resumableUpload failed,errorCode={0},errorMessage={1}",
                    new String[]{httpMessageResponse.getCode(), httpMessageResponse.getMessage()});

            return Observable.just(new DataUploadResultResp(
                    httpMessageResponse.getStatusCode(),
                    httpMessageResponse.getCode(),
                    httpMessageResponse.getMessage(),
                    Boolean.FALSE));
        }

        return Observable.just(dataUploadResultResp);
    }

    /**
     * On a failed packaging request it logs and returns code 4000. Otherwise it stores the
     * packaging info for later steps and zips the data, forwarding progress to the listener keyed
     * by the packaging upload id.
     */
    private ObservableSource startCompression(PackagingEncrypteInfo[] packagingEncrypteInfo, BinaryDataUploadInfo dataUploadInfo, final OnBinaryUploadProgressChanged binaryUploadProgresslistener, PackagingEncrypteResp packagingEncrypteResp) {
        if (!packagingEncrypteResp.getSuccess()) {
            Logger.w(TAG, "uploadFiles", "uploadFiles failed,errorCode={0},errorMessage={1}",
                    new String[]{packagingEncrypteResp.getCode(), packagingEncrypteResp.getMessage()});
            return Observable.just(new UploadFileResp(
                    500,
                    "4000",
                    "init data failed",
                    Boolean.FALSE));
        }

        // Must be set before compression starts, because the progress callback reads the upload id
        // from index 0.
        packagingEncrypteInfo[0] = packagingEncrypteResp.getData();
        //压缩
        return compressService.compressionFiles2Zip(packagingEncrypteResp.getData(), dataUploadInfo, new OnProgressChangeListener<ArchiveInfo>() {
            @Override
            public void onProgress(int currentValue, int maxValue) {
                // The listener is optional; with no listener, progress is dropped.
                if (binaryUploadProgresslistener != null) {
                    binaryUploadProgresslistener.onCompressProgress(new BinaryProgressStatus(packagingEncrypteInfo[0].getUploadId(), currentValue, maxValue));
                }
            }

            @Override
            public void onSuccess(ArchiveInfo result) {

            }

            // Only logs, and only when a throwable is given.
            @Override
            public void onFail(Throwable e) {
                if (e != null) {
                    Logger.w(TAG, "uploadFiles", "uploadFiles failed,errorCode={0}", new String[]{e.getMessage()});
                }
            }
        });
    }

    /**
     * A failed compression gives code 4111. On success it reports the compressed result to the
     * listener, stores the local zip file, and continues into the single-argument-info uploadFiles
     * overload for the upload.
     */
    private ObservableSource uploadAfterCompression(OnBinaryUploadProgressChanged binaryUploadProgresslistener, BinaryDataUploadInfo dataUploadInfo, PackagingEncrypteInfo[] packagingEncrypteInfo, LocalUploadFileMetadata[] localUploadFileMetadata, UploadFileResp uploadFileResp) {
        if (!uploadFileResp.getSuccess()) {
            Logger.w(TAG, "uploadFiles", "uploadFiles compressResp failed,errorCode={0},errorMessage={1}",
                    new String[]{uploadFileResp.getCode(), uploadFileResp.getMessage()});
            return Observable.just(new DataUploadResultResp(
                    500,
                    "4111",
                    "compress data failed",
                    Boolean.FALSE));
        }

        // The listener hears that compression is complete before any network upload of the zip
        // begins.
        if (binaryUploadProgresslistener != null) {
            binaryUploadProgresslistener.onCompressComplete(new BinaryCompressResultInfo(dataUploadInfo, uploadFileResp.getData(), packagingEncrypteInfo[0]));
        }

        localUploadFileMetadata[0] = uploadFileResp.getData();

        // Copying the zip's upload id into the metadata links the metadata JSON, uploaded last, to
        // this upload.
        dataUploadInfo.getMetadata().setUploadId(localUploadFileMetadata[0].getUploadId());
        // The new BinaryCompressResultInfo bundles the same upload info, zip file and packaging
        // info that the holders carry, so the next chain starts from a complete result.
        return uploadFiles(new BinaryCompressResultInfo(dataUploadInfo, localUploadFileMetadata[0], packagingEncrypteInfo[0]), binaryUploadProgresslistener);
    }

    /**
     * Describes the zip to the server (name, length, signature, content type and encryption flag)
     * and asks for the attachment's upload parameters under the zip's upload id. Index 0 must be
     * non-null.
     */
    private ObservableSource requestAttachmentsInfo(LocalUploadFileMetadata[] localUploadFileMetadata, BinaryCompressResultInfo binaryCompressResultInfo, BinaryCompressResultInfo input) {
        UploadBinaryFileMetadata metadata = new UploadBinaryFileMetadata(
                localUploadFileMetadata[0].getFileName(),
                localUploadFileMetadata[0].getContentLength(),
                localUploadFileMetadata[0].getContentSignature(),
                localUploadFileMetadata[0].getContentType(),
                binaryCompressResultInfo.getDataUploadInfo().isEncrypt());

        return dataUploadService.getAttachmentsInfo(localUploadFileMetadata[0].getUploadId(), metadata);
    }

    /**
     * A failed attachment request gives code 4411. On success the returned upload parameters are
     * wrapped in a ready AssumedResp and passed to the inherited resumableUpload, instead of being
     * requested again. Progress is adapted into BinaryProgressStatus.
     */
    private ObservableSource uploadAfterAttachments(BinaryCompressResultInfo binaryCompressResultInfo, LocalUploadFileMetadata[] localUploadFileMetadata, final OnBinaryUploadProgressChanged binaryUploadProgresslistener, AttachmentsResp attachmentsResp) {
        if (!attachmentsResp.getSuccess()) {
            Logger.w(TAG, "uploadFiles", "uploadFiles attachmentsResp failed,errorCode={0},errorMessage={1}",
                    new String[]{attachmentsResp.getCode(), attachmentsResp.getMessage()});
            return Observable.just(new DataUploadResultResp(
                    500,
                    "4411",
                    "get attachement file info failed",
                    Boolean.FALSE));
        }

        // The cast requires the attachment data to be a BinaryDataUploadAssumedInfo; any other
        // type throws ClassCastException here.
        DataUploadAssumedInfo assumedInfo = (BinaryDataUploadAssumedInfo) attachmentsResp.getData();
        // The storage object key is written into the metadata so the JSON uploaded next records
        // where the binary was stored.
        binaryCompressResultInfo.getDataUploadInfo().getMetadata().setObjectKey(assumedInfo.getStorageInfo().getObjectKey());

        //上传
        return resumableUpload(Observable.just(new AssumedResp().setData(assumedInfo)), localUploadFileMetadata[0], new UploadProgressListener() {
            @Override
            public void onProgress(UploadProgressStatus uploadProgressStatus) {
                // Progress is forwarded only when both the listener and the status are present.
                if (binaryUploadProgresslistener != null && uploadProgressStatus != null) {
                    binaryUploadProgresslistener.onUploadProgress(new BinaryProgressStatus(uploadProgressStatus.getUploadId(),
                            uploadProgressStatus.getCurrentValue(),
                            uploadProgressStatus.getMaxValue()));
                }
            }
        });
    }

    /**
     * A failed binary upload is logged and passed through unchanged, so deleteZipFilesOnComplete
     * sees the failure and keeps the files. A successful one continues into the metadata upload
     * with the packaging info from the holder.
     */
    private ObservableSource uploadBinaryMetadata(PackagingEncrypteInfo[] packagingEncrypteInfo, BinaryCompressResultInfo binaryCompressResultInfo, DataUploadResultResp bianaryUploadResp) {
        if (!bianaryUploadResp.getSuccess()) {
            Logger.w(TAG, "uploadFiles", "uploadFiles bianaryUploadResp failed,errorCode={0},errorMessage={1}",
                    new String[]{bianaryUploadResp.getCode(), bianaryUploadResp.getMessage()});
            return Observable.just(bianaryUploadResp);
        }

        return uploadFileMetadata(packagingEncrypteInfo[0], binaryCompressResultInfo.getDataUploadInfo());
    }

    /**
     * Deletes the binary zip and the file named in the final result, but only when that result
     * succeeds. Either way it re-emits the result unchanged, so the caller gets the last step's
     * response.
     */
    public static ObservableSource deleteZipFilesOnComplete(LocalUploadFileMetadata[] localUploadFileMetadata, DataUploadResultResp input) {

        // On failure both files stay on disk. On success, index 0 and the result's data must both
        // be non-null, or getFilePath throws.
        if (input.getSuccess()) {
            StandardStorageCharsets.deleteZipFile(localUploadFileMetadata[0].getFilePath());
            StandardStorageCharsets.deleteZipFile(input.getData().getFilePath());
        }

        return Observable.just(input);
    }

    /**
     * A failed metadata compression gives code 4110. Otherwise the metadata zip is uploaded
     * through the public resumableUpload with no progress listener.
     */
    private ObservableSource resumeAfterMetadata(UploadFileResp uploadFileResp) {
        if (!uploadFileResp.getSuccess()) {
            Logger.w(TAG, "uploadFiles", "uploadFiles uploadFileResp failed,errorCode={0},errorMessage={1}",
                    new String[]{uploadFileResp.getCode(), uploadFileResp.getMessage()});
            return Observable.just(new DataUploadResultResp(
                    500,
                    "4110",
                    "compress metadata failed",
                    Boolean.FALSE));
        }

        return resumableUpload(uploadFileResp.getData(), null);
    }

    /**
     * Logs the throwable with its stack and always returns the same failure, code 4211, whatever
     * the cause.
     */
    private ObservableSource logUploadFailure(Throwable throwable) {
        Logger.e(TAG, "uploadFiles", "uploadFiles uploadFileResp failed", throwable);
        return Observable.just(new DataUploadResultResp(
                500,
                "4211",
                "upload binary metadata failed",
                Boolean.FALSE));
    }
}
