/*
 * Packages the arguments of one of two upload-service steps as an RxJava Function, so they can be
 * applied later to the response that arrives in an Observable chain. Each constructor fixes kind
 * and fills the shared fields with its own values. apply casts the fields back to the types that
 * constructor stored before calling the service.
 */
package upload.step;

import com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.service.upload.AttatchmentMetaDataService;
import com.huawei.hiresearch.bridge.service.upload.BaseFileUploadService;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;

import java.io.Serializable;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class MetadataInfoStep implements Function<Object, ObservableSource> {
    public final int kind;
    public final BaseFileUploadService service;
    /**
     * Holds a List array for kind 0 and a String for kind 1, hence the Serializable type.
     */
    public final Serializable items;
    /**
     * Base metadata for kind 0, progress listener for kind 1.
     */
    public final Object metadata;
    public final HiResearchMetadataInfo info;
    public final PackagingEncrypteInfo[] infos;
    /**
     * Second List array for kind 0, second String for kind 1.
     */
    public final Serializable extra;

    /**
     * Kind 0: arguments for AttatchmentMetaDataService.onUploadResponse, later applied to a
     * MessageDataResponse.
     */
    public MetadataInfoStep(AttatchmentMetaDataService baseFileUploadService, List[] listArr, HiResearchBaseMetadata hiResearchBaseMetadata, HiResearchMetadataInfo hiResearchMetadataInfo, PackagingEncrypteInfo[] packagingEncrypteInfoArr, List[] listArr2) {
        this.kind = 0;
        this.service = baseFileUploadService;
        this.items = listArr;
        this.metadata = hiResearchBaseMetadata;
        this.info = hiResearchMetadataInfo;
        this.infos = packagingEncrypteInfoArr;
        this.extra = listArr2;
    }

    /**
     * Kind 1: arguments for CommonMetadataService.compressJsonArchiveStep, later applied to a
     * PackagingEncrypteResp.
     */
    public MetadataInfoStep(CommonMetadataService baseFileUploadService, PackagingEncrypteInfo[] packagingEncrypteInfoArr, HiResearchMetadataInfo hiResearchMetadataInfo, String str, String str2, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged) {
        this.kind = 1;
        this.service = baseFileUploadService;
        this.infos = packagingEncrypteInfoArr;
        this.info = hiResearchMetadataInfo;
        this.items = str;
        this.extra = str2;
        this.metadata = onMetadataUploadProgressChanged;
    }

    @Override
    public final ObservableSource apply(Object obj) {
        // Any kind other than 0 takes the CommonMetadataService path; the casts only hold because
        // each kind reads the fields in the layout its constructor wrote.
        switch (this.kind) {
            case 0:
                return ((AttatchmentMetaDataService) this.service).onUploadResponse((List[]) this.items, (HiResearchBaseMetadata) this.metadata, this.info, this.infos, (List[]) this.extra, (MessageDataResponse) obj);
            default:
                return CommonMetadataService.compressJsonArchiveStep((CommonMetadataService) this.service, this.infos, this.info, (String) this.items, (String) this.extra, (OnMetadataUploadProgressChanged) this.metadata, (PackagingEncrypteResp) obj);
        }
    }

}
