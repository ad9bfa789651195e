package com.huawei.hiresearch.sensorprosdk.service.callback;

import com.huawei.hiresearch.sensorprosdk.service.ota.domain.ReceivePackageInfo;

/**
 * OTA 升级回调
 */
public interface OtaUpgradeCallback {
    /**
     * 升级进度
     *
     * @param info 已接收包信息
     */
    void onProgress(ReceivePackageInfo info);

    /**
     * 升级成功
     */
    void onSuccess();

    /**
     * 升级失败
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);
}
