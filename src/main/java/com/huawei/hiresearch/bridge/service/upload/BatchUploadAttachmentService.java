/*
 * Uploads a batch of metadata records together with their attachment files in one upload session.
 * batchUploadWithAttachment first fetches packaging and encryption info. For each record it then
 * looks up the topic schema, finds the attachment-typed fields, reads their file paths by
 * reflection and packs each field's files into an encrypted zip. zipBatch uploads every attachment
 * zip and gathers the results; uploadMetaData then serialises the records to JSON, zips and
 * uploads them, and reports the session complete. Each stage passes an AttachmentBatchUploadResp
 * down the chain, and handled failures are emitted as responses with success false so that later
 * stages short-circuit on getSuccess().
 */
package com.huawei.hiresearch.bridge.service.upload;


import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import org.apache.commons.lang3.StringUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.adapter.UploadProgressStatus;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.bridge.FieldSchemaMetadata;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttachmentLocalUploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentBatchUploadResp;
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
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.data.ByteSourceArchiveFile;
import com.huawei.hiresearch.common.security.data.FileInfo;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.security.data.MetadataInfo;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.storage.StandardStorageCharsets;
import com.huawei.hiresearch.common.storage.file.JsonPersist;
import com.huawei.hiresearch.common.storage.zip.Compression2ZipHelper;
import com.huawei.hiresearch.common.utli.DateUtil;


import io.reactivex.internal.util.ArrayListSupplier;

import io.reactivex.internal.functions.ObjectHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 数据批量上传service
 */

public class BatchUploadAttachmentService extends BaseFileUploadService {
    public static final String TAG = "BatchUploadDataService";

    public static final int ATTATCHMENT_MAX_COUNT = 30;
    public static final int PROGRESS_MAX = 1000;

    public final DataUploadService dataUploadService;
    public final BridgeService bridgeService;
    public final CompressService compressService;
    public final BridgeConfig bridgeConfig;

    public BatchUploadAttachmentService(CommonService commonService, BridgeService bridgeService,
        AuthenticationService authenticationService, DataUploadService dataUploadService,
        CompressService compressService, BridgeConfig bridgeConfig) {
        super(commonService, bridgeService, authenticationService, dataUploadService, bridgeConfig);
        this.dataUploadService = dataUploadService;
        this.bridgeService = bridgeService;
        this.compressService = compressService;
        this.bridgeConfig = bridgeConfig;
    }

