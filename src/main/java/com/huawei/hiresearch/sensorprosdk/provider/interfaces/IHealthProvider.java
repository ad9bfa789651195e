package com.huawei.hiresearch.sensorprosdk.provider.interfaces;

import com.huawei.hiresearch.sensorprosdk.datatype.Respiration.RespirationData;
import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.DataCollectConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.HealthDataCollectConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterAvgData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.SleepAllData;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;
import com.huawei.hiresearch.sensorprosdk.datatype.wearable.WearStatus;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepStatusPoint;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.UserProfile;

import java.util.List;

/**
 * 健康数据查询&实时采集类
 */
public interface IHealthProvider {
    /**
     * 订阅Hr实时测量信息.
     *
     * @param callback 订阅Hr实时测量信息回调.
     */
    void registerNotificationHRCallback(SensorProCallback<HrData> callback);

    /**
     * 订阅Spo2实时测量信息.
     *
     * @param callback 订阅Spo2实时测量信息回调.
     */
    void registerNotificationSpo2Callback(SensorProCallback<RealTimeSpo2Data> callback);

    /**
     * 订阅[ECG]实时测量信息.
     * 统一回调，收到测量信息均为[EcgInfo], 判断 [EcgInfo.isFinish]值，
     * [EcgInfo.isFinish]为[true]的时候，获取[EcgInfo.getResult()]测量结果的值。
     * [EcgInfo.getResult] 各状态值代表含义：
     * 不满300s，结果：-2，提示：睡眠中测量时长≥300秒才进行心电分类
     * 波形错误，结果：-1，提示：_待测量培训中，请耐心等待
     * 心率较快，结果：0，提示：心率较快
     * 心率较慢，结果：1，提示：心率较慢
     * 心律整齐，结果：2，提示：心律整齐
     * 心律不齐，结果：3，提示：心律不齐
     * 样本中有异常心电 结果：4，提示：样本中有异常心电
     *
     * @param callback 订阅[ECG]实时测量信息回调.
     */
    void registerNotificationECGCallback(SensorProCallback<EcgInfo> callback);

    /**
     * 订阅[RRI]实时测量信息
     *
     * @param callback 订阅[RRI]测量信息回调
     */
    void registerNotificationRRICallback(SensorProCallback<RRIData> callback);

    /**
     * 订阅[AtrialDataInfo]
     * 开始下发sdnn，每秒一个,第一次不满300，结果则是错误码为-2，
     * 在波形不良的时候，不下发，开始采集 100，波形错误 401
     * 结果（结果：-2 提示：睡眠中测量时长≥300秒才进行心电分类）
     *
     * @param callback 订阅[AtrialDataInfo]测量信息回调
     */
    void registerNotificationAtrialCallback(SensorProCallback<List<AtrialDataInfo>> callback);

    /**
     * 开启HR轨迹检测.
     *
     * @param callback 监听开启HR轨迹结果.
     */
    void openHrActualSwitch(SensorProCallback<byte[]> callback);

    /**
     * 开启HR生理测量数据引擎状态上报.
     *
     * @param callback 开启结果.
     */
    void openScientificSleepSwitch(SensorProCallback<byte[]> callback);

    /**
     * 关闭Hr轨迹检测.
     *
     * @param callback 监听关闭HR轨迹结果.
     */
    void closeHrActualSwitch(SensorProCallback<byte[]> callback);

    /**
     * 关闭HR生理测量数据引擎状态上报.
     *
     * @param callback 监听关闭生理测量数据轨迹结果.
     */
    void closeScientificSleepSwitch(SensorProCallback<byte[]> callback);

    /**
     * 上报佩戴在手状态.
     *
     * @param callback 上报处理结果.
     */
    void notifyAwake(SensorProCallback<byte[]> callback);

    /**
     * 上报未携带状态.
     *
     * @param callback 上报处理结果.
     */
    void notifyAsleep(SensorProCallback<byte[]> callback);

