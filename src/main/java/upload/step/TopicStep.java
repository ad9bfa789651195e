/*
 * Holds two captured objects and a kind so one class can act as an RxJava Function, a playback
 * ListenerEvent and a Consumer. apply uses kind to pick one of ten upload, topic or user-profile
 * steps, and casts first, second and the incoming item to that step's types. accept and invoke
 * ignore kind and read first and second under their own fixed types, so an instance only works in
 * the role its creator set it up for.
 */
package upload.step;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttachmentLocalUploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentBatchUploadResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentsResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.upload.AttatchmentMetaDataService;
import com.huawei.hiresearch.bridge.service.upload.BatchUploadAttachmentService;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;
import com.huawei.hiresearch.bridge.service.upload.DeprecatedUploadService;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;
import com.huawei.hiresearch.common.model.user.UserProfileInfo;
import com.huawei.hiresearch.common.utli.function.Consumer;
import com.huawei.hiresearch.sensor.model.response.UserProfileInfoResp;
import com.huawei.hiresearch.sensor.provider.UserProvider;

import java.util.List;

import events.ListenerEvent;

import playback.PlaybackEvent;

import player.MediaPeriodInfo;
import player.PlaybackListener;

import io.reactivex.functions.Function;

public final class TopicStep implements Function, ListenerEvent, Consumer {
    public final int kind;
    /**
     * Service, provider or info object depending on kind; a MediaPeriodInfo for invoke and a
     * Consumer for accept.
     */
    public final Object first;
    /**
     * Argument bound alongside first; its type likewise depends on which method and kind are used.
     */
    public final Object second;

    public TopicStep(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.huawei.hiresearch.common.utli.function.Consumer
    public void accept(Object obj) {
        Consumer.a((Consumer) this.first, (Consumer) this.second, obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 and 1 go to AttatchmentMetaDataService, 2 to 4 to BatchUploadAttachmentService,
        // 5 to 7 to CommonMetadataService, 8 to DeprecatedUploadService, and any other value to
        // UserProvider.onFeatureDataLoaded; an incoming item of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AttatchmentMetaDataService) this.first).onCompleteResponse((DataUploadResultResp[]) this.second, (HttpMessageResponse) obj);
            case 1:
                return AttatchmentMetaDataService.onFieldLocalInfoUploadResponse((AttatchmentFieldLocalInfo) this.first, (List[]) this.second, (DataUploadResultResp) obj);
            case 2:
                return ((BatchUploadAttachmentService) this.first).uploadMetaData((List) this.second, (AttachmentBatchUploadResp) obj);
            case 3:
                return ((BatchUploadAttachmentService) this.first).handleAttachmentsResp((LocalUploadFileMetadata) this.second, (AttachmentsResp) obj);
            case 4:
                return ((BatchUploadAttachmentService) this.first).uploadAttachmentInfo((String) this.second, (AttachmentLocalUploadFileMetadata) obj);
            case 5:
                return CommonMetadataService.applyTopicInfoStep((CommonMetadataService) this.first, (HiResearchMetadataInfo) this.second, (TopicInfoResp) obj);
            case 6:
                return CommonMetadataService.uploadDiagnosisReportStep((CommonMetadataService) this.first, (ExaminationReport) this.second, (DataUploadResultResp) obj);
            case 7:
                return CommonMetadataService.uploadZipIfSuccessStep((CommonMetadataService) this.first, (PackagingEncrypteInfo[]) this.second, (UploadFileResp) obj);
            case 8:
                return DeprecatedUploadService.onTopicInfo((DeprecatedUploadService) this.first, (Class) this.second, (TopicInfoResp) obj);
            default:
                return UserProvider.onFeatureDataLoaded((UserProvider) this.first, (UserProfileInfo[]) this.second, (UserProfileInfoResp) obj);
        }
    }

    @Override // events.ListenerEvent
    public void invoke(PlaybackListener listener) {
        listener.onPeriodEvent(((MediaPeriodInfo) this.first).periodId, (PlaybackEvent) this.second);
    }

}
