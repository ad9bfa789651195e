package com.huawei.hiresearch.bridge.provider;

import android.content.Context;

import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.listeners.OnAttatchmentUploadProgressChanged;
import com.huawei.hiresearch.bridge.listeners.OnBinaryUploadProgressChanged;
import com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryCompressResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResults;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.CompressService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.bridge.service.upload.AttatchmentMetaDataService;
import com.huawei.hiresearch.bridge.service.upload.BatchUploadAttachmentService;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;
import com.huawei.hiresearch.bridge.service.upload.DeprecatedUploadService;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.base.SensorData;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.UploadClient;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 提供数据上传能力
 *
 */
public class BridgeDataProvider extends SignatureVerify {
    public final AuthenticationService authenticationService;

    public final CommonService commonService;

    public final DataUploadService dataUploadService;

    public final CompressService compressService;

    public final BridgeConfig bridgeConfig;

    public final BridgeService bridgeService;

    public final AttatchmentMetaDataService attatchmentMetaDataService;

    public final CommonMetadataService commonMetadataService;

    public final BatchUploadAttachmentService batchUploadAttachmentService;

    public final DeprecatedUploadService deprecatedUploadService;

    /**
     * 构造函数
     *
     * @param context context
     * @param authenticationService authenticationService
     * @param commonService commonService
     * @param bridgeService bridgeService
     * @param dataUploadService dataUploadService
     */
    public BridgeDataProvider(Context context, AuthenticationService authenticationService,
        CommonService commonService,
        BridgeService bridgeService, DataUploadService dataUploadService, BridgeConfig bridgeConfig) {
        super(context);
        this.bridgeConfig = bridgeConfig;
        this.commonService = commonService;
        this.bridgeService = bridgeService;
        this.authenticationService = authenticationService;

        // The compress service is built first because all four upload services below take it as a
        // constructor argument; moving it later would pass them a null.
        this.compressService = new CompressService(dataUploadService, bridgeService, bridgeConfig);
        this.dataUploadService = dataUploadService;

        // The attachment, common, deprecated and batch upload services all get the same config,
        // services and compressor, so they share one upload and compression setup.
        this.attatchmentMetaDataService = new AttatchmentMetaDataService(context, commonService, bridgeService,
            authenticationService, dataUploadService, compressService, bridgeConfig);

        this.commonMetadataService = new CommonMetadataService(context, commonService, bridgeService,
            authenticationService, dataUploadService, compressService, bridgeConfig);

        this.deprecatedUploadService = new DeprecatedUploadService(context, commonService, bridgeService,
            authenticationService, dataUploadService, compressService, bridgeConfig);

        // Unlike the other three upload services, this one is not given the context.
        this.batchUploadAttachmentService = new BatchUploadAttachmentService(commonService, bridgeService,
            authenticationService, dataUploadService, compressService, bridgeConfig);
    }

    /**
     * compressionAnsewer2Zip 压缩为zip
     *
     * @param file file
     * @return Observable
     */
    @Deprecated
    public Observable compressionAnsewer2Zip(Archive file) {
        // Deprecated entry point that passes true to compression2Zip, marking the archive as
        // question data.
        return compression2Zip(file, true);
    }

    /** 压缩
     *
     * @param file 待压缩文件
     * @return Observable
     */
    @Deprecated
    public Observable JsonArchiveFile(Archive file) {
        // Same compression path as compressionAnsewer2Zip, but passes false, so the archive is not
        // treated as question data.
        return compression2Zip(file, false);
    }

    /** 上传已存在的文件
     *
     * @param metadataInfo 元数据信息
     * @param path 文件存储路径
     * @return Observable
     */
    public Observable uploadArchiveFile(HiResearchMetadataInfo metadataInfo, String path) {
        return commonMetadataService.upload(metadataInfo, path);
    }

    /** 停止上传ArchiveFile
     *
     * @param path 文件存储路径
     * @return Observable
     */
    public Observable abort(String path) {
        // Abort runs in order: common metadata uploads first, then attachment uploads, then
        // deprecated uploads. Each step begins only after the previous observable emits, so if an
        // earlier step errors or completes without emitting, the later aborts are skipped.
        return commonMetadataService.abort(path)
            .flatMap(it -> abortAttachment(path, it))
            .flatMap(it -> abortDeprecatedUpload(path, it));
    }

