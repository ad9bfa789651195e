/*
 * Holds the numeric service IDs and per-service command IDs of a device link protocol, and builds
 * lookup tables from them on demand. Each static getter fills its own shared list the first time
 * it finds that list empty, then returns that same instance on every later call. getCommandIDMap
 * calls twenty of these getters and keys their lists by service ID, so the map's values and the
 * getters' results are the very same objects. A command ID only has meaning together with a
 * service ID: the same number, such as 0x01, names a different command in each service that uses
 * it.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and nothing here depends on an instance. The lookup tables live in the
 * private static collections declared near the end and are shared by every caller in the process.
 */
public class DeviceCapabilityConstants {
    /**
     * Device Management Service
     */
    public static final int SERVICE_ID_DEVICE_MANAGEMENT_SERVICE = 0x01;

    /**
     * Notification Service
     */
    public static final int SERVICE_ID_NOTIFICATION_SERVICE = 0x02;

    /**
     * Address Book Service
     */
    public static final int SERVICE_ID_ADDRESS_BOOK_SERVICE = 0x03;

    /**
     * Hands Free Call Service
     */
    public static final int SERVICE_ID_HANDS_FREE_CALL_SERVICE = 0x04;

    /**
     * Ping Ring Service
     */
    public static final int SERVICE_ID_PING_RING_SERVICE = 0x05;

    /**
     * Music Service
     */
    public static final int SERVICE_ID_MUSIC_SERVICE = 0x06;

    /**
     * Fitness Service
     */
    public static final int SERVICE_ID_FITNESS_SERVICE = 0x07;

    /**
     * Alarm Service
     */
    public static final int SERVICE_ID_ALARM_SERVICE = 0x08;

    /**
     * OTA Service
     */
    public static final int SERVICE_ID_OTA_SERVICE = 0x09;

    /**
     * Maintenance Service
     */
    public static final int SERVICE_ID_MAINTENANCE_SERVICE = 0x0A;

    /**
     * Link Loss Alarm Service
     */
    public static final int SERVICE_ID_LINK_LOSS_ALARM_SERVICE = 0x0B;

    /**
     * Font Service
     */
    public static final int SERVICE_ID_FONT_SERVICE = 0x0C;

    /**
     * Phone battery service
     */
    public static final int SERVICE_ID_PHONE_BATTERY_SERVICE = 0x0D;

    /**
     * Motion Service
     */
    public static final int SERVICE_ID_MOTION_SERVICE = 0x0E;

    /**
     * Weather Service
     */
    public static final int SERVICE_ID_WEATHER_SERVICE = 0x0F;

    /**
     * Calendar Service
     */
    public static final int SERVICE_ID_CALENDAR_SERVICE = 0x10;

    /**
     * Music Management Service
     */
    public static final int SERVICE_ID_MUSIC_MANAGEMENT_SERVICE = 0x11;

    /**
     * File Transfer Service
     */
    public static final int SERVICE_ID_FILE_TRANSFER_SERVICE = 0x12;

    /**
     * BT Factory
     */
    public static final int SERVICE_ID_BT_FACTORY_TEST = 0x13;

    /**
     * MCU Factory
     */
    public static final int SERVICE_ID_MCU_FACTORY_TEST = 0x14;

    /**
     * Sensor Hub
     */
    public static final int SERVICE_ID_SENSOR_HUB = 0x15;

    /**
     * Exercise Advice
     */
    public static final int SERVICE_ID_EXERCISE_ADVICE = 0x16;

    /**
     * Workout
     */
    public static final int SERVICE_ID_WORKOUT = 0x17;

    /**
     * GPS Location
     */
    public static final int SERVICE_ID_GPS_LOCATION = 0x18;

    /**
     * Heart Rate
     */
    public static final int SERVICE_ID_HEART_RATE = 0x19;

    /**
     * Account
     */
    public static final int SERVICE_ID_ACCOUNT_SERIVCE = 0x1A;

    /**
     * Wallet
     */
    public static final int SERVICE_ID_WALLET_SERIVCE = 0x1B;

    /**
     * File Manage
     */
    public static final int SERVICE_ID_FILE_MANAGE_SERIVCE = 0x1C;

    /**
     * Multiple SIM cards
     */
    public static final int SERVICE_ID_MULT_SIM = 0x1D;

    /**
     * True SLeep
     */
    public static final int SERVICE_ID_TRU_SLEEP = 0x1E;

    /**
     * Ephemeris
     */
    public static final int SERVICE_ID_EPHEMERIS = 0x1F;

    /*
     * Stress
     */
    public static final int SERVICE_ID_STRESS = 0x20;

    /**
     * Midware
     */
    public static final int SERVICE_ID_MID_WARE = 0x21;


    /**
     * These three constants share the value 0x01 and are not added to any list built below.
     * getCommandIDMap also has no entry for the factory-test or sensor-hub service IDs, so these
     * commands cannot be found through that map.
     */
    public static final int COMMAND_ID_BT_FACTORY = 0x01;
    public static final int COMMAND_ID_SENSOR_HUB = 0x01;
    public static final int COMMAND_ID_MCU_FACTORY = 0x01;


