/*
 * Holds the integer codes that the fitness side of the SDK shares with the watch. These cover
 * service identifiers, command IDs, error codes, TLV tag numbers for each kind of frame, user-info
 * fields and sleep-state values, plus two time-unit factors. Nothing here runs; other code reads
 * these values when it builds commands and decodes replies. Many numbers repeat across groups, so
 * 1, 2 and 3 each serve as several different tags, and a tag value means something only together
 * with the command and nesting level being decoded. Service ID 7 and command ID 22 each appear
 * under two names with equal values.
 */
package com.huawei.hiresearch.sensorprosdk.service.fitness;

/**
 * Each error code is FITNESS_MANAGER_ERR_BASE plus a small offset, so a parameter error is 300000
 * + 8 = 300008. The field comments pair the frame commands: the lower ID queries the frame count
 * or progress and the next ID fetches the frame data, giving 4 and 5 for real-time steps, 10 and
 * 11 for periodic samples, and 12 and 13 for status frames. TIME_MILLISECONDS_COUNT and
 * SECOND_PER_MIN convert milliseconds to seconds and seconds to minutes, so 120000 ms / 1000 = 120
 * s and 120 / 60 = 2 min.
 */
public class FitnessServiceConstants {

    /**
     * 每分钟秒数
     */
    public static final int SECOND_PER_MIN = 60;

    /**
     * 每秒毫秒数
     */
    public static final int TIME_MILLISECONDS_COUNT = 1000;

    /**
     * 组合运动功能手表服务标识
     */
    public static final int SERVICE_ID_FITNESS_SERVICE = 7;

    /**
     * 组合运动错误码基数
     */
    public static final int FITNESS_MANAGER_ERR_BASE = 300000; // 基数 3后为组合运动错误码

    /**
     * 同步超时错误码
     */
    public static final int FITNESS_MGR_DATA_SYNC_TIME_OUT = 300001; // 数据同步超时

    /**
     * 正在同步错误码
     */
    public static final int FITNESS_MGR_DATA_ALREADY_SYNCING = 300002;

    /**
     * 蓝牙断开错误码
     */
    public static final int FITNESS_MGR_SYNC_BT_ERROR = 300004; // 蓝牙断开

    /**
     * 设备状态错误码
     */
    public static final int FITNESS_MGR_SYNC_FOR_DEVICE_ERROR = 300007; // 设备状态不合适同步

    /**
     * 参数错误码
     */
    public static final int FITNESS_MGR_SYNC_PARA_ERR = 300008; // 参数错误

    /**
     * 心率模块状态不支持错误码
     */
    public static final int FITNESS_MGR_HR_DEVICE_STATE_ERR = 300009; // 设备状态导致操作失败

    /**
     * 将错误码作为类型时的标识
     */
    public static final int COMMAND_TYPE_ERROR_CODE = 127; // 0x7f error code type

    /**
     * 科学睡眠功能开关命令ID
     */
    public static final int COMMAND_ID_SCIENTIFIC_SLEEP_SERVICE = 22; // 科学睡眠功能开关命令ID

    /**
     * 科学睡眠服务标识
     */
    public static final int SERVICE_ID_SCIENTIFIC_SLEEP_SERVICE = 7;


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////                           组合运动功能手表                      ///////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 组合运动功能手表——获取实时记步进度
     */
    public static final int COMMAND_FITNESS_GET_REALTIME_MOTION_FRAME_COUNT = 4;

    /**
     * 组合运动功能手表——获取实时记步数据
     */
    public static final int COMMAND_FITNESS_GET_REALTIME_MOTION_FRAME = 5;

    /**
     * 组合运动功能手表——同步今日数据
     */
    public static final int COMMAND_FITNESS_GET_TODAY_DATA = 3;

    /**
     * 组合运动功能手表——查询周期运动分帧进度
     */
    public static final int COMMAND_FITNESS_GET_SAMPLE_FRAME_COUNT = 10;

    /**
     * 组合运动功能手表——查询周期运动分帧数据
     */
    public static final int COMMAND_FITNESS_GET_SAMPLE_FRAME = 11;