    /**
     * The Boolean from the previous abort step is ignored; the attachment abort runs whatever that
     * result was.
     */
    private ObservableSource<Boolean> abortAttachment(String path, Boolean isSend) {
        return attatchmentMetaDataService.abort(path);
    }

    /**
     * Also ignores the previous result; it is the last link in the abort chain started in abort.
     */
    private ObservableSource abortDeprecatedUpload(String path, Boolean isSend) {
        return deprecatedUploadService.abort(path);
    }

    /**
     * checkUpladDataTyeByMetadata  checkTypeDataFunction
     *
     * @param category    category
     * @param sessionId   sessionId
     * @param clazz       T
     * @param <T>         T
     * @return Observable
     */
    @Deprecated
    public <T> Observable checkUpladDataTyeByMetadata(String category, String sessionId, Class<T> clazz) {
        return deprecatedUploadService.checkUpladDataTyeByMetadata(category, sessionId, clazz);
    }

    /**
     * 上传二进制文件 文件列表已经加密压缩的文件包 <br>
     *
     * @param file                        文件包答案列表
     * @param onBinaryUploadProgressChanged listener
     * @return Observable
     */
    @Deprecated
    public Observable uploadFiles(BinaryDataUploadInfo file, OnBinaryUploadProgressChanged onBinaryUploadProgressChanged) {
        return deprecatedUploadService.uploadFiles(file, onBinaryUploadProgressChanged);
    }

    /**
     * 上传二进制文件 文件列表已经加密压缩的文件包 <br>
     *
     * @param file     文件包答案列表
     * @return Observable
     */
    @Deprecated
    public Observable uploadFiles(BinaryCompressResultInfo file, OnBinaryUploadProgressChanged listener) {
        return deprecatedUploadService.uploadFiles(file, listener);
    }

    /**
     *
     * @param metadata metadata
     * @param listener listener
     * @return Observable
     * @param <T> T
     */
    public <T extends UploadClient> Observable batchUpload(List<T> metadata, OnMetadataUploadProgressChanged listener) {
        // Accepts any UploadClient subtype, so any UploadClient list can use this batch method,
        // not only metadata lists.
        return commonMetadataService.batchUpload(metadata, listener);
    }

    /**
     * 压缩文件
     *
     * @param archive 压缩的实体
     * @param isQuestion 是否当前压缩的为问题
     * @return Observable
     */
    @SignatureTrace
    @Deprecated
    public Observable compression2Zip(Archive archive, boolean isQuestion) {
        // The null and true arguments are fixed here, so callers of this method can never change
        // them.
        return compressService.compression2Zip(archive, isQuestion, null, true);
    }

    /**
     * resumableUpload
     *
     * @param metadata 上传文件的实体信息
     * @param uploadProgressListener 上传文件的监听器
     * @return Observable
     */
    @SignatureTrace
    @Deprecated
    public Observable resumableUpload(LocalUploadFileMetadata metadata, UploadProgressListener uploadProgressListener) {
        return deprecatedUploadService.resumableUpload(metadata, uploadProgressListener);
    }

    /**
     *
     * @param uploadCli 上传任务
     * @param metadata 元数据
     * @param uploadProgressListener uploadProgressListener
     * @return Observable
     */
    public Observable upload(Observable uploadCli, LocalUploadFileMetadata metadata, UploadProgressListener uploadProgressListener) {

        // Runs an upload observable that the caller already built, giving it the metadata and
        // progress listener for resumable handling.
        return commonMetadataService.resumableUpload(uploadCli, metadata, uploadProgressListener);
    }

    /**
     * upload
     *
     * @param data 上传的文件实体类信息
     * @param onMetadataUploadProgressChanged 文件上传的监听器
     * @param <T> T extends HiResearchBaseMetadata
     * @return Observable
     */
    @SignatureTrace
    public <T extends HiResearchBaseMetadata> Observable upload(
        T data, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged) {
        return commonMetadataService.upload(data, onMetadataUploadProgressChanged);
    }