    /**
     * Value 0x1A belongs to the device-management list, where getDMSCommandIDList adds it directly
     * after 0x1B, so that list is not in ascending order.
     */
    public static final int COMMAND_ID_SUPPORTED_LEFT_RIGHT_HAND_SET = 0x1A;

    /**
     * 命令字 查询能力集
     */
    public static final int COMMAND_ID_QUERY_CAPABILITY_SET = 0x31;

    /**
     * 命令字 协商能力集
     */
    public static final int COMMAND_ID_NEGOTIATE_CAPABILITY_SET = 0x37;

    /**
     * 命令字 设置日期格式
     */
    public static final int COMMAND_ID_SET_DATE_FORMAT = 0x04;

    /**
     * 命令字 设置目标信息
     */
    public static final int COMMAND_ID_SET_GOAL_INFO = 0x01;

    /**
     * 命令字 手机电量
     */
    public static final int COMMAND_ID_PHONE_BATTERY = 0x01;

    /**
     * 命令字 音乐管理
     */
    public static final int COMMAND_ID_MUSIC_MANAGEMENT = 0x01;

    /**
     * 命令字 获取设备支持的消息类型
     */
    public static final int COMMAND_ID_GET_MESSAGE_SUPPORT_INFO = 0x05;

    /**
     * 命令字 设置短消息类型
     */
    public static final int COMMAND_ID_SET_MESSAGE_INFO = 0x01;

    /**
     * 命令字 设置消息类型开关
     */
    public static final int COMMAND_ID_SET_MESSAGE_ENABLE = 0x04;

    /**
     * 命令字 设置联系人
     */
    public static final int COMMAND_ID_SET_CONTACT_LIST = 0x01;

    /**
     * 命令字 智能查找手机
     */
    public static final int COMMAND_ID_PING_RING = 0x01;

    /**
     * 命令字 设置天气
     */
    public static final int COMMAND_ID_SET_WEATHER_INFORMATION = 0x01;

    /**
     * 命令字 云端下发的天气需要手表缓存的更新信息
     */
    public static final int COMMAND_ID_SET_CLOUD_SUMMARY = 0x10;

    /**
     * 命令字 获取源数据
     */
    public static final int COMMAND_ID_ORIGINAL_DATA_SET = 0x0a;

    /**
     * 命令字 获取分段详细数据
     */
    public static final int COMMAND_ID_GET_TOTAL_DATA = 0x03;

    /**
     * 命令字 获取实时压缩数据
     */
    public static final int COMMAND_ID_GET_REAL_TIME_DATA_COMPRESS = 0x05;

    /**
     * 命令字 获取实时未压缩数据
     */
    public static final int COMMAND_ID_GET_REAL_TIME_DATA_UNCOMPRESS = 0x08;

    /**
     * 命令字 获取样本数据
     */
    public static final int COMMAND_ID_GET_SAMPLE_FRAME = 0x0a;

    /**
     * 命令字 设置闹钟
     */
    public static final int COMMAND_ID_SET_ALARM = 0x01;

    /**
     * 命令字 设置智能闹钟
     */
    public static final int COMMAND_ID_SET_SMART_ALARM = 0x02;

    /**
     * 命令字 设置音乐播放器
     */
    public static final int COMMAND_ID_MUSIC = 0x01;

    /**
     * 命令字 设置蓝牙遗失提醒开关
     */
    public static final int COMMAND_ID_BT_LOST_REMIND_ENABLE = 0x03;

    /**
     * 命令字 获取整机软硬件版本信息
     */
    public static final int COMMAND_ID_GET_DEVICE_INFO = 0x07;

    /**
     * 命令字 日历联想指令
     */
    public static final int COMMAND_ID_CALENDAR = 0x01;


    /**
     * 命令字 文件传输
     */
    public static final int COMMAND_ID_FILE_TRANSFER = 0x01;

    /**
     * 命令字 佩戴检测开启/获取
     */
    public static final int COMMAND_ID_MOTION = 0x01;

    /**
     * 命令字 锻炼建议参数设置
     */
    public static final int COMMAND_ID_EXERCISE_ADVICE_PARAM = 0x01;

    /**
     * 命令字 锻炼计划设置提醒提示开关
     */
    public static final int COMMAND_ID_EXERCISE_ADVICE_SET_ENABLE = 0x07;

    /**
     * 命令字 锻炼 设置操作
     */
    public static final int COMMAND_ID_WORKOUT_SET_OPERATOR = 0x01;


    /**
     * 命令字 锻炼 距离实时 数据
     */
    public static final int COMMAND_ID_WORKOUT_GET_WORKOUT_REAL_TIME_INFO = 0x04;
    /**
     * 命令字 锻炼 运动记录 数据
     */
    public static final int COMMAND_ID_WORKOUT_GET_WORKOUT_RECORD = 0x07;

    /**
     * 命令字 锻炼 开始锻炼 总距离提醒
     */
    public static final int COMMAND_ID_WORKOUT_NOTIFICATION_SPORT_REMINDER = 0x06;

    /**
     * 命令字 lostAlarm不丢
     */
    public static final int COMMAND_ID_LOST_ALARM = 0x01;

    /**
     * 命令字 GPS位置获取
     */
    public static final int COMMAND_ID_GPS_LOCATION_GET_PARAMETER = 0x01;

