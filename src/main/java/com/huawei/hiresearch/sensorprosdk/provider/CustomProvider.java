/*
 * Adapts the SDK's custom-collection calls onto the CustomUniteService, CommonFileTransService,
 * TransFileService and AlarmService singletons, and many of them first check AuthValidUtils and
 * answer 120002 when that check fails. Most caller callbacks are wrapped by
 * ErrorMsgConvertUtils.convertCallback, while the file-transfer paths map code 100000 to 0
 * themselves and decode the downloaded bytes into Spo2RawData lists. The feature-data
 * registrations first initialise ECGParserUtils or the CardiovascularAlg/PpgFiltUtils filter, then
 * process each FeatureData report before passing it on. isWatch picks between the watch and
 * other-device paths for collection starts and SpO2 downloads. startActiveAndOfflineCustomData
 * records hasECG/hasPPG for a later registerFeatureDataCallback.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.alibaba.fastjson.JSON;
import com.example.createvascularalg.alg.CardiovascularAlg;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.alarm.AlarmClock;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.EcgAtrialActiveData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProEcgSceneConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.config.SensorProUniteConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.ActiveAtrialEcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.PPGDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.SensorData;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProRealtimeAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.convert.RawOsaDataUtils;
import com.huawei.hiresearch.sensorprosdk.provider.interfaces.ICustomProvider;
import com.huawei.hiresearch.sensorprosdk.service.alarm.AlarmService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.custom.CustomUniteService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.service.transfer.TransFileService;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ECGParserUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;
import com.huawei.hiresearch.sensorprosdk.utils.filter.PpgFiltUtils;

import java.util.List;
import java.util.Map;

/**
 * 自定义传感器的接口实现类
 *
 */
public class CustomProvider implements ICustomProvider {
    private static final String TAG = "CustomProvider";
    /**
     * Static, so every instance shares one value; each watch-path start rewrites it as "RawData_"
     * plus the formatted current time.
     */
    public static String recordFileName = "";
    /**
     * Cached singleton that carries out every collection command and callback registration; set
     * once in the constructor.
     */
    private CustomUniteService mCustomUnitService;

    /**
     * Cached singleton used by customTransferFile and the watch SpO2 download.
     */
    private CommonFileTransService commonFileTransService;

    /**
     * Read when registerFeatureDataCallback registers and again on every report it handles, so a
     * later start changes how an already registered callback behaves.
     */
    private boolean hasECG = false;
    private boolean hasPPG = false;

    /**
     * Fetches both service singletons once, so every method below reuses the same service objects.
     */
    public CustomProvider() {
        mCustomUnitService = CustomUniteService.getInstance();
        commonFileTransService = CommonFileTransService.getInstance();
    }