    /**
     * 组合运动功能手表——查询状态分帧进度
     */
    public static final int COMMAND_FITNESS_GET_STATUS_FRAME_COUNT = 12;

    /**
     * 组合运动功能手表——查询状态分帧数据
     */
    public static final int COMMAND_FITNESS_GET_STATUS_FRAME = 13;

    /**
     * 组合运动功能手表——获取用户信息
     */
    public static final int COMMAND_FITNESS_GET_USER_INFO = 21;

    /**
     * 获取用户信息类型
     */
    public static final int COMMAND_FITNESS_GET_USER_INFO_TYPE = 1;

    /**
     * 组合运动功能手表——设置科学睡眠功能开关
     */
    public static final int COMMAND_FITNESS_SET_SCIENTIFIC_SLEEP_SWITCH = 22;

    /**
     * 设置科学睡眠功能开关类型
     */
    public static final int COMMAND_FITNESS_SET_SCIENTIFIC_SLEEP_SWITCH_TYPE = 1;

    /**
     * 组合运动功能手表——设置心率自动测量开关
     */
    public static final int COMMAND_FITNESS_SET_HEART_RATE_AUTO_SWITCH = 23;

    /**
     * 设置心率自动测量开关类型
     */
    public static final int COMMAND_FITNESS_SET_HEART_RATE_AUTO_SWITCH_TYPE = 1;

    /**
     * 组合运动功能手表——实时运动通用指令
     */
    public static final int COMMAND_FITNESS_GET_REALTIME_MOTION_GENERIC = 8; // 实时运动通用指令

    /**
     * 组合运动功能手表——睡眠状态通知
     */
    public static final int COMMAND_FITNESS_NOTICE_SLEEPSTATE = 24;

    /**
     * 睡眠状态通知类型
     */
    public static final int COMMAND_FITNESS_NOTICE_SLEEPSTATE_TYPE = 1;

    /**
     * 组合运动功能手表——查询科学睡眠功能开关
     */
    public static final int COMMAND_FITNESS_QUERY_SCIENTIFIC_SLEEP_SWITCH = 27; // 科学睡眠功能开关

    /**
     * 查询科学睡眠功能开关类型
     */
    public static final int COMMAND_FITNESS_QUERY_SCIENTIFIC_SLEEP_SWITCH_TYPE = 1;

    /**
     * 持续心率上报开关
     */
    public static final int COMMAND_FITNESS_SET_SUSTAINED_HEART_RATE_SWITCH = 28; // 持续心率上报开关

    /**
     * 持续心率上报开关类型
     */
    public static final int COMMAND_FITNESS_SET_SUSTAINED_HEART_RATE_SWITCH_TYPE = 1;

    /**
     * 实时记步数据记录数
     */
    public static final int REALTIME_MOTION_FRAME_COUNT = 2; // 帧记录数

    /**
     * 实时记步运动记录开始
     */
    public static final int REALTIME_MOTION_FRAME_START = 3; // 帧起始标签

    /**
     * 实时记步运动记录结束
     */
    public static final int REALTIME_MOTION_FRAME_END = 4; // 帧结束标签

    /**
     * 实时记步运动记录列表
     */
    public static final int REALTIME_MOTION_FRAME_PAGE_LIST = 1; // 记步数据记录列表

    /**
     * 单次运动开始
     */
    public static final int REALTIME_MOTION_START = 2; // 运动起始标签

    /**
     * 单次运动结束
     */
    public static final int REALTIME_MOTION_END = 3; // 运动结束标签

    /**
     * 运动列表
     */
    public static final int REALTIME_MOTION_PAGE_LIST = 1; // 每段运动摘要

    /**
     * 运动统计列表
     */
    public static final int MOTION_DETECTION_TOTAL_MOTION_LIST = 1; // 步数记录列表

    /**
     * 运动卡路里总消耗
     */
    public static final int MOTION_DETECTION_TOTAL_CALORIE = 2; // 卡路里总消耗