    /**
     * 命令字 GPS位置通知开关
     */
    public static final int COMMAND_ID_GPS_LOCATION_NOTIFICATION_ENABLE = 0x02;

    /**
     * 命令字 GPS位置设置支持参数
     */
    public static final int COMMAND_ID_GPS_LOCATION_SET_SUPPORT_PARAMETER = 0x04;


    /**
     * 命令字 锻炼 锻炼记录配速地图
     */
    public static final int COMMAND_ID_WORKOUT_RECORD_PACE_MAP = 0x0c;

    /**
     * 命令字 锻炼 实时心率使能
     */
    public static final int COMMAND_ID_HEART_RATE_ENABLE = 0x01;

    /**
     * 命令字 华为账号下发huid
     */
    public static final int COMMAND_ID_HUAWEI_ACCOUNT_SEND_HUID = 0x05;

    /**
     * 命令字 手表发送账号
     */
    public static final int COMMAND_ID_WEARABLE_SEND_ACCOUNT = 0x01;

    /**
     * 命令字 锻炼 运动地图
     */
    public static final int COMMAND_ID_WORKOUT_EXERCISE_DISPLAY_LINK = 0x0b;

    /**
     * 钱包
     */
    public static final int COMMAND_ID_WALLET_OPEN_CHANNEL = 0x1;


    /**
     * 命令字 通话操作类型
     */
    public static final int COMMAND_ID_CALLING_OPERATION_TYPE = 0x01;

    /**
     * 命令字 字体
     */
    public static final int COMMAND_ID_FONT = 0x01;

    /**
     * 命令字 获取电量
     */
    public static final int COMMAND_ID_GET_BATTERY = 0x08;

    /**
     * 命令字 读取事件提醒设置信息
     */
    public static final int COMMAND_ID_GET_ACTIVE_REMINDER = 0x06;

    /**
     * 命令字 设置事件提醒
     */
    public static final int COMMAND_ID_SET_ACTIVE_REMINDER = 0x07;

    /**
     * 命令字 设置阈值
     */
    public static final int COMMAND_ID_SET_THRESHOLD = 0x0e;

    /**
     * 命令字 心率开关
     */
    public static final int COMMAND_ID_SET_HEART_RATE_ENABLE = 0x17;

    /**
     * 命令字 查看日志
     */
    public static final int COMMAND_ID_GET_LOG_INFO = 0x01;

    /**
     * 命令字 设置加密用户信息
     */
    public static final int COMMAND_ID_SET_USER_INFO_ENCRYPT = 0x09;

    /**
     * 命令字 设备认证
     */
    public static final int COMMAND_ID_AUTHENTIC_DEVICE = 0x13;

    /**
     * 命令字 恢复出厂设置
     */
    public static final int COMMAND_ID_FACTORY_RESET = 0x0d;

    /**
     * 命令字 设置亮屏时长
     */
    public static final int COMMAND_ID_SET_AUTO_LIGHT_SCREEN = 0x09;

    /**
     * 命令字 指定绑定设备
     */
    public static final int COMMAND_ID_REQUIRE_DEVICE_BOND = 0x0e;


    /**
     * 命令字 描述：获取手机侧信息。
     */
    public static final int COMMAND_ID_GET_HANDSET_INFO = 0x10;

    /**
     * 命令字 命令描述：上报手表侧通知列表滑动信息
     */
    public static final int COMMAND_ID_NOTIFICATION_INTERVAL_INFO = 0x11;

    /**
     * 命令字 获取手表支持活动类型
     */
    public static final int COMMAND_ID_SUPPORTED_ACTIVITY_TYPE = 0x12;

    /**
     * 命令字 设置心率区间参数
     */
    public static final int COMMAND_ID_SET_HEART_RATE_ZONE = 0x13;

    /**
     * 命令字 获取金卡信息
     */
    public static final int COMMAND_ID_GET_GOLD_CARD = 0x14;


    /**
     * 命令字 获取用户信息
     */
    public static final int COMMAND_ID_GET_USER_INFO = 0x15;

    /**
     * 命令字 设置科学睡眠信息
     */
    public static final int COMMAND_ID_SET_CORE_SLEEP_INFO = 0x16;

    /**
     * 命令字 设置翻腕亮屏
     */
    public static final int COMMAND_ID_SET_ROTATE_SWITCH_SCREEN = 0x1B;

    /**
     * 命令字 添加免打扰
     */
    public static final int COMMAND_ID_ADD_AVOID_DISTURB = 0x0A;

    /**
     * 命令字 锻炼计划设置提醒时间
     */
    public static final int COMMAND_ID_EXERCISE_ADVICE_SET_REMIND_TIME = 0x03;

    /**
     * 命令字 开通ESIM
     */
    public static final int COMMAND_ID_MULTSIM_OPEN_ESIM = 0x01;

    /**
     * 命令字 开通ESIM结果
     */
    public static final int COMMAND_ID_MULTSIM_OPEN_ESIM_RESULT = 0x05;

    /**
     * 命令字 查询SIM卡信息
     */
    public static final int COMMAND_ID_MULTSIM_QUIRE_SIM_INFO = 0x06;

    /**
     * 命令字 确认码
     */
    public static final int COMMAND_ID_MULTSIM_CONFORM_CODE = 0x03;

