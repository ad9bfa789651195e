package com.huawei.hiresearch.sensorprosdk.service.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;

/**
 * 通用文件传输（0x2C 服务）回调
 */
public interface ICommonTransferFileCallback {
    /**
     * 传输进度
     *
     * @param state 状态
     * @param total 总量
     * @param current 当前量
     */
    void onProgress(int state, int total, int current);

    /**
     * 传输结果
     *
     * @param errorCode 错误码
     * @param data 文件内容
     */
    void onResponse(int errorCode, byte[] data);

    /**
     * 传输中断，可断点续传
     *
     * @param breakPointInfo 断点信息
     */
    default void onBreak(BreakPointInfo breakPointInfo) {
    }
}
