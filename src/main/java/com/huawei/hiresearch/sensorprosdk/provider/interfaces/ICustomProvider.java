package com.huawei.hiresearch.sensorprosdk.provider.interfaces;

import com.huawei.hiresearch.sensorprosdk.datatype.alarm.AlarmClock;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProEcgSceneConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.SensorData;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.List;

/**
 * CustomProvider
 */
public interface ICustomProvider {
    /**
     * 配置闹钟
     *
     * @param alarmClocks 闹钟列表
     * @param callback 操作返回的结果。操作是否成功，响应码，返回码描述。
     */
    void configAlarmClock(List<AlarmClock> alarmClocks,SensorProCallback<byte[]> callback);

    /**
     * 查询设备上配置的闹钟.
     *
     * @param callback 查询到的闹钟列表.
     */
    void queryAlarmClock(SensorProCallback<List<AlarmClock>> callback);

    /**
     * 设置统一采集数据配置
     * @param sensorProUnitePPGConfigure ppg类配置数据
     * @param sensorProUniteCollectTypeConfigure 通用类采集的配置
     * @param callback 配置的响应结果.
     */
    void startCollectCustomData(SensorProUniteCollectTypeConfigure sensorProUniteCollectTypeConfigure,
                                SensorProUnitePPGConfigure sensorProUnitePPGConfigure,
                                SensorProCallback<byte[]> callback);

    /**
     * 停止统一采集数据
     */
    void stopCollectCustomData(SensorProCallback<byte[]> callback);

    /**
     * 清除设备中采集配置数据
     */
    void clearCustomData(SensorProCallback<byte[]> callback);

    /**
     * 配置血氧测量参数
     * @param spo2Interval 血氧测量间隔
     * @param callback 返回成功或者失败
     */
    void configSpo2(int spo2Interval, SensorProCallback<byte[]> callback);

    /**
     * 对设备上的统一采集配置进行读取，即设备是否前后台采集任务在进行.
     *
     * @param callback 返回采集任务的描述，通过二进制码进行
     */
    void readCustomConfigMessage(SensorProCallback<CollectTaskStatus> callback);

    /**
     * 注册该回调后，设备上传采集后的数据会被转化为字节数组
     *
     * @param callback 接收设备上传的
     */
    public void registerCallback(SensorProCallback<byte[]> callback);

    /**
     * 注册该回调后，可接收ECG实时数据
     */
    public void registerEcgCallback(SensorProCallback<EcgData> callback);

    /**
     * 注册该回调后，可接收传感器实时数据
     */
    public void registerSensorCallback(SensorProCallback<SensorData> callback);

    /**
     * 开始测量ECG实时数据
     *
     * @param sensorProEcgSceneConfigure ecg测量的需要配置的内容
     */
    public void startCollectEcgData(SensorProEcgSceneConfigure sensorProEcgSceneConfigure,
                                    SensorProCallback<byte[]> callback);

    /**
     * 停止测量ECG实时数据
     */
    public void stopCollectEcgData(SensorProCallback<byte[]> callback);

}