    /**
     * 命令字 多sim卡签名
     */
    public static final int COMMAND_ID_MULTSIM_CONFORM_CODE_AUTH = 0x04;

    /**
     * 命令字 交换ac
     */
    public static final int COMMAND_ID_MULTSIM_AC_AUTH = 0x02;

    /**
     * 命令字 NOTIFY SIM卡事件
     */
    public static final int COMMAND_ID_MULTSIM_STATUS_NOTIFICATION = 0x07;

    /**
     * 命令字 移除ESIM
     */
    public static final int COMMAND_ID_MULTSIM_DELETE_ESIM_PROFILE = 0x08;

    /**
     * 命令字 删除状态通知
     */
    public static final int COMMAND_ID_MULTSIM_DELETE_STATUS_NOTIFICATION = 0x09;

    /**
     * 命令字 上报实时数据
     */
    public static final int COMMAND_ID_REAL_TIME_DATA_REPORTS = 0x09;

    /**
     * 命令字 后台获取压测指数
     */
    public static final int COMMAND_ID_GET_STRESS_INDEX = 0x01;

    /**
     * 命令字 后台获取压测详细数据
     */
    public static final int COMMAND_ID_GET_STRESS_DETAIL = 0x02;


    /**
     * 命令字 获取放松指数
     */
    public static final int COMMAND_ID_GET_RELAX_INDEX = 0x03;
    /**
     * 获取放松指数详情
     */
    public static final int COMMAND_ID_GET_RELAX_DETAIL = 0x04;
    /**
     * 命令字 获取升级信息
     */
    public static final int COMMAND_ID_GET_UPDATE_INFO = 0x01;

    /**
     * 命令字 终端侧发送连接成功信息给手机
     */
    public static final int COMMAND_ID_SEND_CONNECTION_SUCCESS = 0x35;

    /**
     * 命令字 中间件应用服务
     */
    public static final int COMMAND_ID_MID_WARE_APP_SERVICE = 0x01;

    /**
     * 命令字 中间件主动上报
     */
    public static final int COMMAND_ID_MID_WARE_ACTIVE_REPORT = 0x02;

    /**
     * 哪些服务存在
     */
    private static final List<Integer> mServiceIDList = new ArrayList<>();


    /**
     * 协议结构
     */
    private static final Map<Integer, List<Integer>> mCommandIDMap = new HashMap<>();

    /**
     * Twenty per-service command lists, each private and filled only by its matching getter. They
     * match one-to-one the twenty service keys that getCommandIDMap puts into its map.
     */
    private static final List<Integer> mDMSCommandIDList = new ArrayList<>();
    /**
     * Filled with 0x01, 0x04 and 0x05; 0x04 (COMMAND_ID_SET_MESSAGE_ENABLE) also appears in the
     * device-management list.
     */
    private static final List<Integer> mNotificationCommandIDList = new ArrayList<>();
    private static final List<Integer> mAddressBookCommandIDList = new ArrayList<>();
    private static final List<Integer> mHandsFreeCallCommandIDList = new ArrayList<>();
    /**
     * Holds thirteen distinct command values once filled, the largest list after the
     * device-management one.
     */
    private static final List<Integer> mFitnessCommandIDList = new ArrayList<>();
    private static final List<Integer> mAlarmCommandIDList = new ArrayList<>();
    private static final List<Integer> mOTACommandIDList = new ArrayList<>();
    private static final List<Integer> mMaintenanceCommandIDList = new ArrayList<>();
    private static final List<Integer> mLinkLossCommandIDList = new ArrayList<>();
    private static final List<Integer> mFontCommandIDList = new ArrayList<>();
    private static final List<Integer> mWeatherCommandIDList = new ArrayList<>();
    private static final List<Integer> mExerciseAdviceCommandIDList = new ArrayList<>();
    private static final List<Integer> mWorkoutCommandIDList = new ArrayList<>();
    private static final List<Integer> mGPSLocationCommandIDList = new ArrayList<>();
    private static final List<Integer> mHeartRateCommandIDList = new ArrayList<>();
    private static final List<Integer> mAccountCommandIDList = new ArrayList<>();
    private static final List<Integer> mWalletCommandIDList = new ArrayList<>();
    /**
     * Holds the nine values 0x01 through 0x09 once filled.
     */
    private static final List<Integer> mMultSimCommandIDList = new ArrayList<>();
    private static final List<Integer> mStressCommandIDList = new ArrayList<>();
    private static final List<Integer> mMidwareCommandIDList = new ArrayList<>();


    /**
     * Returns the account service's list, which holds only 0x05. Like every getter here, it uses
     * emptiness as its "already filled" flag. If a caller clears the returned list, the next call
     * refills it. If a caller adds an item before the first call, the default entry is never
     * added.
     */
    public static List<Integer> getAccountCommandIDList() {
        if (mAccountCommandIDList.size() == 0) {
            mAccountCommandIDList.add(COMMAND_ID_HUAWEI_ACCOUNT_SEND_HUID);
        }
        return mAccountCommandIDList;
    }