    /**
     * 开启夜间血压采集
     *
     */
    public void EnterNightBloodPressureCollectCustomData(SensorProCallback<byte[]> sensorProCallback) {
        // Auth gate used by most public methods: on failure the caller gets code 120002 with null
        // data and no command reaches the device.
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        mCustomUnitService.configBloodPressure(1,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 退出夜间血压采集
     *
     */
    public void ExitNightBloodPressureCollectCustomData(SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Same command as EnterNightBloodPressureCollectCustomData, with 0 instead of 1.
        mCustomUnitService.configBloodPressure(0,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 清除自定义信号采集数据
     *
     */
    @Override
    public void clearCustomData(SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Same as clearCustomData(0, callback) further down, which takes the data type as an
        // argument.
        mCustomUnitService.clearCustomConfigCollectedData(0,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 配置闹钟提醒
     *
     */
    @Override
    public void configAlarmClock(List<AlarmClock> clockList, SensorProCallback<byte[]> sensorProCallback) {
        // Goes straight to the AlarmService singleton; only the callback is adapted by
        // ErrorMsgConvertUtils.
        AlarmService.getInstance().configAlarmClock(clockList, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 设置spo2测量周期
     * @param cycleTime
     * @param sensorProCallback
     */
    @Override
    public void configSpo2(int cycleTime, SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        mCustomUnitService.configSpo2(cycleTime, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 通用传输文件
     * @param fileType
     * @param offset
     * @param name
     * @param length
     * @param sensorProCallback
     */
    public void customTransferFile(int fileType, int offset, String name, int length,
        final SensorProTransFileCallback<byte[]> sensorProCallback) {
        // Offset, name and length go unchanged into the task, so the caller chooses the slice of
        // the file to fetch.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(fileType, offset, name, length);
        commonFileTransService.transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int state, int progress, int currentIndex) {
                sensorProCallback.onProgress(new SensorProTransFileCallback.Progress(state, progress, currentIndex));
            }

            @Override
            public void onResponse(int err_code, byte[] fileBytes) {
                // Code 100000 is mapped to 0 for the caller, who gets the bytes or null. Any other
                // code is passed through raw, without ErrorMsgConvertUtils.convert as used by the
                // SpO2 downloads.
                if (100000 == err_code) {
                    if (fileBytes != null) {
                        sensorProCallback.onResponse(0, fileBytes);
                    } else {
                        sensorProCallback.onResponse(0, null);
                    }
                } else {
                    sensorProCallback.onResponse(err_code, null);
                }
            }
        });
    }

    /**
     * 下载血氧数据
     * @param start
     * @param end
     * @param sensorProCallback
     */
    public void getCustomSpo2Data(int start, int end,
        final SensorProTransFileCallback<List<Spo2RawData>> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Watch devices use the common file-transfer channel and raw bytes; other devices use
        // TransFileService and a file map. Both end in a List<Spo2RawData>.
        if (isWatch()) {
            LogUtils.info(TAG, "getCustomSpo2Data isWatch()");
            getSpo2DataHistoryCommonTrans(start, end, sensorProCallback);
        } else {
            getSpo2DataHistoryTrans(start, end, sensorProCallback);
        }
    }

    /**
     * 获取闹钟提醒列表
     *
     */
    @Override
    public void queryAlarmClock(SensorProCallback<List<AlarmClock>> sensorProCallback) {
        // No auth check here; the list comes back through the converted callback.
        AlarmService.getInstance().queryAlarmClock(ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 获取自定义类型的采集状态
     *
     */
    @Override
    public void readCustomConfigMessage(SensorProCallback<CollectTaskStatus> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        mCustomUnitService.readCollectConfigInfo(ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 注册ECG+PPG+ACC组合触发算法回调，目前只支持ECG数据触发
     */
    public void registerAtrialEcgActiveData(int hand, final SensorProRealtimeAtrialCallback<EcgAtrialActiveData> sensorProRealtimeAtrialCallback) {
        // If algorithm init fails, nothing is registered and the caller is not notified; the only
        // sign is a log line.
        if (!ECGParserUtils.initAlg(1)) {
            LogUtils.info(TAG, "算法初始化失败");
            return;
        }
        // Clears samples cached by ECGParserUtils, so a new registration does not mix with data
        // from an earlier session.
        ECGParserUtils.clearSaveData();
        mCustomUnitService.registerFeatureCallback(new IBaseResponseCallback<FeatureData>() {
            @Override
            public void onResponse(int err_code, FeatureData featureData) {
                LogUtils.info(TAG, "featureData err_code : " + err_code);
                // Only code 100000 reports with non-null ECG info reach the algorithm. Success
                // reports with no ECG info are dropped silently, and any other code goes to
                // onError.
                if (100000 == err_code) {
                    if (featureData != null && featureData.getEcgInfo() != null) {
                        LogUtils.info(TAG, "featureData ecg : " + featureData.getEcgInfo());
                        if (featureData.getSensorData() != null) {
                            LogUtils.info(TAG, "featureData acc : " + featureData.getSensorData().getAccDataArray());
                        }
                        // The hand argument is passed through unchanged. Results reach the caller
                        // only through the atrial callback, which compositeEcgData drives.
                        ECGParserUtils.compositeEcgData(false, hand, featureData, sensorProRealtimeAtrialCallback);
                    }
                } else {
                    sensorProRealtimeAtrialCallback.onError(err_code);
                }
            }
        });
    }

    /**
     * 通用业务指令Callback
     *
     */
    @Override
    public void registerCallback(SensorProCallback<byte[]> sensorProCallback) {
        // Raw pass-through: codes reach the caller without ErrorMsgConvertUtils conversion, unlike
        // the command methods.
        mCustomUnitService.registerByteCallback(new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] data) {
                sensorProCallback.onResponse(err_code, data);
            }
        });
    }

    @Override
    public void registerEcgCallback(SensorProCallback<EcgData> sensorProCallback) {
        // Same raw pass-through as registerCallback, for EcgData reports.
        mCustomUnitService.registerEcgDataCallback(new IBaseResponseCallback<EcgData>() {
            @Override
            public void onResponse(int err_code, EcgData ecgData) {
                sensorProCallback.onResponse(err_code, ecgData);
            }
        });
    }

    /**
     * 注册ECG+PPG+ACC组合触发算法回调，按采集配置处理ECG和PPG数据
     */
    public void registerFeatureDataCallback(final SensorProCallback<FeatureData> sensorProCallback) {
        // hasECG and hasPPG are set only by startActiveAndOfflineCustomData and never cleared
        // here, so call that first; each flag follows the latest start.
        if (hasECG) {
            // Same init and cache reset as registerAtrialEcgActiveData. On failure this returns
            // before registering, so PPG setup is skipped too, even when hasPPG is true.
            if (!ECGParserUtils.initAlg(1)) {
                LogUtils.info(TAG, "算法初始化失败");
                return;
            }
            ECGParserUtils.clearSaveData();
        }
        if (hasPPG) {
            // Resets the PPG pre-filter state before registering, so filtering for this session
            // starts from an empty buffer.
            String ppgInitParams = "{}";
            CardiovascularAlg.AlgInitPara(1, ppgInitParams, 0.0f); // ppg算法前滤波初始化
            PpgFiltUtils.clear(); // 清除上次缓存的数组
        }
        // Registering replaces the callback that CustomUniteService uses for feature data, shared
        // with registerAtrialEcgActiveData and registerPPGActiveData.
        mCustomUnitService.registerFeatureCallback(new IBaseResponseCallback<FeatureData>() {
            @Override
            public void onResponse(int err_code, FeatureData featureData) {
                // Runs without checking the error code, unlike the other feature registrations; a
                // report only needs ECG info present while hasECG is set.
                if (hasECG && featureData != null && featureData.getEcgInfo() != null) {
                    LogUtils.info(TAG, "featureData ecg : " + featureData.getEcgInfo());
                    if (featureData.getSensorData() != null) {
                        LogUtils.info(TAG, "featureData acc : " + featureData.getSensorData().getAccDataArray());
                    }
                    // Passes 1 as the hand argument, where registerAtrialEcgActiveData takes it
                    // from its caller.
                    ECGParserUtils.compositeEcgData(false, 1, featureData,
                        new SensorProRealtimeAtrialCallback<EcgAtrialActiveData>() {
                            @Override
                            public void onDataChanged(ActiveAtrialEcgInfo activeAtrialEcgInfo) {
                                EcgInfo ecgInfo = new EcgInfo();
                                ecgInfo.setEcgTimeStamp(activeAtrialEcgInfo.getEcgTimeStamp());
                                // Each processed sample is cast to Double and truncated by
                                // intValue, so 12.9 becomes 12 and -3.7 becomes -3. A list element
                                // of any other type throws ClassCastException.
                                int[] data = new int[activeAtrialEcgInfo.getEcgData().size()];
                                for (int i = 0; i < activeAtrialEcgInfo.getEcgData().size(); i++) {
                                    data[i] = ((Double) activeAtrialEcgInfo.getEcgData().get(i)).intValue();
                                }
                                ecgInfo.setEcgData(data);
                                // Overwrites the report's own ECG info, so it is this FeatureData
                                // object, and not a copy, that carries the processed samples.
                                featureData.setEcgInfo(ecgInfo);
                            }

                            // Left empty: per-result algorithm output is not passed on from this
                            // path.
                            @Override
                            public void onResponse(int err_code, EcgAtrialActiveData ecgAtrialActiveData) {

                            }

                            @Override
                            public void onError(int errorCode) {
                                // An algorithm error reaches the caller as a response with null
                                // data; the caller is not told apart from an ordinary response.
                                sensorProCallback.onResponse(errorCode, null);
                            }
                        });
                }
                // Also runs on every code; it needs only hasPPG and sensor data present.
                if (hasPPG && featureData != null && featureData.getSensorData() != null) {
                    LogUtils.info(TAG, "featureData ppg : " + featureData.getSensorData());
                    PPGDataArray ppgDataArray = featureData.getSensorData().getPpgDataArray();
                    if (ppgDataArray != null) {
                        // Replaces the G1 values in place with the filtered series. Only the G1
                        // channel goes through PpgFiltUtils here.
                        ppgDataArray.setPpgG1Values(
                            PpgFiltUtils.addPpgFilterData(ppgDataArray.getTimeStamp(), ppgDataArray.getPpgG1Values())); // 算法前滤波数据
                        LogUtils.info(TAG, "featureData ppg 滤波后: " + JSON.toJSONString(ppgDataArray));
                    } else {
                        LogUtils.error(TAG, "ppgDataArray == null");
                    }
                }
                // Called once per report, even after the ECG path has called onError, so the
                // caller can get both an error response and the report.
                sensorProCallback.onResponse(err_code, featureData);
            }
        });
    }

    /**
     * 注册PPG+ACC组合触发算法回调，目前只支持PPG数据触发
     */
    public void registerPPGActiveData(int type,
        final SensorProCallback<FeatureData> sensorProCallback) {
        // The caller's type picks the CardiovascularAlg init mode; registerFeatureDataCallback
        // always uses 1.
        String initParams = "{}";
        CardiovascularAlg.AlgInitPara(type, initParams, 0.0f);
        PpgFiltUtils.clear(); // 清除上次缓存的数组
        mCustomUnitService.registerFeatureCallback(new IBaseResponseCallback<FeatureData>() {
            @Override
            public void onResponse(int errCode, FeatureData featureData) {
                LogUtils.info(TAG, "featureData err_code : " + errCode);
                // Only code 100000 is processed; other codes reach the caller with null data.
                if (100000 == errCode) {
                    if (featureData != null && featureData.getSensorData() != null) {
                        LogUtils.info(TAG, "featureData ppg : " + featureData.getSensorData());
                        PPGDataArray ppgDataArray = featureData.getSensorData().getPpgDataArray();
                        // A success report without sensor data, PPG data or G1 values is dropped
                        // after logging, and the caller gets nothing for it.
                        if (ppgDataArray != null && ppgDataArray.getPpgG1Values() != null) {
                            ppgDataArray.setPpgG1Values(PpgFiltUtils.addPpgFilterData(ppgDataArray.getTimeStamp(),
                                ppgDataArray.getPpgG1Values())); // 算法前滤波数据
                            LogUtils.info(TAG, "featureData ppg1 滤波后: " + JSON.toJSONString(ppgDataArray));
                            sensorProCallback.onResponse(errCode, featureData);
                        } else {
                            LogUtils.error(TAG, "ppgDataArray == null");
                        }
                    }
                } else {
                    // The code goes to the caller unconverted.
                    sensorProCallback.onResponse(errCode, null);
                }
            }
        });
    }

    /**
     * 注册多种传感器数据的上报接口
     *
     * @param sensorProCallback 外部业务侧接受数据的方法
     */
    @Override
    public void registerSensorCallback(SensorProCallback<SensorData> sensorProCallback) {
        // Raw pass-through of sensor task reports, with no conversion or filtering.
        mCustomUnitService.registerSensorTaskCallback(new IBaseResponseCallback<SensorData>() {
            @Override
            public void onResponse(int err_code, SensorData sensorData) {
                sensorProCallback.onResponse(err_code, sensorData);
            }
        });
    }

    /**
     * 配置传感器的省电模式
     *
     */
    public void setPowerConsumption(int value, SensorProCallback<byte[]> sensorProCallback) {
        // No auth check; the value goes to the service unchanged.
        mCustomUnitService.setPowerConsumption(value, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 开始被动和触发的采集
     *
     */
    public void startActiveAndOfflineCustomData(SensorProUniteCollectTypeConfigure activeCollectConfigure,
        SensorProUniteCollectTypeConfigure offlineCollectConfigure, SensorProUnitePPGConfigure ppgConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        // Flags follow the latest start, so registerFeatureDataCallback handles only what this
        // session collects.
        hasECG = activeCollectConfigure.isCollectEcg();
        hasPPG = activeCollectConfigure.isCollectPpg();

        // The flags are set before any auth check, so they change even when the start is then
        // refused with 120002.
        if (isWatch()) {
            startActiveCollectCustomData(activeCollectConfigure, offlineCollectConfigure, ppgConfigure,
                sensorProCallback);
        } else {
            // The offline configuration is not used on non-watch devices; only the active one is
            // sent.
            startCollectCustomData(activeCollectConfigure, ppgConfigure, sensorProCallback);
        }
    }

    /**
     * 被动和触发同时开启
     *
     */
    public void startActiveCollectCustomData(SensorProUniteCollectTypeConfigure activeCollectConfigure,
        SensorProUniteCollectTypeConfigure offlineCollectConfigure, SensorProUnitePPGConfigure ppgConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Set after the auth check passes and before the command is sent, so a refused start keeps
        // the previous name.
        recordFileName = "RawData_" + TimeUtils.formatTime(System.currentTimeMillis());
        mCustomUnitService.startActiveAndOfflineCustomData(activeCollectConfigure, offlineCollectConfigure,
            ppgConfigure, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 开启血压采集任务
     *
     */
    public void startBloodPressureCollectCustomData(int sampleTime, int sampleInterval, int numSamples,
        SensorProCallback<byte[]> sensorProCallback) {
        // Sends two commands in a row, each with its own wrapper around the same caller callback,
        // so responses for both commands go to that one callback.
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // 单次血压测量开启
        mCustomUnitService.configAmbulatoryBloodPressure(1, sampleTime,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
        // 周期血压测量开启
        mCustomUnitService.configAmbulatoryTimeIntervalBloodPressure(3,
            sampleInterval, numSamples, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 开启数据采集任务
     *
     */
    @Override
    public void startCollectCustomData(SensorProUniteCollectTypeConfigure collectConfigure, SensorProUnitePPGConfigure ppgConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Non-watch target of startActiveAndOfflineCustomData.
        mCustomUnitService.startCollectCustomConfigData(collectConfigure, ppgConfigure, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 开启ecg+加速度计数据采集任务
     *
     */
    @Override
    public void startCollectEcgData(SensorProEcgSceneConfigure ecgSceneConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        mCustomUnitService.startCollectECGConfigData(ecgSceneConfigure, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 按设备类型开启组合配置的采集
     *
     */
    public void startNewActiveAndOfflineCustomData(SensorProUniteCollectTypeConfigure activeCollectConfigure,
        SensorProUniteCollectTypeConfigure offlineCollectConfigure, SensorProUniteConfigure combineConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        // Same routing as startActiveAndOfflineCustomData, but hasECG and hasPPG stay as the last
        // startActiveAndOfflineCustomData left them.
        if (isWatch()) {
            startNewActiveCollectCustomData(activeCollectConfigure, offlineCollectConfigure, combineConfigure,
                sensorProCallback);
        } else {
            startNewCollectCustomData(activeCollectConfigure, combineConfigure, sensorProCallback);
        }
    }

    /**
     * 开启主动和被动采集
     *
     */
    public void startNewActiveCollectCustomData(SensorProUniteCollectTypeConfigure activeCollectConfigure,
        SensorProUniteCollectTypeConfigure offlineCollectConfigure, SensorProUniteConfigure combineConfigure,
        SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Same naming as startActiveCollectCustomData, so the latest start of either kind sets
        // recordFileName.
        recordFileName = "RawData_" + TimeUtils.formatTime(System.currentTimeMillis());
        mCustomUnitService.startNewActiveAndOfflineCustomData(activeCollectConfigure, offlineCollectConfigure,
            combineConfigure, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 开启数据采集任务
     *
     */
    public void startNewCollectCustomData(SensorProUniteCollectTypeConfigure collectConfigure,
        SensorProUniteConfigure combineConfigure, SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            // The only auth gate that checks the callback for null, so this method accepts a null
            // callback on refusal.
            if (sensorProCallback != null) {
                sensorProCallback.onResponse(120002, null);
            }
            return;
        }
        mCustomUnitService.startNewCollectCustomCombineConfigData(collectConfigure, combineConfigure,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 停止血压采集任务
     *
     */
    public void stopBloodPressureCollectCustomData(SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // Mirrors the start: both ambulatory commands get zero values, and each answers through
        // its own wrapper of the one callback.
        mCustomUnitService.configAmbulatoryBloodPressure(0, 0,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
        mCustomUnitService.configAmbulatoryTimeIntervalBloodPressure(0, 0, 0,
            ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 停止数据采集任务
     *
     */
    @Override
    public void stopCollectCustomData(SensorProCallback<byte[]> sensorProCallback) {
        // No auth check, so a stop is sent even while auth is invalid.
        mCustomUnitService.stopCollectCustomConfigData(ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 停止ecg+加速数据采集
     *
     */
    @Override
    public void stopCollectEcgData(SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        mCustomUnitService.stopEcgCollectCustomConfigData(ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 清空数据
     *
     * @param dataType 要清除的数据类型
     */
    public void clearCustomData(int dataType, SensorProCallback<byte[]> sensorProCallback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            sensorProCallback.onResponse(120002, null);
            return;
        }
        // The dataType goes to the service unchecked; the no-argument overload passes 0.
        mCustomUnitService.clearCustomConfigCollectedData(dataType, ErrorMsgConvertUtils.convertCallback(sensorProCallback));
    }

    /**
     * 下载自定义spo2的队列数据
     *
     * @param startPosition 下载数据的开始索引
     * @param endPosition   下载数据的结束索引
     */
    private void getSpo2DataHistoryTrans(int startPosition, int endPosition,
        final SensorProTransFileCallback<List<Spo2RawData>> sensorProCallback) {
        // Range is given by start and end indexes and not by byte offsets.
        FileTransferInfo fileTransferInfo = new FileTransferInfo(FileTransferInfo.FileType.OSARaw,
            startPosition, endPosition);
        ITransferFileCallback iTransferFileCallback = new ITransferFileCallback() {
            @Override
            public void onProgress(int state, int progress, int currentIndex, int length, int rate) {
                sensorProCallback.onProgress(new SensorProTransFileCallback.Progress(state, progress, currentIndex));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    if (dataMap != null) {
                        // Only the entry with this exact file name is decoded; other entries in
                        // the map are ignored.
                        byte[] spo2Bytes = dataMap.get("osa_raw_data.bin");
                        if (spo2Bytes != null) {
                            sensorProCallback.onResponse(0, RawOsaDataUtils.getSpo2RawDataBand(spo2Bytes));
                            return;
                        }
                    }
                    // Reached on success when the map or the named entry is missing, so success
                    // can come with null data.
                    sensorProCallback.onResponse(0, null);
                } else {
                    // Failure codes go through ErrorMsgConvertUtils.convert, unlike
                    // customTransferFile, which passes them through raw.
                    sensorProCallback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
                }
            }
        };
        // Starts the transfer; the callback above handles progress and the final result.
        TransFileService.getInstance().beginTransFile(fileTransferInfo, iTransferFileCallback);
    }

    /**
     * 下载手表血氧文件
     *
     * @param startPosition 下载数据的开始索引
     * @param endPosition   下载数据的结束索引
     */
    private void getSpo2DataHistoryCommonTrans(int startPosition, int endPosition,
        final SensorProTransFileCallback<List<Spo2RawData>> sensorProCallback) {
        // Same index range meaning as the TransFileService path, sent as a watch SpO2 task on the
        // common file channel.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_SPO2,
            startPosition, endPosition);
        ICommonTransferFileCallback iCommonTransferFileCallback = new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int state, int progress, int currentIndex) {
                sensorProCallback.onProgress(new SensorProTransFileCallback.Progress(state, progress, currentIndex));
            }

            @Override
            public void onResponse(int errCode, byte[] dataMap) {
                if (100000 == errCode) {
                    if (dataMap != null) {
                        // The bytes are parsed whole by DataConvertUtils; a null payload on
                        // success yields code 0 with null.
                        sensorProCallback.onResponse(0, DataConvertUtils.getSpo2RawDataList(dataMap));
                        return;
                    }
                    sensorProCallback.onResponse(0, null);
                } else {
                    sensorProCallback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
                }
            }
        };
        commonFileTransService.transfer(commonFileInfoTask, iCommonTransferFileCallback);
    }

    /**
     * Returns false when no device is connected or the device name has no support entry, which
     * sends callers down the non-watch path.
     */
    private boolean isWatch() {
        boolean flag = false;
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(),
                deviceInfo.getDeviceName());
            if (supportVersion != null) {
                // Item types 1, 2, 7, 9 and anything from 100 up count as watch: 9 gives true, 8
                // gives false, 150 gives true.
                if (supportVersion.getDeviceItemType() == 1
                    || supportVersion.getDeviceItemType() == 2
                    || supportVersion.getDeviceItemType() == 7
                    || supportVersion.getDeviceItemType() == 9
                    || supportVersion.getDeviceItemType() >= 100) {
                    flag = true;
                }
            }
        }
        return flag;
    }
}
