/*
 * Wraps one of three BatchUploadAttachmentService calls as an RxJava Function, so a single class
 * can serve as several steps in an Observable chain. The kind fixed at construction picks both the
 * call and the type the incoming item is cast to.
 */
package upload.step;

import com.huawei.hiresearch.bridge.model.response.dataupload.AttachmentBatchUploadResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.upload.BatchUploadAttachmentService;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class BatchAttachmentStep implements Function<Object, ObservableSource> {
    public final int kind;
    public final BatchUploadAttachmentService service;

    public BatchAttachmentStep(BatchUploadAttachmentService batchUploadAttachmentService, int kind) {
        this.kind = kind;
        this.service = batchUploadAttachmentService;
    }

    @Override
    public final ObservableSource apply(Object obj) {
        int kind = this.kind;
        BatchUploadAttachmentService batchUploadAttachmentService = this.service;
        // Kind 0 calls zipBatch, 1 calls deleteUploadedZip, and every other value calls
        // uploadMetaFile; an item of the wrong response type fails with ClassCastException.
        switch (kind) {
            case 0:
                return batchUploadAttachmentService.zipBatch((AttachmentBatchUploadResp) obj);
            case 1:
                return batchUploadAttachmentService.deleteUploadedZip((DataUploadResultResp) obj);
            default:
                return batchUploadAttachmentService.uploadMetaFile((UploadFileResp) obj);
        }
    }

}
