/*
 * Builds RxJava pipelines that upload research metadata. Each public entry point checks its input,
 * resolves metadata info for every metadata type, asks the data-upload service for packaging info,
 * compresses the data into a zip archive, uploads it through the inherited resumable upload and
 * then reports completion. Steps are chained with flatMap, and a failing step emits a response
 * with success false instead of throwing, so later steps can pass that failure along. Values one
 * step produces and a later step needs are held in one-element arrays (metadata info list,
 * packaging info, upload result), which each entry point creates fresh and which are only valid in
 * chain order. Public static ...Step methods forward to private instance steps so the lambdas here
 * can reach them, and separate paths upload an examination report file or convert sensor data into
 * metadata first.
 */
package com.huawei.hiresearch.bridge.service.upload;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.adapter.UploadProgressStatus;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.MetadataCompressResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.CompressService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.common.annotation.metadata.HiResearchRemoveDuplication;
import com.huawei.hiresearch.common.convertor.IMetadataConvert;
import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.manager.ResManager;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.base.SensorData;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.data.BatchJsonArchiveFile;
import com.huawei.hiresearch.common.security.data.ByteSourceArchiveFile;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.security.data.UploadClient;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import upload.step.MetadataInfoStep;
import upload.step.MetadataResultStep;
import upload.step.TopicStep;
import upload.step.UploadStep;

/**
 * @className: CommonMetadataService
 * @Description: 通用的元数据上传服务
 */
public class CommonMetadataService extends BaseFileUploadService {

    /**
     * The same services are also handed to the base class; the pipelines in this class reach them
     * through these fields.
     */
    public final DataUploadService dataUploadService;

    public final CommonService commonService;

    public final AuthenticationService authenticationService;

    public final BridgeService bridgeService;

    public final CompressService compressService;

    public final BridgeConfig bridgeConfig;

    /**
     * Tag used by the Logger calls and some Log calls here; it is a mutable instance field, not a
     * constant.
     */
    public String TAG = "CommonMetadataService";

    /**
     * 元数据上传服务构造器
     */
    public CommonMetadataService(final Context context, final CommonService commonService, final BridgeService bridgeService,
                                 final AuthenticationService oidcService, final DataUploadService dataUploadService,
                                 CompressService compressService, BridgeConfig bridgeConfig) {
        // The Context argument is neither stored nor passed to the base class.
        super(commonService, bridgeService, oidcService, dataUploadService, bridgeConfig);
        this.dataUploadService = dataUploadService;
        this.compressService = compressService;
        this.bridgeConfig = bridgeConfig;
        this.commonService = commonService;
        this.authenticationService = oidcService;
        this.bridgeService = bridgeService;
    }

    /**
     * Resolves the metadata info for the class, then fetches that type's fields from the server,
     * passing null as the type when metaType is empty. The fields response only decides success:
     * on success the result carries metaInfo, not the fetched fields. This variant logs the info
     * as JSON.
     */
    private <T extends HiResearchBaseMetadata> Observable verifySingle(Class<? extends HiResearchBaseMetadata> clazz) {
        final HiResearchMetadataInfo metaInfo = getHiResearchMetadataInfo(clazz);
        final String metaType = metaInfo.getMetaType();
        return getHiResearchMetadataFields(clazz, metaInfo, StringUtils.isEmpty(metaType) ? null : metaType).flatMap(resp -> wrapLoggedMetadataInfo(metaInfo, (MessageDataResponse) resp));
    }

    /**
     * Precondition: metas is non-empty, because the type is read from the class of its first
     * element. Every later item is then treated as that type. The result is wrapped without
     * logging.
     */
    private <T extends HiResearchBaseMetadata> Observable verifySingle(final List<? extends HiResearchBaseMetadata> metas) {
        Class<T> clazz = (Class<T>) metas.get(0).getClass();
        final HiResearchMetadataInfo metaInfo = getHiResearchMetadataInfo(clazz);
        final String metaType = metaInfo.getMetaType();
        return getHiResearchMetadataFields(clazz, metaInfo, StringUtils.isEmpty(metaType) ? null : metaType).flatMap(resp -> wrapMetadataInfo(metaInfo, (MessageDataResponse) resp));
    }

    /**
     * Verifies each list in turn and gathers one metadata info per list into collect. For three
     * lists: verify[0], then step 1 adds info0 and verifies [1], step 2 adds info1 and verifies
     * [2], and the final append adds info2. The result is collect = [info0, info1, info2], in list
     * order.
     */
    private Observable verifyMetadata(final HttpMessageDataResponse<List<? extends HiResearchBaseMetadata>[]> metadataArray) {
        if (!metadataArray.getSuccess()) {
            // The input already failed (for example, every list was empty in checkEmpty), so its
            // code and message are passed on as a failed list response and nothing is verified.
            return Observable.just(new MessageDataResponse<List<HiResearchMetadataInfo>>(metadataArray.getCode(), metadataArray.getMessage(), metadataArray.getSuccess()));
        }
        final List<? extends HiResearchBaseMetadata>[] metadataLists = metadataArray.getData();
        List<HiResearchMetadataInfo> collect = new ArrayList<>();
        // Safe to index 0 only because checkEmpty emits a successful response only when at least
        // one non-empty list remains.
        Observable out = verifySingle(metadataLists[0]);
        for (int i = 1; i < metadataLists.length; i++) {
            final int index = i;
            // Each step stores the previous step's info and starts verifying list index; once a
            // step fails, every later step sees success false and just passes the failure on.
            out = out.flatMap(resp -> collectAndVerifyListStep(this, (ArrayList) collect, metadataLists, index, (MessageDataResponse) resp));
        }
        // Appends the info of the last list; collect is then handed on as the data of the
        // response.
        return out.flatMap(resp -> appendMetadataList(collect, (MessageDataResponse) resp));
    }

    /**
     * Client variant of the same sequential collect: each client supplies its metadata class, and
     * the info is gathered in client order. Requires a non-empty list; batchUpload checks this
     * before calling.
     */
    private <T extends UploadClient> Observable verifyMetadata(final List<T> metadataArray) {
        List<HiResearchMetadataInfo> collect = new ArrayList<>();
        // Index 0 is verified here, and the loop below chains indices 1 to size-1, so each client
        // is verified exactly once.
        Observable out = verifySingle(metadataArray.get(0).getHiResearchBaseMetadataClass());
        for (int i = 1; i < metadataArray.size(); i++) {
            final int index = i;
            out = out.flatMap(resp -> collectAndVerifyClientStep(this, (ArrayList) collect, metadataArray, index, (MessageDataResponse) resp));
        }
        return out.flatMap(resp -> appendMetadataListData(collect, (MessageDataResponse) resp));
    }

    /**
     * <p>collectAndVerifyList.</p>
     *
     * @param curList              a {@link java.util.List} object.
     * @param metadataLists        an array of {@link java.util.List} objects.
     * @param i                    a int.
     * @param listMessageDataResp5 a
     *                             {@link com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse} object.
     */
    private ObservableSource collectAndVerifyList(List<HiResearchMetadataInfo> curList, List<? extends HiResearchBaseMetadata>[] metadataLists, final int i, MessageDataResponse<HiResearchMetadataInfo> listMessageDataResp5) {
        // Note the offset: the data added belongs to list i-1, which was verified by the previous
        // step, while list i is the one verified next. A failure is re-emitted as a list-typed
        // response so the following steps can keep testing success.
        if (!listMessageDataResp5.getSuccess()) {
            return Observable.just(new MessageDataResponse<List<HiResearchMetadataInfo>>(listMessageDataResp5.getCode(), listMessageDataResp5.getMessage(), Boolean.FALSE));
        }
        curList.add(listMessageDataResp5.getData());
        return verifySingle(metadataLists[i]);
    }

