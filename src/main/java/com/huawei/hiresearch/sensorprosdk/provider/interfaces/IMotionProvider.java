package com.huawei.hiresearch.sensorprosdk.provider.interfaces;

import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessDetailData;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.HeartRateZone;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.TodayMotionDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.Intensity;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.RealTimeWorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutData;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.List;

/**
 * 运动记录获取类
 */
public interface IMotionProvider {
    /**
     * 统计今日总运动数据（历史值）.
     *
     * @param callback 处理回调数据.
     */
    void getTodayTotalMotion(SensorProCallback<TodayMotionDataArray> callback);

    /**
     * 返回运动记录中总览数据.
     *
     * @param startTime 起始时间.
     * @param endTime   结束时间.
     * @param callback  回调数据.
     */
    void getDetailMotionData(int startTime, int endTime, SensorProCallback<FitnessDetailData> callback);

    /**
     * 返回用于显示的单次运动列表.
     *
     * @param startTime 开始时间.
     * @param endTime   结束时间.
     * @param callback  查询结果.
     */
    void getSingleMotionRecords(int startTime, int endTime, SensorProCallback<List<WorkOutRecord>> callback);

    /**
     * 通过索引获取特定单次训练记录的详细信息，单次训练总体运动信息
     *
     * @param index    训练的索引，用于定位特定的训练记录.
     * @param callback 数据回调接口.
     */
    void getSingleMotionStaticMsg(int index, SensorProCallback<WorkOutRecordStatistics> callback);

    /**
     * 获取整个单次训练过程中的动态记录.
     *
     * @param workOutRecord 特定单次训练记录.
     * @param callback      动态记录.
     */
    void getMotionMsgDetail(WorkOutRecord workOutRecord, SensorProTransFileCallback<List<WorkoutData>> callback);

    /**
     * 设备端配置运动模式
     *
     * @param workOutType 运动类型int.
     * @param callback    处理返回结果.
     */
    void configAppWorkOut(int workOutType, SensorProCallback<byte[]> callback);

    /**
     * 设备端配置运动模式下的心率区间.
     *
     * @param range    心率区间.
     * @param callback 设备端配置心率区间后回调结果.
     */
    void configHeartRateRange(HeartRateZone range, SensorProCallback<byte[]> callback);

    /**
     * 手机通知手环切换运动健康配置.
     *
     * @param type     0/1/2 QUERY = 0; SWITCH_ON = 1;SWITCH_OFF = 2;.
     * @param callback 结果回调.
     */
    void switchMotionStatus(int type, int motionType, SensorProCallback<byte[]> callback);

    /**
     * 该接口用于获取生成后的强度
     */
    void getSportIntensity(int startTime, int endTime, SensorProTransFileCallback<List<Intensity>> callback);

    /**
     * 注册实时运动数据回调接口，用于接收设备上报的运动状态信息
     * 该方法允许其他模块监听并处理由设备实时生成的运动数据，例如心率、步速等信息
     *
     * @param callback 用于处理运动数据的回调接口，实现该接口以定义如何处理接收到的数据
     */
    public void registerRealtimeCallback(SensorProCallback<RealTimeWorkoutData> callback);

    /**
     * 通知手环进行实时运动的注册
     * @param type 用于设定的数值
     * 0代表异常退出取消配置
     * 1代表开始运动
     * 2 代表正常的结束
     * 3代表暂停
     * 4代表恢复
     */
    public void noticeRealTimeWorkOut(int type);
}
