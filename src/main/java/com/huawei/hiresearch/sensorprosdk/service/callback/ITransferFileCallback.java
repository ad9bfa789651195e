package com.huawei.hiresearch.sensorprosdk.service.callback;

import java.util.Map;

/**
 * 维护服务文件传输回调
 */
public interface ITransferFileCallback {
    /**
     * 传输进度
     *
     * @param state 状态
     * @param progress 进度
     * @param currentIndex 当前帧
     * @param length 长度
     * @param rate 速率或时间
     */
    void onProgress(int state, int progress, int currentIndex, int length, int rate);

    /**
     * 传输结果
     *
     * @param errorCode 错误码
     * @param dataMap 文件名与内容
     */
    void onResponse(int errorCode, Map<String, byte[]> dataMap);
}