    /**
     * Static forwarder taking raw types so the lambda in verifyMetadata can call the private step
     * without generic casts.
     */
    public static ObservableSource collectAndVerifyListStep(CommonMetadataService service, ArrayList list, List[] lists, int i, MessageDataResponse response) {
        return service.collectAndVerifyList(list, lists, i, response);
    }

    /**
     * <p>collectAndVerifyClient.</p>
     *
     * @param curList              a {@link java.util.List} object.
     * @param metadataLists        an array of {@link java.util.List} objects.
     * @param i                    a int.
     * @param listMessageDataResp5 a
     *                             {@link com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse} object.
     */
    private ObservableSource collectAndVerifyClient(List<HiResearchMetadataInfo> curList, List<UploadClient> metadataLists, final int i, MessageDataResponse<HiResearchMetadataInfo> listMessageDataResp5) {
        // Same offset as collectAndVerifyList: the stored info belongs to client i-1, and the
        // class verified next comes from client i.
        if (!listMessageDataResp5.getSuccess()) {
            return Observable.just(new MessageDataResponse<List<HiResearchMetadataInfo>>(listMessageDataResp5.getCode(), listMessageDataResp5.getMessage(), Boolean.FALSE));
        }
        curList.add(listMessageDataResp5.getData());
        return verifySingle(metadataLists.get(i).getHiResearchBaseMetadataClass());
    }

    public static ObservableSource collectAndVerifyClientStep(CommonMetadataService service, ArrayList list, List list1, int i, MessageDataResponse response) {
        return service.collectAndVerifyClient(list, list1, i, response);
    }

    /**
     * Hands the raw response to the array-typed verifyMetadata; the data is expected to be the
     * List array built by checkEmpty.
     */
    private ObservableSource verifyMetadataResult(HttpMessageDataResponse dataList) {
        return verifyMetadata(dataList);
    }

