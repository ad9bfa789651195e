/*
 * Maps an integer code, fixed when the instance is built, to one static response or error handler
 * across five services, and serves as the RxJava Function that feeds each incoming value to that
 * handler. apply downcasts the value to the handler's parameter type and returns the handler's
 * ObservableSource as is. Codes are grouped by service: 0 to 6 go to BridgeService, 7 to 12 to
 * CommonService, 13 to CompressService, 14 to 25 to DataUploadService, and 26 upward to
 * MedicalReportsService.
 */
package app.bridge.callbacks;

import com.huawei.hiresearch.bridge.model.bridge.ArticleInfos;
import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.common.AssumeRoleInfo;
import com.huawei.hiresearch.bridge.model.dataupload.AssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfos;
import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.ocr.MedicalReportOcrConfig;
import com.huawei.hiresearch.bridge.model.ocr.PhysicalExaminationIndex;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.bridge.service.CompressService;
import com.huawei.hiresearch.bridge.service.DataUploadService;
import com.huawei.hiresearch.bridge.service.MedicalReportsService;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ServiceResultMapper implements Function<Object, ObservableSource<Object>> {
    /**
     * Fixed for the life of the instance; a code outside 0 to 28 behaves like 29 and reaches the
     * default branch.
     */
    public final int type;

    public ServiceResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final ObservableSource<Object> apply(Object obj) {
        // Cases that name an error handler expect a Throwable and the others expect the response
        // model shown in their cast; a mismatch throws ClassCastException before the handler runs.
        switch (this.type) {
            case 0:
                return BridgeService.onAvatarUploadUrlError((Throwable) obj);
            case 1:
                return BridgeService.articleInfosResponse((ArticleInfos) obj);
            case 2:
                return BridgeService.onArticleInfoError((Throwable) obj);
            case 3:
                return BridgeService.topicInfoResultResponse((TopicInfo) obj);
            case 4:
                return BridgeService.onAnswerTopicInfoError((Throwable) obj);
            case 5:
                return BridgeService.messageOkResponse((MessageResponse) obj);
            case 6:
                return BridgeService.onUploadHwAccountInfoError((Throwable) obj);
            case 7:
                return CommonService.sendVerificationSuccess((MessageResponse) obj);
            case 8:
                return CommonService.onSendVerificationCodeError((Throwable) obj);
            case 9:
                return CommonService.toAssumeRoleResponse((AssumeRoleInfo) obj);
            case 10:
                return CommonService.onAssumeRoleError((Throwable) obj);
            case 11:
                return CommonService.checkVerificationSuccess((MessageResponse) obj);
            case 12:
                return CommonService.onCheckVerificationCodeError((Throwable) obj);
            case 13:
                // Code 13 has no matching response case, so only the compression error handler is
                // reachable through this class.
                return CompressService.onCompressError((Throwable) obj);
            case 14:
                // DataUploadService is reached through codes 14 to 25, pairing response and error
                // handlers for file URLs, upload completion, packaging info, attachments, report
                // saving and assumed upload info.
                return DataUploadService.fileUrlResponse((AssumedInfo) obj);
            case 15:
                return DataUploadService.uploadCompleteResponse((MessageResponse) obj);
            case 16:
                return DataUploadService.onUploadCompleteError((Throwable) obj);
            case 17:
                return DataUploadService.onFileUrlError((Throwable) obj);
            case 18:
                return DataUploadService.packagingEncrypteInfoResponse((PackagingEncrypteInfo) obj);
            case 19:
                return DataUploadService.onPackagingEncrypteInfoError((Throwable) obj);
            case 20:
                return DataUploadService.attachmentsResponse((BinaryDataUploadAssumedInfos) obj);
            case 21:
                return DataUploadService.onAttachmentsError((Throwable) obj);
            case 22:
                return DataUploadService.saveReportResponse((MessageResponse) obj);
            case 23:
                return DataUploadService.onSaveReportError((Throwable) obj);
            case 24:
                return DataUploadService.uploadAssumedInfoResponse((DataUploadAssumedInfo) obj);
            case 25:
                return DataUploadService.onUploadAssumedInfoError((Throwable) obj);
            case 26:
                return MedicalReportsService.ocrConfigResponse((MedicalReportOcrConfig) obj);
            case 27:
                return MedicalReportsService.onOcrConfigError((Throwable) obj);
            case 28:
                return MedicalReportsService.calibrationResponse((PhysicalExaminationIndex) obj);
            // The default covers code 29 and any out-of-range value, so such an instance treats
            // every input as a Throwable for the calibration error handler.
            default:
                return MedicalReportsService.onCalibrationError((Throwable) obj);
        }
    }
}
