/*
 * Sends configuration and collection commands to a wearable through MaintenanceService, one at a
 * time, and passes the sensor data the device streams back to registered callbacks. Each public
 * config, start or stop method builds a hex command string, wraps it in a SendTask and queues it
 * with add(). next() and sendCommand() then send one task at a time, and either a response to the
 * current task or a 15-second TIMEOUT message releases the next one. Device frames arrive through
 * the listener registered in the constructor, are sorted by length into SendHander messages, and
 * are parsed on the raw-data HandlerThread before the callbacks run. The start methods also set
 * the parse mode through parseAllData and, after a successful reply, may start a two-minute
 * keep-alive loop on the same handler. taskQueue, isSending and currentTask are shared between
 * caller threads, response callbacks and the handler, and are read and written only inside lock.
 */
package com.huawei.hiresearch.sensorprosdk.service.custom;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProEcgSceneConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.config.SensorProUniteConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.SensorData;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IDataResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.custom.generators.ConfigCommandGenerator;
import com.huawei.hiresearch.sensorprosdk.service.custom.generators.ECGCommandGenerator;
import com.huawei.hiresearch.sensorprosdk.service.custom.generators.MultiConfigCommandGenerator;
import com.huawei.hiresearch.sensorprosdk.service.maintenance.MainCommandUnpackage;
import com.huawei.hiresearch.sensorprosdk.service.maintenance.MaintenanceService;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.ECGParserUtils;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

/**
 * Process-wide singleton. The one instance is built during class initialization, so the
 * constructor's data listener is registered exactly once.
 */
public class CustomUniteService {
    /**
     * 组合实时值命令
     */
    private final String REALTIME_ALIVE_COMMAND = "360400000000";



    /**
     * log tag
     */
    private static final String TAG = "CustomUniteService";


    /**
     * Message code for a non-ECG frame parsed by processFeatureData, chosen while parseAllData is
     * false.
     */
    private static final int FEATURE_DATA = 1;
    /**
     * Message code for a non-ECG frame parsed by processAllFeatureData, chosen while parseAllData
     * is true.
     */
    private static final int FEATURE_ALL_DATA = 2;
    /**
     * Message code for a frame of exactly ECG_DATA_LENGTH bytes, which is parsed with
     * ECGParserUtils.
     */
    private static final int ECG = 0;
    /**
     * Message code that sendCommand arms so the queue moves on when the device does not answer.
     * The constructor also passes this same value to mMaintenanceService.register as the listener
     * key.
     */
    private static final int TIMEOUT = 9;

    /**
     * Message code for the keep-alive loop started by sendContinuousRealtimeCommand. Each time it
     * is handled it sends REALTIME_ALIVE_COMMAND and may reschedule itself.
     */
    private static final int REALTIME_COMMAND = 3;


    /**
     * 心率数据回调
     */
    private IBaseResponseCallback<HrData> hrCallback;
    /**
     * rri数据回调
     */
    private IBaseResponseCallback<RRIData> rriCallback;
    /**
     * 血氧数据
     */
    private IBaseResponseCallback<RealTimeSpo2Data> spo2Callback;
    /**
     * ecg 数据回调
     */
    private IBaseResponseCallback<EcgData> ecgDataCallback;
    /**
     * ecg 信息数据回调
     */
    private IBaseResponseCallback<EcgInfo> ecgInfoCallback;
    /**
     * 传感器数据回调
     */
    private IBaseResponseCallback<SensorData> sensorCallback;

    /**
     * 特征数据回调
     */
    private IBaseResponseCallback<FeatureData> featureCallback;


    /**
     * 原始字节数据回调
     */
    private IBaseResponseCallback<byte[]> byteCallback;

    /**
     * maintenance 服务
     */
    private MaintenanceService mMaintenanceService = MaintenanceService.getInstance();
    /**
     * Created lazily by init() on ThreadManager's raw-data thread. It stays null until a register
     * method or sendCommand runs, and until then the constructor's listener drops incoming device
     * frames.
     */
    private SendHander sendHander;

    /**
     * Tasks waiting to be sent, in FIFO order; only touched under lock.
     */
    private Queue<SendTask> taskQueue = new LinkedList<>();

    /**
     * True from the moment add() starts a send until next() finds the queue empty. While it is
     * true, add() only enqueues.
     */
    private boolean isSending = false;

    /**
     * The task whose response may advance the queue; cleared when that response arrives. A TIMEOUT
     * does not clear it. A late response therefore still advances the queue if no newer task has
     * been sent, and is ignored once another task has taken its place.
     */
    private SendTask currentTask;

    /**
     * Set from the real-time configuration's isParseData() by each start method except the ECG and
     * debug ones. The constructor's listener reads it for every frame, and it is set before the
     * start command is queued. Frames arriving before the device answers are therefore already
     * routed by the new value.
     */
    private boolean parseAllData = false;

    /**
     * Created during class initialization, so getInstance() never returns null.
     */
    private static CustomUniteService instance = new CustomUniteService();
    /**
     * Guards taskQueue, isSending and currentTask.
     */
    private static final Object lock = new Object();
    /**
     * True once a start command succeeds with a positive real-time timeout.
     * stopCollectCustomConfigData clears it, and so does the keep-alive loop when it passes its
     * deadline.
     */
    private boolean isRealtimeFlag = false;
    /**
     * The timeout, in milliseconds, last given to sendContinuousRealtimeCommand. Milliseconds
     * because it is compared with 2 * 60 * 1000L and added to System.currentTimeMillis().
     */
    private long realtimeMesureTimeOut;