    /**
     * 查询佩戴历史.
     *
     * @param startTime 开始时间
     * @param endTime    结束时间
     * @param callback  回调
     */
    void getWearableState(int startTime, int endTime, SensorProTransFileCallback<List<WearStatus>> callback);

    /**
     * 查询睡眠历史窗口数值.
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param callback  回调结果
     */
    void getSleepDataHistory(int startTime, int endTime, SensorProTransFileCallback<SleepAllData> callback);

    /**
     * 查询睡眠历史微光动结果.
     *
     * @param userInfo      用户信息
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param sensorProSleepDetailCallback  回调结果
     */
    void getSleepStatusDetails(UserProfile userInfo, int startTime, int endTime, SensorProSleepDetailCallback<List<SleepStatusPoint>> sensorProSleepDetailCallback);

    /**
     * 查询睡眠历史数值.
     *
     * @param userInfo   用户信息
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param sensorProSleepDetailCallback  回调结果
     */
    void getSleepDetails(UserProfile userInfo, int startTime, int endTime, SensorProSleepDetailCallback<SleepAlgDetailData> sensorProSleepDetailCallback);

    /**
     * 查询体温历史数据.
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param callback  回调结果
     */
    void getTemperatureData(int startTime, int endTime, SensorProTransFileCallback<List<TemperatureData>> callback);

    /**
     * 查询HR历史值.
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param callback  回调结果
     */
    void getHrDataHistory(int startTime, int endTime, SensorProTransFileCallback<List<HrData>> callback);

    /**
     * 查询SPO2历史值.
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param callback  回调结果
     */
    void getSpo2DataHistory(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback);

    /**
     * HRV历史数据，格式为String[], 格式为[sdnn, rmssd, 心率] .
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param callback  回调
     */
    void getRriDataHistory(int startTime, int endTime, SensorProTransFileCallback<List<RriDataArray>> callback);

    /**
     * 查询呼吸数据.
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param callback  回调
     */
    void getRespirationData(int startTime, int endTime, SensorProTransFileCallback<List<RespirationData>> callback);

    /**
     * 开始测量Ecg数据.
     *
     * @param callback 开始测量回调信息.
     */
    void startEcgMeasureData(SensorProCallback<byte[]> callback);

    /**
     * 开始房颤测量数据.
     *
     * @param callback 开始房颤回调信息.
     */
     void startAtriaMeasureData(SensorProCallback<byte[]> callback);
    /**
     * 结束房颤测量数据.
     *
     * @param callback 结束房颤回调信息.
     */
    void stopAtriaMeasureData(SensorProCallback<byte[]> callback);
    /**
     * 开始测量Ecg数据.
     *
     * @param callback 开始测量回调信息.
     */
    void startEcgMeasureData(long durationSeconds, SensorProCallback<byte[]> callback);

    /**
     * 停止测量Ecg数据.
     *
     * @param callback 结束测量回调信息.
     */
    void stopEcgMeasureData(SensorProCallback<byte[]> callback);

    /**
     * 开始实时测量Hr/Spo2/RRI数据.
     *
     * @param dataCollectConfigure Hr/Spo2/RRI测量配置.
     * @param callback 开始测量回调信息.
     */
    void startRealtimeMeasureData(DataCollectConfigure dataCollectConfigure, SensorProCallback<byte[]> callback);

    /**
     * 开始测量Hr/Spo2/RRI数据.
     *
     * @param healthDataCollectConfigure Hr/Spo2/RRI测量配置.
     * @param callback 开始测量回调信息.
     */
    @Deprecated
    void startMeasureData(HealthDataCollectConfigure healthDataCollectConfigure, SensorProCallback<byte[]> callback);

    /**
     * 结束测量Hr/Spo2/RRI数据.
     *
     * @param callback 结束测量回调信息.
     */
    void stopMeasureData(SensorProCallback<byte[]> callback);
}