    /**
     * Drops null and empty lists but keeps the order of the rest. For (A of 2 items, null, empty,
     * B of 1 item), the data becomes [A, B]. When nothing remains, including a null varargs array,
     * it logs and emits a failure with code 5100 and the message ResManager gives for it.
     */
    private <T extends HiResearchBaseMetadata> Observable checkEmpty(final List<? extends HiResearchBaseMetadata>... metas) {
        final List<List<? extends HiResearchBaseMetadata>> lists = new ArrayList<>();
        if (metas != null) {
            for (final List<? extends HiResearchBaseMetadata> meta : metas) {
                if (meta != null && meta.size() > 0) {
                    lists.add(meta);
                }
            }
        }
        if (lists.size() < 1) {
            Logger.w(TAG, "upload", "upload file failed,errorCode={0},errorMessage={1}", String.valueOf(5100), ResManager.getString(5100));
            return Observable.just(new HttpMessageDataResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        // Java cannot create a generic array directly, so a raw List array of the exact size is
        // cast and filled.
        final List<? extends HiResearchBaseMetadata>[] lr = (List<? extends HiResearchBaseMetadata>[]) new List[lists.size()];
        lists.toArray(lr);
        return Observable.just(new HttpMessageDataResponse().setData(lr));
    }

    public static ObservableSource storeMetadataListStep(CommonMetadataService service, List[] dataList, MessageDataResponse listMessageDataResp1) {
        return service.storeMetadataAndPackaging(dataList, listMessageDataResp1);
    }

    /**
     * The data is stored in slot 0 before success is checked, so on failure the slot holds
     * whatever the failed response carries; getPackagingEncrypteInfo then turns the failure into a
     * packaging response.
     */
    private ObservableSource storeListAndGetPackaging(List<HiResearchMetadataInfo>[] dataList, MessageDataResponse<List<HiResearchMetadataInfo>> resp) {
        dataList[0] = resp.getData();
        return getPackagingEncrypteInfo(resp);
    }

    /**
     * Converts an earlier failure into a failed PackagingEncrypteResp with status 500, so the
     * compression step that follows can test success uniformly. A null input gives code "-1" with
     * an empty message, and only a successful input triggers the request for packaging info.
     */
    public Observable getPackagingEncrypteInfo(MessageDataResponse<List<HiResearchMetadataInfo>> listMsgDataResp) {
        if (listMsgDataResp == null) {
            return Observable.just(new PackagingEncrypteResp(500, "-1", "", Boolean.FALSE));
        }
        if (!listMsgDataResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file failed,errorCode={0},errorMessage={1}", String.valueOf(listMsgDataResp.getCode()), listMsgDataResp.getMessage());
            return Observable.just(new PackagingEncrypteResp(500, listMsgDataResp.getCode(), listMsgDataResp.getMessage(), Boolean.FALSE));
        }
        return dataUploadService.getPackagingEncrypteInfo();
    }

    /**
     * A null item gives an empty list; otherwise the item is wrapped in a one-element list and run
     * through the list version.
     */
    private <T extends HiResearchBaseMetadata> List<T> preprocessingData(T data) {
        List<T> dataList = new ArrayList<>();
        if (data == null) {
            return dataList;
        }
        dataList.add(data);
        return preprocessingData(dataList);
    }

    /**
     * Fills in missing unique ids when the item class carries the remove-duplication annotation
     * returned by getRemoveDupAnno. An empty primaryKey uses the health code as the id, and a
     * non-empty one builds the id from the named fields. Without the annotation, the list is
     * returned as given.
     */
    private <T extends HiResearchBaseMetadata> List<T> preprocessingData(List<T> dataList) {
        HiResearchRemoveDuplication removeDup = getRemoveDupAnno(dataList);
        if (removeDup == null) {
            return dataList;
        }
        List<T> list;
        if (StringUtils.isEmpty(removeDup.primaryKey())) {
            list = setPrimaryKeyWithData(dataList, this.authenticationService.getHealthCode());
        } else {
            list = setPrimaryKeyWithField(dataList, removeDup.primaryKey(), removeDup.useHealthCode());
        }
        return list;
    }

    /**
     * Only items whose uniqueid is empty are changed, and they are changed in place. Every such
     * item gets the same health code as its id, and ids already set are kept.
     */
    private <T extends HiResearchBaseMetadata> List<T> setPrimaryKeyWithData(final List<T> dataList, final String healthCode) {
        if (dataList == null) {
            return new ArrayList<>();
        }
        for (final T data : dataList) {
            if (StringUtils.isEmpty(data.getUniqueid())) {
                data.setUniqueid(healthCode);
            }
        }
        return dataList;
    }

    /**
     * Builds each missing unique id by concatenating the values of the fields named in primaryKey,
     * with the health code first when useHealthCode is true. Fields are searched only in the first
     * item's class and its direct superclass, and that class is used for all items, so the list
     * must be non-empty.
     */
    private <T extends HiResearchBaseMetadata> List<T> setPrimaryKeyWithField(final List<T> datas, final String primaryKey, boolean useHealthCode) {
        if (datas == null) {
            return new ArrayList<>();
        }
        final Class<?> clazz = datas.get(0).getClass();
        final Field[] fields1 = clazz.getDeclaredFields();
        final Field[] fields2 = clazz.getSuperclass().getDeclaredFields();
        final Field[] fields3 = new Field[fields1.length + fields2.length];
        // Fields of the class come first, then those of the superclass, and this order decides the
        // order of values in the key.
        System.arraycopy(fields1, 0, fields3, 0, fields1.length);
        System.arraycopy(fields2, 0, fields3, fields1.length, fields2.length);
        final List<Field> fieldList = new ArrayList<>();
        // Names are comma-separated and trimmed, so "a, b" matches fields a and b. A name that
        // matches no field is silently ignored.
        final String[] fieldNames = primaryKey.split(",");
        for (int i = 0; i < fields3.length; i++) {
            final Field tmp = fields3[i];
            for (final String name : fieldNames) {
                if (tmp.getName().equals(name.trim())) {
                    // Matches are kept in declaration order, not in primaryKey order. For
                    // primaryKey "b,a" with a declared before b, the key is healthCode + value(a)
                    // + value(b).
                    fieldList.add(tmp);
                    break;
                }
            }
        }
        // No listed name matched a field, so no ids can be built and the items are returned
        // unchanged.
        if (fieldList.isEmpty()) {
            return datas;
        }
        final String healthCode = authenticationService.getHealthCode();
        Field field = null;
        for (final T data : datas) {
            if (StringUtils.isEmpty(data.getUniqueid())) {
                try {
                    final StringBuffer sb = new StringBuffer();
                    if (useHealthCode) {
                        sb.append(healthCode);
                    }
                    for (int j = 0; j < fieldList.size(); j++) {
                        field = fieldList.get(j);
                        // Needed because the key fields may be private; without it, field.get
                        // would throw IllegalAccessException.
                        field.setAccessible(true);
                        // String.valueOf turns a null field value into "null", so it becomes part
                        // of the key.
                        final String value = String.valueOf(field.get(data));
                        sb.append(value);
                    }
                    // The buffer can stay empty only when useHealthCode is false and every field
                    // value is an empty string; the id is then left unset instead of being set to
                    // "".
                    if (sb.length() > 0) {
                        data.setUniqueid(sb.toString());
                    }
                } catch (IllegalAccessException e) {
                    // The item whose field could not be read keeps its empty id, and the loop goes
                    // on with the next item.
                    Logger.e(TAG, "setPrimaryKeyWithField", "failed to get field value:" + e.toString(), e);
                }
            }
        }
        return datas;
    }

    /**
     * <p>compressZip.</p>
     *
     * @param packageInfoRep6 a
     *                        {@link com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp} object.
     * @param listener        a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                        object.
     * @param metaInfoList    a {@link java.util.List} object.
     * @param metas           a {@link java.util.List} object.
     */
    private Observable compressZip(PackagingEncrypteResp packageInfoRep6, OnMetadataUploadProgressChanged listener, List<HiResearchMetadataInfo> metaInfoList, List<? extends HiResearchBaseMetadata>... metas) {
        // Requires metaInfoList to hold at least metas.length entries, since entry i supplies the
        // name, version and type for list i. A failed packaging response becomes a failed
        // UploadFileResp that keeps its HTTP status, code and message.
        if (!packageInfoRep6.getSuccess()) {
            Logger.w(TAG, "upload", "upload file failed,errorCode={0},errorMessage={1}", packageInfoRep6.getCode(), packageInfoRep6.getMessage());
            return Observable.just(new UploadFileResp(packageInfoRep6.getStatusCode(), packageInfoRep6.getCode(), packageInfoRep6.getMessage(), Boolean.FALSE));
        }
        PackagingEncrypteInfo packageInfo = packageInfoRep6.getData();
        final String uploadID = packageInfo.getUploadId();
        // Archive keyed by the project code. All files in one upload share the same createdOn
        // timestamp taken here.
        final Archive archive = new Archive(bridgeConfig.getProjectCode());
        final DateTime createdOn = new DateTime();
        for (int i = 0; i < metas.length; i++) {
            // These are static fastjson settings, so setting them changes JSON handling for the
            // whole process, not only this archive.
            TypeUtils.compatibleWithJavaBean = true;
            TypeUtils.compatibleWithFieldName = true;
            HiResearchMetadataInfo metadata = metaInfoList.get(i);
            String metaType = metadata.getMetaType();
            if (StringUtils.isEmpty(metaType)) {
                metaType = null;
            }
            // Each list becomes file "<name>_<i>.json"; for a type named steps with two lists, the
            // files are steps_0.json and steps_1.json. preprocessingData fills missing unique ids
            // on the caller's own objects before they are serialized.
            archive.add(new JsonArchiveFile(metadata.getName() + "_" + i + ".json", metadata.getName(), metadata.getVersion(), createdOn, JSON.toJSONString(preprocessingData(metas[i])), metaType));
        }
        // Progress events are forwarded to the listener tagged with the upload id, a failure is
        // only logged, and the result of the compression reaches the chain through the returned
        // Observable.
        return compressService.compression2Zip(packageInfo, archive, false, new OnProgressChangeListener<ArchiveInfo>() {
            @Override
            public void onProgress(final int progress, final int total) {
                if (listener != null) {
                    listener.onCompressProgress(new BinaryProgressStatus(uploadID, progress, total));
                }
            }

            @Override
            public void onFail(final Throwable throwable) {
                if (throwable != null) {
                    Logger.e(TAG, "compression2Zip", "upload file failed,error message={0}", throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(final ArchiveInfo archiveInfo) {
            }
        }, true);
    }

    /**
     * <p>compressZipByClient.</p>
     *
     * @param packageInfoRep6 a
     *                        {@link com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp} object.
     * @param listener        a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                        object.
     * @param metaInfoList    a {@link java.util.List} object.
     * @param metas           a {@link java.util.List} object.
     */
    private <T extends UploadClient> Observable compressZipByClient(PackagingEncrypteResp packageInfoRep6, OnMetadataUploadProgressChanged listener, List<HiResearchMetadataInfo> metaInfoList, List<T> metas) {
        // Client variant of compressZip: each client object is put into a BatchJsonArchiveFile as
        // is, so no unique-id preprocessing happens here. File names and the pairing of client i
        // with metaInfoList entry i follow the same rule as compressZip.
        if (!packageInfoRep6.getSuccess()) {
            Logger.w(TAG, "upload", "upload file failed,errorCode={0},errorMessage={1}", packageInfoRep6.getCode(), packageInfoRep6.getMessage());
            return Observable.just(new UploadFileResp(packageInfoRep6.getStatusCode(), packageInfoRep6.getCode(), packageInfoRep6.getMessage(), Boolean.FALSE));
        }
        PackagingEncrypteInfo packageInfo = packageInfoRep6.getData();
        final String uploadID = packageInfo.getUploadId();
        final Archive archive = new Archive(bridgeConfig.getProjectCode());
        final DateTime createdOn = new DateTime();
        for (int i = 0; i < metas.size(); i++) {
            TypeUtils.compatibleWithJavaBean = true;
            TypeUtils.compatibleWithFieldName = true;
            HiResearchMetadataInfo metadata = metaInfoList.get(i);
            String metaType = metadata.getMetaType();
            if (StringUtils.isEmpty(metaType)) {
                metaType = null;
            }
            archive.add(new BatchJsonArchiveFile(metadata.getName() + "_" + i + ".json", metadata.getName(), metadata.getVersion(), createdOn, metas.get(i), metaType));
        }
        return compressService.compression2Zip(packageInfo, archive, false, new OnProgressChangeListener<ArchiveInfo>() {
            @Override
            public void onProgress(final int progress, final int total) {
                if (listener != null) {
                    listener.onCompressProgress(new BinaryProgressStatus(uploadID, progress, total));
                }
            }

            @Override
            public void onFail(final Throwable throwable) {
                if (throwable != null) {
                    Logger.e(TAG, "compressZipByClient", "upload file failed, error message={0}", throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(final ArchiveInfo archiveInfo) {
            }
        }, true);
    }

    /**
     * Only a successful upload is stored in slot 0 and completed. A failed one becomes a failed
     * HttpMessageResponse with the same status, code and message, and slot 0 is left untouched.
     */
    private ObservableSource completeUploadOnSuccess(DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp uploadResp) {
        if (uploadResp.getSuccess()) {
            uploadRespArray[0] = uploadResp;
            return uploadComplete(uploadResp, packageInfoArray[0]);
        }
        return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), uploadResp.getSuccess()));
    }

    /**
     * Stores the upload result whatever its outcome; uploadComplete then decides from its status
     * and data whether completion is sent.
     */
    private ObservableSource completeUpload(DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp resp) {
        uploadRespArray[0] = resp;
        return uploadComplete(resp, packageInfoArray[0]);
    }

    /**
     * Final check of the batchUpload chain. A failed completion response is passed through
     * unchanged. Otherwise the upload result stored in slot 0 by an earlier step decides: a failed
     * upload becomes a failed response with its status, code and message, and a successful one
     * becomes a response built with the no-argument constructor.
     */
    private ObservableSource checkUploadResult(final DataUploadResultResp[] uploadRespArray, final HttpMessageResponse upload1) {
        if (!upload1.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 3 failed,errorCode={0},errorMessage={1}", upload1.getCode(), upload1.getMessage());
            return Observable.just(upload1);
        }
        DataUploadResultResp uploadResp = uploadRespArray[0];
        if (!uploadResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 4 failed,errorCode={0},errorMessage={1}", uploadResp.getCode(), uploadResp.getMessage());
            return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), Boolean.FALSE));
        }
        return Observable.just(new HttpMessageResponse());
    }

    /**
     * Final check of the upload1 chain, with the same rules as checkUploadResult.
     */
    private ObservableSource checkFinalUpload(DataUploadResultResp[] uploadRespArray, HttpMessageResponse upload1) {
        if (!upload1.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 3 failed,errorCode={0},errorMessage={1}", upload1.getCode(), upload1.getMessage());
            return Observable.just(upload1);
        }
        DataUploadResultResp uploadResp = uploadRespArray[0];
        if (!uploadResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 4 failed,errorCode={0},errorMessage={1}", uploadResp.getCode(), uploadResp.getMessage());
            return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), Boolean.FALSE));
        }
        return Observable.just(new HttpMessageResponse());
    }

    /**
     * Final check of the metaInfo-and-string upload chain, with the same rules as
     * checkUploadResult.
     */
    private ObservableSource checkUploadResponse(DataUploadResultResp[] uploadRespArray, HttpMessageResponse upload1) {
        if (!upload1.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 3 failed,errorCode={0},errorMessage={1}", upload1.getCode(), upload1.getMessage());
            return Observable.just(upload1);
        }
        DataUploadResultResp uploadResp = uploadRespArray[0];
        if (!uploadResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 4 failed,errorCode={0},errorMessage={1}", uploadResp.getCode(), uploadResp.getMessage());
            return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), Boolean.FALSE));
        }
        return Observable.just(new HttpMessageResponse());
    }

    /**
     * Copies only status, code and message from the incoming response; its data is dropped. On
     * success the metadata info becomes the data and is logged as JSON under the tag "@@@".
     */
    public static ObservableSource wrapLoggedMetadataInfo(HiResearchMetadataInfo res, MessageDataResponse listMessageDataResp4) {
        MessageDataResponse dataResponse = new MessageDataResponse(listMessageDataResp4.getCode(), listMessageDataResp4.getMessage(), listMessageDataResp4.getSuccess());
        if (listMessageDataResp4.getSuccess()) {
            Log.i("@@@", JSON.toJSONString(res));
            dataResponse.setData(res);
        }
        return Observable.just(dataResponse);
    }

    /**
     * Final step of the list verification: adds the last info to the shared list and returns that
     * list as the data. On failure, nothing is added and the response has no data.
     */
    public static ObservableSource appendMetadataList(List res, MessageDataResponse dataResp) {
        MessageDataResponse dataResponse = new MessageDataResponse(dataResp.getCode(), dataResp.getMessage(), dataResp.getSuccess());
        if (dataResp.getSuccess()) {
            res.add(dataResp.getData());
            dataResponse.setData(res);
        }
        return Observable.just(dataResponse);
    }

    /**
     * Same as appendMetadataList, used at the end of the client verification chain.
     */
    public static ObservableSource appendMetadataListData(List res, MessageDataResponse dataResp) {
        MessageDataResponse dataResponse = new MessageDataResponse(dataResp.getCode(), dataResp.getMessage(), dataResp.getSuccess());
        if (dataResp.getSuccess()) {
            res.add(dataResp.getData());
            dataResponse.setData(res);
        }
        return Observable.just(dataResponse);
    }

    /**
     * Batch counterpart of storeListAndGetPackaging. A failure gives a packaging response with
     * status 500 and leaves slot 0 unchanged, without logging; only success stores the info list
     * and requests packaging info.
     */
    private ObservableSource handleListResponse(List<HiResearchMetadataInfo>[] dataList, MessageDataResponse<List<HiResearchMetadataInfo>> listMessageDataResp1) {
        if (!listMessageDataResp1.getSuccess()) {
            return Observable.just(new PackagingEncrypteResp(500, listMessageDataResp1.getCode(), listMessageDataResp1.getMessage(), Boolean.FALSE));
        }
        dataList[0] = listMessageDataResp1.getData();
        return dataUploadService.getPackagingEncrypteInfo();
    }

    /**
     * Same behaviour as storeListAndGetPackaging, reached through storeMetadataListStep in
     * upload1.
     */
    private ObservableSource storeMetadataAndPackaging(List<HiResearchMetadataInfo>[] dataList, MessageDataResponse<List<HiResearchMetadataInfo>> listMessageDataResp1) {
        dataList[0] = listMessageDataResp1.getData();
        return getPackagingEncrypteInfo(listMessageDataResp1);
    }

    private ObservableSource compressMetadataZip(PackagingEncrypteInfo[] packageInfoArray, OnMetadataUploadProgressChanged listener, List<HiResearchMetadataInfo>[] metaInfos, List<? extends HiResearchBaseMetadata>[] metaLists, PackagingEncrypteResp metaDataResp) {
        // Stored before success is checked, so a failed packaging response leaves slot 0 holding
        // its data, which may be null. The later upload steps read the upload id from this slot.
        packageInfoArray[0] = metaDataResp.getData();
        return compressZip(metaDataResp, listener, metaInfos[0], metaLists);
    }

    private ObservableSource compressClientZip(PackagingEncrypteInfo[] packageInfoArray, OnMetadataUploadProgressChanged listener, List<HiResearchMetadataInfo>[] metaInfos, List<UploadClient> metaClientLists, PackagingEncrypteResp metaDataResp) {
        // Same as compressMetadataZip, but it compresses the client objects through
        // compressZipByClient.
        packageInfoArray[0] = metaDataResp.getData();
        return compressZipByClient(metaDataResp, listener, metaInfos[0], metaClientLists);
    }

    /**
     * A failed compression becomes a failed DataUploadResultResp. Otherwise the listener is told
     * about the finished zip, upload info is requested for the file's upload id and metadata, and
     * the inherited resumable upload sends the file. The upload id for progress events is read
     * from slot 0 at each event.
     */
    private ObservableSource uploadCompressedFile(OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp metaDataResp) {
        if (!metaDataResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file2 failed,errorCode={0},errorMessage={1}", metaDataResp.getCode(), metaDataResp.getMessage());
            return Observable.just(new DataUploadResultResp(metaDataResp.getStatusCode(), metaDataResp.getCode(), metaDataResp.getMessage(), Boolean.FALSE));
        }
        LocalUploadFileMetadata localUploadFileMetadata = metaDataResp.getData();
        if (listener != null) {
            listener.onCompressComplete(new MetadataCompressResultInfo(packageInfoArray[0], localUploadFileMetadata));
        }
        return resumableUpload(dataUploadService.getUploadAssumedInfo(localUploadFileMetadata.getUploadId(), new UploadFileMetadata(localUploadFileMetadata.getFileName(), localUploadFileMetadata.getContentLength(), localUploadFileMetadata.getContentSignature(), localUploadFileMetadata.getContentType())), localUploadFileMetadata, new UploadProgressListener() {
            @Override
            public void onProgress(final UploadProgressStatus progressStatus) {
                if (listener != null && progressStatus != null) {
                    listener.onUploadProgress(new BinaryProgressStatus(packageInfoArray[0].getUploadId(), progressStatus.getCurrentValue(), progressStatus.getMaxValue()));
                }
            }
        });
    }

    private ObservableSource uploadZipToServer(OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp metaDataResp) {
        // Reads the packaging info from slot 0 when this step runs; uploadZip2Server does the
        // failure handling and the upload.
        return uploadZip2Server(metaDataResp, listener, packageInfoArray[0]);
    }

    /**
     * The array holds packaging info despite its parameter name. The upload runs without a
     * progress listener, and a failure is turned into a DataUploadResultResp carrying the same
     * fields.
     */
    private ObservableSource uploadZipIfSuccess(PackagingEncrypteInfo[] uploadRespArray, UploadFileResp upload1) {
        if (upload1.getSuccess()) {
            return uploadZip2Server(upload1, null, uploadRespArray[0]);
        }
        return Observable.just(new DataUploadResultResp(upload1.getStatusCode(), upload1.getCode(), upload1.getMessage(), upload1.getSuccess()));
    }

    /**
     * Final check of the varargs upload chain, with the same rules as checkUploadResult.
     */
    private ObservableSource checkUploadStatus(DataUploadResultResp[] uploadRespArray, HttpMessageResponse upload1) {
        if (!upload1.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 3 failed,errorCode={0},errorMessage={1}", upload1.getCode(), upload1.getMessage());
            return Observable.just(upload1);
        }
        DataUploadResultResp uploadResp = uploadRespArray[0];
        if (!uploadResp.getSuccess()) {
            Logger.w(TAG, "upload", "upload file 4 failed,errorCode={0},errorMessage={1}", uploadResp.getCode(), uploadResp.getMessage());
            return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), Boolean.FALSE));
        }
        return Observable.just(new HttpMessageResponse());
    }

    /**
     * Same as uploadZipToServer; reached through uploadZipWithInfoStep in upload1.
     */
    private ObservableSource uploadZipWithInfo(OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp upload1) {
        return uploadZip2Server(upload1, listener, packageInfoArray[0]);
    }

    /**
     * Static forwarders in this group expose the private completion steps with raw parameter
     * types.
     */
    public static ObservableSource completeUploadStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        return service.completeUpload(uploadRespArray, packageInfoArray, dataResp);
    }

    public static ObservableSource finishUploadWithInfoStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        return service.finishUpload(uploadRespArray, packageInfoArray, dataResp);
    }

    public static ObservableSource completeUploadResultStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        return service.completeUploadResult(uploadRespArray, packageInfoArray, dataResp);
    }

    private ObservableSource finishUpload(DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        // The result is stored before anything else, so the final check sees it whatever happens
        // next. The zip is deleted only after a successful upload.
        uploadRespArray[0] = dataResp;
        if (dataResp.getSuccess()) {
            deleteZipFile(null, dataResp.getData());
        }
        final PackagingEncrypteInfo packageInfo = packageInfoArray[0];
        // If no packaging info was stored, or the upload returned no data, completion is not sent
        // and the step reports failure with the upload's status and code.
        if (packageInfo != null && dataResp.getData() != null) {
            return dataUploadService.uploadComplete(packageInfo.getUploadId(), dataResp.getData().getRequestId(), dataResp.getCode(), dataResp.getMessage());
        }
        return Observable.just(new HttpMessageResponse(dataResp.getStatusCode(), dataResp.getCode(), dataResp.getMessage(), Boolean.FALSE));
    }

    private ObservableSource completeUploadResult(DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        // Same as completeUpload: store, then let uploadComplete decide.
        uploadRespArray[0] = dataResp;
        return uploadComplete(dataResp, packageInfoArray[0]);
    }

    /**
     * Static forwarders for the four final checks; each entry point uses a different one, and they
     * share the same rules.
     */
    public static ObservableSource checkUploadStatusStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, HttpMessageResponse messageResponse) {
        return service.checkUploadStatus(uploadRespArray, messageResponse);
    }

    public static ObservableSource checkFinalUploadStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, HttpMessageResponse messageResponse) {
        return service.checkFinalUpload(uploadRespArray, messageResponse);
    }

    public static ObservableSource checkUploadResultStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, HttpMessageResponse messageResponse) {
        return service.checkUploadResult(uploadRespArray, messageResponse);
    }

    public static ObservableSource checkUploadResponseStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, HttpMessageResponse messageResponse) {
        return service.checkUploadResponse(uploadRespArray, messageResponse);
    }

    /**
     * <p>upload.</p>
     *
     * @param progressListener a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                         object.
     * @param metas            a {@link java.util.List} object.
     */
    public Observable upload(final OnMetadataUploadProgressChanged progressListener, final List<? extends HiResearchBaseMetadata>... metas) {
        // Holders shared by the steps of this one call: slot 0 of each is filled by an earlier
        // step and read by a later one. The info list starts empty until verification stores the
        // real list.
        final List<HiResearchMetadataInfo>[] metaInfoArray = new List[]{new ArrayList<HiResearchMetadataInfo>()};
        final PackagingEncrypteInfo[] packageInfoArray = new PackagingEncrypteInfo[]{null};
        final DataUploadResultResp[] uploadRespArray = new DataUploadResultResp[]{null};
        // Order: drop empty lists, verify each list's metadata type, store the info list and
        // request packaging info, then the UploadStep, then upload the zip with progress, then the
        // MetadataResultStep (given 0), then the final status check. Each step relies on the
        // holders filled before it.
        return checkEmpty(metas).flatMap(resp -> verifyMetadataStep(this, (HttpMessageDataResponse) resp)).flatMap(resp -> storeListAndGetPackagingStep(this, metaInfoArray, (MessageDataResponse) resp)).flatMap(new UploadStep(this, packageInfoArray, progressListener, metaInfoArray, metas)).flatMap(resp -> uploadZipStep(this, progressListener, packageInfoArray, (UploadFileResp) resp)).flatMap(new MetadataResultStep(this, uploadRespArray, packageInfoArray, 0)).flatMap(resp -> checkUploadStatusStep(this, uploadRespArray, (HttpMessageResponse) resp));
    }

    /**
     * <p>upload.</p>
     *
     * @param progressListener a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                         object.
     * @param metas            a {@link java.util.List} object.
     * @param <T>              a T object.
     */
    public <T extends HiResearchBaseMetadata> Observable upload(final List<T> metas, final OnMetadataUploadProgressChanged progressListener) {
        // A null or empty list fails with code 5100 right away. Otherwise the list is passed as
        // the only varargs element.
        if (metas != null && metas.size() >= 1) {
            return this.upload(progressListener, metas);
        }
        return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
    }

    /**
     * <p>batchUpload.</p>
     *
     * @param metas            a {@link java.util.List} object.
     * @param progressListener a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                         object.
     * @param <T>              a T object.
     */
    public <T extends UploadClient> Observable batchUpload(final List<T> metas, final OnMetadataUploadProgressChanged progressListener) {
        // Same order as the varargs upload, but items are UploadClient objects, and each client's
        // metadata class is verified instead of a list's first element. Null or empty input fails
        // with code 5100 before any request.
        if (metas == null || metas.isEmpty()) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        final List<HiResearchMetadataInfo>[] metaInfoArray = new List[]{new ArrayList<HiResearchMetadataInfo>()};
        final PackagingEncrypteInfo[] packageInfoArray = new PackagingEncrypteInfo[]{null};
        final DataUploadResultResp[] uploadRespArray = new DataUploadResultResp[]{null};
        // Differs from the varargs chain in its steps: handleListResponse stores the info list,
        // uploadZipToServer uploads, the MetadataResultStep is given 2, and checkUploadResult does
        // the final check.
        return verifyMetadata(metas).flatMap(resp -> handleListResponseStep(this, metaInfoArray, (MessageDataResponse) resp)).flatMap(new UploadStep(this, packageInfoArray, progressListener, metaInfoArray, metas)).flatMap(resp -> uploadZipToServerStep(this, progressListener, packageInfoArray, (UploadFileResp) resp)).flatMap(new MetadataResultStep(this, uploadRespArray, packageInfoArray, 2)).flatMap(resp -> checkUploadResultStep(this, uploadRespArray, (HttpMessageResponse) resp));
    }

    /**
     * <p>upload.</p>
     *
     * @param metaData         a T object.
     * @param progressListener a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged}
     *                         object.
     * @param <T>              a T object.
     */
    public <T extends HiResearchBaseMetadata> Observable upload(final T metaData, final OnMetadataUploadProgressChanged progressListener) {
        // A null item fails with 5100; otherwise it is uploaded as a one-element list.
        if (metaData == null) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        List<HiResearchBaseMetadata> metaDatas = new ArrayList<>();
        metaDatas.add(metaData);
        return upload(metaDatas, progressListener);
    }

    /**
     * Static forwarders in this group give the lambdas in the entry points raw-typed access to the
     * private steps.
     */
    public static ObservableSource uploadZipWithInfoStep(CommonMetadataService service, OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp upload1) {
        return service.uploadZipWithInfo(listener, packageInfoArray, upload1);
    }

    public static ObservableSource uploadZipToServerStep(CommonMetadataService service, OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp upload1) {
        return service.uploadZipToServer(listener, packageInfoArray, upload1);
    }

    public static ObservableSource uploadDiagnosisReportStep(CommonMetadataService service, ExaminationReport examinationReport, DataUploadResultResp dataResp) {
        return service.uploadDiagnosisReport(examinationReport, dataResp);
    }

    public static ObservableSource uploadZipIfSuccessStep(CommonMetadataService service, PackagingEncrypteInfo[] uploadRespArray, UploadFileResp upload1) {
        return service.uploadZipIfSuccess(uploadRespArray, upload1);
    }

    public static ObservableSource uploadReportFileStep(CommonMetadataService service, LocalUploadFileMetadata localUploadFileMetadata, ExaminationReport examinationReport, AssumedInfoResp dataResp) {
        return service.uploadReportFile(localUploadFileMetadata, examinationReport, dataResp);
    }

    public static ObservableSource applyTopicInfoStep(CommonMetadataService service, HiResearchMetadataInfo metaInfo, TopicInfoResp topicInfoResp) {
        return service.applyTopicInfo(metaInfo, topicInfoResp);
    }

    public static ObservableSource uploadZipStep(CommonMetadataService service, OnMetadataUploadProgressChanged listener, PackagingEncrypteInfo[] packageInfoArray, UploadFileResp upload1) {
        return service.uploadCompressedFile(listener, packageInfoArray, upload1);
    }

    public static ObservableSource compressMetadataZipStep(CommonMetadataService service, PackagingEncrypteInfo[] packageInfoArray, OnMetadataUploadProgressChanged listener, List[] metaInfos, List[] metaLists, PackagingEncrypteResp metaDataResp) {
        return service.compressMetadataZip(packageInfoArray, listener, metaInfos, metaLists, metaDataResp);
    }

    public static ObservableSource compressClientZipStep(CommonMetadataService service, PackagingEncrypteInfo[] packageInfoArray, OnMetadataUploadProgressChanged listener, List[] metaInfos, List metaClientLists, PackagingEncrypteResp metaDataResp) {
        return service.compressClientZip(packageInfoArray, listener, metaInfos, metaClientLists, metaDataResp);
    }

    public static ObservableSource verifyMetadataStep(CommonMetadataService service, HttpMessageDataResponse dataList) {
        return service.verifyMetadataResult(dataList);
    }

    public static ObservableSource handleListResponseStep(CommonMetadataService service, List[] dataList, MessageDataResponse listMessageDataResp1) {
        return service.handleListResponse(dataList, listMessageDataResp1);
    }

    public static ObservableSource completeUploadOnSuccessStep(CommonMetadataService service, DataUploadResultResp[] uploadRespArray, PackagingEncrypteInfo[] packageInfoArray, DataUploadResultResp dataResp) {
        return service.completeUploadOnSuccess(uploadRespArray, packageInfoArray, dataResp);
    }

    public static ObservableSource storeListAndGetPackagingStep(CommonMetadataService service, List[] dataList, MessageDataResponse messageDataResponse) {
        return service.storeListAndGetPackaging(dataList, messageDataResponse);
    }

    /**
     * Uploads a prepared JSON string for one metadata class. The info is resolved and metaType is
     * read when the pipeline is built, not when it runs, and an empty type becomes null. The chain
     * then fetches fields, stores the info list and requests packaging, runs the MetadataInfoStep,
     * uploads the zip, runs the MetadataResultStep (given 1) and does the final check.
     */
    private <T extends HiResearchBaseMetadata> Observable upload1(Class<T> clazz, String metaString, OnMetadataUploadProgressChanged listener) {
        HiResearchMetadataInfo metaInfo = getHiResearchMetadataInfo(clazz);
        String metaType = metaInfo.getMetaType();
        if (StringUtils.isEmpty(metaType)) {
            metaType = null;
        }
        Observable metadataFields = getHiResearchMetadataFields(clazz, metaInfo, metaType);
        final List<HiResearchMetadataInfo>[] metaInfoArray = new List[]{new ArrayList<HiResearchMetadataInfo>()};
        final PackagingEncrypteInfo[] packageInfoArray = {null};
        final DataUploadResultResp[] uploadRespArray = {null};
        // Logged when the pipeline is built, so the line appears even if the returned Observable
        // is never subscribed.
        Logger.d(TAG, "upload", "upload file metatype={0}", new String[]{metaType});
        return metadataFields.flatMap(resp -> storeMetadataListStep(this, metaInfoArray, (MessageDataResponse) resp)).flatMap(new MetadataInfoStep(this, packageInfoArray, metaInfo, metaString, metaType, listener)).flatMap(resp -> uploadZipWithInfoStep(this, listener, packageInfoArray, (UploadFileResp) resp)).flatMap(new MetadataResultStep(this, uploadRespArray, packageInfoArray, 1)).flatMap(resp -> checkFinalUploadStep(this, uploadRespArray, (HttpMessageResponse) resp));
    }

    /**
     * Uploads a raw string for the given metadata info, starting from the server's topic info for
     * its name, version and system flag. The chain runs a TopicStep (given 5), compresses the
     * string as a byte source, runs a TopicStep on the packaging holder (given 7), runs the
     * MetadataResultStep (given 3) and does the final check with checkUploadResponse.
     */
    public Observable upload(final HiResearchMetadataInfo metaInfo, final String metaString) {
        final DataUploadResultResp[] uploadRespArray = {null};
        final PackagingEncrypteInfo[] packageInfoArray = {null};
        return bridgeService.getTopicInfo(metaInfo.getName(), metaInfo.getVersion(), metaInfo.isSystemMeta()).flatMap(new TopicStep(this, metaInfo, 5)).flatMap(resp -> compressByteSourceStep(this, packageInfoArray, metaInfo, metaString, (PackagingEncrypteResp) resp)).flatMap(new TopicStep(this, packageInfoArray, 7)).flatMap(new MetadataResultStep(this, uploadRespArray, packageInfoArray, 3)).flatMap(resp -> checkUploadResponseStep(this, uploadRespArray, (HttpMessageResponse) resp));
    }

    public static ObservableSource compressByteSourceStep(CommonMetadataService service, PackagingEncrypteInfo[] packageInfoArray, HiResearchMetadataInfo metaInfo, String metaString, PackagingEncrypteResp dataResp) {
        return service.compressByteSource(packageInfoArray, metaInfo, metaString, dataResp);
    }

    /**
     * On success, stores the packaging info in slot 0 and builds a one-file archive from the
     * metadata info and string. The archive is refreshed against the packaging info before it is
     * compressed, and compression runs without a progress listener. A failure is turned into an
     * UploadFileResp with the same status, code, message and success flag.
     */
    private ObservableSource compressByteSource(final PackagingEncrypteInfo[] packageInfoArray, final HiResearchMetadataInfo metaInfo, final String metaString, final PackagingEncrypteResp packageResp) {
        if (packageResp.getSuccess()) {
            packageInfoArray[0] = packageResp.getData();
            final Archive archive = new Archive(bridgeConfig.getProjectCode());
            archive.add(new ByteSourceArchiveFile(metaInfo, metaString));
            compressService.refreshArchive(packageInfoArray[0], archive, true);
            return compressService.compression2Zip(packageInfoArray[0], archive, false, null, true);
        }
        return Observable.just(new UploadFileResp(packageResp.getStatusCode(), packageResp.getCode(), packageResp.getMessage(), packageResp.getSuccess()));
    }

    /**
     * When the topic lookup fails or returns no data, its status, code, message and success flag
     * are copied into a packaging response. Otherwise the caller's metaInfo is changed in place to
     * take the topic's data type, which compressJsonArchive reads for system metadata, and
     * packaging info is requested.
     */
    private ObservableSource applyTopicInfo(final HiResearchMetadataInfo metaInfo, TopicInfoResp metaDataResp) {
        if (!metaDataResp.getSuccess() || metaDataResp.getData() == null) {
            return Observable.just(new PackagingEncrypteResp(metaDataResp.getStatusCode(), metaDataResp.getCode(), metaDataResp.getMessage(), metaDataResp.getSuccess()));
        }
        metaInfo.setMetaType(metaDataResp.getData().getDataType());
        return dataUploadService.getPackagingEncrypteInfo();
    }

    public static ObservableSource compressJsonArchiveStep(CommonMetadataService service, PackagingEncrypteInfo[] packageInfoArray, HiResearchMetadataInfo metaInfo, String metaString, String metaType, OnMetadataUploadProgressChanged listener, PackagingEncrypteResp metaDataResp) {
        return service.compressJsonArchive(packageInfoArray, metaInfo, metaString, metaType, listener, metaDataResp);
    }

    /**
     * Stores the packaging info in slot 0 and compresses metaString as a single file
     * "<name>.json", with no index suffix. Progress goes to the listener tagged with the upload
     * id, and a compression failure is only logged.
     */
    private ObservableSource compressJsonArchive(final PackagingEncrypteInfo[] packageInfoArray, final HiResearchMetadataInfo metaInfo, final String metaString, String metaType, final OnMetadataUploadProgressChanged listener, final PackagingEncrypteResp packageInfoRep) {
        if (!packageInfoRep.getSuccess()) {
            Logger.w(TAG, "upload", "upload file failed,errorCode={0},errorMessage={1}", packageInfoRep.getCode(), packageInfoRep.getMessage());
            return Observable.just(new UploadFileResp(packageInfoRep.getStatusCode(), packageInfoRep.getCode(), packageInfoRep.getMessage(), Boolean.FALSE));
        }
        packageInfoArray[0] = packageInfoRep.getData();
        final String uploadID = packageInfoArray[0].getUploadId();
        final Archive archive = new Archive(bridgeConfig.getProjectCode());
        final DateTime createdOn = new DateTime();
        // System metadata takes its type from metaInfo, which applyTopicInfo may have set; other
        // metadata uses the metaType argument.
        if (metaInfo.isSystemMeta()) {
            archive.add(new JsonArchiveFile(metaInfo.getName() + ".json", metaInfo.getName(), metaInfo.getVersion(), createdOn, metaString, metaInfo.getMetaType()));
        } else {
            archive.add(new JsonArchiveFile(metaInfo.getName() + ".json", metaInfo.getName(), metaInfo.getVersion(), createdOn, metaString, metaType));
        }
        return compressService.compression2Zip(packageInfoArray[0], archive, false, new OnProgressChangeListener<ArchiveInfo>() {
            @Override
            public void onProgress(final int progress, final int total) {
                if (listener != null) {
                    listener.onCompressProgress(new BinaryProgressStatus(uploadID, progress, total));
                }
            }

            @Override
            public void onFail(final Throwable throwable) {
                if (throwable != null) {
                    Logger.e(TAG, "upload1", "upload file failed,error message={0}", throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(final ArchiveInfo archiveInfo) {
            }
        }, true);
    }

    /**
     * A failed lookup or one without data stops with a failed response. Otherwise the returned
     * info is wrapped in a locally built AssumedResp, so the resumable upload starts from it
     * without asking the server again. After the file is sent, a TopicStep (given 6) takes the
     * report.
     */
    private ObservableSource uploadReportFile(final LocalUploadFileMetadata localUploadFileMetadata, final ExaminationReport examinationReport, AssumedInfoResp dataResp) {
        if (!dataResp.getSuccess() || dataResp.getData() == null) {
            return Observable.just(new HttpMessageResponse(dataResp.getStatusCode(), dataResp.getCode(), dataResp.getMessage(), Boolean.FALSE));
        }
        AssumedResp assumedResp = new AssumedResp();
        DataUploadAssumedInfo assumedInfo = new DataUploadAssumedInfo();
        assumedInfo.setAssumedInfo(dataResp.getData());
        assumedResp.setData(assumedInfo);
        return resumableUpload(Observable.just(assumedResp), localUploadFileMetadata, null).flatMap(new TopicStep(this, examinationReport, 6));
    }

    /**
     * A successful file upload leads to saving the report data. A null report gives code 5101 with
     * a fixed message, and a failed upload passes its code and message on.
     */
    private ObservableSource uploadDiagnosisReport(ExaminationReport examinationReport, DataUploadResultResp dataResp) {
        //STEP.3.上报电子健康诊断报告
        if (dataResp.getSuccess()) {
            Log.i(TAG, "uploadDiagnosisReport file success");
            if (examinationReport == null) {
                return Observable.just(new HttpMessageResponse("5101", "Please make sure examinationJson is from examinationJsonCl00000000000000ass and diagnoseReportPath is included in examinationJson"));
            } else {
                return dataUploadService.saveReportData(examinationReport);
            }
        } else {
            return Observable.just(new HttpMessageResponse(dataResp.getCode(), dataResp.getMessage()));
        }
    }

    /**
     * Like wrapLoggedMetadataInfo, but without logging: only the status comes from the response,
     * and on success the data is the metadata info.
     */
    public static ObservableSource wrapMetadataInfo(HiResearchMetadataInfo metadata, MessageDataResponse dataResp) {
        MessageDataResponse dataResponse = new MessageDataResponse(dataResp.getCode(), dataResp.getMessage(), dataResp.getSuccess());
        if (dataResp.getSuccess()) {
            dataResponse.setData(metadata);
        }
        return Observable.just(dataResponse);
    }

    public Observable uploadReport(final ExaminationReport examinationReport, final OnMetadataUploadProgressChanged listener) {
        // Needs a non-null report path. File.length gives 0 for a file that does not exist, so a
        // missing file is requested with size 0 rather than rejected here.
        File reportFile = new File(examinationReport.getDiagnoseReportPath());
        LocalUploadFileMetadata localFile = new LocalUploadFileMetadata();
        localFile.setFilePath(reportFile.getPath());
        localFile.setFileName(reportFile.getName());
        //STEP.1.请求接口以获取报告上报信息
        return dataUploadService.getFileUrl(examinationReport.getRecordtime(), reportFile.length()).flatMap(resp -> uploadReportFileStep(this, localFile, examinationReport, (AssumedInfoResp) resp));
    }

    /**
     * <p>uploadZip2Server.</p>
     *
     * @param uploadRep a {@link com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp} object.
     * @param listener  a {@link com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged} object.
     * @param pkgInfo   a {@link com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo} object.
     */
    public Observable uploadZip2Server(UploadFileResp uploadRep, final OnMetadataUploadProgressChanged listener, final PackagingEncrypteInfo pkgInfo) {
        // A null response gives status 500 with code "-1". A failed compression becomes a failed
        // result with its status, code and message. Otherwise the listener is told about the
        // finished zip, upload info is requested from the local file's upload id, name, length,
        // signature and content type, and the inherited resumable upload sends it, reporting
        // progress under pkgInfo's upload id.
        if (uploadRep == null) {
            return Observable.just(new DataUploadResultResp(500, "-1", "", Boolean.FALSE));
        }
        if (!uploadRep.getSuccess()) {
            Logger.w(TAG, "upload", "upload file2 failed,errorCode={0},errorMessage={1}", uploadRep.getCode(), uploadRep.getMessage());
            return Observable.just(new DataUploadResultResp(uploadRep.getStatusCode(), uploadRep.getCode(), uploadRep.getMessage(), Boolean.FALSE));
        }
        LocalUploadFileMetadata localUploadFileMetadata = uploadRep.getData();
        if (listener != null) {
            listener.onCompressComplete(new MetadataCompressResultInfo(pkgInfo, localUploadFileMetadata));
        }
        UploadFileMetadata uploadFileMetadata = new UploadFileMetadata(localUploadFileMetadata.getFileName(), localUploadFileMetadata.getContentLength(), localUploadFileMetadata.getContentSignature(), localUploadFileMetadata.getContentType());
        return resumableUpload(dataUploadService.getUploadAssumedInfo(localUploadFileMetadata.getUploadId(), uploadFileMetadata), localUploadFileMetadata, new UploadProgressListener() {
            @Override
            public void onProgress(final UploadProgressStatus progressStatus) {
                if (listener != null && progressStatus != null) {
                    listener.onUploadProgress(new BinaryProgressStatus(pkgInfo.getUploadId(), progressStatus.getCurrentValue(), progressStatus.getMaxValue()));
                }
            }
        });
    }

    /**
     * A null result or status 4410 gives status -1 with code "-1". A successful upload deletes the
     * local zip. Completion is sent whenever both packaging info and result data exist, so a
     * failed upload that still carries data is reported to the server with its failure code and
     * keeps its zip.
     */
    public Observable uploadComplete(final DataUploadResultResp uploadResp, final PackagingEncrypteInfo pkgInfo) {
        if (uploadResp == null || uploadResp.getStatusCode() == 4410) {
            return Observable.just(new HttpMessageResponse(-1, "-1", "uploadResp is empty", Boolean.FALSE));
        }
        if (uploadResp.getSuccess()) {
            deleteZipFile(null, uploadResp.getData());
        }
        if (pkgInfo != null && uploadResp.getData() != null) {
            return dataUploadService.uploadComplete(pkgInfo.getUploadId(), uploadResp.getData().getRequestId(), uploadResp.getCode(), uploadResp.getMessage());
        }
        return Observable.just(new HttpMessageResponse(uploadResp.getStatusCode(), uploadResp.getCode(), uploadResp.getMessage(), Boolean.FALSE));
    }

    public <T extends SensorData> Observable uploadSensorData(final T data, final OnMetadataUploadProgressChanged progressListener) {
        // A null item, or one implementing neither conversion interface, fails with 5100.
        if (data == null || (!(data instanceof IMetadataConvert) && !(data instanceof IMetadataConvertExt))) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        // IMetadataConvert is tested first, so an item implementing both uses the form without
        // health code. The converted list goes through upload(List, listener), which rejects an
        // empty result with 5100.
        return this.upload(data instanceof IMetadataConvert ? ((IMetadataConvert)data).convert() : ((IMetadataConvertExt)data).convert(authenticationService.getHealthCode()), progressListener);
    }

    /**
     * Each sensor item may expand to several metadata items, and all of them are gathered into one
     * upload. An item implementing neither IMetadataConvert nor IMetadataConvertExt fails the call
     * with 5100.
     */
    public <T extends SensorData> Observable uploadSensorData(final List<T> datas, final OnMetadataUploadProgressChanged progressListener) {
        if (datas == null || datas.size() < 1) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        // All converted items are uploaded as one list, so the metadata type is taken from the
        // class of the first converted item and the rest are filed under that type's info.
        List<HiResearchBaseMetadata> list = new ArrayList<>();
        for (T data : datas) {
            if (data instanceof IMetadataConvert) {
                list.addAll(((IMetadataConvert)data).convert());
            } else if (data instanceof IMetadataConvertExt) {
                list.addAll(((IMetadataConvertExt)data).convert(authenticationService.getHealthCode()));
            } else {
                return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
            }
        }
        return upload(list, progressListener);
    }

    public Observable uploadSensorData(final OnMetadataUploadProgressChanged metaListener, final List<? extends SensorData>... metas) {
        // Null or empty varargs fail with 5100 at once.
        if (metas == null || metas.length < 1) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
        }
        List<List<? extends HiResearchBaseMetadata>> lists = new ArrayList<>();
        for (int i = 0; i < metas.length; i++) {
            final List<? extends SensorData> meta = metas[i];
            // Null or empty sensor lists are skipped. If all are skipped, an empty array reaches
            // upload, and checkEmpty then fails with 5100.
            if (meta == null || meta.size() <= 0) {
                continue;

            }
            // Each non-empty sensor list becomes one metadata list, so [null, [s1, s2]] becomes a
            // single list holding the metadata converted from s1 and s2.
            List<? extends HiResearchBaseMetadata> converted = convert(meta);
            if (converted == null) {
                return Observable.just(new HttpMessageResponse(String.valueOf(5100), ResManager.getString(5100), Boolean.FALSE));
            }
            lists.add(converted);
        }
        final List<? extends HiResearchBaseMetadata>[] lr = (List<? extends HiResearchBaseMetadata>[]) new List[lists.size()];
        lists.toArray(lr);
        // The converted lists are passed on in input order; upload's checkEmpty drops any that
        // converted to an empty list.
        return this.upload(metaListener, lr);
    }

    /**
     * Converts one sensor list into a single flat metadata list. The Ext form takes the health
     * code, which is read again for each item. An item implementing neither gives null.
     */
    private List<? extends HiResearchBaseMetadata> convert(final List<? extends SensorData> metas) {
        final List<HiResearchBaseMetadata> lists = new ArrayList<>();
        for (final SensorData meta : metas) {
            // IMetadataConvert is checked first, so an item implementing both interfaces uses the
            // form without health code.
            if (meta instanceof IMetadataConvert) {
                lists.addAll(((IMetadataConvert) meta).convert());
            } else if (meta instanceof IMetadataConvertExt) {
                lists.addAll(((IMetadataConvertExt) meta).convert(authenticationService.getHealthCode()));
            } else {
                // A single unconvertible item discards everything converted so far, and the caller
                // turns the null into a 5100 failure.
                return null;
            }
        }
        return lists;
    }
}
