package com.huawei.hiresearch.bridge.adapter;

import io.reactivex.Observable;

import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;

/**
 * 数据适配层接口
 *
 */
public interface DataAdapter {

    /**
     * 释放资源，如对象存储资源
     * @return 结果
     */
    Observable close();

    /**
     * 上传接口
     *
     * @param localUploadFileMetadata 本地上传的文件的信息
     * @param dataUploadAssumedInfo 上传是需要的信息
     * @param listener 状态监听
     * @return 数据上传结果
     */
    Observable resumableUpload(LocalUploadFileMetadata localUploadFileMetadata,
        DataUploadAssumedInfo dataUploadAssumedInfo, UploadProgressListener listener);
}
