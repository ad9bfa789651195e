package com.huawei.hiresearch.sensorprosdk.provider.interfaces;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.files.FinishCode;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.List;

/**
 * 下载数据类
 */
public interface IDownloadProvider {
    /**
     * 下载数据.
     *
     * @param callback 下载数据回调，返回下载进度和数据.
     */
    void downloadDataFileByNumber(int fileNumber, SensorProTransFileCallback<FinishCode> callback);

    /**
     * 指定文件号的下载接口
     *
     * @param fileNumber 文件号
     * @param callback 回调
     */
    void downloadDataFileByNumber(int fileNumber, String parent, String child, SensorProTransFileCallback<FinishCode> callback);

    /**
     * 指定文件号的下载接口
     *
     * @param fileNumber 文件号
     * @param callback 回调
     */
    void downloadDataFileByNumber(int fileNumber, String sensorProAbsoluteUri, SensorProTransFileCallback<FinishCode> callback);

    /**
     * 获取文件列表信息
     *
     * @param callback 回调列表
     */
    void readCollectFileInfo(SensorProTransFileCallback<List<CollectDataInfo>> callback);

    /**
     * 开启文件续传时候调用
     *
     * @param info 断点信息
     * @param callback 回调
     */
    void resumeCollectFileByFileNumber(BreakPointInfo info, SensorProTransFileCallback<FinishCode> callback);
}