    /**
     * Returns the address-book list with the single entry 0x01, COMMAND_ID_SET_CONTACT_LIST.
     */
    public static List<Integer> getAddressBookCommandIDList() {
        if (mAddressBookCommandIDList.size() == 0) {
            mAddressBookCommandIDList.add(COMMAND_ID_SET_CONTACT_LIST);
        }
        return mAddressBookCommandIDList;
    }

    /**
     * Returns the alarm list, [0x01, 0x02], in that order. Both ids are added in the same guarded
     * block, so the list only ever starts with both or neither.
     */
    public static List<Integer> getAlarmCommandIDList() {
        if (mAlarmCommandIDList.size() == 0) {
            mAlarmCommandIDList.add(COMMAND_ID_SET_ALARM);
            mAlarmCommandIDList.add(COMMAND_ID_SET_SMART_ALARM);
        }
        return mAlarmCommandIDList;
    }

    /**
     * Returns the service-ID-to-command-list map, building it on the first call. Example:
     * getCommandIDMap().get(0x08) gives the alarm list [0x01, 0x02]. get(0x05), the ping-ring
     * service, returns null because that service has no key. Thirteen of the thirty-three IDs in
     * getServiceIDList have no key here, so callers must handle a null lookup.
     */
    public static Map<Integer, List<Integer>> getCommandIDMap() {
        // The map counts as built as soon as it holds any entry, so all twenty puts happen in one
        // pass. If the map is cleared, the next call rebuilds it.
        if (mCommandIDMap.size() == 0) {
            // Each put calls that service's getter, which fills its list if still empty. Building
            // the map therefore also initializes all twenty lists. A list filled earlier is reused
            // as the same object, so the map and the getter always share one instance.
            mCommandIDMap.put(SERVICE_ID_DEVICE_MANAGEMENT_SERVICE, getDMSCommandIDList());
            mCommandIDMap.put(SERVICE_ID_NOTIFICATION_SERVICE, getNotificationCommandIDList());
            mCommandIDMap.put(SERVICE_ID_ADDRESS_BOOK_SERVICE, getAddressBookCommandIDList());
            mCommandIDMap.put(SERVICE_ID_HANDS_FREE_CALL_SERVICE, getHandsFreeCallCommandIDList());
            mCommandIDMap.put(SERVICE_ID_FITNESS_SERVICE, getFitnessCommandIDList());
            mCommandIDMap.put(SERVICE_ID_ALARM_SERVICE, getAlarmCommandIDList());
            mCommandIDMap.put(SERVICE_ID_OTA_SERVICE, getOTACommandIDList());
            mCommandIDMap.put(SERVICE_ID_MAINTENANCE_SERVICE, getMaintenanceCommandIDList());
            mCommandIDMap.put(SERVICE_ID_LINK_LOSS_ALARM_SERVICE, getLinkLossCommandIDList());
            mCommandIDMap.put(SERVICE_ID_FONT_SERVICE, getFontCommandIDList());
            mCommandIDMap.put(SERVICE_ID_WEATHER_SERVICE, getWeatherCommandIDList());
            mCommandIDMap.put(SERVICE_ID_EXERCISE_ADVICE, getExerciseAdviceCommandIDList());
            mCommandIDMap.put(SERVICE_ID_WORKOUT, getWorkoutCommandIDList());
            mCommandIDMap.put(SERVICE_ID_GPS_LOCATION, getGPSLocationCommandIDList());
            mCommandIDMap.put(SERVICE_ID_HEART_RATE, getHeartRateCommandIDList());
            mCommandIDMap.put(SERVICE_ID_ACCOUNT_SERIVCE, getAccountCommandIDList());
            mCommandIDMap.put(SERVICE_ID_WALLET_SERIVCE, getWalletCommandIDList());
            mCommandIDMap.put(SERVICE_ID_MULT_SIM, getMultSimCommandIDList());
            mCommandIDMap.put(SERVICE_ID_STRESS, getStressCommandIDList());
            // The midware getter is called by its declared name, getmMidwareCommandIDList.
            mCommandIDMap.put(SERVICE_ID_MID_WARE, getmMidwareCommandIDList());
        }
        return mCommandIDMap;
    }

