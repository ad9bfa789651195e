/*
 * Gives callers real-time heart rate and stored temperature data through one singleton. Heart-rate
 * calls go to the HeartRateService singleton, and their results are passed back through the
 * caller's SensorProCallback. Temperature history is fetched as a file transfer from
 * CommonFileTransService for a start/end range. The received bytes are decoded by
 * DataConvertUtils, and transfer progress is relayed as it arrives.
 */
package com.huawei.hiresearch.sensorprosdk.service.aragorn;

import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.heart.HeartRateInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.heartrate.HeartRateService;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.List;

public class AragornService {

    private static final String TAG = "AragornService";
    /**
     * Taken once in the private constructor, so every call on the singleton shares the same
     * HeartRateService.
     */
    private HeartRateService heartRateService;

    private AragornService() {
        heartRateService = HeartRateService.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation makes sure that happens only once, even across threads.
     */
    public static class SingletonInnerHolder {
        private static final AragornService INSTANCE = new AragornService();

        private SingletonInnerHolder() {}
    }

    public static AragornService getInstance() {
        return AragornService.SingletonInnerHolder.INSTANCE;
    }

    /**
     * 关闭实时心率数据
     *
     * @param callback 关闭回调，回调结果字符串
     */
    public void closeRealtimeHeartRate(SensorProCallback<String> callback) {
        // Status 2 is the value passed to switch reporting off; openRealtimeHeartRate passes 1.
        // The error code and string come back to the caller unchanged.
        heartRateService.setHeartRateReportStatus(2, new IBaseResponseCallback<String>() {
            @Override
            public void onResponse(int errorCode, String data) {
                callback.onResponse(errorCode,data);
            }
        });
    }

    /**
     * 开始实时心率数据
     *
     * @param callback 开启回调，回调结果字符串
     */
    public void openRealtimeHeartRate(SensorProCallback<String> callback) {
        heartRateService.setHeartRateReportStatus(1, new IBaseResponseCallback<String>() {
            @Override
            public void onResponse(int errorCode, String data) {
                callback.onResponse(errorCode,data);
            }
        });
    }

    /**
     * 注册实时心率获取回调
     *
     * @param callback 回调函数
     */
    public void registerHeartRateCallback(SensorProCallback<List<HeartRateInfo>> callback) {
        // Every heart-rate notification ends up here. An empty or null list reaches the caller as
        // null, with the same error code, so callers only need a null check.
        heartRateService.registerNotificationHRCallback(new IBaseResponseCallback<List<HeartRateInfo>>() {
            @Override
            public void onResponse(int errorCode, List<HeartRateInfo> status) {
                if (status != null && status.size() > 0) {
                    LogUtils.info("TEST","receive hr data");
                    callback.onResponse(errorCode,status);
                } else {
                    callback.onResponse(errorCode,null);
                }
            }
        });
    }

    /**
     * 获取历史皮温数据回调
     */
    public void getTemperatureData(int startTime, int endTime,
        SensorProTransFileCallback<List<TemperatureData>> callback) {
        // The task names the TEMPERATURE file type and the caller's time range; the transfer
        // service uses it to pick what to fetch.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.TEMPERATURE,
            startTime, endTime);
        CommonFileTransService.getInstance().transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onResponse(int errorCode, byte[] data) {
                // Only errorCode 0 with non-null bytes is decoded. Any other case reports the
                // error code with null data, so the decoder never sees a failed transfer.
                if (errorCode == 0 && data != null) {
                    callback.onResponse(errorCode, DataConvertUtils.getTemperatureData(data));
                } else {
                    callback.onResponse(errorCode,null);
                }
            }

            @Override
            public void onProgress(int offset, int currentSize, int totalSize) {
                // Each progress tick is wrapped unchanged into the caller's Progress type.
                callback.onProgress(new SensorProTransFileCallback.Progress(offset, currentSize, totalSize));
            }
        });

    }
}
