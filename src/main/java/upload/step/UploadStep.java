/*
 * Captures the arguments of one of four compression or upload steps and exposes them as an RxJava
 * Function applied to the next response in an Observable chain. Each constructor sets its own kind
 * and stores its arguments in the four generic Object slots, but not always in the same slots: the
 * PackagingEncrypteInfo array sits in infos for kind 1 and in metadata for kind 2. apply casts
 * each slot back per kind exactly as its constructor filled it, so changing one side means
 * changing the other.
 */
package upload.step;

import com.huawei.hiresearch.bridge.listeners.OnBinaryUploadProgressChanged;
import com.huawei.hiresearch.bridge.listeners.OnMetadataUploadProgressChanged;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResults;
import com.huawei.hiresearch.bridge.model.response.base.MessageDataResponse;
import com.huawei.hiresearch.bridge.model.response.dataupload.PackagingEncrypteResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.upload.AttatchmentMetaDataService;
import com.huawei.hiresearch.bridge.service.upload.BaseFileUploadService;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;
import com.huawei.hiresearch.bridge.service.upload.DeprecatedUploadService;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class UploadStep implements Function<Object, ObservableSource> {
    public final int kind;
    /**
     * Cast to the concrete service type for kind 0, and passed as the first argument of the static
     * step methods for the other kinds.
     */
    public final BaseFileUploadService service;
    public final Object items;
    public final Object infos;
    public final Object metadata;
    public final Object results;

    /**
     * Kind 0: arguments for AttatchmentMetaDataService.onFieldsResponse, with the second List
     * array in infos and the compression results in results.
     */
    public UploadStep(AttatchmentMetaDataService baseFileUploadService, List[] listArr, HiResearchBaseMetadata hiResearchBaseMetadata, List[] listArr2, AttatchmentCompressResults[] attatchmentCompressResultsArr) {
        this.kind = 0;
        this.service = baseFileUploadService;
        this.items = listArr;
        this.metadata = hiResearchBaseMetadata;
        this.infos = listArr2;
        this.results = attatchmentCompressResultsArr;
    }

    /**
     * Kind 1: arguments for compressClientZipStep, with the listener in metadata and the single
     * List in results.
     */
    public UploadStep(CommonMetadataService baseFileUploadService, PackagingEncrypteInfo[] packagingEncrypteInfoArr, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged, List[] listArr, List list) {
        this.kind = 1;
        this.service = baseFileUploadService;
        this.infos = packagingEncrypteInfoArr;
        this.metadata = onMetadataUploadProgressChanged;
        this.items = listArr;
        this.results = list;
    }

    /**
     * Kind 2: arguments for compressMetadataZipStep; the parameters match kind 1 except the last
     * is a List array, and that final parameter type chooses between the two constructors.
     */
    public UploadStep(CommonMetadataService baseFileUploadService, PackagingEncrypteInfo[] packagingEncrypteInfoArr, OnMetadataUploadProgressChanged onMetadataUploadProgressChanged, List[] listArr, List[] listArr2) {
        this.kind = 2;
        this.service = baseFileUploadService;
        this.metadata = packagingEncrypteInfoArr;
        this.results = onMetadataUploadProgressChanged;
        this.items = listArr;
        this.infos = listArr2;
    }

    /**
     * Kind 3: arguments for DeprecatedUploadService.onCompressed, later applied to an
     * UploadFileResp rather than a PackagingEncrypteResp.
     */
    public UploadStep(DeprecatedUploadService baseFileUploadService, OnBinaryUploadProgressChanged onBinaryUploadProgressChanged, BinaryDataUploadInfo binaryDataUploadInfo, PackagingEncrypteInfo[] packagingEncrypteInfoArr, LocalUploadFileMetadata[] localUploadFileMetadataArr) {
        this.kind = 3;
        this.service = baseFileUploadService;
        this.items = onBinaryUploadProgressChanged;
        this.infos = binaryDataUploadInfo;
        this.metadata = packagingEncrypteInfoArr;
        this.results = localUploadFileMetadataArr;
    }

    @Override
    public final ObservableSource apply(Object obj) {
        // Any value other than 0 to 2 is treated as kind 3; the incoming item is cast to the
        // response type each target step expects.
        switch (this.kind) {
            case 0:
                return ((AttatchmentMetaDataService) this.service).onFieldsResponse((List[]) this.items, (HiResearchBaseMetadata) this.metadata, (List[]) this.infos, (AttatchmentCompressResults[]) this.results, (MessageDataResponse) obj);
            case 1:
                return CommonMetadataService.compressClientZipStep((CommonMetadataService) this.service, (PackagingEncrypteInfo[]) this.infos, (OnMetadataUploadProgressChanged) this.metadata, (List[]) this.items, (List) this.results, (PackagingEncrypteResp) obj);
            case 2:
                return CommonMetadataService.compressMetadataZipStep((CommonMetadataService) this.service, (PackagingEncrypteInfo[]) this.metadata, (OnMetadataUploadProgressChanged) this.results, (List[]) this.items, (List[]) this.infos, (PackagingEncrypteResp) obj);
            default:
                return DeprecatedUploadService.onCompressed((DeprecatedUploadService) this.service, (OnBinaryUploadProgressChanged) this.items, (BinaryDataUploadInfo) this.infos, (PackagingEncrypteInfo[]) this.metadata, (LocalUploadFileMetadata[]) this.results, (UploadFileResp) obj);
        }
    }

}
