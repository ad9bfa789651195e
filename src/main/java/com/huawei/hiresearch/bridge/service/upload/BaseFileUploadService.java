package com.huawei.hiresearch.bridge.service.upload;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.huawei.hiresearch.bridge.adapter.DataAdapter;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.adapter.hw.HWDataAdapterImpl;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.model.bridge.FieldSchemaMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentFieldUploadResultInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.annotation.metadata.HiResearchRemoveDuplication;
import com.huawei.hiresearch.common.convertor.HiResearchMetadataTypeConvertor;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.serialize.HiReseaerchMetadataSerializeField;
import com.huawei.hiresearch.common.storage.StandardStorageCharsets;
import com.huawei.hiresearch.common.utli.ClassUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the upload services: the metadata info of a record class and its fields checked against
 * the server's upload topic, the put of a local zip to the storage URL the server hands out, and
 * the abort of a running put.
 */
public class BaseFileUploadService {
    public static final String TAG = "BaseFileUploadService";

    public final CommonService commonService;

    public final BridgeService bridgeService;

    public final AuthenticationService authenticationService;

    public final DataUploadService dataUploadService;

    public final BridgeConfig bridgeConfig;

    public final DataAdapter dataAdapter;

    /**
     * The puts running now, by local file path.
     */
    public final Map<String, Disposable> runningUploads = new ConcurrentHashMap<>();

    public BaseFileUploadService(CommonService commonService, BridgeService bridgeService,
            AuthenticationService authenticationService, DataUploadService dataUploadService, BridgeConfig bridgeConfig) {
        this.commonService = commonService;
        this.bridgeService = bridgeService;
        this.authenticationService = authenticationService;
        this.dataUploadService = dataUploadService;
        this.bridgeConfig = bridgeConfig;
        this.dataAdapter = new HWDataAdapterImpl(bridgeConfig);
    }

    /**
     * The name, version and system flag a record class declares with {@link HiResearchMetadata};
     * a class without it is named by its simple name.
     *
     * @param clazz the record class
     * @return HiResearchMetadataInfo
     */
    public HiResearchMetadataInfo getHiResearchMetadataInfo(Class<?> clazz) {
        HiResearchMetadata annotation = clazz.getAnnotation(HiResearchMetadata.class);
        if (annotation == null) {
            return new HiResearchMetadataInfo(clazz.getSimpleName());
        }
        HiResearchMetadataInfo info = new HiResearchMetadataInfo(annotation.name(), annotation.version());
        info.setSystemMeta(annotation.isSystemMeta());
        return info;
    }

    /**
     * Looks the record's topic up on the server and gives the record's fields that the topic's
     * schema names, with their schema type; the meta type is taken from the topic when none is
     * given.
     *
     * @param clazz the record class
     * @param info the record's metadata info
     * @param metaType the meta type, or null
     * @return emits a MessageDataResponse of the List of HiReseaerchMetadataSerializeField
     */
    public Observable getHiResearchMetadataFields(Class<?> clazz, HiResearchMetadataInfo info, String metaType) {
        if (metaType != null) {
            info.setMetaType(metaType);
        }
        return bridgeService.getTopicInfo(info.getName(), info.getVersion(), info.isSystemMeta())
                .flatMap(resp -> metadataFieldsStep(this, clazz, info, (TopicInfoResp) resp));
    }

    public static ObservableSource metadataFieldsStep(BaseFileUploadService service, Class clazz,
            HiResearchMetadataInfo info, TopicInfoResp topicInfoResp) {
        return service.metadataFields(clazz, info, topicInfoResp);
    }