    /**
     * Absolute deadline of the keep-alive loop, on the System.currentTimeMillis() clock. It is set
     * only when the timeout exceeds two minutes and reset to 0 when the loop ends.
     */
    private long realtimeCommandTimeout;

    /**
     * Set only by startActiveAndOfflineCustomData from its real-time configuration; the other
     * start methods leave the previous value.
     */
    private boolean hasECG = false;
    private boolean hasPPG = false;


    /**
     * Whether the last startActiveAndOfflineCustomData call asked for real-time PPG; false until
     * such a call is made.
     */
    public boolean hasPPG() {
        return hasPPG;
    }

    /**
     * Whether the last startActiveAndOfflineCustomData call asked for real-time ECG; false until
     * such a call is made.
     */
    public boolean hasECG() {
        return hasECG;
    }

    /**
     * Frame length by which the constructor's listener tells an ECG frame apart; every other
     * length goes to a feature parser.
     */
    private static final int ECG_DATA_LENGTH = 957;

    /**
     * Private, so the static instance is the only one.
     */
    private CustomUniteService() {
        // This listener stays registered for the life of the process. It only turns frames into
        // messages and leaves all parsing to SendHander's thread.
        mMaintenanceService.register(TIMEOUT, new IDataResponseCallback() {
            @Override
            public void onResponse(int channel, byte[] data) {
                // Null frames are dropped without notifying any callback.
                if (data != null) {
                    Message message = new Message();
                    message.obj = data;
                    // Example: a 957-byte frame becomes an ECG message. A 200-byte frame becomes
                    // FEATURE_DATA, or FEATURE_ALL_DATA if parseAllData is true when it arrives.
                    if (data.length == ECG_DATA_LENGTH) {
                        //ecg
                        message.what = ECG;
                    } else {
                        //特征值
                        if (parseAllData) {
                            message.what = FEATURE_ALL_DATA;
                        } else {
                            message.what = FEATURE_DATA;
                        }
                    }

                    // Frames that arrive before init() has run are lost, because there is no
                    // handler to queue them on.
                    if (sendHander != null) {
                        sendHander.sendMessage(message);
                    }
                }
            }
        });
    }

    public static CustomUniteService getInstance() {
        return instance;
    }

