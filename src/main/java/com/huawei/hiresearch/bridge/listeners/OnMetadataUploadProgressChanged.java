package com.huawei.hiresearch.bridge.listeners;

import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;
import com.huawei.hiresearch.bridge.model.dataupload.MetadataCompressResultInfo;

/**
 * Progress of a metadata upload: compressing, then putting the zip.
 */
public interface OnMetadataUploadProgressChanged {
    /**
     * Compression went on.
     *
     * @param status the progress
     */
    void onCompressProgress(BinaryProgressStatus status);

    /**
     * The zip is ready.
     *
     * @param result the zip and its upload keys
     */
    void onCompressComplete(MetadataCompressResultInfo result);

    /**
     * The upload went on.
     *
     * @param status the progress
     */
    void onUploadProgress(BinaryProgressStatus status);
}
