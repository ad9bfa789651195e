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

/**
 * Uses the same code-based dispatch, spread over BridgeService, CommonService, CompressService,
 * DataUploadService and MedicalReportsService. A given number here selects a different method than
 * the same number in BridgeResultMapper.
 */
public final class ServiceResultMapper implements Y8.b_2 {
    public final int type;

    public ServiceResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Overloads share names and are chosen by the cast type. For example, codes 14 and 15 both
        // call DataUploadService.a, one with an AssumedInfo and the other with a MessageResponse.
        switch (this.type) {
            case 0:
                return BridgeService.d((Throwable) obj);
            case 1:
                return BridgeService.a((ArticleInfos) obj);
            case 2:
                return BridgeService.b((Throwable) obj);
            case 3:
                return BridgeService.a((TopicInfo) obj);
            case 4:
                return BridgeService.a((Throwable) obj);
            case 5:
                return BridgeService.d((MessageResponse) obj);
            case 6:
                return BridgeService.s((Throwable) obj);
            case 7:
                return CommonService.b((MessageResponse) obj);
            case 8:
                return CommonService.c((Throwable) obj);
            case 9:
                return CommonService.a((AssumeRoleInfo) obj);
            case 10:
                return CommonService.b((Throwable) obj);
            case 11:
                return CommonService.a((MessageResponse) obj);
            case 12:
                return CommonService.a((Throwable) obj);
            case 13:
                return CompressService.a((Throwable) obj);
            case 14:
                return DataUploadService.a((AssumedInfo) obj);
            case 15:
                return DataUploadService.a((MessageResponse) obj);
            case 16:
                return DataUploadService.e((Throwable) obj);
            case 17:
                return DataUploadService.b((Throwable) obj);
            case 18:
                return DataUploadService.a((PackagingEncrypteInfo) obj);
            case 19:
                return DataUploadService.c((Throwable) obj);
            case 20:
                return DataUploadService.a((BinaryDataUploadAssumedInfos) obj);
            case 21:
                return DataUploadService.a((Throwable) obj);
            case 22:
                return DataUploadService.b((MessageResponse) obj);
            case 23:
                return DataUploadService.f((Throwable) obj);
            case 24:
                return DataUploadService.a((DataUploadAssumedInfo) obj);
            case 25:
                return DataUploadService.d((Throwable) obj);
            case 26:
                return MedicalReportsService.a((MedicalReportOcrConfig) obj);
            case 27:
                return MedicalReportsService.b((Throwable) obj);
            case 28:
                return MedicalReportsService.a((PhysicalExaminationIndex) obj);
            // Codes above 28, and negative codes, all fall through here and treat the input as a
            // Throwable.
            default:
                return MedicalReportsService.a((Throwable) obj);
        }
    }
}
