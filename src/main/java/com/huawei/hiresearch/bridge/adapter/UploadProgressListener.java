package com.huawei.hiresearch.bridge.adapter;

/**
 * Told the progress of putting one file to its storage URL.
 */
public interface UploadProgressListener {
    /**
     * The upload went on.
     *
     * @param status the progress
     */
    void onProgress(UploadProgressStatus status);
}