    /**
     * Adapts a CollectTaskStatus callback into the byte[] callback a SendTask needs. The response
     * code is passed through unchanged.
     */
    private IBaseResponseCallback<byte[]> convert(IBaseResponseCallback<CollectTaskStatus> callback) {
        return new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                // A null payload is passed on as a null status without calling the parser.
                if (responseData == null) {
                    callback.onResponse(responseCode, null);
                } else {
                    // The raw reply is turned into the collection status by MainCommandUnpackage.
                    CollectTaskStatus status = MainCommandUnpackage.getInstance().queryConfigInfo(responseData);
                    callback.onResponse(responseCode, status);
                }
            }
        };
    }

    /**
     * 注册特征回调
     */
    public void registerFeatureCallback(IBaseResponseCallback<FeatureData> featureCallback) {
        // Like every register method, it calls init() so device frames have a handler to go to.
        // Only one callback per data type is kept: a later call replaces the earlier one, and
        // passing null stops delivery of that type.
        init();
        this.featureCallback = featureCallback;
    }

    /**
     * Sends errorCode with null data to each registered typed callback. ecgDataCallback and
     * byteCallback are not included, so they never hear of device error frames.
     */
    private void onFail(int errorCode) {
        if (hrCallback != null) {
            hrCallback.onResponse(errorCode, null);
        }

        if (rriCallback != null) {
            rriCallback.onResponse(errorCode, null);
        }

        if (spo2Callback != null) {
            spo2Callback.onResponse(errorCode, null);
        }

        if (ecgInfoCallback != null) {
            ecgInfoCallback.onResponse(errorCode, null);
        }

        if (sensorCallback != null) {
            sensorCallback.onResponse(errorCode, null);
        }

        if (featureCallback != null) {
            featureCallback.onResponse(errorCode, null);
        }
    }


    /**
     * Used while parseAllData is true. Every non-error frame is parsed with unPackageAllData,
     * whatever its length. Each non-null part goes to its callback with code 100000,
     * featureCallback gets the whole FeatureData even when its parts are null, and byteCallback
     * then gets the raw frame.
     */
    private void processAllFeatureData(byte[] data) {
        //存在上抛失败
        if (data != null) {
            // An 8-byte frame whose third byte is 127 is an error report. The code read from the
            // four bytes starting at offset 4 goes to onFail and processing stops, so byteCallback
            // never receives such frames.
            if (data.length == 8 && data[2] == 127) {
                int error = ParaserUtil.byteArrayToInt4(4, data, false);
                onFail(error);
                return;
            }
            FeatureData featureData = CustomPackageUtils.unPackageAllData(data);
            if (hrCallback != null && featureData.getHrData() != null) {
                // 100000 is the code these callbacks receive on success, and the start methods
                // check for it as success.
                hrCallback.onResponse(100000, featureData.getHrData());
            }

            if (rriCallback != null && featureData.getRealTimeRriData() != null) {
                rriCallback.onResponse(100000, featureData.getRealTimeRriData());
            }

            if (spo2Callback != null && featureData.getSpo2RawData() != null) {
                spo2Callback.onResponse(100000, featureData.getSpo2RawData());
            }

            if (ecgInfoCallback != null && featureData.getEcgInfo() != null) {
                ecgInfoCallback.onResponse(100000, featureData.getEcgInfo());
            }

            if (sensorCallback != null && featureData.getSensorData() != null) {
                sensorCallback.onResponse(100000, featureData.getSensorData());
            }

            if (featureCallback != null) {
                featureCallback.onResponse(100000, featureData);
            }
            if (byteCallback != null) {
                byteCallback.onResponse(100000, data);
            }
        }
    }

    /**
     * Used while parseAllData is false. Unlike processAllFeatureData, only some lengths are
     * parsed, yet byteCallback receives every non-error frame. Example: a 12-byte frame is not
     * parsed but still reaches byteCallback, while a 13-byte frame is parsed with unPackageData.
     */
    private void processFeatureData(byte[] data) {
        //存在上抛失败
        if (data != null) {
            // Same error-frame rule as processAllFeatureData: 8 bytes with data[2] == 127 go to
            // onFail.
            if (data.length == 8 && data[2] == 127) {
                int error = ParaserUtil.byteArrayToInt4(4, data, false);
                onFail(error);
                return;
            }
        }

        // Both bounds are exclusive, so frames of 13 to 359 bytes are parsed.
        if (data != null && data.length > 12 && data.length < 360) {
            FeatureData featureData = CustomPackageUtils.unPackageData(data);
            if (hrCallback != null && featureData.getHrData() != null) {
                hrCallback.onResponse(100000, featureData.getHrData());
            }

            if (rriCallback != null && featureData.getRealTimeRriData() != null) {
                rriCallback.onResponse(100000, featureData.getRealTimeRriData());
            }

            if (spo2Callback != null && featureData.getSpo2RawData() != null) {
                spo2Callback.onResponse(100000, featureData.getSpo2RawData());
            }

            if (ecgInfoCallback != null && featureData.getEcgInfo() != null) {
                ecgInfoCallback.onResponse(100000, featureData.getEcgInfo());
            }

            if (sensorCallback != null && featureData.getSensorData() != null) {
                sensorCallback.onResponse(100000, featureData.getSensorData());
            }

            if (featureCallback != null) {
                featureCallback.onResponse(100000, featureData);
            }
        }

        // This sits outside the length check, so it also runs for frames that were too short or
        // too long to parse.
        if (byteCallback != null) {
            byteCallback.onResponse(100000, data);
        }
    }

    /**
     * Creates the handler once, on ThreadManager's raw-data HandlerThread. Device-data parsing and
     * callbacks, TIMEOUT handling and keep-alive commands therefore all run on that one thread, in
     * message order.
     */
    private void init() {
        if (sendHander == null) {
            HandlerThread handlerThread = ThreadManager.getInstance().getRawDataHandlerThread();
            sendHander = new SendHander(handlerThread.getLooper());
        }
    }


    /**
     * 注册心率数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerNotificationHRCallback(IBaseResponseCallback<HrData> callback) {
        init();
        this.hrCallback = callback;
    }

    /**
     * 注册Spo2数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerNotificationSpo2Callback(IBaseResponseCallback<RealTimeSpo2Data> callback) {
        init();
        this.spo2Callback = callback;
    }

    /**
     * 注册RRI数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerNotificationRRiCallback(IBaseResponseCallback<RRIData> callback) {
        init();
        this.rriCallback = callback;
    }

    /**
     * 注册ECG数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerEcgInfoCallback(IBaseResponseCallback<EcgInfo> callback) {
        init();
        this.ecgInfoCallback = callback;
    }

    /**
     * 注册ECG数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerEcgDataCallback(IBaseResponseCallback<EcgData> callback) {
        // ECG frames reach only this callback and byteCallback; onFail does not call it.
        init();
        this.ecgDataCallback = callback;
    }

    /**
     * 注册传感器信息接收的回调
     *
     * @param callback 监听器
     */
    public void registerSensorTaskCallback(IBaseResponseCallback<SensorData> callback) {
        init();
        this.sensorCallback = callback;
    }


    /**
     * 注册原始字节数据接收的回调
     *
     * @param callback 监听器
     */
    public void registerByteCallback(IBaseResponseCallback<byte[]> callback) {
        init();
        this.byteCallback = callback;
    }

    /**
     * Takes the next task and sends it, or clears isSending when the queue is empty so the next
     * add() starts sending again. The check and the poll take the lock separately. If the queue
     * was emptied in between, poll returns null and next() runs again to check afresh.
     */
    private void next() {
        boolean hasTask;
        synchronized (lock) {
            hasTask = !taskQueue.isEmpty();
            // Updating isSending together with the emptiness check keeps add() from starting a
            // second send while a task is pending.
            isSending = hasTask;
        }
        if (hasTask) {
            SendTask sendTask;
            synchronized (lock) {
                sendTask = taskQueue.poll();
            }

            if (sendTask != null) {
                sendCommand(sendTask);
            } else {
                next();
            }
        }
    }

    /**
     * The new task is sent at once only if no command is awaiting its reply.
     * Otherwise it waits until a response or a timeout calls next().
     */
    private void add(SendTask sendTask) {
        LogUtils.info(TAG, "add sendtask:" + sendTask.commandStr);
        synchronized (lock) {
            taskQueue.add(sendTask);
            if (isSending) {
                return;
            }
            // Claimed under lock so that two concurrent add() calls cannot both go on to call
            // next().
            isSending = true;
        }

        next();
    }

    /**
     * Each command arms a 15-second TIMEOUT message. A response to the current command cancels
     * that message and advances the queue.
     */
    private void sendCommand(SendTask sendTask) {
        // Ensures sendHander exists before the timeout is armed below and before the response
        // callback uses it.
        init();
        synchronized (lock) {
            // Recorded before sending, so the response callback can tell whether it belongs to the
            // task still being waited for.
            currentTask = sendTask;
        }
        mMaintenanceService.sendDeviceDataCommand(sendTask.commandStr, "other", new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                LogUtils.info(TAG, "rec sendtask:" + sendTask.commandStr);
                // An exception thrown by the caller's callback is logged and swallowed, so the
                // queue still advances.
                if (sendTask.callback != null) {
                    try {
                        sendTask.callback.onResponse(responseCode, responseData);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "rec sendtask:" + e.getMessage());
                    }
                }
                boolean isCurrent;
                // The check and the clear happen together under lock, so only one response can
                // claim the current task.
                synchronized (lock) {
                    isCurrent = currentTask == sendTask;
                    if (isCurrent) {
                        currentTask = null;
                    }
                }
                // A response to a task that a TIMEOUT already moved past neither removes the newer
                // task's timeout nor sends another task.
                if (isCurrent) {
                    sendHander.removeMessages(TIMEOUT);
                    next();
                }
            }
        });
        // A single TIMEOUT message covers the whole queue, since only one task is waited for at a
        // time.
        sendHander.sendEmptyMessageDelayed(TIMEOUT, 15 * 1000L);
    }

    /**
     * Builds the 16 hex digits that setPowerConsumption appends: two 4-byte values, each written
     * as eight hex digits. Example: flag 2 gives "0000003C000000F0". Flag 0, or any value other
     * than 1 and 2, gives sixteen zeros.
     */
    private String getPower(int flag) {
        String ppgTime;
        String ppgPeriodTime;

        switch (flag) {
            case 1:
                ppgTime = "0000003C";
                ppgPeriodTime = "0000003C";
                break;
            case 2:
                ppgTime = "0000003C";
                ppgPeriodTime = "000000F0";
                break;
            default:
                ppgTime = "00000000";
                ppgPeriodTime = "00000000";
                break;
        }

        return new StringBuilder()
                .append(ppgTime)
                .append(ppgPeriodTime).toString();
    }

    /**
     * Called after a successful start command. A timeout of 0 or less clears isRealtimeFlag. A
     * positive timeout of up to two minutes sets the flag but sends no keep-alive. Above two
     * minutes, the first keep-alive is posted at once and a deadline is stored for the loop in
     * SendHander.
     */
    private void sendContinuousRealtimeCommand(long realtimeMesureTimeOut) {
        LogUtils.info(TAG, "sendContinuousRealtimeCommand() realtimeMesureTime:" + realtimeMesureTimeOut);
        isRealtimeFlag = realtimeMesureTimeOut > 0;
        this.realtimeMesureTimeOut = realtimeMesureTimeOut;
        if (isRealtimeFlag) {
            if (realtimeMesureTimeOut > 2 * 60 * 1000L) {
                // 超过两分钟时定时发送保活命令
                sendHander.sendEmptyMessage(REALTIME_COMMAND);
                realtimeCommandTimeout = System.currentTimeMillis() + realtimeMesureTimeOut;
            }
        }
    }

    /**
     * Single-command builder used by the deprecated start methods. It copies each collect flag,
     * the RRI interval, the real-time timeout, local storage and the PPG/ACC/GYRO periods into a
     * ConfigCommandGenerator. The PPG light, frequency and channel are applied only when a PPG
     * configuration is given.
     */
    private ConfigCommandGenerator buildConfigCommandGenerator(SensorProUniteCollectTypeConfigure customCollectConfig, SensorProUnitePPGConfigure ppgConfigure) {
        ConfigCommandGenerator buildConfig = new ConfigCommandGenerator().buildCollectAcc(customCollectConfig.isCollectAcc())
                .buildCollectPpg(customCollectConfig.isCollectPpg()).buildCollectGyro(customCollectConfig.isCollectGyro())
                .buildCollectEcg(customCollectConfig.isCollectEcg()).buildCollectLightParam(customCollectConfig.isCollectLightParam())
                .buildCollectHeartRate(customCollectConfig.isCollectHr()).buildCollectSpo2(customCollectConfig.isCollectSpo2())
                .buildCollectWearState(customCollectConfig.isCollectWear())
                .buildCollectRri(customCollectConfig.isCollectRRI(), customCollectConfig.getRriInterval())
                .buildCollectTemperature(customCollectConfig.isCollectTemperature())
                .buildCollectRespiration(customCollectConfig.isCollectRespiration())
                .buildCollectMicropumpOperation(customCollectConfig.isCollectMicropumpOperation())
                .buildCollectBloodPressure(customCollectConfig.isCollectBloodPressure())
                .buildCheckWear(customCollectConfig.isCheckWearCollect())
                .buildRealtimeMeasureTimeOut(customCollectConfig.getRealtimeMesureTimeOut())
                .buildLocalCollect(customCollectConfig.isStorageFile())
                .buildCollectPeriod(customCollectConfig.getPpgPeriodConfig(),
                        customCollectConfig.getAccPeriodConfig(), customCollectConfig.getGyroPeriodConfig());
        if (ppgConfigure != null) {
            buildConfig.openLightMode(ppgConfigure.getCollectLight().getValue())
                    .setCollectHZ(ppgConfigure.getCollectFrequency().getValue())
                    .setPpgChanelConfig(ppgConfigure.getCollectChanel().getValue());
        }
        return buildConfig;
    }

    /**
     * Variant for SensorProUniteConfigure. It sets magnetometer, run-posture and gait-posture
     * flags instead of micropump and blood pressure. The PPG, IMU and magnetometer frequencies are
     * applied only for the parts that are non-null, and the IMU frequency goes to setAccCollectHZ.
     */
    private ConfigCommandGenerator buildConfigCommandGenerator(SensorProUniteCollectTypeConfigure customCollectConfig, SensorProUniteConfigure configure) {
        ConfigCommandGenerator buildConfig = new ConfigCommandGenerator().buildCollectAcc(customCollectConfig.isCollectAcc())
                .buildCollectPpg(customCollectConfig.isCollectPpg()).buildCollectGyro(customCollectConfig.isCollectGyro())
                .buildCollectEcg(customCollectConfig.isCollectEcg()).buildCollectLightParam(customCollectConfig.isCollectLightParam())
                .buildCollectHeartRate(customCollectConfig.isCollectHr()).buildCollectSpo2(customCollectConfig.isCollectSpo2())
                .buildCollectWearState(customCollectConfig.isCollectWear())
                .buildCollectRri(customCollectConfig.isCollectRRI(), customCollectConfig.getRriInterval())
                .buildCollectTemperature(customCollectConfig.isCollectTemperature())
                .buildCollectRespiration(customCollectConfig.isCollectRespiration())
                .buildCollectMag(customCollectConfig.isCollectMag())
                .buildCollectRunPosture(customCollectConfig.isCollectRunPosture())
                .buildCollectGaitPosture(customCollectConfig.isCollectGaitPosture())
                .buildCheckWear(customCollectConfig.isCheckWearCollect())
                .buildRealtimeMeasureTimeOut(customCollectConfig.getRealtimeMesureTimeOut())
                .buildLocalCollect(customCollectConfig.isStorageFile())
                .buildCollectPeriod(customCollectConfig.getPpgPeriodConfig(),
                        customCollectConfig.getAccPeriodConfig(), customCollectConfig.getGyroPeriodConfig());
        if (configure != null && configure.getPpgConfigure() != null) {
            buildConfig.openLightMode(configure.getPpgConfigure().getCollectLight().getValue())
                    .setCollectHZ(configure.getPpgConfigure().getCollectFrequency().getValue())
                    .setPpgChanelConfig(configure.getPpgConfigure().getCollectChanel().getValue());
        }
        if (configure != null && configure.getImuConfigure() != null) {
            buildConfig.setAccCollectHZ(configure.getImuConfigure().getCollectFrequency().getValue());
        }
        if (configure != null && configure.getMagConfigure() != null) {
            buildConfig.setMagCollectHZ(configure.getMagConfigure().getCollectFrequency().getValue());
        }
        return buildConfig;
    }

    /**
     * Builds the real-time plus offline command. The PPG and IMU settings are applied with false
     * as the second argument, so they go to the offline configuration.
     */
    private MultiConfigCommandGenerator buildConfigCommandGenerator(SensorProUniteCollectTypeConfigure realCollectTypeConfigure, SensorProUniteCollectTypeConfigure offlineCollectTypeConfigure, SensorProUniteConfigure sensorProConfig) {
        MultiConfigCommandGenerator builder = new MultiConfigCommandGenerator().buildCollectCommand(realCollectTypeConfigure, offlineCollectTypeConfigure);
        if (sensorProConfig != null && sensorProConfig.getPpgConfigure() != null) {
            builder.setOpenLightMode(sensorProConfig.getPpgConfigure().getCollectLight().getValue(), false)
                    .setCollectHZ(sensorProConfig.getPpgConfigure().getCollectFrequency().getValue(), false)
                    .setPpgChanelConfig(sensorProConfig.getPpgConfigure().getCollectChanel().getValue(), false);
        }
        if (sensorProConfig != null && sensorProConfig.getImuConfigure() != null) {
            builder.setAccCollectHZ(sensorProConfig.getImuConfigure().getCollectFrequency().getValue(), false);
        }
        return builder;
    }

    /**
     * Variant for the PPG-only configuration, where the whole PPG setting is applied through
     * buildOfflinePpgCommand.
     */
    private MultiConfigCommandGenerator buildConfigCommandGenerator(SensorProUniteCollectTypeConfigure realCollectTypeConfigure, SensorProUniteCollectTypeConfigure offlineCollectTypeConfigure, SensorProUnitePPGConfigure ppgUniteConfig) {
        MultiConfigCommandGenerator builder = new MultiConfigCommandGenerator().buildCollectCommand(realCollectTypeConfigure, offlineCollectTypeConfigure);
        if (ppgUniteConfig != null) {
            builder.buildOfflinePpgCommand(ppgUniteConfig);
        }
        return builder;
    }

    /**
     * Only the scene is taken from the configuration.
     */
    private ECGCommandGenerator buildECGGenerator(SensorProEcgSceneConfigure customCollectConfig) {
        ECGCommandGenerator eCGCommandGenerator = new ECGCommandGenerator().setScene(customCollectConfig.getScene());
        return eCGCommandGenerator;
    }

    /**
     * 设置功耗模式（正常或者低功耗）
     *
     * @param mode     0:关 1：正常 2：低功耗
     * @param callback 设置成功的回调
     */
    public void setPowerConsumption(int mode, final IBaseResponseCallback<byte[]> callback) {
        StringBuilder commandSbr = new StringBuilder();
        // Starts with 86, then 8, then getPower's 16 hex digits; the 8 matches the eight bytes
        // getPower appends.
        commandSbr.append(HEXUtils.intToHex(86)).append(HEXUtils.intToHex(8));
        commandSbr.append(getPower(mode));
        add(new SendTask(commandSbr.toString(), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                // The device reply is dropped and the caller gets only the response code. A null
                // callback throws here, which sendCommand logs before the queue moves on.
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * 发送清理响应-应用场景为在设备重置的时候发送udid信息
     */
    public void sendClearCommand(final IBaseResponseCallback<byte[]> callback) {
        // Skips the task queue: sent straight through sendDeviceCommand, so it is not ordered with
        // queued commands, has no TIMEOUT, and gives the caller the raw reply.
        ConfigCommandGenerator configCommandGenerator = new ConfigCommandGenerator();
        String command = configCommandGenerator.generateClearUdidCommand().toUpperCase();
        mMaintenanceService.sendDeviceCommand(10, command, callback);
    }

    /**
     * 配置血压测量
     */
    public void configBloodPressure(int values, final IBaseResponseCallback<byte[]> callback) {
        StringBuilder commandSbr = new StringBuilder();
        // Same layout as configPowerModel, configSpo2 and configAppWorkOut: a leading value, then
        // 1, then values through getHighHexIntString. Only the leading value differs: 72, 53, 52
        // or 50.
        commandSbr.append(HEXUtils.intToHex(72)).append(HEXUtils.intToHex(1));
        commandSbr.append(ParaserUtil.getHighHexIntString(values));
        add(new SendTask(commandSbr.toString(), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * 配置功耗模式
     *
     * @param values   数据
     * @param callback 回调
     */
    public void configPowerModel(int values, final IBaseResponseCallback<byte[]> callback) {
        StringBuilder commandSbr = new StringBuilder();
        commandSbr.append(HEXUtils.intToHex(53)).append(HEXUtils.intToHex(1));
        commandSbr.append(ParaserUtil.getHighHexIntString(values));
        add(new SendTask(commandSbr.toString(), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * 配置血氧
     *
     * @param values   data
     * @param callback 回调
     */
    public void configSpo2(int values, final IBaseResponseCallback<byte[]> callback) {
        StringBuilder commandSbr = new StringBuilder();
        commandSbr.append(HEXUtils.intToHex(52)).append(HEXUtils.intToHex(1));
        commandSbr.append(ParaserUtil.getHighHexIntString(values));
        add(new SendTask(commandSbr.toString(), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * 配置运动模式
     *
     * @param values   data
     * @param callback 回调
     */
    public void configAppWorkOut(int values, final IBaseResponseCallback<byte[]> callback) {
        StringBuilder commandSbr = new StringBuilder();
        commandSbr.append(HEXUtils.intToHex(50)).append(HEXUtils.intToHex(1));
        commandSbr.append(ParaserUtil.getHighHexIntString(values));
        add(new SendTask(commandSbr.toString(), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }


    /**
     * 读取采集信息
     *
     * @param callback 回调
     */
    public void readCollectConfigInfo(final IBaseResponseCallback<CollectTaskStatus> callback) {
        String command = new ConfigCommandGenerator().generateConfigReadCommand();
        // Upper-cased with Locale.US so the hex letters do not depend on the device locale.
        // convert() turns the reply into a CollectTaskStatus.
        add(new SendTask(command.toUpperCase(Locale.US), convert(callback)));
    }

    /**
     * config ambulatory continue time interval
     *
     * @param type     blood pressure type, 8-cuff , 4-ptt
     * @param interval measurement interval
     * @param duration measurement duration
     * @param callback callback
     */
    public void configAmbulatoryTimeIntervalBloodPressure(int type, int interval, int duration, final IBaseResponseCallback<byte[]> callback) {
        // Concatenates 0x50, 5 and the type, then interval and duration, each written as a 16-bit
        // unsigned hex value.
        String command = HEXUtils.intToHex(0x50) + HEXUtils.intToHex(5) + HEXUtils.intToHex(type) + HEXUtils.int2Uint16Hex(interval) + HEXUtils.int2Uint16Hex(duration);
        add(new SendTask(command, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * config ambulatory continue time interval
     *
     * @param type     blood pressure type, 8-cuff , 4-ptt
     * @param interval measurement interval
     * @param callback callback
     */
    public void configAmbulatoryBloodPressure(int type, int interval, final IBaseResponseCallback<byte[]> callback) {
        // Like the timed variant, but with 0x49 and 3 and no duration field.
        String command = HEXUtils.intToHex(0x49) + HEXUtils.intToHex(3) + HEXUtils.intToHex(type) + HEXUtils.int2Uint16Hex(interval);
        add(new SendTask(command, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int responseCode, byte[] responseData) {
                callback.onResponse(responseCode, null);
            }
        }));
    }

    /**
     * 清除形态指令
     */
    public void clearCustomConfigCollectedData(int collectType, final IBaseResponseCallback<byte[]> callback) {
        // Unlike most queued commands, the caller's callback receives the raw reply bytes
        // unchanged; the stop methods behave the same way.
        String command = new ConfigCommandGenerator().generateClearFlashCommand(collectType).toUpperCase(Locale.US);
        add(new SendTask(command, callback));
    }


    /**
     * 启动采集
     *
     * @param collectTypeConfigure 实时采集配置参数
     * @param ppgConfigure         ppg采集参数
     * @param callback             回调
     */
    @Deprecated
    public void startCollectCustomConfigData(final SensorProUniteCollectTypeConfigure collectTypeConfigure, SensorProUnitePPGConfigure ppgConfigure, final IBaseResponseCallback<byte[]> callback) {
        // Set before queueing, so frames received from now on are parsed in the chosen mode.
        parseAllData = collectTypeConfigure.isParseData();
        ConfigCommandGenerator builder = buildConfigCommandGenerator(collectTypeConfigure, ppgConfigure);
        LogUtils.info(TAG, "startCollectCustomConfigData collect command:" + builder.generateUniteCommand());
        add(new SendTask(builder.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
                // Only the success code starts the keep-alive loop; a failed start leaves
                // isRealtimeFlag as it was.
                if (errorCode == 100000) {
                    sendContinuousRealtimeCommand(collectTypeConfigure.getRealtimeMesureTimeOut());
                }
            }
        }));
    }

    /**
     * 启动血压测量采集
     *
     * @param collectTypeConfigure 实时采集配置参数
     * @param ppgConfigure         ppg采集参数
     * @param callback             回调
     */
    @Deprecated
    public void startBloodPressureCollectCustomConfigData(final SensorProUniteCollectTypeConfigure collectTypeConfigure, SensorProUnitePPGConfigure ppgConfigure, final IBaseResponseCallback<byte[]> callback) {
        // Same flow as startCollectCustomConfigData, including the keep-alive on success.
        parseAllData = collectTypeConfigure.isParseData();
        ConfigCommandGenerator builder = buildConfigCommandGenerator(collectTypeConfigure, ppgConfigure);
        LogUtils.debug(TAG, "startCollectCustomConfigData collect command:" + builder.generateUniteCommand());
        add(new SendTask(builder.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
                if (errorCode == 100000) {
                    sendContinuousRealtimeCommand(collectTypeConfigure.getRealtimeMesureTimeOut());
                }
            }
        }));
    }

    /**
     * debug使用
     *
     * @param command  command
     * @param callback 回调
     */
    public void startCollectCustomConfigDataDebug(String command, final IBaseResponseCallback<byte[]> callback) {
        LogUtils.debug(TAG, "startCollectCustomConfigDataTmp collect command:" + command);
        // The caller's string is sent as given after upper-casing. parseAllData and the keep-alive
        // state are not touched.
        add(new SendTask(command.toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
            }
        }));
    }


    /**
     * Changes neither parseAllData, hasECG nor the keep-alive loop; the caller receives only the
     * response code.
     */
    public void startCollectECGConfigData(SensorProEcgSceneConfigure collectTypeConfigure, final IBaseResponseCallback<byte[]> callback) {
        ECGCommandGenerator builder = buildECGGenerator(collectTypeConfigure);
        LogUtils.debug(TAG, "startCollectCustomConfigData collect command:" + builder.generateUniteCommand());
        builder.generateUniteCommand();
        add(new SendTask(builder.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
            }
        }));
    }

    /**
     * Leaves isRealtimeFlag unchanged, so a keep-alive loop started by another start method keeps
     * running.
     */
    public void stopEcgCollectCustomConfigData(final IBaseResponseCallback<byte[]> callback) {
        ECGCommandGenerator builder = new ECGCommandGenerator();
        add(new SendTask(builder.generateStopCommand().toUpperCase(Locale.US), callback));
    }

    public void stopCollectCustomConfigData(final IBaseResponseCallback<byte[]> callback) {
        // Cleared before the stop command is queued. The next REALTIME_COMMAND handled still sends
        // one keep-alive and then ends the loop.
        isRealtimeFlag = false;
        ConfigCommandGenerator builder = new ConfigCommandGenerator();
        add(new SendTask(builder.generateStopCommand().toUpperCase(Locale.US), callback));
    }

    /**
     * 启动采集
     *
     * @param realCollectTypeConfigure 实时采集配置参数
     * @param ppgUniteConfig           ppg采集参数
     * @param callback                 回调
     */
    public void startActiveAndOfflineCustomData(final SensorProUniteCollectTypeConfigure realCollectTypeConfigure, final SensorProUniteCollectTypeConfigure offlineCollectTypeConfigure, SensorProUnitePPGConfigure ppgUniteConfig, final IBaseResponseCallback<byte[]> callback) {
        // The only start method that records hasECG and hasPPG.
        parseAllData = realCollectTypeConfigure.isParseData();
        hasECG = realCollectTypeConfigure.isCollectEcg();
        hasPPG = realCollectTypeConfigure.isCollectPpg();
        // Uses the overload that applies the PPG setting through buildOfflinePpgCommand.
        MultiConfigCommandGenerator builder = buildConfigCommandGenerator(realCollectTypeConfigure, offlineCollectTypeConfigure, ppgUniteConfig);
        LogUtils.info(TAG, "startActiveAndOfflineCustomData collect command:" + builder.generateUniteCommand());
        add(new SendTask(builder.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
                if (errorCode == 100000) {
                    sendContinuousRealtimeCommand(realCollectTypeConfigure.getRealtimeMesureTimeOut());
                }
            }
        }));
    }

    /**
     * 启动多合一采集
     *
     * @param realCollectTypeConfigure 实时采集配置参数
     * @param sensorProUniteConfigure  ppg采集参数
     * @param callback                 回调
     */
    @Deprecated
    public void startNewCollectCustomCombineConfigData(final SensorProUniteCollectTypeConfigure realCollectTypeConfigure, final SensorProUniteConfigure sensorProUniteConfigure, final IBaseResponseCallback<byte[]> callback) {
        parseAllData = realCollectTypeConfigure.isParseData();
        // Uses the SensorProUniteConfigure overload of the single-command builder.
        ConfigCommandGenerator build = buildConfigCommandGenerator(realCollectTypeConfigure, sensorProUniteConfigure);
        LogUtils.info(TAG, "startCollectCustomCombineConfigData collect command:" + build.generateUniteCommand());
        add(new SendTask(build.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
                if (errorCode == 100000) {
                    sendContinuousRealtimeCommand(realCollectTypeConfigure.getRealtimeMesureTimeOut());
                }
            }
        }));
    }

    /**
     * 启动采集 新的多合一 需要下发多个命令
     *
     * @param realCollectTypeConfigure 实时采集配置参数
     * @param sensorProUniteConfigure  ppg采集参数
     * @param callback                 回调
     */
    public void startNewActiveAndOfflineCustomData(final SensorProUniteCollectTypeConfigure realCollectTypeConfigure, final SensorProUniteCollectTypeConfigure offlineCollectTypeConfigure, SensorProUniteConfigure sensorProUniteConfigure, final IBaseResponseCallback<byte[]> callback) {
        parseAllData = realCollectTypeConfigure.isParseData();
        // Uses the overload whose PPG and IMU settings go to the offline configuration.
        MultiConfigCommandGenerator generator = buildConfigCommandGenerator(realCollectTypeConfigure, offlineCollectTypeConfigure, sensorProUniteConfigure);
        LogUtils.info(TAG, "startActiveAndOfflineCustomData collect command:" + generator.generateUniteCommand());
        add(new SendTask(generator.generateUniteCommand().toUpperCase(Locale.US), new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] errorResponse) {
                callback.onResponse(errorCode, null);
                if (errorCode == 100000) {
                    sendContinuousRealtimeCommand(realCollectTypeConfigure.getRealtimeMesureTimeOut());
                }
            }
        }));

    }

    /**
     * 待发送的命令及其回调
     */
    public class SendTask {
        /**
         * Hex string handed to sendDeviceDataCommand exactly as stored; the callers upper-case it
         * before building the task.
         */
        private String commandStr;
        /**
         * May be null, in which case sendCommand skips the call and still advances the queue.
         */
        private IBaseResponseCallback<byte[]> callback;

        public SendTask(String commandStr, IBaseResponseCallback callback) {
            this.commandStr = commandStr;
            this.callback = callback;
        }
    }

    /**
     * 处理设备上报数据、命令超时及实时保活命令
     */
    public class SendHander extends Handler {
        /**
         * Bound to the looper it is given; init() passes the raw-data thread's looper.
         */
        public SendHander(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only data messages carry a payload. For REALTIME_COMMAND and TIMEOUT, obj is null
            // and the cast yields null.
            byte[] data = (byte[]) msg.obj;
            switch (msg.what) {
                case ECG:
                    // A parse or callback exception is logged so one bad frame does not stop the
                    // handler thread.
                    try {
                        if (ecgDataCallback != null) {
                            ecgDataCallback.onResponse(100000, ECGParserUtils.parse(data));
                        }
                        if (byteCallback != null) {
                            byteCallback.onResponse(100000, data);
                        }
                    } catch (Exception e) {
                        LogUtils.error(TAG, "ecgCallback:" + e.getMessage());
                    }
                    break;
                case FEATURE_DATA:
                    try {
                        processFeatureData(data);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "processFeatureData:" + e.getMessage());
                    }
                    break;
                case FEATURE_ALL_DATA:
                    try {
                        processAllFeatureData(data);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "processAllFeatureData:" + e.getMessage());
                    }
                    break;
                case REALTIME_COMMAND:
                    LogUtils.info(TAG, "start send realtime command ");
                    // Sent outside the task queue, so keep-alives neither wait for nor hold up
                    // queued commands.
                    MaintenanceService.getInstance().sendDeviceDataCommand(REALTIME_ALIVE_COMMAND, "hrKeepAlive", new IBaseResponseCallback<byte[]>() {
                        @Override
                        public void onResponse(int responseCode, byte[] responseData) {
                            LogUtils.info(TAG, "send realtime command resp:" + responseCode);
                        }
                    });
                    // Example: with a 300000 ms timeout started at t, a message handled at t+4 min
                    // is rescheduled for t+6 min. At t+6 the keep-alive is sent first, then this
                    // check fails and the loop ends.
                    if (isRealtimeFlag && System.currentTimeMillis() < realtimeCommandTimeout) {
                        // 每两分钟再发一次保活命令
                        sendHander.sendEmptyMessageDelayed(REALTIME_COMMAND, 2 * 60 * 1000L);
                        LogUtils.info(TAG, " send realtime command Delayed");
                    } else {
                        // Ends the loop: resets the flag and the deadline and drops any pending
                        // REALTIME_COMMAND, so no further keep-alive is sent until a start method
                        // posts a new one.
                        isRealtimeFlag = false;
                        realtimeCommandTimeout = 0L;
                        LogUtils.info(TAG, " remove realtime command ");
                        if (sendHander.hasMessages(REALTIME_COMMAND)) {
                            sendHander.removeMessages(REALTIME_COMMAND);
                        }
                    }
                    break;
                case TIMEOUT:
                    // Drops any other pending TIMEOUT. next() then sends the following task, or
                    // clears isSending when the queue is empty.
                    sendHander.removeMessages(TIMEOUT);
                    try {
                        next();
                    } catch (Exception e) {
                        LogUtils.error(TAG, "processFeatureData:" + e.getMessage());
                    }
                    break;
                // Unknown message codes are ignored.
                default:
                    break;
            }
        }
    }

}
