/*
 * Runs an upload of a record with attachments as one RxJava chain. It validates the record's
 * attachment fields, then gets encryption and upload-session info or reuses earlier results, zips
 * each attachment field and uploads each zip. It then writes the returned object keys into the
 * attachment fields, serializes, zips and uploads the record as JSON, and reports completion. Each
 * stage casts the previous stage's response to a fixed type, and on failure returns a failed
 * response of the type the next stage expects, so one failure flows unchanged to the end. State
 * shared between stages and loop steps lives in one-element arrays, because lambdas can only
 * capture effectively final locals.
 */
package com.huawei.hiresearch.bridge.service.upload;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.adapter.UploadProgressStatus;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.listeners.OnAttatchmentUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.UploadBinaryFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.UploadFileMetadata;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResult;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResults;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentDatauploadInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentFieldUploadResultInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentsResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttatchmentFieldLocalResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttatchmentFieldsLocalResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.CompressService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.manager.ResManager;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.serialize.HiReseaerchMetadataSerializeField;
import com.huawei.hiresearch.common.serialize.HiResearchMetadataTypeAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Uploads a metadata record together with its attachment files. Every step is an Observable chained
 * with then(), and each step receives the response of the one before it. Progress is counted in
 * units of PROGRESS_MAX per attachment field.
 */
public class AttatchmentMetaDataService extends BaseFileUploadService {

    /**
     * Upper limit on the total number of attachment files across all attachment fields of one
     * record, enforced in checkMetadataFields with error code 5105.
     */
    public static final int ATTATCHMENT_MAX_COUNT = 30;
    /**
     * Width of the progress range given to each attachment field; the files inside a field split
     * this range between them, so a record with N attachment fields reports progress out of N *
     * PROGRESS_MAX.
     */
    public static final int PROGRESS_MAX = 1000;
    public String TAG = AttatchmentMetaDataService.class.getSimpleName();
    public final Context context;
    public final CommonService commonService;
    public final BridgeService bridgeService;
    public final AuthenticationService authenticationService;
    public final DataUploadService dataUploadService;
    /**
     * compressService zips both the attachment files and the metadata JSON archive; unlike the
     * other services it is not passed to the superclass.
     */
    public final CompressService compressService;
    public final BridgeConfig bridgeConfig;

    /**
     * Hands the shared services to the base upload service and also keeps its own references,
     * which the stage methods below use directly.
     */
    public AttatchmentMetaDataService(Context context, CommonService commonService, BridgeService bridgeService,
                                      AuthenticationService authenticationService, DataUploadService dataUploadService,
                                      CompressService compressService, BridgeConfig bridgeConfig) {
        super(commonService, bridgeService, authenticationService, dataUploadService, bridgeConfig);
        this.context = context;
        this.commonService = commonService;
        this.bridgeService = bridgeService;
        this.authenticationService = authenticationService;
        this.dataUploadService = dataUploadService;
        this.compressService = compressService;
        this.bridgeConfig = bridgeConfig;
    }

    /**
     * Upload metadata data includes attachments.
     *
     * @param metadata The type of metadata.
     * @param onAttatchmentUploadProgressChanged Progress listener.
     * @param needCompress Do compression.
     * @param <T> The type of metadata.
     */
    public <T extends HiResearchBaseMetadata> Observable uploadWithAttachment(T metadata,
                                                                            OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, boolean needCompress) {
        // Passes no earlier compression results, so every attachment field is compressed from
        // scratch and a fresh PackagingEncrypteInfo is requested.
        return uploadWithAttachment1(metadata, null, onAttatchmentUploadProgressChanged, needCompress);
    }

    /**
     * Upload metadata data includes attachments.
     *
     * @param metadata The type of metadata.
     * @param lastCompressResults The compressed information of the attachment already compressed last time
     * @param onAttatchmentUploadProgressChanged Progress listener.
     * @param needCompress Do compression.
     * @param <T> The type of metadata.
     */
    public <T extends HiResearchBaseMetadata> Observable uploadWithAttachment1(T metadata,
                                                                            AttatchmentCompressResults lastCompressResults, OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                                                            boolean needCompress) {
        // A null record fails at once with code 5101, before any field lookup, network call or
        // file access.
        if (metadata == null) {
            return Observable.just(new HttpMessageResponse(String.valueOf(5101), ResManager.getString(5101), false));
        }

        AttatchmentCompressResults[] lastResults = {null};

        // Earlier results are reused only when they carry encryption info and at least one item;
        // otherwise lastResults stays null and every field is compressed again, exactly as in
        // uploadWithAttachment.
        if (lastCompressResults != null) {
            if (!((lastCompressResults.getPackagingEncrypteInfo() == null) || (lastCompressResults.getItems() == null)) && lastCompressResults.getItems().size() >= 1) {
                lastResults[0] = lastCompressResults;
            }
        }

        // Gets the HiResearchMetadataInfo of a metadata.
        HiResearchMetadataInfo hiResearchMetadataInfo = getHiResearchMetadataInfo(metadata.getClass());
        // Gets a list of fields for a metadata.
        Observable awsFieldsTask = getHiResearchMetadataFields(metadata.getClass(), hiResearchMetadataInfo, null);

        // Set the required variables.
        List<HiReseaerchMetadataSerializeField>[] fieldHolder = new List[]{null};
        // Holds only the attachment fields, in their original order; field indexes used during
        // compression refer to this list, not to the full field list.
        List<HiReseaerchMetadataSerializeField>[] attachmentFieldsHolder = new List[]{null};
        // Set in onInitResponse; it stays null when the chain fails before that stage, which
        // onMetadataUploadResponse uses to skip the completion call.
        PackagingEncrypteInfo[] encryptInfoHolder = new PackagingEncrypteInfo[]{null};
        // Replaced in onUploadResponse by the per-field upload results, which are later needed
        // both to set field values and to collect request ids.
        List<AttatchmentFieldUploadResultInfo>[] uploadResultInfoHolder = new List[]{new ArrayList<>()};
        // Keeps the metadata upload result so the last stage can still report it after the
        // completion call has replaced the chain's value.
        DataUploadResultResp[] resultHolder = new DataUploadResultResp[]{null};

        // The stages run strictly in sequence; each cast below matches what the previous stage
        // returns on both its success and failure paths, so changing one stage's return type
        // requires changing the next stage's cast.
        return awsFieldsTask.flatMap(fieldsResp -> onFieldsResponse(fieldHolder, metadata, attachmentFieldsHolder,
                lastResults, (MessageDataResponse) fieldsResp))
                .flatMap(initResp -> onInitResponse(encryptInfoHolder, lastResults, hiResearchMetadataInfo,
                        attachmentFieldsHolder, onAttatchmentUploadProgressChanged, needCompress, (MessageResponse) initResp))
                .flatMap(compressResp -> onCompressResponse(encryptInfoHolder, onAttatchmentUploadProgressChanged,
                        needCompress, (AttatchmentFieldsLocalResp) compressResp))
                .flatMap(uploadResp -> onUploadResponse(uploadResultInfoHolder, metadata, hiResearchMetadataInfo,
                        encryptInfoHolder, fieldHolder, (MessageDataResponse) uploadResp))
                .flatMap(metadataResp -> onMetadataUploadResponse(resultHolder, uploadResultInfoHolder,
                        encryptInfoHolder, (DataUploadResultResp) metadataResp))
                .flatMap(completeResp -> onCompleteResponse(resultHolder, (HttpMessageResponse) completeResp));
    }