    /**
     * Returns the device-management list of seventeen distinct command values. They follow the
     * order of the adds below, not numeric order.
     */
    public static List<Integer> getDMSCommandIDList() {
        if (mDMSCommandIDList.size() == 0) {
            // 0x04 also appears in the notification list, so looking up this command value alone
            // does not identify one service.
            mDMSCommandIDList.add(COMMAND_ID_SET_MESSAGE_ENABLE);
            mDMSCommandIDList.add(COMMAND_ID_GET_DEVICE_INFO);
            mDMSCommandIDList.add(COMMAND_ID_GET_BATTERY);
            mDMSCommandIDList.add(COMMAND_ID_SET_USER_INFO_ENCRYPT);
            mDMSCommandIDList.add(COMMAND_ID_ORIGINAL_DATA_SET);
            // 0x0d here and 0x0e on the next line; 0x0e is also the value of
            // COMMAND_ID_SET_THRESHOLD, which goes in the fitness list. Under different services
            // the same number does not clash.
            mDMSCommandIDList.add(COMMAND_ID_FACTORY_RESET);
            mDMSCommandIDList.add(COMMAND_ID_REQUIRE_DEVICE_BOND);
            mDMSCommandIDList.add(COMMAND_ID_GET_HANDSET_INFO);
            mDMSCommandIDList.add(COMMAND_ID_NOTIFICATION_INTERVAL_INFO);
            mDMSCommandIDList.add(COMMAND_ID_SUPPORTED_ACTIVITY_TYPE);
            // 0x13 (COMMAND_ID_SET_HEART_RATE_ZONE) is added here and again in the fitness list,
            // so the one constant is accepted under both service 0x01 and service 0x07.
            mDMSCommandIDList.add(COMMAND_ID_SET_HEART_RATE_ZONE);
            mDMSCommandIDList.add(COMMAND_ID_GET_GOLD_CARD);
            // 0x1B is added before 0x1A on the next line. Any code that assumes sorted order or
            // binary-searches this list would need these swapped first.
            mDMSCommandIDList.add(COMMAND_ID_SET_ROTATE_SWITCH_SCREEN);
            mDMSCommandIDList.add(COMMAND_ID_SUPPORTED_LEFT_RIGHT_HAND_SET);
            // 0x31, 0x35 and 0x37 are the three largest values here and are the last three added.
            mDMSCommandIDList.add(COMMAND_ID_QUERY_CAPABILITY_SET);
            mDMSCommandIDList.add(COMMAND_ID_SEND_CONNECTION_SUCCESS);
            mDMSCommandIDList.add(COMMAND_ID_NEGOTIATE_CAPABILITY_SET);
        }
        return mDMSCommandIDList;
    }

    /**
     * Returns the exercise-advice list, [0x01, 0x03, 0x07], ordered by value rather than by where
     * the constants are declared.
     */
    public static List<Integer> getExerciseAdviceCommandIDList() {
        if (mExerciseAdviceCommandIDList.size() == 0) {
            mExerciseAdviceCommandIDList.add(COMMAND_ID_EXERCISE_ADVICE_PARAM);
            mExerciseAdviceCommandIDList.add(COMMAND_ID_EXERCISE_ADVICE_SET_REMIND_TIME);
            mExerciseAdviceCommandIDList.add(COMMAND_ID_EXERCISE_ADVICE_SET_ENABLE);
        }
        return mExerciseAdviceCommandIDList;
    }

    /**
     * Returns the fitness list of thirteen distinct values. 0x0a, added by
     * COMMAND_ID_GET_SAMPLE_FRAME, has the same value as COMMAND_ID_ORIGINAL_DATA_SET in the
     * device-management list. Both are valid because each is scoped by its own service ID.
     */
    public static List<Integer> getFitnessCommandIDList() {
        if (mFitnessCommandIDList.size() == 0) {
            mFitnessCommandIDList.add(COMMAND_ID_SET_GOAL_INFO);
            mFitnessCommandIDList.add(COMMAND_ID_GET_TOTAL_DATA);
            mFitnessCommandIDList.add(COMMAND_ID_GET_REAL_TIME_DATA_COMPRESS);
            mFitnessCommandIDList.add(COMMAND_ID_SET_ACTIVE_REMINDER);
            mFitnessCommandIDList.add(COMMAND_ID_GET_REAL_TIME_DATA_UNCOMPRESS);
            // COMMAND_ID_REAL_TIME_DATA_REPORTS is 0x09. It sits between 0x08 and 0x0a, so the
            // first seven adds here are in ascending order.
            mFitnessCommandIDList.add(COMMAND_ID_REAL_TIME_DATA_REPORTS);
            mFitnessCommandIDList.add(COMMAND_ID_GET_SAMPLE_FRAME);
            mFitnessCommandIDList.add(COMMAND_ID_SET_THRESHOLD);
            // COMMAND_ID_SET_CLOUD_SUMMARY, 0x10, goes in the fitness list rather than the weather
            // list, so weather lookups do not include it.
            mFitnessCommandIDList.add(COMMAND_ID_SET_CLOUD_SUMMARY);
            mFitnessCommandIDList.add(COMMAND_ID_SET_HEART_RATE_ZONE);
            // 0x16 is added before 0x15 on the next line, so the tail of this list is not sorted.
            mFitnessCommandIDList.add(COMMAND_ID_SET_CORE_SLEEP_INFO);
            mFitnessCommandIDList.add(COMMAND_ID_GET_USER_INFO);
            mFitnessCommandIDList.add(COMMAND_ID_SET_HEART_RATE_ENABLE);
        }
        return mFitnessCommandIDList;
    }

    /**
     * Returns the font list with the single entry 0x01.
     */
    public static List<Integer> getFontCommandIDList() {
        if (mFontCommandIDList.size() == 0) {
            mFontCommandIDList.add(COMMAND_ID_FONT);
        }
        return mFontCommandIDList;
    }

    /**
     * Returns the GPS-location list, [0x01, 0x02, 0x04]; no 0x03 is defined for this service.
     */
    public static List<Integer> getGPSLocationCommandIDList() {
        if (mGPSLocationCommandIDList.size() == 0) {
            mGPSLocationCommandIDList.add(COMMAND_ID_GPS_LOCATION_GET_PARAMETER);
            mGPSLocationCommandIDList.add(COMMAND_ID_GPS_LOCATION_NOTIFICATION_ENABLE);
            mGPSLocationCommandIDList.add(COMMAND_ID_GPS_LOCATION_SET_SUPPORT_PARAMETER);
        }
        return mGPSLocationCommandIDList;
    }

