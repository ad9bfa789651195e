package com.huawei.hiresearch.bridge.listeners;

import com.huawei.hiresearch.bridge.model.dataupload.BinaryCompressResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;

/**
 * Progress of a binary file upload: compressing, then putting the zip.
 */
public interface OnBinaryUploadProgressChanged {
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
    void onCompressComplete(BinaryCompressResultInfo result);

    /**
     * The upload went on.
     *
     * @param status the progress
     */
    void onUploadProgress(BinaryProgressStatus status);
}
