/*
 * Binds a CommonMetadataService with its upload response and packaging info arrays as an RxJava
 * Function, so one of four static completion steps can run on each DataUploadResultResp emitted
 * upstream.
 */
package upload.step;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class MetadataResultStep implements Function<Object, ObservableSource> {
    public final int kind;
    public final CommonMetadataService service;
    /**
     * The same array objects are passed to every call this instance makes.
     */
    public final DataUploadResultResp[] resps;
    public final PackagingEncrypteInfo[] infos;

    public MetadataResultStep(CommonMetadataService commonMetadataService, DataUploadResultResp[] dataUploadResultRespArr, PackagingEncrypteInfo[] packagingEncrypteInfoArr, int kind) {
        this.kind = kind;
        this.service = commonMetadataService;
        this.resps = dataUploadResultRespArr;
        this.infos = packagingEncrypteInfoArr;
    }

    @Override
    public final ObservableSource apply(Object obj) {
        // Kind 0 calls completeUploadStep, 1 finishUploadWithInfoStep, 2 completeUploadResultStep,
        // and any other value completeUploadOnSuccessStep; each gets the stored arrays plus the
        // incoming item cast to DataUploadResultResp.
        switch (this.kind) {
            case 0:
                return CommonMetadataService.completeUploadStep(this.service, this.resps, this.infos, (DataUploadResultResp) obj);
            case 1:
                return CommonMetadataService.finishUploadWithInfoStep(this.service, this.resps, this.infos, (DataUploadResultResp) obj);
            case 2:
                return CommonMetadataService.completeUploadResultStep(this.service, this.resps, this.infos, (DataUploadResultResp) obj);
            default:
                return CommonMetadataService.completeUploadOnSuccessStep(this.service, this.resps, this.infos, (DataUploadResultResp) obj);
        }
    }

}