    /**
     * Returns the hands-free-call list with the single entry 0x01,
     * COMMAND_ID_CALLING_OPERATION_TYPE.
     */
    public static List<Integer> getHandsFreeCallCommandIDList() {
        if (mHandsFreeCallCommandIDList.size() == 0) {
            mHandsFreeCallCommandIDList.add(COMMAND_ID_CALLING_OPERATION_TYPE);
        }
        return mHandsFreeCallCommandIDList;
    }

    /**
     * Returns the heart-rate service's list with the single entry 0x01.
     * COMMAND_ID_SET_HEART_RATE_ENABLE, 0x17, is a different constant placed in the fitness list.
     */
    public static List<Integer> getHeartRateCommandIDList() {
        if (mHeartRateCommandIDList.size() == 0) {
            mHeartRateCommandIDList.add(COMMAND_ID_HEART_RATE_ENABLE);
        }
        return mHeartRateCommandIDList;
    }

    /**
     * Returns the link-loss list, [0x01, 0x03]: COMMAND_ID_LOST_ALARM followed by
     * COMMAND_ID_BT_LOST_REMIND_ENABLE.
     */
    public static List<Integer> getLinkLossCommandIDList() {
        if (mLinkLossCommandIDList.size() == 0) {
            mLinkLossCommandIDList.add(COMMAND_ID_LOST_ALARM);
            mLinkLossCommandIDList.add(COMMAND_ID_BT_LOST_REMIND_ENABLE);
        }
        return mLinkLossCommandIDList;
    }

    /**
     * Returns the maintenance list, [0x01, 0x09, 0x0A]. 0x09 here has the same value as
     * COMMAND_ID_SET_USER_INFO_ENCRYPT in the device-management list, but in a different service.
     */
    public static List<Integer> getMaintenanceCommandIDList() {
        if (mMaintenanceCommandIDList.size() == 0) {
            mMaintenanceCommandIDList.add(COMMAND_ID_GET_LOG_INFO);
            mMaintenanceCommandIDList.add(COMMAND_ID_SET_AUTO_LIGHT_SCREEN);
            mMaintenanceCommandIDList.add(COMMAND_ID_ADD_AVOID_DISTURB);
        }
        return mMaintenanceCommandIDList;
    }