    /**
     * 运动类型
     */
    public static final int MOTION_DETECTION_MOTION_TYPE = 4; // 运动类型

    /**
     * 运动步数
     */
    public static final int MOTION_DETECTION_STEP = 5; // 步数

    /**
     * 运动卡路里消耗
     */
    public static final int MOTION_DETECTION_CALORIE = 6; // 卡路里消耗

    /**
     * 运动距离
     */
    public static final int MOTION_DETECTION_DISTANCE = 7; // 距离

    /**
     * 爬升高度
     */
    public static final int MOTION_DETECTION_ELEVATION = 10; // 爬升高度

    /**
     * 帧记录数
     */
    public static final int SAMPLE_FRAME_COUNT = 2; // 帧记录数

    /**
     * 运动记录起始
     */
    public static final int SAMPLE_FRAME_START = 3; // 帧起始标签

    /**
     * 运动记录结束
     */
    public static final int SAMPLE_FRAME_END = 4; // 帧结束标签

    /**
     * 采样帧列表
     */
    public static final int SAMPLE_POINT_FRAME_LIST = 1; // 帧组起始标签

    /**
     * 采样帧索引
     */
    public static final int SAMPLE_POINT_FRAME_INDEX = 2; // 帧索引

    /**
     * 采样起始时间
     */
    public static final int SAMPLE_POINT_FRAME_START_TIME = 3; // 采样起始时间

    /**
     * 记录长度
     */
    public static final int SAMPLE_POINT_DURATION_INDEX = 5; // 记录长度

    /**
     * 周期运动基础参数
     */
    public static final int SAMPLE_POINT_BASE_PARAMETER = 6;

    /**
     * 状态帧记录数
     */
    public static final int STATUS_FRAME_COUNT = 2; // 帧记录数

    /**
     * 状态记录起始
     */
    public static final int STATUS_FRAME_START = 3; // 帧起始标签

    /**
     * 状态记录结束
     */
    public static final int STATUS_FRAME_END = 4; // 帧结束标签

    /**
     * 状态帧列表
     */
    public static final int STATUS_FRAME_LIST = 1; // 帧组起始标签

    /**
     * 状态点帧列表
     */
    public static final int STATUS_POINT_FRAME_LIST = 1;

    /**
     * 状态帧索引
     */
    public static final int STATUS_POINT_FRAME_INDEX = 2; // 帧索引

    /**
     * 生理状态
     */
    public static final int STATUS_POINT_TYPE = 4; // 状态类型

    /**
     * 状态起始时间
     */
    public static final int STATUS_POINT_DURATION_ST = 5; // 状态起始时间

    /**
     * 用户信息类型
     */
    public static final int GET_USER_INFO = 1; // 用户信息类型

    /**
     * 睡眠状态
     */
    public static final int SLEEP_STATE = 1; // 睡眠状态

    /**
     * 设置时间
     */
    public static final int SET_TIME = 2; // 设置时间

    /**
     * 用户身高
     */
    public static final int HEIGHT = 3; // 用户身高

    /**
     * 用户体重
     */
    public static final int WEIGHT = 4; // 用户体重

    /**
     * 用户年龄
     */
    public static final int USER_AGE = 5; // 用户年龄

    /**
     * 用户生日
     */
    public static final int USER_BIRTHDAY = 6; // 用户生日

    /**
     * 用户性别
     */
    public static final int USER_GENDER = 7; // 用户性别

    /**
     * 深睡状态
     */
    public static final int HW_FITNESS_DEEP_SLEEP = 7; // 深睡状态

    /**
     * 非睡眠状态
     */
    public static final int HW_FITNESS_AWAAK = 8; // 非睡眠状态

    /**
     * 浅睡状态
     */
    public static final int HW_FITNESS_SHALLOW_SLEEP = 6; // 浅睡状态


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////                           功能手表                      ///////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 普通睡眠状态
     */
    public static final int HW_FITNESS_COMMON_SLEEP = 30; // 普通睡眠状态

    /**
     * 心率区间
     */
    public static final int HW_FITNESS_HEART_RANGE = 33; // 心率区间




}