    /**
     * uploadReport
     *
     * @param examinationReport 体检报告的实体元类
     * @param onMetadataUploadProgressChanged   体检报告上传的监听器
     * @return Observable
     */
    public Observable uploadReport(ExaminationReport examinationReport, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged) {
        return commonMetadataService.uploadReport(examinationReport, onMetadataUploadProgressChanged);
    }

    /**
     * uploadSportHealth
     *
     * @param clazz 数据类
     * @param onMetadataUploadProgressChanged SportHealth 多个数据实体类数据上传的监听器
     * @return Observable
     */
    public Observable uploadSportHealth(OnMetadataUploadProgressChanged onMetadataUploadProgressChanged, List<? extends SensorData>... clazz) {
        // Varargs of sensor data lists are forwarded unchanged; with no lists given, the service
        // receives an empty array.
        return commonMetadataService.uploadSensorData(onMetadataUploadProgressChanged, clazz);
    }

    /**
     *
     * @param data 数据
     * @param onMetadataUploadProgressChanged 健康数据上传的监听器
     * @param <T> 数据类
     * @return 数据上传
     */
    @SignatureTrace
    public <T extends SensorData> Observable uploadSportHealth(
        T data, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged) {
        return commonMetadataService.uploadSensorData(data, onMetadataUploadProgressChanged);
    }

    /**
     * uploadSportHealth
     *
     * @param data 数据列表
     * @param onMetadataUploadProgressChanged 健康数据上传的监听器
     * @param <T> 数据类
     * @return Observable
     */
    @SignatureTrace
    public <T extends SensorData> Observable uploadSportHealth(
        List<T> data, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged) {
        return commonMetadataService.uploadSensorData(data, onMetadataUploadProgressChanged);
    }

    /**
     * 单个关联数据上传
     *
     * @param metadata 元数据
     * @param onAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged
     * @param encrypted encrypted
     * @param <T> <T extends HiResearchBaseMetadata>
     * @return Observable
     */
    @SignatureTrace
    public <T extends HiResearchBaseMetadata> Observable uploadWithAttachment(T metadata,
         OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, boolean encrypted) {
        return attatchmentMetaDataService.uploadWithAttachment(metadata, onAttatchmentUploadProgressChanged,
            encrypted);
    }

    /**
     * uploadWithAttachment
     *
     * @param metadata 数据 <T extends HiResearchBaseMetadata>
     * @param compressResults 数据
     * @param onAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged
     * @param encrypted encrypted
     * @param <T> <T extends HiResearchBaseMetadata>
     * @return Observable
     */
    @SignatureTrace
    public <T extends HiResearchBaseMetadata> Observable uploadWithAttachment(T metadata,
        AttatchmentCompressResults compressResults,
        OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, boolean encrypted) {
        // The overload that takes precomputed compression results calls uploadWithAttachment1
        // instead of the plain attachment upload path.
        return attatchmentMetaDataService.uploadWithAttachment1(metadata, compressResults,
            onAttatchmentUploadProgressChanged, encrypted);
    }

    /**
     * 批量上传带附件病例数据
     *
     * @param metadatas 已经创建好的病历资料归档元数据
     * @return Observable
     */
    @SignatureTrace
    public <T extends HiResearchBaseMetadata> Observable uploadWithAttachment(List<T> metadatas){
        // The batch attachment upload takes no progress listener and no encryption flag; the batch
        // service decides both.
        return batchUploadAttachmentService.batchUploadWithAttachment(metadatas);
    }

    /**
     * 批量上传数据
     *
     * @param clazz 数据类
     * @param listener listener
     * @return Observable
     * @param <T> T extends HiResearchBaseMetadata
     */
    @SignatureTrace
    public <T extends HiResearchBaseMetadata> Observable upload(List<T> clazz, OnMetadataUploadProgressChanged listener) {
        // Has the same name as the single-item upload, but a List argument picks this batch path
        // through the common metadata service.
        return commonMetadataService.upload(clazz, listener);
    }
}