    /**
     * Returns the multi-SIM list. The adds below run 0x01, 0x02, 0x03 up to 0x09 in ascending
     * order, although the constants are declared in a different order.
     */
    public static List<Integer> getMultSimCommandIDList() {
        if (mMultSimCommandIDList.size() == 0) {
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_OPEN_ESIM);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_AC_AUTH);
            // 0x03 and 0x04 are added here, after 0x02 on the line above, keeping the list sorted.
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_CONFORM_CODE);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_CONFORM_CODE_AUTH);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_OPEN_ESIM_RESULT);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_QUIRE_SIM_INFO);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_STATUS_NOTIFICATION);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_DELETE_ESIM_PROFILE);
            mMultSimCommandIDList.add(COMMAND_ID_MULTSIM_DELETE_STATUS_NOTIFICATION);
        }
        return mMultSimCommandIDList;
    }

    /**
     * Returns the notification list, [0x01, 0x04, 0x05]. The middle value is the same constant the
     * device-management list uses.
     */
    public static List<Integer> getNotificationCommandIDList() {
        if (mNotificationCommandIDList.size() == 0) {
            mNotificationCommandIDList.add(COMMAND_ID_SET_MESSAGE_INFO);
            mNotificationCommandIDList.add(COMMAND_ID_SET_MESSAGE_ENABLE);
            mNotificationCommandIDList.add(COMMAND_ID_GET_MESSAGE_SUPPORT_INFO);
        }
        return mNotificationCommandIDList;
    }

    /**
     * Returns the OTA list with the single entry 0x01, COMMAND_ID_GET_UPDATE_INFO.
     */
    public static List<Integer> getOTACommandIDList() {
        if (mOTACommandIDList.size() == 0) {
            mOTACommandIDList.add(COMMAND_ID_GET_UPDATE_INFO);
        }
        return mOTACommandIDList;
    }

    /**
     * Returns all thirty-three service IDs, 0x01 through 0x21, in ascending order. It includes the
     * thirteen services that have no command list in getCommandIDMap. Membership in this list
     * therefore does not mean a map entry exists.
     */
    public static List<Integer> getServiceIDList() {
        // Filled once under the same emptiness rule as the command lists. This list and
        // getCommandIDMap are built independently, so calling one does not fill the other.
        if (mServiceIDList.size() == 0) {
            mServiceIDList.add(SERVICE_ID_DEVICE_MANAGEMENT_SERVICE);
            mServiceIDList.add(SERVICE_ID_NOTIFICATION_SERVICE);
            mServiceIDList.add(SERVICE_ID_ADDRESS_BOOK_SERVICE);
            mServiceIDList.add(SERVICE_ID_HANDS_FREE_CALL_SERVICE);
            mServiceIDList.add(SERVICE_ID_PING_RING_SERVICE);
            mServiceIDList.add(SERVICE_ID_MUSIC_SERVICE);
            mServiceIDList.add(SERVICE_ID_FITNESS_SERVICE);
            mServiceIDList.add(SERVICE_ID_ALARM_SERVICE);
            mServiceIDList.add(SERVICE_ID_OTA_SERVICE);
            mServiceIDList.add(SERVICE_ID_MAINTENANCE_SERVICE);
            mServiceIDList.add(SERVICE_ID_LINK_LOSS_ALARM_SERVICE);
            mServiceIDList.add(SERVICE_ID_FONT_SERVICE);
            mServiceIDList.add(SERVICE_ID_PHONE_BATTERY_SERVICE);
            mServiceIDList.add(SERVICE_ID_MOTION_SERVICE);
            mServiceIDList.add(SERVICE_ID_WEATHER_SERVICE);
            mServiceIDList.add(SERVICE_ID_CALENDAR_SERVICE);
            mServiceIDList.add(SERVICE_ID_MUSIC_MANAGEMENT_SERVICE);
            mServiceIDList.add(SERVICE_ID_FILE_TRANSFER_SERVICE);
            mServiceIDList.add(SERVICE_ID_BT_FACTORY_TEST);
            mServiceIDList.add(SERVICE_ID_MCU_FACTORY_TEST);
            mServiceIDList.add(SERVICE_ID_SENSOR_HUB);
            mServiceIDList.add(SERVICE_ID_EXERCISE_ADVICE);
            mServiceIDList.add(SERVICE_ID_WORKOUT);
            mServiceIDList.add(SERVICE_ID_GPS_LOCATION);
            mServiceIDList.add(SERVICE_ID_HEART_RATE);
            mServiceIDList.add(SERVICE_ID_ACCOUNT_SERIVCE);
            mServiceIDList.add(SERVICE_ID_WALLET_SERIVCE);
            mServiceIDList.add(SERVICE_ID_FILE_MANAGE_SERIVCE);
            mServiceIDList.add(SERVICE_ID_MULT_SIM);
            mServiceIDList.add(SERVICE_ID_TRU_SLEEP);
            mServiceIDList.add(SERVICE_ID_EPHEMERIS);
            mServiceIDList.add(SERVICE_ID_STRESS);
            mServiceIDList.add(SERVICE_ID_MID_WARE);
        }
        return mServiceIDList;
    }

    /**
     * Returns the stress list, [0x01, 0x02, 0x03, 0x04]: two stress queries followed by two relax
     * queries.
     */
    public static List<Integer> getStressCommandIDList() {
        if (mStressCommandIDList.size() == 0) {
            mStressCommandIDList.add(COMMAND_ID_GET_STRESS_INDEX);
            mStressCommandIDList.add(COMMAND_ID_GET_STRESS_DETAIL);
            mStressCommandIDList.add(COMMAND_ID_GET_RELAX_INDEX);
            mStressCommandIDList.add(COMMAND_ID_GET_RELAX_DETAIL);
        }
        return mStressCommandIDList;
    }

    /**
     * Returns the wallet list with the single entry 0x1, COMMAND_ID_WALLET_OPEN_CHANNEL.
     */
    public static List<Integer> getWalletCommandIDList() {
        if (mWalletCommandIDList.size() == 0) {
            mWalletCommandIDList.add(COMMAND_ID_WALLET_OPEN_CHANNEL);
        }
        return mWalletCommandIDList;
    }

    /**
     * Returns the weather list with the single entry 0x01, COMMAND_ID_SET_WEATHER_INFORMATION.
     */
    public static List<Integer> getWeatherCommandIDList() {
        if (mWeatherCommandIDList.size() == 0) {
            mWeatherCommandIDList.add(COMMAND_ID_SET_WEATHER_INFORMATION);
        }
        return mWeatherCommandIDList;
    }

    /**
     * Returns the workout list of six values in ascending order: 0x01, 0x04, 0x06, 0x07, 0x0b,
     * 0x0c. The add order below achieves that even though the constants are declared in another
     * order.
     */
    public static List<Integer> getWorkoutCommandIDList() {
        if (mWorkoutCommandIDList.size() == 0) {
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_SET_OPERATOR);
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_GET_WORKOUT_REAL_TIME_INFO);
            // 0x06 is added before 0x07 on the next line, which is what keeps this list sorted.
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_NOTIFICATION_SPORT_REMINDER);
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_GET_WORKOUT_RECORD);
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_EXERCISE_DISPLAY_LINK);
            mWorkoutCommandIDList.add(COMMAND_ID_WORKOUT_RECORD_PACE_MAP);
        }
        return mWorkoutCommandIDList;
    }

    /**
     * Returns the midware list, [0x01, 0x02]. getCommandIDMap refers to this method by its exact
     * name.
     */
    public static List<Integer> getmMidwareCommandIDList() {
        // Follows the same fill-once-when-empty rule as every other getter. Both entries are added
        // together, so the list holds either none or both.
        if (mMidwareCommandIDList.size() == 0) {
            mMidwareCommandIDList.add(COMMAND_ID_MID_WARE_APP_SERVICE);
            mMidwareCommandIDList.add(COMMAND_ID_MID_WARE_ACTIVE_REPORT);
        }
        return mMidwareCommandIDList;
    }


}