    /**
     * First stage: on a successful field list it stores attachment file paths into the fields,
     * keeps the attachment fields, validates them, and then either requests encryption info from
     * the server or wraps the info from reused results. Any failure becomes a failed
     * MessageResponse, which onInitResponse checks before it casts.
     */
    public ObservableSource onFieldsResponse(List<HiReseaerchMetadataSerializeField>[] fieldHolder,
                                                  HiResearchBaseMetadata metadata, List[] attachmentFieldsHolder,
                                                  AttatchmentCompressResults[] lastCompressResults, MessageDataResponse messageDataResponse) {
        if (!messageDataResponse.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload attachment1 failed,errorCode={0},"
                            + "errorMessage={1}",
                    messageDataResponse.getCode(), messageDataResponse.getMessage());
            return Observable.just(new MessageResponse(messageDataResponse.getCode(),
                    messageDataResponse.getMessage(), false));
        }
        List<HiReseaerchMetadataSerializeField> fields = (List<HiReseaerchMetadataSerializeField>)messageDataResponse.getData();
        // setFieldsTag has to run before checkMetadataFields, because the check reads the file
        // paths that setFieldsTag stores on each attachment field.
        fieldHolder[0] = setFieldsTag((List<HiReseaerchMetadataSerializeField>)messageDataResponse.getData(),
                metadata);
        // The attachment fields kept here are the same field objects whose paths were just set, so
        // the compression stage sees those paths.
        attachmentFieldsHolder[0] = getMetadataAttatchmentFields(fields);
        MessageResponse resp = checkMetadataFields((List<HiReseaerchMetadataSerializeField>)messageDataResponse.getData(), metadata);
        if (!resp.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload checkResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    resp.getCode(), resp.getMessage());
            return Observable.just(resp);
        }
        // With no reusable results the server is asked for a new PackagingEncrypteInfo; otherwise
        // the stored info is wrapped in a PackagingEncrypteResp so onInitResponse handles both
        // cases the same way and the earlier upload id is used again.
        if (lastCompressResults[0] == null) {
            return dataUploadService.getPackagingEncrypteInfo();
        } else {
            PackagingEncrypteInfo encryptInfo = lastCompressResults[0].getPackagingEncrypteInfo();
            return Observable.just(new PackagingEncrypteResp().setData(encryptInfo));
        }
    }

    /**
     * Stores on each attachment field the file paths read from the matching member of the record;
     * other fields are left as they are, and a null list is returned as null.
     */
    private <T extends HiResearchBaseMetadata> List<HiReseaerchMetadataSerializeField> setFieldsTag(
            List<HiReseaerchMetadataSerializeField> fields, T metadata) {
        List<HiReseaerchMetadataSerializeField> serialFields = fields;
        if (serialFields != null) {
            for (HiReseaerchMetadataSerializeField field : serialFields) {
                if (isAttatchmentField(field)) {
                    field.setFieldStrTags(getAttatchmentFiles(field,
                            metadata));
                }
            }
        }
        return serialFields;
    }

    /**
     * An attachment field is one with fieldType 6, or fieldType 8 whose subType is 6; every other
     * combination counts as a plain field.
     */
    private boolean isAttatchmentField(HiReseaerchMetadataSerializeField field) {
        if (field.getFieldType() != 6 && (field.getFieldType() != 8 || field.getSubType() != 6)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the record member whose name equals the field name. A String member gives a
     * one-element list, a List<String> member is returned as the record's own list, null if the
     * member is null, and anything else, a null String or any reflection exception yields an empty
     * list.
     */
    private <T extends HiResearchBaseMetadata> List<String> getAttatchmentFiles(
            HiReseaerchMetadataSerializeField field, T metadata) {
        List<String> filePaths = new ArrayList<>();
        try {
            // getDeclaredField searches only the record's own class, so a member inherited from a
            // superclass throws here and the field ends up with an empty path list.
            Field metaField = metadata.getClass().getDeclaredField(field.getFieldName());
            metaField.setAccessible(true);
            Class metaFieldType = metaField.getType();
            if (metaFieldType != null) {
                if (metaFieldType.equals(String.class)) {
                    Object file = metaField.get(metadata);
                    if (file != null) {
                        filePaths.add(file.toString());
                        return filePaths;
                    }
                } else if (metaFieldType.equals(List.class)) {
                    Type fleldType = metaField.getGenericType();
                    if (fleldType instanceof ParameterizedType) {
                        Type[] types = ((ParameterizedType) fleldType).getActualTypeArguments();
                        // Only the first type argument is checked; a List of any element type
                        // other than String falls through to the empty list.
                        if (types != null && types[0].equals(String.class)) {
                            return (List<String>) metaField.get(metadata);
                        }
                    }
                }
            }
        } catch (Exception e) {}
        return filePaths;
    }

    /**
     * Validates attachment paths; code 0 means success. Errors are ranked: more than
     * ATTATCHMENT_MAX_COUNT files in total beats fields with no path, which beats paths whose file
     * is missing. Example: two fields with 20 paths each give 40 > 30 and code 5105, even if one
     * of the paths is also missing.
     */
    private <T extends HiResearchBaseMetadata> MessageResponse checkMetadataFields(
            List<HiReseaerchMetadataSerializeField> fields, T metadata) {
        boolean success = true;
        int errorCode = 5103;
        String errorMessage = "";
        // A null field list skips every check and keeps the starting code 5103, so it fails with
        // an empty message.
        if (fields != null) {
            // Indicates the list of exception fields.
            List<String> emptyFieldList = new ArrayList<>();
            // Indicates the list of exception file path.
            List<String> invalidFilepaths = new ArrayList<>();
            int attatchmentFileCount = 0;
            for (HiReseaerchMetadataSerializeField field : fields) {
                if (isAttatchmentField(field)) {
                    List<String> fileTagList = field.getFieldStrTags();
                    // A null or empty path list marks the field as missing its attachment; such a
                    // field adds nothing to the file count.
                    if ((fileTagList == null) || (fileTagList.size() < 1)) {
                        emptyFieldList.add(field.getFieldName());
                        // Attach the field but does not pass the path to the file.
                    } else {
                        // Every listed path counts toward the limit, including paths whose file
                        // does not exist.
                        attatchmentFileCount += fileTagList.size();
                        for (String filePath : fileTagList) {
                            File localFile = new File(filePath);
                            Log.i("@@@@", "filePath " + filePath);
                            // Existence is checked only now on the local filesystem; a file
                            // removed after validation is not caught here.
                            if (!localFile.exists()) {
                                invalidFilepaths.add(filePath);
                            }
                        }
                    }

                }
            }
            // The limit message appends the maximum to the resource text after a colon, for
            // example the text followed by ":30".
            if (attatchmentFileCount > ATTATCHMENT_MAX_COUNT) {
                errorCode = 5105;
                errorMessage = ResManager.getString(errorCode) + ":" + ATTATCHMENT_MAX_COUNT;
            } else if (emptyFieldList.size() > 0) {
                errorCode = 5103;
                errorMessage = formatMessage(ResManager.getString(errorCode),
                        emptyFieldList);
            } else if (invalidFilepaths.size() > 0) {
                errorCode = 5104;
                errorMessage = formatMessage(ResManager.getString(errorCode),
                        invalidFilepaths);
            } else {
                errorCode = 0;
            }
        }
        // Any code other than 0 turns the response into a failure with that code and message.
        if (errorCode != 0) {
            success = false;
        }
        return new MessageResponse(String.valueOf(errorCode), errorMessage, success);
    }

    /**
     * Keeps the attachment fields in their original order; a null list gives an empty result.
     */
    private List<HiReseaerchMetadataSerializeField> getMetadataAttatchmentFields(
            List<HiReseaerchMetadataSerializeField> originFields) {
        List<HiReseaerchMetadataSerializeField> attatchmentFields = new ArrayList<>();
        List<HiReseaerchMetadataSerializeField> list = originFields;
        if (list != null) {
            for (HiReseaerchMetadataSerializeField field : list) {
                if (isAttatchmentField(field)) {
                    attatchmentFields.add(field);
                }
            }
        }
        return attatchmentFields;
    }

    /**
     * Builds and uploads the record's JSON once its attachments are stored. Each attachment field
     * with an upload result gets its value replaced by the object keys from that result, matched
     * by field name; fields without a result keep their value.
     */
    private Observable uploadMetadata(HiResearchBaseMetadata metadataModel,
                                    HiResearchMetadataInfo hiResearchMetadataInfo, PackagingEncrypteInfo encryptInfo,
                                    List<AttatchmentFieldUploadResultInfo> uploadResultInfos,
                                    List<HiReseaerchMetadataSerializeField> metadataFields) {
        // If two results share a field name, the later one replaces the earlier one in the map.
        Map<String, AttatchmentFieldUploadResultInfo> uploadResultMap = new HashMap<>();
        for (AttatchmentFieldUploadResultInfo uploadResultInfo : uploadResultInfos) {
            uploadResultMap.put(uploadResultInfo.getFieldName(), uploadResultInfo);
        }
        for (HiReseaerchMetadataSerializeField field : metadataFields) {
            if (uploadResultMap.containsKey(field.getFieldName())) {
                AttatchmentFieldUploadResultInfo uploadResultInfo = uploadResultMap.get(field.getFieldName());
                List<String> objectKeys = uploadResultInfo.getObjectKeys();
                String objectKeysVlaue = "";
                // Fields of type 8 get the whole key list as a JSON array string; other attachment
                // fields get the first key, or an empty string when there are no keys.
                if (field.getFieldType() == 8) {
                    objectKeysVlaue = new GsonBuilder().create().toJson(objectKeys);
                } else {
                    if ((objectKeys != null) && (objectKeys.size() >= 1)) {
                        objectKeysVlaue = objectKeys.get(0);
                    }
                }
                field.setFieldValue(objectKeysVlaue);
            }
        }
        // The adapter is built from the field list whose values were just set and is registered
        // for the record's concrete class, so Gson uses it for the top-level object.
        HiResearchMetadataTypeAdapter typeAdapter = new HiResearchMetadataTypeAdapter(metadataFields,
                metadataModel.getClass());
        GsonBuilder metaMapper = new GsonBuilder();
        metaMapper.registerTypeAdapter(metadataModel.getClass(), typeAdapter);
        String metaDataJson = metaMapper.create().toJson(metadataModel);

        // The JSON is packed into an archive for the configured project code under the metadata
        // info's name with a .json suffix.
        Archive archive = new Archive(bridgeConfig.getProjectCode());
        DateTime createAt = new DateTime();
        JsonArchiveFile jsonFile;
        // The metadata type is passed to the archive file only when it is non-empty; otherwise
        // null is passed in its place.
        if (TextUtils.isEmpty(hiResearchMetadataInfo.getMetaType())) {
            jsonFile = new JsonArchiveFile(
                    hiResearchMetadataInfo.getName() + ".json",
                    hiResearchMetadataInfo.getName(),
                    hiResearchMetadataInfo.getVersion(),
                    createAt, metaDataJson, null);
        } else {
            jsonFile = new JsonArchiveFile(
                    hiResearchMetadataInfo.getName() + ".json",
                    hiResearchMetadataInfo.getName(),
                    hiResearchMetadataInfo.getVersion(),
                    createAt, metaDataJson, hiResearchMetadataInfo.getMetaType());
        }

        archive.add(jsonFile);
        // The archive is zipped with the same PackagingEncrypteInfo as the attachments, and the
        // upload done in onMetadataCompressResponse yields the DataUploadResultResp that
        // onMetadataUploadResponse casts.
        return compressService.compression2Zip(encryptInfo, archive, false, null, true)
                .flatMap(uploadFileResp -> onMetadataCompressResponse((UploadFileResp) uploadFileResp));
    }

    /**
     * A failed zip becomes a failed DataUploadResultResp with code 4110. Otherwise the zip's name,
     * length, signature and content type are used to get upload info for its upload id, and
     * resumableUpload sends the file without a progress listener.
     */
    private ObservableSource onMetadataCompressResponse(UploadFileResp uploadFileResp) {
        if (!uploadFileResp.getSuccess()) {
            Logger.w(TAG, "uploadMetadata", "upload uploadFileResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    uploadFileResp.getCode(), uploadFileResp.getMessage());
            return Observable.just(new DataUploadResultResp(500, "4110", "compress metadata failed", false));
        }
        LocalUploadFileMetadata localFile = uploadFileResp.getData();
        UploadFileMetadata fileMetadata = new UploadFileMetadata(localFile.getFileName(),
                localFile.getContentLength(), localFile.getContentSignature(), localFile.getContentType());
        return resumableUpload(dataUploadService.getUploadAssumedInfo(localFile.getUploadId(), fileMetadata),
                localFile, null);
    }

    /**
     * Second stage: stores the encryption info for later stages and produces the per-field
     * compressed file lists. It either compresses now or, when earlier results were accepted,
     * rebuilds the lists from them with no compression and no compress callbacks.
     */
    private ObservableSource onInitResponse(PackagingEncrypteInfo[] encryptInfoHolder,
                                    AttatchmentCompressResults[] lastCompressResults, HiResearchMetadataInfo hiResearchMetadataInfo,
                                    List[] attachmentFieldsHolder, OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                    boolean needCompress, MessageResponse message) {
        AttatchmentFieldsLocalResp compressAttatchmentFieldsResp = new AttatchmentFieldsLocalResp();
        // A failure from the first stage is copied into an AttatchmentFieldsLocalResp, the type
        // onCompressResponse casts to.
        if (!message.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload initResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    message.getCode(), message.getMessage());
            compressAttatchmentFieldsResp.setSuccess(false);
            compressAttatchmentFieldsResp.setCode(message.getCode());
            compressAttatchmentFieldsResp.setMessage(message.getMessage());
            return Observable.just(compressAttatchmentFieldsResp);
        }
        // A successful response here is a PackagingEncrypteResp in both branches of
        // onFieldsResponse, so this cast relies on that.
        PackagingEncrypteInfo encryptInfo = ((PackagingEncrypteResp) message).getData();
        encryptInfoHolder[0] = encryptInfo;
        if (lastCompressResults[0] == null) {
            List<HiReseaerchMetadataSerializeField>fields = (List<HiReseaerchMetadataSerializeField>)attachmentFieldsHolder[0];
            return compressAttatchmentFiles(encryptInfo, hiResearchMetadataInfo,
                    fields, onAttatchmentUploadProgressChanged,
                    needCompress);
        } else {
            // Each earlier item keeps its field name, serialized name and compressed files, so the
            // upload stage receives the same shape of data as after a fresh compression.
            List<AttatchmentFieldLocalInfo> itemInfos = new ArrayList<>();
            List<AttatchmentCompressResult> itemResults = lastCompressResults[0].getItems();
            for (AttatchmentCompressResult itemResult : itemResults) {
                AttatchmentFieldLocalInfo localInfo = new AttatchmentFieldLocalInfo();
                localInfo.setFieldName(itemResult.getField().getFieldName());
                localInfo.setMetadataName(itemResult.getField().getSerializeFieldName());
                localInfo.setCompressedFiles(itemResult.getCompressedFiles());
                itemInfos.add(localInfo);
            }
            compressAttatchmentFieldsResp.setData(itemInfos);
            return Observable.just(compressAttatchmentFieldsResp);
        }
    }

    /**
     * Third stage: uploads the compressed files under the upload id from the encryption info
     * stored in onInitResponse; a compression failure becomes a failed MessageDataResponse for
     * onUploadResponse.
     */
    private ObservableSource onCompressResponse(PackagingEncrypteInfo[] encryptInfoHolder,
                                        OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                        boolean needCompress, AttatchmentFieldsLocalResp compressResp) {
        if (!compressResp.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload compressResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    compressResp.getCode(), compressResp.getMessage());
            return Observable.just(new MessageDataResponse(compressResp.getCode(),
                    compressResp.getMessage(), false));
        }
        // encryptInfoHolder is set by this point, because onInitResponse stores it on the only
        // path that leads to a successful compress response.
        return uploadCompressedFiles(encryptInfoHolder[0].getUploadId(),
                (List<AttatchmentFieldLocalInfo>) compressResp.getData(), onAttatchmentUploadProgressChanged,
                needCompress);
    }

    /**
     * Fourth stage: keeps the per-field upload results, which onMetadataUploadResponse later needs
     * for request ids and zip cleanup, then uploads the record itself. A failed attachment upload
     * becomes a failed DataUploadResultResp carrying the original code and message.
     */
    public ObservableSource onUploadResponse(List<AttatchmentFieldUploadResultInfo>[] uploadResultInfoHolder,
                                      HiResearchBaseMetadata metadata, HiResearchMetadataInfo hiResearchMetadataInfo,
                                      PackagingEncrypteInfo[] encryptInfoHolder,
                                      List<HiReseaerchMetadataSerializeField>[] fieldHolder, MessageDataResponse uploadResp) {
        if (!uploadResp.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload uploadResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    uploadResp.getCode(), uploadResp.getMessage());
            return Observable.just(new DataUploadResultResp(500, uploadResp.getCode(),
                    uploadResp.getMessage(), false));
        }
        uploadResultInfoHolder[0] = (List<AttatchmentFieldUploadResultInfo>) uploadResp.getData();
        return uploadMetadata(metadata, hiResearchMetadataInfo, encryptInfoHolder[0],
                (List<AttatchmentFieldUploadResultInfo>) uploadResp.getData(), fieldHolder[0]);
    }

    /**
     * Fifth stage: stores the metadata result for onCompleteResponse and reports the upload as
     * finished. Request ids from all fields are collected only when the metadata upload succeeded;
     * otherwise an empty id list is sent along with the failure code and message.
     */
    private ObservableSource onMetadataUploadResponse(DataUploadResultResp[] resultHolder,
                                              List<AttatchmentFieldUploadResultInfo>[] uploadResultInfoHolder,
                                              PackagingEncrypteInfo[] encryptInfoHolder, DataUploadResultResp metadataResp) {
        resultHolder[0] = metadataResp;
        List requestIds = new ArrayList<>();
        if (metadataResp.getSuccess()) {
            for (AttatchmentFieldUploadResultInfo uploadResultInfo : uploadResultInfoHolder[0]) {
                requestIds.addAll(uploadResultInfo.getRequestIds());
            }
            // Zip cleanup through deleteZipFile runs only after a successful metadata upload.
            deleteZipFile(uploadResultInfoHolder[0], metadataResp.getData());
        }
        PackagingEncrypteInfo encryptInfo = encryptInfoHolder[0];
        // encryptInfo is null when the chain failed before onInitResponse stored it; then no
        // completion call is made. Example: a failed field lookup passes through every stage as a
        // failed response and ends here as a failed HttpMessageResponse.
        if (encryptInfo != null) {
            // The ids are sent as the list's default string form, for example "[a, b]" for two ids
            // and "[]" for none.
            return dataUploadService.uploadComplete(encryptInfo.getUploadId(), requestIds.toString(),
                    metadataResp.getCode(), metadataResp.getMessage());
        }
        return Observable.just(new HttpMessageResponse(metadataResp.getStatusCode(), metadataResp.getCode(),
                metadataResp.getMessage(), false));
    }

    /**
     * Last stage: a failed completion call is returned as it is; otherwise a failed metadata
     * upload is reported from the stored result; only when both succeeded is a default-constructed
     * HttpMessageResponse returned.
     */
    public ObservableSource onCompleteResponse(DataUploadResultResp[] resultHolder, HttpMessageResponse completeResp) {
        if (!completeResp.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload resp failed,errorCode={0},"
                            + "errorMessage={1}",
                    completeResp.getCode(), completeResp.getMessage());
            return Observable.just(completeResp);
        }
        DataUploadResultResp metadataResp = resultHolder[0];
        if (!metadataResp.getSuccess()) {
            Logger.w(TAG, "uploadWithAttachment", "upload metadataResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    metadataResp.getCode(), metadataResp.getMessage());
            return Observable.just(new HttpMessageResponse(metadataResp.getStatusCode(), metadataResp.getCode(),
                    metadataResp.getMessage(), false));
        }
        return Observable.just(new HttpMessageResponse());
    }

    /**
     * Compresses the attachment fields one after another. The loop only builds the chain: one
     * flatMap per field, each finishing the previous field and starting the next, plus a final
     * step for the last field. Field i reports progress from i * PROGRESS_MAX up to (i + 1) *
     * PROGRESS_MAX; for three fields the total is 3000 and the second field covers 1000 to 2000.
     */
    private Observable compressAttatchmentFiles(PackagingEncrypteInfo encryptInfo,
                                              HiResearchMetadataInfo hiResearchMetadataInfo, List<HiReseaerchMetadataSerializeField> attatchmentFields,
                                              OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                              boolean needCompress) {
        List<AttatchmentFieldLocalInfo>[] compressedFileHolders = new List[]{new ArrayList<>()};
        List<AttatchmentCompressResult>[] compressResultHolder = new List[]{new ArrayList<>()};
        int totalProgress = attatchmentFields.size() * PROGRESS_MAX;
        // Index of the field about to be compressed, shared by all steps; it grows by one per
        // step, so when the final step runs it equals the number of fields.
        int[] compressResultIndexHolder = new int[]{0};
        // Starting response for the first step; its data is added to the results only if it is
        // non-null.
        Observable kkkkresult = Observable.just(new AttatchmentFieldLocalResp());
        for (int i = 0; i < attatchmentFields.size(); i+=1) {
            kkkkresult = kkkkresult.flatMap(activityResult -> onFieldCompressResponse(compressResultIndexHolder,
                    attatchmentFields, compressedFileHolders, onAttatchmentUploadProgressChanged, encryptInfo,
                    compressResultHolder, hiResearchMetadataInfo, totalProgress, needCompress,
                    (AttatchmentFieldLocalResp) activityResult));
        }
        return kkkkresult.flatMap(compressResp -> onCompressFilesResponse(compressedFileHolders,
                onAttatchmentUploadProgressChanged, compressResultIndexHolder, attatchmentFields, encryptInfo,
                compressResultHolder, (AttatchmentFieldLocalResp) compressResp));
    }

    /**
     * One chain step. The incoming response is the previous field's result, or the starting
     * response on the first step. If it succeeded, its data is kept and reported as field index -
     * 1, then field index is compressed; a failure, or an index past the end, is passed on
     * unchanged, so later fields are skipped.
     */
    private ObservableSource onFieldCompressResponse(int[] indexHolder, List attatchmentFields,
                                     List[] compressedFileHolders, OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                     PackagingEncrypteInfo encryptInfo, List[] compressResultHolder, HiResearchMetadataInfo hiResearchMetadataInfo,
                                     int totalProgress, boolean needCompress, AttatchmentFieldLocalResp jsonFileResp) {
        AttatchmentFieldLocalResp fieldResp = jsonFileResp;
        int currentProgress = indexHolder[0] * PROGRESS_MAX;
        ObservableSource fieldCompressResp;
        if (fieldResp.getSuccess() && indexHolder[0] < attatchmentFields.size()) {
            if (fieldResp.getData() != null) {
                compressedFileHolders[0].add(fieldResp.getData());
                if (onAttatchmentUploadProgressChanged != null) {
                    AttatchmentCompressResult fieldCompressResult = new AttatchmentCompressResult();
                    // indexHolder still holds the index of the field about to be compressed, so
                    // index - 1 is the field that produced fieldResp.
                    fieldCompressResult.setField((HiReseaerchMetadataSerializeField)attatchmentFields.get(indexHolder[0] - 1));
                    fieldCompressResult.setPackagingEncrypteInfo(encryptInfo);
                    fieldCompressResult.setCompressedFiles(
                            ((AttatchmentFieldLocalInfo) fieldResp.getData()).getCompressedFiles());
                    // Compress results are collected only when a listener is set; without one this
                    // list stays empty and onCompressComplete is never called.
                    compressResultHolder[0].add(fieldCompressResult);
                    onAttatchmentUploadProgressChanged.onFieldCompressComplete(fieldCompressResult);
                }
            }
            fieldCompressResp = compressAttatchmentField(encryptInfo,
                    hiResearchMetadataInfo, (HiReseaerchMetadataSerializeField)attatchmentFields.get(indexHolder[0]),
                    onAttatchmentUploadProgressChanged, currentProgress, totalProgress, needCompress);
        } else {
            fieldCompressResp = Observable.just(fieldResp);
        }
        // Incremented on every path, failures included, so the index stays equal to the number of
        // steps already run.
        indexHolder[0]+=1;
        return fieldCompressResp;
    }

    /**
     * Final step: adds the last field's data to the collected list and, with a listener, reports
     * the last field and then all compress results together through onCompressComplete. A failure
     * is converted to the list response type that onCompressResponse casts.
     */
    private ObservableSource onCompressFilesResponse(List[] compressedFileHolders,
                                     OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, int[] indexHolder,
                                     List attatchmentFields, PackagingEncrypteInfo encryptInfo, List[] compressResultHolder, AttatchmentFieldLocalResp compressAttatchmentFieldsResp) {
        AttatchmentFieldLocalResp blockResp = compressAttatchmentFieldsResp;
        if (!blockResp.getSuccess()) {
            Logger.w(TAG, "compressAttatchmentFiles",
                    "compressAttatchmentFiles resp failed,errorCode={0},"
                            + "errorMessage={1}",
                    blockResp.getCode(), blockResp.getMessage());
            return Observable.just(new AttatchmentFieldsLocalResp(blockResp.getStatusCode(),
                    blockResp.getCode(), blockResp.getMessage(), false));
        }
        // This is the list filled during the earlier steps, so the returned data keeps field
        // order.
        List<AttatchmentFieldLocalInfo> ITEMLIST = compressedFileHolders[0];
        if (blockResp.getData() != null) {
            ITEMLIST.add(blockResp.getData());
        }
        AttatchmentFieldsLocalResp attatchfieldsResp = new AttatchmentFieldsLocalResp();
        attatchfieldsResp.setData(ITEMLIST);
        // indexHolder equals the field count here, so index - 1 points at the last field, and the
        // bound check keeps that lookup inside the list.
        if (onAttatchmentUploadProgressChanged != null && blockResp.getData() != null
                && indexHolder[0] <= attatchmentFields.size()) {
            HiReseaerchMetadataSerializeField attchmentField = (HiReseaerchMetadataSerializeField)attatchmentFields.get((indexHolder[0]) - 1);
            AttatchmentCompressResult fieldCompressResult = new AttatchmentCompressResult();
            fieldCompressResult.setField(attchmentField);
            fieldCompressResult.setPackagingEncrypteInfo(encryptInfo);
            fieldCompressResult.setCompressedFiles(
                    ((AttatchmentFieldLocalInfo) blockResp.getData()).getCompressedFiles());
            compressResultHolder[0].add(fieldCompressResult);
            onAttatchmentUploadProgressChanged.onFieldCompressComplete(fieldCompressResult);
            // The combined results hold the encryption info and one item per field, which is the
            // form uploadWithAttachment1 accepts as lastCompressResults.
            AttatchmentCompressResults compressResults = new AttatchmentCompressResults();
            compressResults.setPackagingEncrypteInfo(encryptInfo);
            compressResults.setItems(compressResultHolder[0]);
            onAttatchmentUploadProgressChanged.onCompressComplete(compressResults);
        }
        return Observable.just(attatchfieldsResp);
    }

    /**
     * Compresses one attachment field. A type 6 field zips all its paths into one archive using
     * the field's whole PROGRESS_MAX range; other attachment fields zip each path into its own
     * archive and split the range between the files.
     */
    private Observable compressAttatchmentField(PackagingEncrypteInfo encryptInfo,
                                              HiResearchMetadataInfo hiResearchMetadataInfo,
                                              HiReseaerchMetadataSerializeField attatchmentField,
                                              OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, int currentProgress,
                                              int totalProgress, boolean needCompress) {
        AttatchmentFieldLocalResp compressAttatchmentFieldResp = new AttatchmentFieldLocalResp();
        AttatchmentFieldLocalInfo localInfo = new AttatchmentFieldLocalInfo(
                attatchmentField.getFieldName(), attatchmentField.getSerializeFieldName());
        if (attatchmentField.getFieldType() == 6) {
            AttatchmentDatauploadInfo datauploadInfo = new AttatchmentDatauploadInfo(
                    hiResearchMetadataInfo, attatchmentField.getFieldStrTags(), needCompress);
            return compress2OneZip(encryptInfo, datauploadInfo, onAttatchmentUploadProgressChanged, currentProgress,
                    totalProgress, PROGRESS_MAX).flatMap(zipResp -> onZipCompressResponse(compressAttatchmentFieldResp,
                    localInfo, (UploadFileResp) zipResp));
        } else {
            int fileCount = attatchmentField.getFieldStrTags().size();

            List<LocalUploadFileMetadata>[] fileInfosHolder = new List[]{new ArrayList<>()};
            // A field with no paths returns without zipping anything.
            if ((attatchmentField.getFieldStrTags() == null) || (fileCount < 1)) {
                return Observable.just(compressAttatchmentFieldResp);
            }

            Observable kkkresult = Observable.just(new UploadFileResp());
            int[] fileIndexHolder = new int[]{0};
            // Each file gets PROGRESS_MAX / fileCount by integer division, and the last file takes
            // the remainder. Example: three files get 333, 333 and 1000 - 666 = 334, so the field
            // still ends exactly at PROGRESS_MAX.
            int[] progressHolder0 = new int[]{PROGRESS_MAX / fileCount};
            // Each flatMap zips one file; the final step below adds the last file's zip, since
            // each step stores only the previous file's result.
            for (int i = 0; i < fileCount; i+=1) {
                kkkresult = kkkresult.flatMap(activityResult -> forwardUploadFileResponse(hiResearchMetadataInfo,
                        attatchmentField, fileIndexHolder, needCompress, currentProgress,
                        progressHolder0, fileCount, fileInfosHolder, encryptInfo, onAttatchmentUploadProgressChanged,
                        totalProgress, (UploadFileResp) activityResult));
            }

            return kkkresult.flatMap(itemResp -> onFilesCompressResponse(compressAttatchmentFieldResp, fileInfosHolder,
                    localInfo, (UploadFileResp) itemResp));
        }
    }

    /**
     * One per-file step. It computes this file's start position from the current share before the
     * last file's share is adjusted, stores the previous file's zip on success, and zips the file
     * at the current index. A failed previous result is passed on, and no further files are
     * zipped.
     */
    private ObservableSource forwardUploadFileResponse(HiResearchMetadataInfo hiResearchMetadataInfo,
                                               HiReseaerchMetadataSerializeField attatchmentField, int[] fileIndexHolder,
                                               boolean needCompress, int currentProgress, int[] progressHolder,
                                               int fileCount, List[] fileInfosHolder, PackagingEncrypteInfo encryptInfo,
                                               OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                               int totalProgress, UploadFileResp fileResp) {
        AttatchmentDatauploadInfo datauploadInfo = new AttatchmentDatauploadInfo(hiResearchMetadataInfo,
                (String) attatchmentField.getFieldStrTags().get(fileIndexHolder[0]), needCompress);
        // Example with currentProgress 1000 and three files: file index 2 starts at 1000 + 333 * 2
        // = 1666 and, with its share of 334, ends at 2000.
        int cProgress = currentProgress + progressHolder[0] * fileIndexHolder[0];
        // The last file takes the rest of the field's progress range.
        if (fileIndexHolder[0] == fileCount - 1) {
            progressHolder[0] = PROGRESS_MAX - progressHolder[0] * (fileCount - 1);
        }
        // Advanced before the success check, so the index keeps moving even while a failure is
        // being passed along.
        fileIndexHolder[0] += 1;
        if (fileResp.getSuccess()) {
            Logger.w(TAG, "compressAttatchmentField",
                    "compressAttatchmentFiles uploadFileResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    fileResp.getCode(), fileResp.getMessage());
            if (fileResp.getData() != null) {
                fileInfosHolder[0].add(fileResp.getData());
            }
            return compress2OneZip(encryptInfo, datauploadInfo, onAttatchmentUploadProgressChanged, cProgress,
                    totalProgress, progressHolder[0]);
        }
        return Observable.just(fileResp);
    }

    /**
     * Wraps the single zip of a type 6 field. On failure the status, code and message are copied
     * and the field info is still attached without compressed files; callers check success before
     * they use it.
     */
    public ObservableSource onZipCompressResponse(AttatchmentFieldLocalResp compressAttatchmentFieldResp,
                                           AttatchmentFieldLocalInfo localInfo, UploadFileResp zipResp) {
        if (!zipResp.getSuccess()) {
            Logger.w(TAG, "compressAttatchmentField",
                    "compressAttatchmentFiles uploadFileResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    zipResp.getCode(), zipResp.getMessage());
            compressAttatchmentFieldResp.setSuccess(false);
            compressAttatchmentFieldResp.setStatusCode(zipResp.getStatusCode());
            compressAttatchmentFieldResp.setCode(zipResp.getCode());
            compressAttatchmentFieldResp.setMessage(zipResp.getMessage());
        } else {
            List<LocalUploadFileMetadata> compressedFiles = new ArrayList<>();
            compressedFiles.add(zipResp.getData());
            localInfo.setCompressedFiles(compressedFiles);
        }
        // The field info is attached on both paths, which is why onCompressFilesResponse can read
        // the data of a response it has already checked for success.
        compressAttatchmentFieldResp.setData(localInfo);
        return Observable.just(compressAttatchmentFieldResp);
    }

    /**
     * Ends the per-file chain: on success the last zip is appended to the files collected in
     * earlier steps and the whole list becomes the field's compressed files. On failure no data is
     * set.
     */
    private ObservableSource onFilesCompressResponse(AttatchmentFieldLocalResp compressAttatchmentFieldResp,
                                             List[] fileInfosHolder, AttatchmentFieldLocalInfo localInfo,
                                             UploadFileResp itemResp) {
        if (!itemResp.getSuccess()) {
            Logger.w(TAG, "compressAttatchmentField",
                    "compressAttatchmentFiles itemResp failed,errorCode={0},"
                            + "errorMessage={1}",
                    itemResp.getCode(), itemResp.getMessage());
            compressAttatchmentFieldResp.setSuccess(false);
            compressAttatchmentFieldResp.setStatusCode(itemResp.getStatusCode());
            compressAttatchmentFieldResp.setCode(itemResp.getCode());
            compressAttatchmentFieldResp.setMessage(itemResp.getMessage());
        } else {
            List compressedFiles = fileInfosHolder[0];
            compressedFiles.add(itemResp.getData());
            localInfo.setCompressedFiles(compressedFiles);
            compressAttatchmentFieldResp.setData(localInfo);
        }
        return Observable.just(compressAttatchmentFieldResp);
    }

    /**
     * Uploads each field's compressed files, one field after another, using the same chain shape
     * as compression. Field i reports upload progress from i * PROGRESS_MAX within a total of
     * fieldCount * PROGRESS_MAX. On success the result holds one upload result per field, in field
     * order.
     */
    private Observable uploadCompressedFiles(String uploadId,
                                           List<AttatchmentFieldLocalInfo> metadataInfos, OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                           boolean needCompress) {
        Observable compressResp = Observable.just(new MessageDataResponse());
        int[] indexHolder = new int[]{0};
        int fieldCount = metadataInfos.size();
        List<AttatchmentFieldUploadResultInfo>[] uploadResultInfosHolder = new List[]{new ArrayList<>()};
        for (AttatchmentFieldLocalInfo fieldMetadataInfo : metadataInfos) {
            compressResp = compressResp.flatMap(activityResult -> forwardUploadCompressedFileResponse(indexHolder,
                    onAttatchmentUploadProgressChanged, metadataInfos, fieldMetadataInfo,
                    uploadResultInfosHolder, uploadId, needCompress, (MessageDataResponse) activityResult));
        }
        return compressResp.flatMap(lastResp -> onCompressedFilesUploadResponse(onAttatchmentUploadProgressChanged,
                fieldCount, metadataInfos, uploadResultInfosHolder, (MessageDataResponse) lastResp));
    }

    /**
     * One per-field step. If the previous field's upload failed, a failed response is passed on
     * and nothing more is uploaded. Otherwise, except on the first step, whose incoming response
     * is only the starting value, the previous field is reported complete and its result stored
     * before this field's upload starts.
     */
    private ObservableSource forwardUploadCompressedFileResponse(int[] indexHolder,
                                                         OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                                         List metadataInfos, AttatchmentFieldLocalInfo attatchmentFieldLocalInfo,
                                                         List[] uploadResultInfosHolder, String uploadId, boolean needCompress,
                                                         MessageDataResponse itemResp) {
        int currentProgress = indexHolder[0] * PROGRESS_MAX;
        int totalProgress = metadataInfos.size() * PROGRESS_MAX;
        ObservableSource activityResultRxSource;
        if (!itemResp.getSuccess()) {
            Logger.w(TAG, "uploadCompressedFiles",
                    "uploadCompressedFiles resp failed,errorCode={0},"
                            + "errorMessage={1}",
                    itemResp.getCode(), itemResp.getMessage());
            activityResultRxSource = Observable.just(new MessageDataResponse(itemResp.getCode(),
                    itemResp.getMessage(), false));
        } else {
            if (indexHolder[0] != 0) {
                if (onAttatchmentUploadProgressChanged != null) {
                    onAttatchmentUploadProgressChanged.onFieldUploadComplete(
                            (AttatchmentFieldLocalInfo) metadataInfos.get(indexHolder[0] - 1));
                }
                uploadResultInfosHolder[0].add(itemResp.getData());
            }
            activityResultRxSource = uploadAttatchmentFieldLocalInfo(uploadId, attatchmentFieldLocalInfo, needCompress,
                    currentProgress, totalProgress, onAttatchmentUploadProgressChanged);
        }

        // Incremented on every path, so on the next step index - 1 names the field whose result is
        // arriving.
        indexHolder[0] += 1;
        return activityResultRxSource;
    }

    /**
     * Ends the field chain by copying code, message and success into a new response. On success
     * the last field is reported complete, guarded so an empty field list does not look up index
     * -1, and its result is appended; the data is the full list of per-field results.
     */
    private ObservableSource onCompressedFilesUploadResponse(OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                                     int fieldCount, List metadataInfos, List[] uploadResultInfosHolder,
                                                     MessageDataResponse lastResp) {
        MessageDataResponse uploadResultResp = new MessageDataResponse();
        uploadResultResp.setCode(lastResp.getCode());
        uploadResultResp.setMessage(lastResp.getMessage());
        uploadResultResp.setSuccess(lastResp.getSuccess());
        if (lastResp.getSuccess()) {
            if (onAttatchmentUploadProgressChanged != null && fieldCount > 0) {
                onAttatchmentUploadProgressChanged.onFieldUploadComplete(
                        (AttatchmentFieldLocalInfo) metadataInfos.get(fieldCount - 1));
            }
            if (lastResp.getData() != null) {
                uploadResultInfosHolder[0].add(lastResp.getData());
            }
            uploadResultResp.setData(uploadResultInfosHolder[0]);
        } else {
            Logger.w(TAG, "uploadCompressedFiles",
                    "uploadCompressedFiles resp failed,errorCode={0},"
                            + "errorMessage={1}",
                    lastResp.getCode(), lastResp.getMessage());
        }
        return Observable.just(uploadResultResp);
    }

    /**
     * Uploads one field's compressed files in sequence and yields a single
     * AttatchmentFieldUploadResultInfo for the field. The field needs at least one compressed
     * file: the share below divides by the file count, and an empty list throws
     * ArithmeticException.
     */
    private Observable uploadAttatchmentFieldLocalInfo(String uploadId,
                                                     AttatchmentFieldLocalInfo attatchmentFieldLocalInfo, boolean needCompress,
                                                     int currentProgress, int totalProgress,
                                                     OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged) {
        Observable uploadResp = Observable.just(new DataUploadResultResp());
        int[] indexHolder = new int[]{0};
        // Same split as during compression: with two zips each gets 500, and the last one gets
        // 1000 - 500 = 500.
        int[] progressHolder = new int[]{PROGRESS_MAX / attatchmentFieldLocalInfo.getCompressedFiles().size()};
        int fileCount = attatchmentFieldLocalInfo.getCompressedFiles().size();
        List[] dataUploadResultInfosHolder = new List[]{new ArrayList<>()};
        for (LocalUploadFileMetadata compressedFile : attatchmentFieldLocalInfo.getCompressedFiles()) {
            uploadResp = uploadResp.flatMap(activityResult -> forwardLocalInfoUploadResponse(currentProgress,
                    progressHolder, indexHolder, fileCount, dataUploadResultInfosHolder,
                    uploadId, compressedFile, onAttatchmentUploadProgressChanged, needCompress,
                    totalProgress, (DataUploadResultResp) activityResult));

        }
        // The final step receives the last file's upload result, which
        // onFieldLocalInfoUploadResponse appends itself.
        return uploadResp.flatMap(lastResp -> onFieldLocalInfoUploadResponse(attatchmentFieldLocalInfo,
                dataUploadResultInfosHolder, (DataUploadResultResp) lastResp));
    }

    /**
     * On success builds the field's result from the field name plus every file's upload result,
     * with the last file's result appended to those gathered during the chain. On failure only
     * code, message and success are copied and no data is set.
     */
    public static ObservableSource onFieldLocalInfoUploadResponse(AttatchmentFieldLocalInfo attatchmentFieldLocalInfo,
                                                           List[] dataUploadResultInfosHolder, DataUploadResultResp lastResp) {
        MessageDataResponse fieldUploadResp = new MessageDataResponse();
        fieldUploadResp.setCode(lastResp.getCode());
        fieldUploadResp.setMessage(lastResp.getMessage());
        fieldUploadResp.setSuccess(lastResp.getSuccess());
        if (lastResp.getSuccess()) {
            AttatchmentFieldUploadResultInfo uploadResultInfo = new AttatchmentFieldUploadResultInfo();
            uploadResultInfo.setFieldName(attatchmentFieldLocalInfo.getFieldName());
            dataUploadResultInfosHolder[0].add(lastResp.getData());
            uploadResultInfo.setDataUploadResultInfos(dataUploadResultInfosHolder[0]);
            fieldUploadResp.setData(uploadResultInfo);
        }
        return Observable.just(fieldUploadResp);
    }

    /**
     * Same pattern as forwardUploadFileResponse: the start position comes from the current share,
     * the last file takes the remainder, the previous file's result is stored on success, and a
     * failure is passed on without further uploads.
     */
    private ObservableSource forwardLocalInfoUploadResponse(int currentProgress, int[] progressHolder,
                                                    int[] indexHolder, int fileCount, List[] dataUploadResultInfosHolder, String uploadId,
                                                    LocalUploadFileMetadata compressedFile, OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                                    boolean needCompress, int totalProgress, DataUploadResultResp fileReqResp){
        // Example with currentProgress 2000 and three zips: zip index 1 starts at 2000 + 333 =
        // 2333.
        int cProgress = currentProgress + progressHolder[0] * indexHolder[0];
        if (indexHolder[0] == fileCount - 1) {
            progressHolder[0] = PROGRESS_MAX - progressHolder[0] * (fileCount - 1);
        }
        ObservableSource dataUploadResultResp;
        if (!fileReqResp.getSuccess()) {
            dataUploadResultResp = Observable.just(fileReqResp);
        } else {
            if (fileReqResp.getData() != null) {
                dataUploadResultInfosHolder[0].add(fileReqResp.getData());
            }
            dataUploadResultResp = uploadAttatchmentLocalInfo(uploadId,
                    compressedFile, onAttatchmentUploadProgressChanged, needCompress, cProgress,
                    totalProgress, progressHolder[0]);
        }

        indexHolder[0] += 1;
        return dataUploadResultResp;
    }

    /**
     * Asks the server for attachment upload info for one local file, then uploads it. The last
     * flag of the file metadata is the inverse of needCompress.
     */
    private Observable uploadAttatchmentLocalInfo(String uploadId,
                                                LocalUploadFileMetadata uploadFileMetadata,
                                                OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged,
                                                boolean needCompress, int currentProgress, int totalProgress, int fileProgress) {
        UploadBinaryFileMetadata fileMetadata = new UploadBinaryFileMetadata(
                uploadFileMetadata.getFileName(), uploadFileMetadata.getContentLength(),
                uploadFileMetadata.getContentSignature(), uploadFileMetadata.getContentType(),
                !needCompress);
        return dataUploadService.getAttachmentsInfo(uploadId, fileMetadata).flatMap(attachmentsResp ->
                forwardAttachmentsInfoResponse(uploadFileMetadata, onAttatchmentUploadProgressChanged,
                        currentProgress, fileProgress, uploadId, totalProgress, (AttachmentsResp) attachmentsResp));
    }

    /**
     * On failure returns a failed DataUploadResultResp with the same status, code and message.
     * Otherwise the server info is wrapped as an AssumedResp, so resumableUpload receives it the
     * same way as upload info fetched from the server.
     */
    private ObservableSource forwardAttachmentsInfoResponse(LocalUploadFileMetadata uploadFileMetadata,
            OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, int currentProgress,
            int fileProgress, String uploadId, int totalProgress, AttachmentsResp response) {
        ObservableSource uploadResp;
        if (!response.getSuccess()) {
            Logger.w(TAG, "uploadAttatchmentLocalInfo",
                    "uploadAttatchmentLocalInfo resp failed,errorCode={0},errorMessage={1}",
                    response.getCode(), response.getMessage());
            uploadResp = Observable.just(new DataUploadResultResp(response.getStatusCode(),
                    response.getCode(), response.getMessage(), false));
        } else {
            BinaryDataUploadAssumedInfo dataUploadAssumedInfo = response.getData();
            uploadResp = resumableUpload(Observable.just(new AssumedResp().
                    setData(dataUploadAssumedInfo)), uploadFileMetadata, new UploadProgressListener() {

                @Override
                public void onProgress(UploadProgressStatus status) {
                    if (onAttatchmentUploadProgressChanged != null) {
                        if (status != null) {
                            // Maps transferred bytes into this file's slice as currentProgress +
                            // current / max * fileProgress, truncated. Example: a file starting at
                            // 1333 with a share of 333 and half its bytes sent reports 1333 + 166
                            // = 1499 of totalProgress.
                            onAttatchmentUploadProgressChanged.onUploadProgress(new BinaryProgressStatus(uploadId, currentProgress + ((int) ((((double) status.getCurrentValue()) / ((double) status.getMaxValue())) * ((double) fileProgress))), totalProgress));
                        }
                    }
                }
            });
        }
        return uploadResp;
    }

    /**
     * Zips the files described by datauploadInfo with the given encryption and maps the
     * compressor's progress into a slice fieldProgress wide that starts at currentProgress. The
     * returned Observable carries the zip result; in the listener, onSuccess does nothing and
     * onFail only logs.
     */
    private Observable compress2OneZip(PackagingEncrypteInfo encryptInfo,
                                     AttatchmentDatauploadInfo datauploadInfo,
                                     OnAttatchmentUploadProgressChanged onAttatchmentUploadProgressChanged, int currentProgress,
                                     int totalProgress, int fieldProgress) {
        Observable compressTask = compressService.compressionFiles2Zip(encryptInfo,
                datauploadInfo, new OnProgressChangeListener<ArchiveInfo>() {
                    @Override
                    public void onSuccess(ArchiveInfo zipFileResult) {

                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        Logger.e(TAG, "compressAttatchmentField",
                                "compressionFiles2Zip failed.", throwable);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                        // Only the scaled part is truncated before currentProgress is added.
                        // Example: 40 of 80 done, with a share of 334 starting at 666, reports 666
                        // + 167 = 833.
                        int fieldCurrentProgress = (int) ((current / (double) total) * fieldProgress)+ currentProgress;
                        if (onAttatchmentUploadProgressChanged != null) {
                            onAttatchmentUploadProgressChanged.onCompressProgress(new BinaryProgressStatus(encryptInfo.getUploadId(), fieldCurrentProgress,
                                    totalProgress));
                        }
                    }
                });
        return compressTask;
    }

}
