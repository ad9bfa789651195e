package com.huawei.hiresearch.sensorprosdk.service.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.study.heart.model.bean.HeartRateAlgResultBean;

import java.util.List;

/**
 * 房颤测量任务回调
 */
public interface AtrialCallback {
    /**
     * 测量失败
     *
     * @param errorCode 错误码
     * @param msg 描述
     */
    void onError(int errorCode, String msg);

    /**
     * 信号不稳定
     */
    void onSignalUnStable();

    /**
     * 信号稳定
     */
    void onSignalStable();

    /**
     * 收到设备数据
     *
     * @param data 房颤数据
     */
    void onDataChanged(List<AtrialDataInfo> data);

    /**
     * 信号采集进度
     *
     * @param progress 进度
     */
    void onSignalProgressChanged(int progress);

    /**
     * 算法结果
     *
     * @param result 结果
     */
    void onGetResult(HeartRateAlgResultBean result);
}