    /**
     * Writes newFileName into the named field through reflection and returns true on success.
     * getDeclaredField only sees fields declared on the runtime class itself, so a field inherited
     * from a superclass is reported as false, the same as a missing or inaccessible field.
     */
    private <T extends HiResearchBaseMetadata> boolean replaceFileName(T data, String fieldName, String newFileName) {
        try {
            Field dataField = data.getClass().getDeclaredField(fieldName);
            dataField.setAccessible(true);
            dataField.set(data, newFileName);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the topic's record schema entries that describe attachments, in schema order. An empty
     * list means the record has no files to zip.
     */
    private List<FieldSchemaMetadata> getAttachmentField(TopicInfo topicInfo) {
        List<FieldSchemaMetadata> result = new ArrayList<>();
        for (FieldSchemaMetadata schema : topicInfo.getRecordSchema()) {
            if (isAttatchmentField(schema)) {
                result.add(schema);
            }
        }
        return result;
    }

    /**
     * Reads the attachment path or paths held in the record's field of the same name as the schema
     * entry. A String field yields a one-element list, or an empty list when the value is null. A
     * List<String> field returns the field's own list object, with no copy made. Any other field
     * type yields an empty list.
     */
    private <T extends HiResearchBaseMetadata> List<String> getAttatchmentFiles(FieldSchemaMetadata fieldSchema,
        T data) {
        List<String> result = new ArrayList<>();
        try {
            Field dataField = data.getClass().getDeclaredField(fieldSchema.getName());
            dataField.setAccessible(true);
            Class fieldType = dataField.getType();
            if (fieldType == null) {
                return result;
            }
            if (fieldType.equals(String.class)) {
                Object value = dataField.get(data);
                if (value != null) {
                    result.add(value.toString());
                }
                return result;
            }

            // Only the raw List type is matched here, so a field declared as ArrayList or as
            // another collection falls through and yields an empty list.
            if (fieldType.equals(List.class)) {
                Type genericType = dataField.getGenericType();
                if (genericType instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) genericType;
                    Type[] genericTypeArray = pt.getActualTypeArguments();
                    // The first type argument is cast to Class. This check decides whether the
                    // list is taken as a list of file paths.
                    if (genericTypeArray != null && ((Class) genericTypeArray[0]).equals(String.class)) {
                        result = (List<String>) dataField.get(data);
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            // Reflection errors, including a field name missing on the record, are only logged;
            // the result stays empty, so that field uploads no files.
            Logger.e(TAG, "getAttatchmentFiles", "inner get fields error!");
        }
        return result;
    }

    /**
     * Builds one archive holding every record as its own JSON file and hands it to compressService
     * to zip with the packaging info. metadataInfos must line up index by index with list, which
     * holds because batchUploadWithAttachment adds exactly one info per record, in the same order.
     */
    private <T extends HiResearchBaseMetadata> Observable compressMetaData(List<T> list,
        List<HiResearchMetadataInfo> metadataInfos, PackagingEncrypteInfo packagingEncrypteInfo) {
        Logger.i(TAG, "compressMetaData", "begin to compressMetaData.");
        Archive archive = new Archive(bridgeConfig.getProjectCode());
        DateTime createdSession = new DateTime();
        for (int i = 0; i < list.size(); i++) {
            // These are static fastjson settings, so setting them here affects every later
            // fastjson serialisation in the process, not only this archive.
            TypeUtils.compatibleWithJavaBean = true;
            TypeUtils.compatibleWithFieldName = true;
            HiResearchMetadataInfo hiResearchMetadataInfo = metadataInfos.get(i);
            String dataType = hiResearchMetadataInfo.getMetaType();
            // An empty meta type is passed on as null rather than as an empty string.
            if (StringUtils.isEmpty(dataType)) {
                dataType = null;
            }
            // Each record is wrapped in a one-element JSON array. For example, a record whose
            // metadata name is "Steps" at index 2 becomes the file "Steps_2.json" containing
            // "[{...}]". The index keeps names unique when several records share a metadata type.
            archive.add(new JsonArchiveFile(
                hiResearchMetadataInfo.getName() + "_" + i + ".json", hiResearchMetadataInfo.getName(),
                hiResearchMetadataInfo.getVersion(), createdSession, "[" + JSON.toJSONString(list.get(i)) + "]",
                dataType));
        }
        return compressService.compression2Zip(packagingEncrypteInfo, archive, false,
            new OnProgressChangeListener<ArchiveInfo>() {
                @Override
                public void onSuccess(ArchiveInfo archiveInfo) {
                }

                @Override
                public void onFail(Throwable throwable) {
                    if (throwable != null) {
                        Logger.e(TAG, "compression2Zip", "error message={0}", throwable.getMessage());
                    }
                }

                @Override
                public void onProgress(int uploadedSize, int totalSize) {
                }
            }, true);
    }

    /**
     * Removes the local zip named in an upload result, once the metadata zip has been uploaded. A
     * null result is skipped.
     */
    private void deleteZipFile(DataUploadResultInfo dataUploadResultInfo) {
        if (dataUploadResultInfo != null) {
            StandardStorageCharsets.deleteZipFile(dataUploadResultInfo.getFilePath());
        }
    }

    /**
     * Fetches packaging and encryption info with a blocking call. An IOException marks the
     * response unsuccessful, and the caller turns that into a failure response. Other exceptions
     * propagate into the calling Observable as an error.
     */
    private PackagingEncrypteResp getPackagingEncryptedInfo() {
        PackagingEncrypteResp packagingEncryptedInfo = new PackagingEncrypteResp();
        try {
            packagingEncryptedInfo.setData(dataUploadService.getPackagingEncrypteInfoCall());
        } catch (IOException e) {
            packagingEncryptedInfo.setSuccess(Boolean.FALSE);
        }
        return packagingEncryptedInfo;
    }

    /**
     * Blocking lookup of the topic matching the record's metadata name, version, type and system
     * flag. An IOException is reported as success false, the same way as in
     * getPackagingEncryptedInfo.
     */
    private TopicInfoResp getTopicInfo(HiResearchMetadataInfo hiResearchMetadataInfo) {
        TopicInfoResp resp = new TopicInfoResp();
        try {
            resp.setData(bridgeService.getTopicInfoCall(hiResearchMetadataInfo.getName(),
                hiResearchMetadataInfo.getVersion(), hiResearchMetadataInfo.getMetaType(),
                hiResearchMetadataInfo.isSystemMeta()));
        } catch (IOException e) {
            resp.setSuccess(Boolean.FALSE);
        }
        return resp;
    }

    /**
     * Returns the whole pipeline as one Observable. Nothing runs until it is subscribed, and the
     * network and zip work happens inside the create block and the flatMap stages.
     */
    public final <T extends HiResearchBaseMetadata> Observable batchUploadWithAttachment(
        List<T> metaDataAttachmentList) {
        ObservableOnSubscribe flowable = emitter -> {
            Logger.i(TAG, "batchUploadWithAttachment", "start");
            PackagingEncrypteResp packagingEncrypteResp = getPackagingEncryptedInfo();
            // Without packaging info there is no upload id and no encryption setup. The chain is
            // ended with a failure response and no attachment is processed.
            if (!packagingEncrypteResp.getSuccess()) {
                Logger.w(TAG, "getPackagingEncryptedInfo()",
                    "can not get encrypted info:" + packagingEncrypteResp.getMessage());
                emitter.onNext(new AttachmentBatchUploadResp(-1, "-1",
                    "failed to get packageing encrypted failed.", Boolean.FALSE));
                emitter.onComplete();
                return;
            }

            List<HiResearchMetadataInfo> metadataInfos = new ArrayList<>();
            PackagingEncrypteInfo packagingEncrypteInfo = packagingEncrypteResp.getData();
            List<AttachmentLocalUploadFileMetadata> uploadFileList = new ArrayList<>();
            for (T data : metaDataAttachmentList) {
                // Every record gets its own metadata info and topic lookup, even when several
                // records share a class. One failed lookup aborts the whole batch, including any
                // attachments already zipped for earlier records.
                HiResearchMetadataInfo hiResearchMetadataInfo = getHiResearchMetadataInfo(data.getClass());
                TopicInfoResp topicInfo = getTopicInfo(hiResearchMetadataInfo);                // 2.获取topic
                if (!topicInfo.getSuccess()) {
                    Logger.e(TAG, "map", "failed to get topic.");
                    emitter.onNext(new AttachmentBatchUploadResp(-1, "-1", "failed to get topic.", Boolean.FALSE));
                    emitter.onComplete();
                    return;
                }
                List<FieldSchemaMetadata> fieldSchemaList = getAttachmentField(topicInfo.getData());
                // The meta type from the topic replaces the local one. compressMetaData later uses
                // it as the JSON file's data type.
                hiResearchMetadataInfo.setMetaType(topicInfo.getData().getDataType());
                metadataInfos.add(hiResearchMetadataInfo);
                for (FieldSchemaMetadata fieldSchemaMetadata : fieldSchemaList) {
                    List<String> attachmentFiles = getAttatchmentFiles(fieldSchemaMetadata, data);
                    if (!attachmentFiles.isEmpty()) {
                        // All files of one field are packed into a single zip, so each
                        // uploadFileList entry is one field of one record.
                        LocalUploadFileMetadata localUploadFileMetadata = zipAttatchmentFile(
                            packagingEncrypteInfo.getUploadId(), attachmentFiles, packagingEncrypteInfo,
                            hiResearchMetadataInfo);
                        // A null here covers both an IOException during zipping and an archive
                        // that zipFile rejected. Either one ends the batch.
                        if (localUploadFileMetadata == null) {
                            emitter.onNext(new AttachmentBatchUploadResp(-1, "-1", "failed to zipAttatchmentFile.",
                                Boolean.FALSE));
                            emitter.onComplete();
                            return;
                        }
                        // The wrapper keeps a reference to the record and the
                        // field-name-to-zip-name mapping, so the uploaded object key can later be
                        // linked back to that field.
                        AttachmentLocalUploadFileMetadata fileMetadata =
                            new AttachmentLocalUploadFileMetadata(localUploadFileMetadata);
                        fileMetadata.setData(data);
                        fileMetadata.add(fieldSchemaMetadata.getName(), localUploadFileMetadata.getFileName());
                        uploadFileList.add(fileMetadata);
                    }
                }
            }
            Logger.i(TAG, "map", "success to get topic.");
            // The success response carries everything later stages need: the metadata infos for
            // compressMetaData, the packaging info with the upload id, and the local zips to
            // upload.
            AttachmentBatchUploadResp attachmentBatchUploadResp = new AttachmentBatchUploadResp();
            attachmentBatchUploadResp.setMetadataInfos(metadataInfos);
            attachmentBatchUploadResp.setPackagingEncrypteResp(packagingEncrypteResp.getData());
            attachmentBatchUploadResp.setUploadFileList(uploadFileList);
            emitter.onNext(attachmentBatchUploadResp);
            emitter.onComplete();
        };
        // The stages run in a fixed order: attachments are uploaded in zipBatch before
        // uploadMetaData builds and uploads the metadata zip. uploadMetaData gets the original
        // record list, since the response object does not carry it.
        return Observable.create(flowable).flatMap(batchResp -> zipBatch((AttachmentBatchUploadResp) batchResp))
            .flatMap(resp -> uploadMetaData(metaDataAttachmentList, (AttachmentBatchUploadResp) resp))
            .compose(new DefaultTransformer<>());
    }

    /**
     * Uploads every attachment zip concurrently through flatMap. The results are then gathered
     * into a single list and handed to finishAttachmentUpload.
     */
    private Observable batchUploadZipFile(String uploadId, List<AttachmentLocalUploadFileMetadata> uploadFileList) {
        Logger.i(TAG, "uploadId:", uploadId);
        Logger.i(TAG, "uploadFileList:", "" + uploadFileList.size());
        List<String> resultList = new ArrayList<>();
        // resultList only ever holds the upload id. completeMetaUpload later reads element 0 of
        // this list, so the id it passes to uploadComplete is this upload id.
        resultList.add(uploadId);
        Observable uploadMeta = Observable.fromIterable((List) uploadFileList).flatMap(
            localUploadFileMetadata -> uploadAttachmentInfo(uploadId,
                (AttachmentLocalUploadFileMetadata) localUploadFileMetadata));

        // uploads are buffered into a single list so that all results are handled together
        int subCount = uploadFileList.size();
        // With no attachment zips, buffer cannot be used with a count of zero. The finish step
        // runs directly on an empty result list and reports success.
        if (subCount == 0) {
            return Observable.wrap(finishAttachmentUpload(uploadFileList, resultList, new ArrayList<>()));
        }
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        // These checks match what buffer requires. They always pass here because subCount is at
        // least 1 at this point.
        ObjectHelper.verifyPositive(subCount, "count");
        ObjectHelper.verifyPositive(subCount, "skip");
        ObjectHelper.requireNonNull(bufferSupplier, "bufferSupplier is null");
        // With count and skip both equal to subCount, the buffers do not overlap. For example,
        // three zips that each emit one result produce a single list of three. If fewer items
        // arrive, the partial list is still emitted when the source completes.
        return uploadMeta.buffer(subCount, subCount, bufferSupplier).flatMap(
            finishTask -> finishAttachmentUpload(uploadFileList, resultList, (List) finishTask));
    }

    /**
     * Deletes the local attachment zips. Null entries and entries without a file path are skipped.
     */
    private void deleteZipFile(List<AttachmentLocalUploadFileMetadata> uploadFileList) {
        if (uploadFileList == null || uploadFileList.size() <= 0) {
            return;
        }
        for (AttachmentLocalUploadFileMetadata fileMetadata : uploadFileList) {
            if (fileMetadata != null && !TextUtils.isEmpty(fileMetadata.getFilePath())) {
                StandardStorageCharsets.deleteZipFile(fileMetadata.getFilePath());
            }
        }
    }

    /**
     * Each path becomes one entry in a fresh archive, and refreshArchive applies the packaging
     * info to it before zipping. A failed zip is logged and returned as null rather than thrown.
     */
    private LocalUploadFileMetadata zipAttatchmentFile(String uploadId, List<String> attachmentFiles,
        PackagingEncrypteInfo packagingEncrypteInfo, HiResearchMetadataInfo metadataInfo) {
        Archive archive = new Archive(bridgeConfig.getProjectCode());
        for (String attachmentPath : attachmentFiles) {
            archive.add(new ByteSourceArchiveFile(metadataInfo, attachmentPath));
        }
        compressService.refreshArchive(packagingEncrypteInfo, archive, true);
        LocalUploadFileMetadata zipMetadata;
        try {
            // zipFile can also return null without throwing, so callers must check for null in
            // either case.
            zipMetadata = zipFile(uploadId, archive);
        } catch (IOException e) {
            Logger.e(TAG, "zipAttatchmentFile", " zip file error:" + e.getMessage());
            zipMetadata = null;
        }
        return zipMetadata;
    }

    /**
     * Writes the archive as an encrypted zip plus a JSON copy of its metadata, both under the zip
     * data directory. The two files share one base name. For example, unix time 123 and upload id
     * "abc" give "123-abc.zip" and "123-abc.json".
     */
    private LocalUploadFileMetadata zipFile(String uploadId, Archive archive) throws IOException {
        long unixTime = DateUtil.getUnixTimeByCalendar();
        String name = String.format("%d-%s", unixTime, uploadId);
        String zipFileName = name + ".zip";
        String metaFileName = name + ".json";
        final String dataDir = CompressService.getZipDataDir(bridgeConfig.getApplicationContext());
        // The file name is appended directly to the directory string, with no separator added.
        String zipPathName = dataDir + zipFileName;
        String metaPathName = dataDir + metaFileName;
        ArchiveInfo archiveInfo = archive.getArchiveInfo();
        // An archive with no file list yields null, and the caller treats null as a zip failure.
        if (archiveInfo == null || archiveInfo.getFiles() == null) {
            return null;
        }
        List<MetadataInfo> metadataInfos = new ArrayList<>();
        for (FileInfo fileInfo : archiveInfo.getFiles()) {
            String metadataName = fileInfo.getMetadataName();
            String metadataVersion = fileInfo.getMetadataVersion();
            // Every archived file must carry both a metadata name and a version. One file missing
            // either makes the whole zip fail with null.
            if (StringUtils.isEmpty(metadataName) || StringUtils.isEmpty(metadataVersion)) {
                return null;
            }
            MetadataInfo metadataInfo = new MetadataInfo(metadataName, metadataVersion);
            if (!metadataInfos.contains(metadataInfo)) {
                metadataInfos.add(metadataInfo);
            }
        }
        LocalUploadFileMetadata localUploadFileMetadata
            = Compression2ZipHelper.persistWithEncrypte(uploadId,
                zipPathName, archive, null);
        JsonPersist jsonPersist = new JsonPersist();
        // The metadata JSON is written after the zip, so it describes the file that
        // persistWithEncrypte produced.
        jsonPersist.write(localUploadFileMetadata, metaPathName);
        return localUploadFileMetadata;
    }

    /**
     * Asks the service where to upload one attachment zip, describing it by name, length,
     * signature and content type. The response is passed on to handleAttachmentsResp for the
     * actual transfer.
     */
    private Observable uploadAttatchmentLocalInfo(String uploadId, LocalUploadFileMetadata localFileMetadata) {
        UploadBinaryFileMetadata uploadBinaryFileMetadata =
            new UploadBinaryFileMetadata(localFileMetadata.getFileName(), localFileMetadata.getContentLength(),
                localFileMetadata.getContentSignature(), localFileMetadata.getContentType(), false);
        Observable cosAssumed = dataUploadService.getAttachmentsInfo(uploadId, uploadBinaryFileMetadata);
        return cosAssumed.flatMap(
            attatchmentResp -> handleAttachmentsResp(localFileMetadata, (AttachmentsResp) attatchmentResp));
    }

    /**
     * A field counts as an attachment when its type is "Attachment", or when its type is "Array"
     * with subtype "Attachment". For example, type "Array" with subtype "String" does not count.
     */
    private boolean isAttatchmentField(FieldSchemaMetadata fieldSchemaMetadata) {
        return "Attachment".equals(fieldSchemaMetadata.getType()) || (
            "Array".equals(fieldSchemaMetadata.getType()) && "Attachment".equals(
                fieldSchemaMetadata.getSubType()));
    }

    /**
     * On success the upload ids are copied onto the original batch response, so it keeps its
     * metadata infos and packaging info for uploadMetaData. On failure a new response is returned
     * that keeps only the failure flag and message.
     */
    private ObservableSource mergeBatchUploadResult(AttachmentBatchUploadResp batchUploadResp, AttachmentBatchUploadResp finishUploadResult) {
        if (finishUploadResult.getSuccess()) {
            batchUploadResp.setUploadedFileId(finishUploadResult.getUploadedFileId());
            return Observable.just(batchUploadResp);
        } else {
            Logger.e(TAG, "map", "error to batchUploadZipFile.");
            AttachmentBatchUploadResp batchUploadResp2 = new AttachmentBatchUploadResp();
            batchUploadResp2.setSuccess(Boolean.FALSE);
            batchUploadResp2.setMessage("batchUploadZipFile failed.");
            return Observable.just(batchUploadResp2);
        }
    }

    public ObservableSource zipBatch(AttachmentBatchUploadResp attachmentBatchUploadResp) {
        ObservableSource rxSource;
        Logger.i(TAG, "map", "start zip and upload");
        // A failure from the collection stage is passed on as a new failure response, and no
        // attachment is uploaded.
        if (!attachmentBatchUploadResp.getSuccess()) {
            Logger.i(TAG, "map", attachmentBatchUploadResp.getMessage());
            AttachmentBatchUploadResp batchUploadResp2 = new AttachmentBatchUploadResp();
            batchUploadResp2.setSuccess(Boolean.FALSE);
            batchUploadResp2.setMessage("batch zip failed.");
            rxSource = Observable.just(batchUploadResp2);
        } else {
            Logger.i(TAG, "map", "begin to batchUploadZipFile.");
            Observable rxResult = batchUploadZipFile(attachmentBatchUploadResp.getPackagingEncrypteResp().getUploadId(),
                attachmentBatchUploadResp.getUploadFileList());
            rxSource = rxResult.flatMap(
                finishUploadResult -> mergeBatchUploadResult(attachmentBatchUploadResp,
                    (AttachmentBatchUploadResp) finishUploadResult));
        }
        return rxSource;
    }

    /**
     * Turns the attachment upload-location reply into a resumable upload. A failed reply becomes a
     * failed DataUploadResultResp carrying the server's status, code and message, so
     * finishAttachmentUpload can report it.
     */
    public ObservableSource handleAttachmentsResp(LocalUploadFileMetadata localFileMetadata, AttachmentsResp assumedResp) {
        if (!assumedResp.getSuccess()) {
            Logger.w(TAG, "uploadBatchAttatchmentLocalInfo",
                "uploadBatchAttatchmentLocalInfo resp failed," + "errorCode={0},errorMessage={1}",
                new String[] {assumedResp.getCode(), assumedResp.getMessage()});
            DataUploadResultResp dataUploadResultInfoCall = new DataUploadResultResp(
                assumedResp.getStatusCode(), assumedResp.getCode(), assumedResp.getMessage(), Boolean.FALSE);
            return Observable.just(dataUploadResultInfoCall);
        }
        BinaryDataUploadAssumedInfo binaryDataUploadInfo = assumedResp.getData();
        // The already-received upload info is wrapped as an AssumedResp Observable, the input form
        // resumableUpload takes. Progress updates are discarded by the empty listener.
        Observable rxAssumed = Observable.just(new AssumedResp().setData(binaryDataUploadInfo));
        return resumableUpload(rxAssumed, localFileMetadata, new UploadProgressListener() {
            @Override
            public void onProgress(UploadProgressStatus status) {
            }
        });
    }

    /**
     * Uploads the zipped metadata produced by compressMetaData and then deletes that local zip. A
     * failed compression result becomes a fixed 500 / "4110" failure instead of an upload.
     */
    public ObservableSource uploadMetaFile(UploadFileResp uploadFileResp) {
        if (!uploadFileResp.getSuccess()) {
            Logger.w(TAG, "uploadMetadata", "upload uploadFileResp failed," + "errorCode={0},errorMessage={1}",
                new String[] {uploadFileResp.getCode(), uploadFileResp.getMessage()});
            DataUploadResultResp dataUploadResultInfoCall = new DataUploadResultResp(
                500, "4110", "compress metadata failed", Boolean.FALSE);
            return Observable.just(dataUploadResultInfoCall);
        }
        Logger.i(TAG, "compressMetaData", "begin to upload meta data.");
        LocalUploadFileMetadata localUploadFileMetadata1 = uploadFileResp.getData();
        UploadFileMetadata uploadFileMetadata = new UploadFileMetadata(localUploadFileMetadata1.getFileName(),
            localUploadFileMetadata1.getContentLength(), localUploadFileMetadata1.getContentSignature(),
            localUploadFileMetadata1.getContentType());
        // Unlike attachments, the metadata zip is described by UploadFileMetadata and requested
        // through getUploadAssumedInfo.
        Observable assumedResp = dataUploadService.getUploadAssumedInfo(localUploadFileMetadata1.getUploadId(),
            uploadFileMetadata);
        return resumableUpload(assumedResp, localUploadFileMetadata1, null).flatMap(
            uploadResult -> deleteUploadedZip((DataUploadResultResp) uploadResult));
    }

    /**
     * Final stage: compresses the records, uploads the metadata zip, then marks the upload
     * complete. A failed earlier stage returns an HttpMessageResponse failure, and no metadata is
     * compressed.
     */
    public ObservableSource uploadMetaData(List list, AttachmentBatchUploadResp attachmentBatchUploadResp) {
        ObservableSource rxSource;
        Logger.i(TAG, "map", "start upload meta data");
        if (!attachmentBatchUploadResp.getSuccess()) {
            Logger.i(TAG, "map response failed:", attachmentBatchUploadResp.getMessage());
            HttpMessageResponse httpMessageResponse =
                new HttpMessageResponse("-1", "failed to upload attachedment.", Boolean.FALSE);
            return Observable.just(httpMessageResponse);
        }
        List<HiResearchMetadataInfo> metadataInfos = attachmentBatchUploadResp.getMetadataInfos();
        PackagingEncrypteInfo packagingEncrypteResp = attachmentBatchUploadResp.getPackagingEncrypteResp();
        List<String> batchUploadFileId = attachmentBatchUploadResp.getUploadedFileId();
        // The list passed in is the original record list, so its order matches metadataInfos
        // collected in batchUploadWithAttachment.
        Observable rxArchiveInfoCall = compressMetaData(list, metadataInfos, packagingEncrypteResp);
        Observable replaced = rxArchiveInfoCall.flatMap(
            localUploadFileMetadata -> uploadMetaFile((UploadFileResp) localUploadFileMetadata));
        // completeMetaUpload reads element 0 of batchUploadFileId. On this success path the list
        // holds the upload id, set by finishAttachmentUpload and copied in by
        // mergeBatchUploadResult.
        Observable uploadMetaData = replaced.flatMap(resp -> completeMetaUpload(batchUploadFileId,
            packagingEncrypteResp, attachmentBatchUploadResp, (DataUploadResultResp) resp));
        rxSource = uploadMetaData;
        return rxSource;
    }

    /**
     * Public entry used by batchUploadZipFile for each attachment zip. It forwards to
     * uploadAttatchmentLocalInfo.
     */
    public ObservableSource uploadAttachmentInfo(String uploadId, AttachmentLocalUploadFileMetadata fileMetadata) {
        return uploadAttatchmentLocalInfo(uploadId, fileMetadata);
    }

    /**
     * Checks every collected upload result in order. The first result that failed or has no data
     * ends the check with that result's status, code and message, and the local zips are then left
     * in place. If all succeed, the zips are deleted and a success response carrying
     * uploadFileIdList is returned.
     */
    public ObservableSource finishAttachmentUpload(List fileMetadataList, List uploadFileIdList, List finishTask) {
        for (DataUploadResultResp finishTaskResp : (List<DataUploadResultResp>)finishTask) {
            if (finishTaskResp.getSuccess() && finishTaskResp.getData() != null) {
                // For each successful result, replaceFileName is called on every entry of the file
                // list with that result's object key.
                for (AttachmentLocalUploadFileMetadata fileMetadata : (List<AttachmentLocalUploadFileMetadata>)fileMetadataList) {
                    fileMetadata.replaceFileName(finishTaskResp.getData().getObjectKey());
                }
            } else {
                return Observable.just(new AttachmentBatchUploadResp(finishTaskResp.getStatusCode(),
                    finishTaskResp.getCode(), finishTaskResp.getMessage(), Boolean.FALSE));
            }
        }
        deleteZipFile(fileMetadataList);
        AttachmentBatchUploadResp resp = new AttachmentBatchUploadResp(0, "0", "success", Boolean.TRUE);
        resp.setUploadedFileId(uploadFileIdList);
        return Observable.just(resp);
    }

    /**
     * On success, marks the upload id complete with the service, passing on the metadata upload's
     * code and message. On failure, returns an HttpMessageResponse failure, and uploadComplete is
     * not called.
     */
    private ObservableSource completeMetaUpload(List uploadedFileId, PackagingEncrypteInfo packagingEncrypteInfo,
        AttachmentBatchUploadResp replacedResp, DataUploadResultResp resp) {
        ObservableSource rxSource;
        if (resp.getSuccess()) {
            // uploadedFileId must not be empty here. On this path it holds the single upload id
            // added in batchUploadZipFile.
            Logger.i(TAG, "map", "end to upload meta data success." + (String) uploadedFileId.get(0));
            rxSource = dataUploadService.uploadComplete(packagingEncrypteInfo.getUploadId(),
                (String) uploadedFileId.get(0), resp.getCode(), resp.getMessage());
        } else {
            Logger.i(TAG, "uploadMeta()", "upload meta data error:" + replacedResp.getMessage());
            HttpMessageResponse httpMessageResponse =
                new HttpMessageResponse("-1", "failed to replace attachment Name.", Boolean.FALSE);
            rxSource = Observable.just(httpMessageResponse);
        }
        return rxSource;
    }

    /**
     * Deletes the local metadata zip named in the upload result, then passes the result on
     * unchanged so completeMetaUpload can inspect it.
     */
    public ObservableSource deleteUploadedZip(DataUploadResultResp uploadResult) {
        deleteZipFile(uploadResult.getData());
        return Observable.just(uploadResult);
    }
}
