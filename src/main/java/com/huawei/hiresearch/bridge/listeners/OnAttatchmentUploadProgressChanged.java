package com.huawei.hiresearch.bridge.listeners;

import com.huawei.hiresearch.bridge.model.dataupload.BinaryProgressStatus;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResult;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttatchmentCompressResults;
import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;

/**
 * Progress of a metadata upload with attachments, per field and in all.
 */
public interface OnAttatchmentUploadProgressChanged {
    /**
     * Compression went on.
     *
     * @param status the progress
     */
    void onCompressProgress(BinaryProgressStatus status);

    /**
     * The files of one attachment field are compressed.
     *
     * @param result the field's zips
     */
    void onFieldCompressComplete(AttatchmentCompressResult result);

    /**
     * All attachment fields are compressed.
     *
     * @param results all fields' zips
     */
    void onCompressComplete(AttatchmentCompressResults results);

    /**
     * The files of one attachment field are uploaded.
     *
     * @param info the field's local files
     */
    void onFieldUploadComplete(AttatchmentFieldLocalInfo info);

    /**
     * The upload went on.
     *
     * @param status the progress
     */
    void onUploadProgress(BinaryProgressStatus status);
}