    private ObservableSource metadataFields(Class<?> clazz, HiResearchMetadataInfo info, TopicInfoResp topicInfoResp) {
        if (!topicInfoResp.getSuccess() || topicInfoResp.getData() == null) {
            return Observable.just(new MessageDataResponse<List<HiReseaerchMetadataSerializeField>>(
                    topicInfoResp.getCode(), topicInfoResp.getMessage(), Boolean.FALSE));
        }
        if (info.getMetaType() == null) {
            info.setMetaType(topicInfoResp.getData().getDataType());
        }
        List<HiReseaerchMetadataSerializeField> fields = new ArrayList<>();
        List<FieldSchemaMetadata> schema = topicInfoResp.getData().getRecordSchema();
        for (Field field : ClassUtil.getAllFields(clazz)) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String serializeName = serializeName(field);
            FieldSchemaMetadata fieldSchema = findSchema(schema, serializeName);
            if (fieldSchema != null) {
                fields.add(new HiReseaerchMetadataSerializeField(field.getName(), serializeName,
                        HiResearchMetadataTypeConvertor.convert(fieldSchema.getType()),
                        HiResearchMetadataTypeConvertor.convert(fieldSchema.getSubType())));
            }
        }
        MessageDataResponse<List<HiReseaerchMetadataSerializeField>> resp = new MessageDataResponse<>();
        resp.setData(fields);
        return Observable.just(resp);
    }

    private static String serializeName(Field field) {
        JSONField jsonField = field.getAnnotation(JSONField.class);
        if (jsonField != null && !jsonField.name().isEmpty()) {
            return jsonField.name();
        }
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        return serializedName != null ? serializedName.value() : field.getName();
    }

    private static FieldSchemaMetadata findSchema(List<FieldSchemaMetadata> schema, String name) {
        if (schema != null) {
            for (FieldSchemaMetadata fieldSchema : schema) {
                if (name.equals(fieldSchema.getName())) {
                    return fieldSchema;
                }
            }
        }
        return null;
    }

    /**
     * Puts a local zip to the storage URL the server hands out.
     *
     * @param assumedObservable emits the AssumedResp holding the storage URL
     * @param localUploadFileMetadata the local zip
     * @param listener told the progress, may be null
     * @return emits a DataUploadResultResp
     */
    public Observable resumableUpload(Observable assumedObservable, LocalUploadFileMetadata localUploadFileMetadata,
            UploadProgressListener listener) {
        String path = localUploadFileMetadata.getFilePath();
        return assumedObservable
                .flatMap(resp -> resumableUploadStep(this, localUploadFileMetadata, listener, (AssumedResp) resp))
                .doOnSubscribe(disposable -> runningUploads.put(path, (Disposable) disposable))
                .doFinally(() -> runningUploads.remove(path));
    }

    public static ObservableSource resumableUploadStep(BaseFileUploadService service,
            LocalUploadFileMetadata localUploadFileMetadata, UploadProgressListener listener, AssumedResp assumedResp) {
        return service.putFile(localUploadFileMetadata, listener, assumedResp);
    }

    private ObservableSource putFile(LocalUploadFileMetadata localUploadFileMetadata, UploadProgressListener listener,
            AssumedResp assumedResp) {
        if (!assumedResp.getSuccess() || assumedResp.getData() == null) {
            Logger.w(TAG, "resumableUpload", "get upload url failed,errorCode={0},errorMessage={1}",
                    assumedResp.getCode(), assumedResp.getMessage());
            return Observable.just(new DataUploadResultResp(assumedResp.getStatusCode(), assumedResp.getCode(),
                    assumedResp.getMessage(), Boolean.FALSE));
        }
        return dataAdapter.resumableUpload(localUploadFileMetadata, assumedResp.getData(), listener);
    }

    /**
     * Stops the put of the local file at the path, if one is running, and deletes the file.
     *
     * @param path the local file path
     * @return emits whether a put was stopped
     */
    public Observable<Boolean> abort(String path) {
        Disposable running = runningUploads.remove(path);
        if (running != null) {
            running.dispose();
            StandardStorageCharsets.deleteZipFile(path);
        }
        return Observable.just(running != null);
    }

    /**
     * Deletes the local zips of an upload once it is done: the attachments' and the metadata's.
     *
     * @param attachmentResults the attachments' results, may be null
     * @param metadataResult the metadata zip's result, may be null
     */
    public void deleteZipFile(List<AttatchmentFieldUploadResultInfo> attachmentResults,
            DataUploadResultInfo metadataResult) {
        if (attachmentResults != null) {
            for (AttatchmentFieldUploadResultInfo fieldResult : attachmentResults) {
                for (DataUploadResultInfo resultInfo : fieldResult.getDataUploadResultInfos()) {
                    StandardStorageCharsets.deleteZipFile(resultInfo.getFilePath());
                }
            }
        }
        if (metadataResult != null) {
            StandardStorageCharsets.deleteZipFile(metadataResult.getFilePath());
        }
    }

    /**
     * The de-duplication rule the records' class declares, or null.
     *
     * @param dataList the records
     * @return HiResearchRemoveDuplication
     */
    public <T> HiResearchRemoveDuplication getRemoveDupAnno(List<T> dataList) {
        if (dataList == null || dataList.isEmpty() || dataList.get(0) == null) {
            return null;
        }
        return dataList.get(0).getClass().getAnnotation(HiResearchRemoveDuplication.class);
    }

    /**
     * The message followed by the items, e.g. "files not found:a.zip,b.zip".
     *
     * @param message the message
     * @param items the items
     * @return String
     */
    public String formatMessage(String message, List<String> items) {
        return message + ":" + String.join(",", items);
    }
}
