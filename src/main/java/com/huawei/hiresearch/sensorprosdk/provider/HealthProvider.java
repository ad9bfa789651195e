/*
 * Routes health-data requests from the SDK's public API to device services and hands results back
 * through the caller's callbacks. History requests pick one of two transfer paths by the connected
 * device's type. The first is a file-map transfer (TransFileService), which returns named byte
 * arrays and treats code 100000 as success, reported to callers as 0. The second is a
 * single-buffer transfer (CommonFileTransService), whose byte array is parsed by DataConvertUtils
 * or RawOsaDataUtils. Most entry points check authorization, then that startTime is before
 * endTime, then device health, and answer 120002, 120003 or 120007 on the matching failure.
 * Realtime collection, atrial measurement and device switches go to singleton services, and two
 * nested callback classes turn atrial algorithm output into result beans.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.alibaba.fastjson.JSON;
import com.example.createvascularalg.alg.CardiovascularAlg;
import com.huawei.hiresearch.sensorprosdk.BuildConfig;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.Respiration.RespirationData;
import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialResult;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialResultInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.DeviceMeasureRstBean;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.audio.AudioData;
import com.huawei.hiresearch.sensorprosdk.datatype.barometer.BarometerData;
import com.huawei.hiresearch.sensorprosdk.datatype.battery.BatteryInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.bloodpressure.BloodPressureInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.DataCollectConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.HealthDataCollectConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.ActiveAtrialEcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.gps.GpsData;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.GaitPostureHistoryData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.RRIRawFeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterAvgData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawFeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.PPGDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.SleepAllData;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;
import com.huawei.hiresearch.sensorprosdk.datatype.wearable.WearStatus;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialResultCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProRealtimeAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.convert.RawOsaDataUtils;
import com.huawei.hiresearch.sensorprosdk.provider.interfaces.IHealthProvider;
import com.huawei.hiresearch.sensorprosdk.service.atrial.ArtrialTaskService;
import com.huawei.hiresearch.sensorprosdk.service.atrial.ArtrialTaskServiceImpl;
import com.huawei.hiresearch.sensorprosdk.service.atrial.AtrialHeartService;
import com.huawei.hiresearch.sensorprosdk.service.callback.AtrialCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.custom.CustomUniteService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.service.fitness.FitnessService;
import com.huawei.hiresearch.sensorprosdk.service.sleep.SensorProSleepManager;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.service.transfer.TransFileService;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SensorProSleepDetailCallback;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepStatusPoint;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.UserProfile;
import com.huawei.hiresearch.sensorprosdk.sleep.utils.SleepConvertUtils;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.CycleAtrialDataHelper;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ECGParserUtils;
import com.huawei.hiresearch.sensorprosdk.utils.FileRecordUtils;
import com.google.gson.Gson;
import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;
import com.huawei.hiresearch.sensorprosdk.utils.filter.PpgFiltUtils;
import com.study.apnea.manager.AlgorithmDataManager;
import com.study.apnea.model.bean.algorithm.OsaAppInputS;
import com.study.apnea.model.bean.algorithm.OsaAppOutputS;
import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.PeriodAlgRstBean;
import com.study.heart.model.bean.PeriodPpgRstBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 暴露给外部调用 数据传输层
 */
public class HealthProvider implements IHealthProvider {
    private final String TAG = "HealthProvider";

    /**
     * Shared singleton that answers the device-health check on the file-map paths and performs
     * every atrial operation in this class, including background switches and history transfer.
     */
    private final AtrialHeartService atrialHeartService = AtrialHeartService.getInstance();

    /**
     * File-map transfer service: its onResponse delivers a map from file name to bytes, and
     * callers here read fixed entries such as "respiration.bin" or "temperature.bin" from it.
     */
    private final TransFileService transFileService = TransFileService.getInstance();


    /**
     * Single-buffer transfer service used by the watch-class paths; its onResponse delivers one
     * byte array, and its own checkDeviceHealth guards those paths instead of the atrial service's
     * check.
     */
    private final CommonFileTransService commonFileTransService = CommonFileTransService.getInstance();


    //睡眠
    private final SensorProSleepManager mSleepManager = SensorProSleepManager.getInstance();

    //原始数据上报
    private final CustomUniteService mCustomUnitService = CustomUniteService.getInstance();

    //锻炼模式
    private final FitnessService fitnessService = FitnessService.getInstance();


    //主动心律失常
    private int isFirst = 0;
    private SensorProCallback atrialCallback;
    private List<AtrialDataInfoClone> mAtrialDataList;
    /**
     * Field initializers run in textual order, so atrialHeartService is already set when this line
     * runs; moving this field above it would pass null to the task service.
     */
    private ArtrialTaskService taskService = new ArtrialTaskServiceImpl(atrialHeartService);


    private boolean hasECG = false;
    private boolean hasPPG = false;

    public HealthProvider() {

    }

    /**
     * File-map respiration transfer for devices that isWatch rejects. It runs the authorization,
     * range and device-health checks in that order, and each failing check answers with its own
     * code and a null list before any transfer starts.
     */
    private void getRespirationDataTrans(int startTime, int endTime, SensorProTransFileCallback<List<RespirationData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getRespirationDataTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        // Requests the RESPIRATION file for the window; the service reports progress as it goes
        // and then calls onResponse once with the collected files.
        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.RESPIRATION, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                // The progress callback's start and end times are dropped; only the code, total
                // and current count reach the caller.
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                // Only 100000 counts as success. The payload is read from the "respiration.bin"
                // entry and returned with code 0; any other code is mapped through
                // ErrorMsgConvertUtils and paired with null.
                if (100000 == errCode) {
                    List<RespirationData> dataList = DataConvertUtils.getContinuousRespirationData(dataMap.get("respiration.bin"));
                    callback.onResponse(0, dataList);
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
                }
            }
        });
    }

    /**
     * Chooses the path by device type. Watch-class devices (item types 1, 2, 9 or 100 and above,
     * per isWatch) use the single-buffer transfer, and every other device uses the file-map
     * transfer. Each branch runs its own authorization, range and device checks.
     */
    @Override
    public void getRespirationData(int startTime, int endTime, SensorProTransFileCallback<List<RespirationData>> callback) {

        if (isWatch()) {
            LogUtils.info(TAG, "getRespirationData isWatch");
            getRespirationDataCommonTrans(startTime, endTime, callback);
        } else {
            getRespirationDataTrans(startTime, endTime, callback);
        }
    }

    /**
     * GT3 (type 9) and GT4 (type 100) both satisfy isWatch as well. That is why this branch must
     * come first for them to reach getGt3TemperatureDataCommonTrans; in the other order they would
     * take the plain watch temperature path. The type-7 device is not a watch, so it only reaches
     * that parser here.
     */
    @Override
    public void getTemperatureData(int startTime, int endTime, SensorProTransFileCallback<List<TemperatureData>> callback) {
        if (isGT3() || isMolley() || isGT4()) {
            LogUtils.info(TAG, "getTemperatureData by gt3");
            getGt3TemperatureDataCommonTrans(startTime, endTime, callback);
        } else if (isWatch()) {
            LogUtils.info(TAG, "getTemperatureData isWatch()");
            getTemperatureDataCommonTrans(startTime, endTime, callback);
        } else {
            getContinuousTemperatureDataTrans(startTime, endTime, callback);
        }
    }

    /**
     * Transfers the SLEEPFILE set over the file-map path after the usual three checks. On success
     * it builds one SleepAllData from up to two named files in the returned map.
     */
    @Override
    public void getSleepDataHistory(int startTime, int endTime, SensorProTransFileCallback<SleepAllData> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getSleepDataHistory()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.SLEEPFILE, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                // Success needs code 100000 and a non-empty map. A 100000 that arrives with a null
                // or empty map falls through to the error branch, which reports whatever the
                // converter maps 100000 to.
                if (100000 == errCode && dataMap != null && dataMap.size() > 0) {
                    SleepAllData sleepAllData = new SleepAllData();
                    // The sleep state is parsed first, because the PPG data below is parsed only
                    // once a state list exists. A missing or zero-length "sleep_state.bin"
                    // therefore leaves both lists null.
                    if (dataMap.containsKey("sleep_state.bin")) {
                        byte[] dsStateData = dataMap.get("sleep_state.bin");
                        if (dsStateData != null && dsStateData.length > 0) {
                            sleepAllData.setDsStateTList(DataConvertUtils.getDsStateTList(dsStateData));
                        }
                    }
                    if (dataMap.containsKey("sleep_data.bin")) {
                        byte[] sleepData = dataMap.get("sleep_data.bin");
                        // This depends on the state list set above: "sleep_data.bin" alone is
                        // ignored, so a map holding only this file yields an empty SleepAllData.
                        if (sleepData != null && sleepAllData.getDsStateTList() != null) {
                            sleepAllData.setSleepPpgDataArray(DataConvertUtils.getSleepDataList(sleepData));
                        }
                    }
                    // Emptying the service-supplied map drops its references to the raw buffers
                    // once parsing is done. The result is still reported as 0 even when neither
                    // expected file was present.
                    dataMap.clear();
                    callback.onResponse(0, sleepAllData);
                    return;
                }
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
            }
        });
    }

    /**
     * Returns true for a null list, or at the first record whose heart rate is outside 30..120 or
     * whose timestamp is more than 60 s ahead of now or older than 15 days. An empty list returns
     * false. Example: at now = 2,000,000 s, records stamped 704,000 to 2,000,060 pass the time
     * tests.
     */
    private boolean checkHrFault(List<HrData> dataList) {
        if (dataList == null) {
            return true;
        }
        boolean flag = false;

        // Both bounds are epoch seconds held in int; the window runs from 15 × 24 × 3600 =
        // 1,296,000 s before now to 60 s after.
        int nowTime = (int) (System.currentTimeMillis() / 1000) + 60;
        int beforTime = (int) (System.currentTimeMillis() / 1000) - 15 * 24 * 3600;

        for (HrData data : dataList) {
            // The rate test comes first, so a record with both a bad rate and a bad time is logged
            // as a rate error; a rate of exactly 30 or 120 passes.
            if (data.getHrValue() < 30 || data.getHrValue() > 120) {
                LogUtils.warn(TAG, "hr error" + data.toString());
                return true;
            } else if (data.getDataStamp() > nowTime) {
                LogUtils.warn(TAG, "hr time error" + data.toString());
                return true;
            } else if (data.getDataStamp() < beforTime) {
                LogUtils.warn(TAG, "hr time error2" + data.toString());
                return true;
            }
        }
        return flag;
    }

    /**
     * File-map temperature transfer, reached only when the device is none of GT3, type 7, GT4 or
     * watch. It uses the atrial service's health check, as the other file-map methods do.
     */
    private void getContinuousTemperatureDataTrans(int startTime, int endTime, SensorProTransFileCallback<List<TemperatureData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getContinuousTemperatureDataTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.TEMPERATURE, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                // Success reads the "temperature.bin" entry and passes whatever the converter
                // returns with code 0, even if that entry was absent.
                if (100000 == errCode) {
                    List<TemperatureData> dataList = DataConvertUtils.getContinuousTemperatureData(dataMap.get("temperature.bin"));
                    callback.onResponse(0, dataList);
                    return;
                }
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
            }
        });
    }

    /**
     * Runs the three checks once, using the atrial service's health check, and then branches.
     * Neither helper below repeats the checks, so this method is their only guard.
     */
    @Override
    public void getWearableState(int startTime, int endTime, SensorProTransFileCallback<List<WearStatus>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getWearableState()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        if (isWatch()) {
            getWatchWearState(startTime, endTime, callback);
        } else {
            getBandWearableState(startTime, endTime, callback);
        }

    }

    /**
     * Band path over the file-map transfer. It reads "hwd_raw_data.bin", and a success without
     * that entry yields code 0 with a null list rather than an error.
     */
    private void getBandWearableState(int startTime, int endTime, SensorProTransFileCallback<List<WearStatus>> callback) {
        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.WEAR, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    byte[] bytes = dataMap.get("hwd_raw_data.bin");
                    if (bytes != null) {
                        List<WearStatus> wearInfoList = DataConvertUtils.getBandWearStatus(bytes);
                        callback.onResponse(0, wearInfoList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
                }
            }
        });
    }

    /**
     * Watch path over the single-buffer transfer of the WEARABLE file type; the whole returned
     * buffer goes to DataConvertUtils.getWearStatus.
     */
    private void getWatchWearState(int startTime, int endTime, SensorProTransFileCallback<List<WearStatus>> callback) {

        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WEARABLE, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (100000 == err_code) {
                    // On success the code passed is ErrorMsgConvertUtils.convert(100000) rather
                    // than the literal 0 used by the other success branches, so callers receive
                    // whatever the converter maps that code to.
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), DataConvertUtils.getWearStatus(objData));
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * Picks the single-buffer path for watch-class, type-7 and band-8 devices and the file-map
     * path otherwise. Neither path checks authorization, time range or device health before
     * starting its transfer.
     */
    @Override
    public void getHrDataHistory(int startTime, int endTime, SensorProTransFileCallback<List<HrData>> callback) {
        if (isWatch() || isMolley() || isBand8()) {
            LogUtils.info(TAG, "getHrDataHistory isWatch() || isMolley() || isBand8()");
            getHrDataHistoryCommonTrans(startTime, endTime, callback);
        } else {
            getHrDataHistoryTrans(startTime, endTime, callback);
        }
    }

    /**
     * Transfers the WATCHGT2_HR file. A success with a null or zero-length buffer gives code 0 and
     * a null list, so callers must treat null as "no data" rather than as a failure.
     */
    private void getHrDataHistoryCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<HrData>> callback) {
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_HR, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (100000 == err_code) {
                    if (objData != null && objData.length > 0) {
                        List<HrData> hrList = DataConvertUtils.getHrData(objData);
                        callback.onResponse(0, hrList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * File-map heart-rate transfer that reads the "rthr_raw_data.bin" entry with RawOsaDataUtils;
     * a null map or a missing entry still reports 0 with a null list.
     */
    private void getHrDataHistoryTrans(int startTime, int endTime, SensorProTransFileCallback<List<HrData>> callback) {
        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.HRFILE, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    List<HrData> hrList = null;
                    if (dataMap != null) {
                        byte[] hrByte = dataMap.get("rthr_raw_data.bin");
                        if (hrByte != null) {
                            hrList = RawOsaDataUtils.getHrDataList(hrByte);
                        }
                    }
                    callback.onResponse(0, hrList);
                    return;
                }
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
            }
        });
    }

    /**
     * Same device split as getHrDataHistory. Here only the file-map branch runs the authorization,
     * range and health checks; the single-buffer branch starts its transfer directly.
     */
    @Override
    public void getRriDataHistory(int startTime, int endTime, SensorProTransFileCallback<List<RriDataArray>> callback) {


        if (isWatch() || isMolley() || isBand8()) {
            LogUtils.info(TAG, "getRriDataHistory isWatch() || isMolley() || isBand8()");
            getRriDataHistoryCommTrans(startTime, endTime, callback);
        } else {
            getRriDataHistoryTrans(startTime, endTime, callback);
        }
    }

    /**
     * Transfers the WATCHGT2_RRI file. A null buffer on success gives 0 and null, but a
     * zero-length buffer is still handed to the parser, unlike the heart-rate path, which also
     * tests the length.
     */
    private void getRriDataHistoryCommTrans(int startTime, int endTime, SensorProTransFileCallback<List<RriDataArray>> callback) {
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_RRI, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (100000 == err_code) {
                    if (objData != null) {
                        List<RriDataArray> rriList = DataConvertUtils.getRriSamplePointCustom(objData);
                        callback.onResponse(0, rriList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * File-map RRI transfer guarded by the three checks. Its success branch parses the
     * "dc_rri_data.bin" entry with the same converter the single-buffer path uses.
     */
    private void getRriDataHistoryTrans(int startTime, int endTime, SensorProTransFileCallback<List<RriDataArray>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getAtrialRriHistory()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.RRIFILE, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    List<RriDataArray> rriDataArrayList = DataConvertUtils.getRriSamplePointCustom(dataMap.get("dc_rri_data.bin"));
                    callback.onResponse(0, rriDataArrayList);
                    return;
                }
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
            }
        });
    }

    /**
     * Only authorization is tested here. Neither branch checks the time range or device health, so
     * an inverted window goes straight to the transfer service.
     */
    @Override
    public void getSpo2DataHistory(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (isWatch() || isMolley() || isBand8()) {
            LogUtils.info(TAG, "getSpo2DataHistory isWatch() || isMolley() || isBand8()");
            getSpo2DataHistoryCommonTrans(startTime, endTime, callback);
        } else {
            LogUtils.info(TAG, "getSpo2DataHistory else");
            getSpo2DataHistoryTrans(startTime, endTime, callback);
        }
    }

    /**
     * File-map OSARaw transfer that averages "osa_raw_data.bin" via RawOsaDataUtils.filterAvgData.
     * getSpo2SecondsDataHistory reuses it too, so non-watch devices get the same list from both
     * entry points.
     */
    private void getSpo2DataHistoryTrans(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback) {
        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.OSARaw, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    List<Spo2FilterAvgData> spo2RawList = null;
                    if (dataMap != null) {
                        byte[] spo2ByteDate = dataMap.get("osa_raw_data.bin");
                        if (spo2ByteDate != null) {
                            spo2RawList = RawOsaDataUtils.filterAvgData(spo2ByteDate);
                        }
                    }
                    callback.onResponse(0, spo2RawList);
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
                }
            }
        });
    }


    /**
     * Transfers the WATCHGT2_SPO2 file and parses it with getSpo2FilterDataList; a null buffer on
     * success reports 0 with null.
     */
    private void getSpo2DataHistoryCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback) {
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_SPO2, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {

                if (100000 == err_code) {
                    LogUtils.info(TAG, "get Spo2DataHistoryCommonTrans");
                    if (objData != null) {
                        List<Spo2FilterAvgData> spo2FilterDataList = DataConvertUtils.getSpo2FilterDataList(objData);
                        callback.onResponse(0, spo2FilterDataList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * For watch-class, type-7 and band-8 devices this transfers the same WATCHGT2_SPO2 file as
     * getSpo2DataHistory but parses it with getSpo2SecondsFilterDataList. Every other device falls
     * back to the OSARaw path, so its result matches getSpo2DataHistory exactly.
     */
    public void getSpo2SecondsDataHistory(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        if (isWatch() || isMolley() || isBand8()) {
            LogUtils.info(TAG, "getSpo2SecondsDataHistory isWatch()||isMolley()||isBand8()");
            getSpo2SecondDataHistoryCommonTrans(startTime, endTime, callback);
        }else{
            getSpo2DataHistoryTrans(startTime, endTime, callback);
        }
    }

    /**
     * Differs from getSpo2DataHistoryCommonTrans only in the parser applied to the buffer; the
     * file type, progress handling and null handling are the same.
     */
    private void getSpo2SecondDataHistoryCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<Spo2FilterAvgData>> callback) {
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_SPO2, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {

                if (100000 == err_code) {
                    LogUtils.info(TAG, "get Spo2SecondDataHistoryCommonTrans");
                    if (objData != null) {
                        List<Spo2FilterAvgData> spo2FilterDataList =
                                DataConvertUtils.getSpo2SecondsFilterDataList(objData);
                        callback.onResponse(0, spo2FilterDataList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * Public and unguarded: there is no authorization, range or device test and no device-type
     * dispatch. The WATCHGT2_SPO2 buffer is parsed into Spo2RawData records rather than
     * Spo2FilterAvgData.
     */
    public void getSpo2SecondsDataCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<Spo2RawData>> callback) {
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.WATCHGT2_SPO2, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {

                if (100000 == err_code) {
                    LogUtils.info(TAG, "get Spo2SecondsDataCommonTrans");
                    if (objData != null) {
                        List<Spo2RawData> spo2FilterDataList = DataConvertUtils.getSpo2SecondsFilterData(objData);
                        callback.onResponse(0, spo2FilterDataList);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * Registers a realtime feature stream and post-processes each frame before the caller sees it.
     * Frames with PPG are filtered in place, and frames with ECG are sent through ECGParserUtils,
     * which calls the caller back with the composed ECG. The algorithms are reset here, so this
     * registration should come before collection starts.
     */
    public void registerFeatureDataCallback(SensorProCallback<FeatureData> callback) {
        // If ECGParserUtils.initAlg(1) fails, the method returns before registering anything, so
        // the caller's callback is never invoked and nothing reports the failure.
        if (mCustomUnitService.hasECG()) {
            boolean isSuccess = ECGParserUtils.initAlg(1);
            if (!isSuccess) {
                LogUtils.info(TAG, "算法初始化失败");
                return;
            }
            // Resets the parser's saved data before the new stream starts, after a successful
            // init.
            ECGParserUtils.clearSaveData();
        }
        if (mCustomUnitService.hasPPG()) {
            // The PPG algorithm is reinitialised with an empty JSON configuration, and the filter
            // utility is cleared before any frame is filtered.
            CardiovascularAlg.AlgInitPara(1, "{}", 0.0f);
            PpgFiltUtils.clear();
        }

        // hasPPG and hasECG are read again for every frame, so each frame follows the service's
        // current configuration, not the one seen at registration.
        mCustomUnitService.registerFeatureCallback(new IBaseResponseCallback<FeatureData>() {
            @Override
            public void onResponse(int err_code, FeatureData featureData) {
                if (mCustomUnitService.hasPPG()) {
                    if (featureData != null && featureData.getSensorData() != null) {
                        String appendPPG = " ppg : ";
                        LogUtils.info(TAG, "featureData err_code " + err_code + appendPPG + featureData.getSensorData());
                        PPGDataArray ppgDataArray = featureData.getSensorData().getPpgDataArray();
                        // The filtered G1 samples replace the raw ones on the same featureData
                        // object. Both the ECG composition below and the caller therefore see
                        // filtered PPG rather than the raw values.
                        int[] ppgG1Values = PpgFiltUtils.addPpgFilterData(ppgDataArray.getTimeStamp(), ppgDataArray.getPpgG1Values());
                        ppgDataArray.setPpgG1Values(ppgG1Values);
                        LogUtils.info(TAG, "featureData ppg 滤波后: " + JSON.toJSONString(ppgDataArray));
                    } else {
                        LogUtils.info(TAG, "featureData ppg null");
                    }
                }

                if (mCustomUnitService.hasECG()) {
                    if (featureData != null && featureData.getEcgInfo() != null) {
                        String appendEcg = " ecg : ";
                        LogUtils.info(TAG, "featureData err_code " + err_code + appendEcg + featureData.getEcgInfo());

                        if (featureData.getSensorData() != null) {
                            LogUtils.info(TAG, "featureData acc : " + featureData.getSensorData().getAccDataArray());
                        }
                        // With ECG present the caller is not called here. It is called from
                        // onDataChanged once the parser produces ECG output, so a frame may reach
                        // the caller later, with other frames' data, or not at all.
                        ECGParserUtils.compositeEcgData(mCustomUnitService.hasPPG(), 1, featureData, new SensorProRealtimeAtrialCallback() {
                            @Override
                            public void onDataChanged(ActiveAtrialEcgInfo activeAtrialEcgInfo) {
                                EcgInfo ecgInfo = new EcgInfo();
                                ecgInfo.setEcgTimeStamp(activeAtrialEcgInfo.getEcgTimeStamp());

                                // Each composed sample is converted with intValue, which truncates
                                // toward zero: 12.9 becomes 12 and -3.7 becomes -3.
                                int[] ecgData = new int[activeAtrialEcgInfo.getEcgData().size()];
                                for (int i = 0; i < activeAtrialEcgInfo.getEcgData().size(); i++) {
                                    int value = new Double(activeAtrialEcgInfo.getEcgData().get(i)).intValue();
                                    ecgData[i] = value;
                                }
                                ecgInfo.setEcgData(ecgData);

                                // The composed ECG replaces the frame's own ecgInfo before
                                // delivery, and the frame is sent with the err_code of the frame
                                // that triggered this composition.
                                featureData.setEcgInfo(ecgInfo);
                                callback.onResponse(err_code, featureData);
                            }

                            @Override
                            public void onResponse(int errCode, Object obj) {

                            }

                            @Override
                            public void onError(int errCode) {
                                // Parser error 9 is dropped silently; every other parser error
                                // reaches the caller with null data.
                                if (errCode != 9) {
                                    callback.onResponse(errCode, null);
                                }
                            }
                        });
                    } else {
                        // ECG was expected but this frame carries none, so the frame, which may be
                        // null, is forwarded unchanged with its error code.
                        LogUtils.info(TAG, "featureData null");
                        callback.onResponse(err_code, featureData);
                    }
                } else {
                    // Without ECG configured, every frame goes straight to the caller after any
                    // PPG filtering above.
                    callback.onResponse(err_code, featureData);
                }
            }
        });
    }

    @Override
    public void registerNotificationRRICallback(SensorProCallback<RRIData> callback) {
        // These four registrations wrap the SDK callback with ErrorMsgConvertUtils.convertCallback
        // and hand it to the unite service. None of them checks authorization or the device first.
        mCustomUnitService.registerNotificationRRiCallback(ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void registerNotificationHRCallback(SensorProCallback<HrData> callback) {
        mCustomUnitService.registerNotificationHRCallback(ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void registerNotificationECGCallback(SensorProCallback<EcgInfo> callback) {
        mCustomUnitService.registerEcgInfoCallback(ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void registerNotificationSpo2Callback(SensorProCallback<RealTimeSpo2Data> callback) {
        mCustomUnitService.registerNotificationSpo2Callback(ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * Starts ECG-only collection with setParseData(false), so the callback receives byte arrays
     * from the service. Only authorization is checked, and the second argument to the service is
     * always null here.
     */
    @Override
    public void startEcgMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        SensorProUniteCollectTypeConfigure config = new SensorProUniteCollectTypeConfigure();
        config.setCollectEcg(true);
        config.setParseData(false);
        mCustomUnitService.startCollectCustomConfigData(config, null, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }

    /**
     * Same as the overload above, except that the caller's timeout is copied unchanged into the
     * realtime measure timeout.
     */
    @Override
    public void startEcgMeasureData(long timeout, SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        SensorProUniteCollectTypeConfigure config = new SensorProUniteCollectTypeConfigure();
        config.setCollectEcg(true);
        config.setParseData(false);
        config.setRealtimeMesureTimeOut(timeout);
        mCustomUnitService.startCollectCustomConfigData(config, null, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }



    /**
     * Copies only the RRI, heart-rate and SpO2 switches and the timeout from the caller's
     * configuration. Storage on the wearable is always forced off, whatever the caller asked for.
     */
    @Override
    public void startRealtimeMeasureData(DataCollectConfigure measureConfig, SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        SensorProUniteCollectTypeConfigure config = new SensorProUniteCollectTypeConfigure();
        config.setCollectRRI(measureConfig.isRriSwitch());
        config.setCollectHr(measureConfig.isHrSwitch());
        config.setCollectSpo2(measureConfig.isSpo2Swich());

        config.setStorageFile(false);

        config.setRealtimeMesureTimeOut(measureConfig.getMeasureTimeOut());

        mCustomUnitService.startCollectCustomConfigData(config, null, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }


    /**
     * isSaveInWear drives both file storage and wear collection, and the RRI collection period is
     * copied as well, unlike startRealtimeMeasureData.
     */
    @Deprecated()
    @Override
    public void startMeasureData(HealthDataCollectConfigure measureConfig, SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        SensorProUniteCollectTypeConfigure config = new SensorProUniteCollectTypeConfigure();
        config.setCollectRRI(measureConfig.isRriSwitch());
        config.setCollectHr(measureConfig.isHrSwitch());
        config.setCollectSpo2(measureConfig.isSpo2Swich());

        config.setStorageFile(measureConfig.isSaveInWear());
        config.setRriInterval(measureConfig.getRriCollectPeriod());
        config.setCollectWear(measureConfig.isSaveInWear());
        config.setRealtimeMesureTimeOut(measureConfig.getMeasureTimeOut());

        mCustomUnitService.startCollectCustomConfigData(config, null, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }

    /**
     * Stops custom collection after the authorization check. Every service code is converted
     * through ErrorMsgConvertUtils before it reaches the caller.
     */
    @Override
    public void stopMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        mCustomUnitService.stopCollectCustomConfigData(new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }

    /**
     * Makes the same stopCollectCustomConfigData call as stopMeasureData; nothing tells the
     * service that the stop came from an ECG measurement.
     */
    @Override
    public void stopEcgMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        mCustomUnitService.stopCollectCustomConfigData(new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int err_code, byte[] objData) {
                callback.onResponse(ErrorMsgConvertUtils.convert(err_code), objData);
            }
        });
    }

    /**
     * Start passes 1 to setAtrialSingleMeasure and stopAtriaMeasureData passes 2; no device-health
     * check is made for either.
     */
    @Override
    public void startAtriaMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        atrialHeartService.setAtrialSingleMeasure(1, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void stopAtriaMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        atrialHeartService.setAtrialSingleMeasure(2, ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * Fetches atrial history and has AtrialHistoryCallback convert every measurement into an
     * AtrialResult list.
     */
    public void getAtrialData(int startTime, int endTime, SensorProAtrialResultCallback<AtrialResult> callback) {
        getAtrialHistory(startTime, endTime, new AtrialHistoryCallback(this, callback));
    }

    /**
     * Turns one PPG algorithm result into an AtrialResultInfo. Array fields are stored as JSON
     * strings: the heart rates use CommonUtil.double2Four and the special Gson, and the index,
     * type, sample and point arrays use the caller's converter. Called per selected measurement by
     * SelectedAtrialHistoryCallback.
     */
    final AtrialResultInfo buildPPGBean(Gson converter, PeriodPpgRstBean parentInfo,
                                        HeartRateAlgResultBeanTest apiResult, PPGSamplePointClone ppgData) {
        // hrLen sets how many leading entries of the hr, index and type arrays are kept, and each
        // source must hold at least hrLen entries or System.arraycopy throws. Example: hrLen 3
        // with a 5-element array_hr keeps elements 0 to 2.
        int hrLen = apiResult.getArray_hr_len();
        double[] hr = new double[hrLen];
        // Copying element by element widens each value to double; System.arraycopy only copies
        // between arrays of the same primitive type.
        double[] srcHr = new double[apiResult.getArray_hr().length];
        for (int j = 0; j < apiResult.getArray_hr().length; j++) {
            srcHr[j] = apiResult.getArray_hr()[j];
        }
        System.arraycopy(srcHr, 0, hr, 0, hrLen);

        int[] hrIndex = new int[hrLen];
        System.arraycopy(apiResult.getArray_hr_idx(), 0, hrIndex, 0, hrLen);
        byte[] hrTypeIdx = new byte[hrLen];
        System.arraycopy(apiResult.getArray_type_idx(), 0, hrTypeIdx, 0, hrLen);

        String hrArr = GsonUtils.getSpecialGson().toJson(CommonUtil.double2Four(hr));
        String inSideArr = GsonUtils.getSpecialGson().toJson(apiResult.getArray_inside_rr());
        String outSideArr = GsonUtils.getSpecialGson().toJson(CommonUtil.double2Four(apiResult.getArray_outside_rr()));

        AtrialResultInfo atrialModel = new AtrialResultInfo();
        // array_hr_data is read as highest at 0, lowest at 1 and average at 2, each narrowed to
        // short.
        atrialModel.setAveragehr((short) apiResult.getArray_hr_data()[2]);
        atrialModel.setHighesthr((short) apiResult.getArray_hr_data()[0]);
        atrialModel.setLowesthr((short) apiResult.getArray_hr_data()[1]);
        // The timestamp comes from the parent PPG result, not from the algorithm output.
        atrialModel.setTime(parentInfo.getTimeStamp());
        atrialModel.setType(apiResult.getPredict_value());
        atrialModel.setTypeArr(converter.toJson(hrTypeIdx));
        atrialModel.setHeartRateArr(hrArr);
        atrialModel.setHeartRateArrIdx(converter.toJson(hrIndex));
        atrialModel.setInsideArr(inSideArr);
        atrialModel.setOutsideArr(outSideArr);
        // The raw PPG sample object is serialized whole into the bean, so the bean's size grows
        // with the sample's length.
        atrialModel.setPpgData(converter.toJson(ppgData));
        atrialModel.setRriDataIdx(converter.toJson(apiResult.getRriDataIdx()));
        atrialModel.setSqiDataIdx(converter.toJson(apiResult.getSqiDataIdx()));
        atrialModel.setPoints(converter.toJson(apiResult.getPoints()));

        atrialModel.setPredictProb(apiResult.getPredict_prob());
        atrialModel.setSportStatus(apiResult.getSportStatus());
        atrialModel.setIsPremBeat(apiResult.getIsPremBeat());
        atrialModel.setPremPredictProb(apiResult.getPremPredictProb());
        return atrialModel;
    }

    /**
     * Authorization failure goes to onError instead of onResponse. Otherwise the task service runs
     * the measurement with the given timeout and reports through the AtrialCallback.
     */
    public void startAtriaWithMeasureData(int timeout, AtrialCallback callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onError(120002, null);
            return;
        }
        taskService.start(timeout, atrialHeartService, callback);
    }

    /**
     * The callback is used only when authorization fails; a successful stop reports nothing
     * through it.
     */
    public void stopAtriaWitchMeasureData(SensorProCallback<byte[]> callback) {

        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        taskService.stop();
    }


    /**
     * As with stop, the callback fires only on an authorization failure, and the task service's
     * onDestory is otherwise called without any reply.
     */
    public void destoryAtriaWitchMeasureData(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        taskService.onDestory();
    }

    @Override
    public void registerNotificationAtrialCallback(SensorProCallback<List<AtrialDataInfo>> callback) {
        // Registers the converted callback with the atrial service; no authorization or device
        // check is made.
        atrialHeartService.registerAtrialCallback(ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * Same transfer as getAtrialData, but SelectedAtrialHistoryCallback keeps only selected
     * measurements and returns AtrialResultInfo beans.
     */
    public void getAtrialInfoData(int startTime, int endTime, SensorProAtrialResultCallback<AtrialResultInfo> callback) {
        getAtrialHistory(startTime, endTime, new SelectedAtrialHistoryCallback(this, callback));
    }

    /**
     * Shared entry for both atrial history requests. Errors use the three-argument onResponse with
     * both payloads null, and only after all three checks pass is the transfer delegated to the
     * atrial service.
     */
    public void getAtrialHistory(int startTime, int endTime, SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getAtrialHistory()  startTime  endTime  is null,return");
            callback.onResponse(120003, null, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null, null);
            return;
        }

        atrialHeartService.getAtrialHistory(startTime, endTime, callback);
    }


    @Override
    public void closeScientificSleepSwitch(SensorProCallback<byte[]> callback) {
        // The scientific-sleep switch sends 0 to close and 1 to open; the heart-rate switch below
        // follows the same 1/0 pattern.
        fitnessService.setScientificSleepSwitch(0, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void openScientificSleepSwitch(SensorProCallback<byte[]> callback) {
        LogUtils.info(TAG, "enter provider openScientificSleepSwitch()");
        fitnessService.setScientificSleepSwitch(1, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void openHrActualSwitch(SensorProCallback<byte[]> callback) {
        fitnessService.setSustainedHeartRate(1, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void closeHrActualSwitch(SensorProCallback<byte[]> callback) {
        fitnessService.setSustainedHeartRate(0, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void notifyAsleep(SensorProCallback<byte[]> callback) {
        // Asleep sends 0 to notifySleepStatus and awake sends 1.
        fitnessService.notifySleepStatus(0, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void notifyAwake(SensorProCallback<byte[]> callback) {
        fitnessService.notifySleepStatus(1, ErrorMsgConvertUtils.convertCallback(callback));

    }

    /**
     * Each device-type test re-reads the current device and looks its name up in the support
     * table, so results follow whichever device is current at call time. A missing device or an
     * unknown name returns false. This one matches item type 9.
     */
    private boolean isGT3() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion version = CheckUtils.getSupport(SensorApplication.getContext(), deviceInfo.getDeviceName());
            if (version != null && version.getDeviceItemType() == 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches exactly item type 100, while isWatch accepts every value from 100 up.
     */
    private boolean isGT4() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion version = CheckUtils.getSupport(SensorApplication.getContext(), deviceInfo.getDeviceName());
            if (version != null && version.getDeviceItemType() == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the upper-cased device name containing a fixed model string rather than on item
     * type, so it does not use the support table.
     */
    private boolean isBand8() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null && deviceInfo.getDeviceName().toUpperCase().contains("HUAWEI BAND 8")) {
            return true;
        }
        return false;
    }

    /**
     * Matches item type 7, which isWatch does not include, so this device takes the non-watch
     * branch wherever only isWatch is tested.
     */
    private boolean isMolley() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion version = CheckUtils.getSupport(SensorApplication.getContext(), deviceInfo.getDeviceName());
            if (version != null && version.getDeviceItemType() == 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts item types 1, 2, 9 and every value from 100 up. GT3 and GT4 therefore count as
     * watches, while types 6 and 7 do not.
     */
    private boolean isWatch() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion version = CheckUtils.getSupport(SensorApplication.getContext(), deviceInfo.getDeviceName());
            if (version != null && (version.getDeviceItemType() == 1 || version.getDeviceItemType() == 2 || version.getDeviceItemType() == 9 || version.getDeviceItemType() >= 100
            )
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gait-posture transfer over the single-buffer path, guarded by the three checks. Success
     * depends only on a non-null buffer, and the raw error code is forwarded unconverted when the
     * buffer is null.
     */
    private void getSTAGHistoryDataCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<GaitPostureHistoryData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getTemperatureDataCommonTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        CommonFileInfoTask transInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.STAG, startTime, endTime);
        commonFileTransService.transfer(transInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    LogUtils.info(TAG, " getBoltData.size = " + objData.length);
                    // In debug builds the raw buffer is also saved to a file named "boltByte_"
                    // followed by the formatted current time.
                    if (BuildConfig.DEBUG) {
                        String time = TimeUtils.formatTime(System.currentTimeMillis());
                        FileRecordUtils.saveRealTimeString(objData, "boltByte_" + time);
                    }

                    List<GaitPostureHistoryData> stagResult = DataConvertUtils.processGaitPostureData(objData);

                    callback.onResponse(0, stagResult);
                } else {
                    callback.onResponse(err_code, null);
                }
            }
        });
    }

    /**
     * Barometer transfer over the single-buffer path, guarded by the three checks, each of which
     * logs its failure. A non-null buffer is parsed and reported as 0 whatever the code; a null
     * buffer forwards the raw code.
     */
    public void getBarometerData(int startTime, int endTime, SensorProTransFileCallback<List<BarometerData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            LogUtils.info(TAG, "getBarometerData  APP_NOT_AUTH");
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getBarometerData  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            LogUtils.info(TAG, "getBarometerData  DEVICE_NOT_CONNECTED");
            callback.onResponse(120007, null);
            return;
        }

        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.BARO, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    LogUtils.info(TAG, "getBarometerData onResponse null != objData");
                    List<BarometerData> barometerDataList = DataConvertUtils.getBarometerData(objData);
                    callback.onResponse(0, barometerDataList);
                } else {
                    String appendStr = "getBarometerData onResponse null == objData err_code ";
                    LogUtils.info(TAG, appendStr + err_code);
                    callback.onResponse(err_code, null);
                }
            }
        });
    }


    /**
     * Audio transfer over the single-buffer path. It uses nested branches instead of early returns
     * but applies the same three checks in the same order.
     */
    private void getAudioDataCommon(int startTime, int endTime, SensorProTransFileCallback<List<AudioData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
        } else {
            if (startTime >= endTime) {
                LogUtils.info(TAG, "getTemperatureDataCommonTrans()  startTime  endTime  is null,return");
                callback.onResponse(120003, null);
                return;
            }

            boolean isDeviceReady = commonFileTransService.checkDeviceHealth();

            if (!isDeviceReady) {
                callback.onResponse(120007, null);
            } else {

                CommonFileInfoTask transInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.AUDIO, startTime, endTime);
                commonFileTransService.transfer(transInfo, new ICommonTransferFileCallback() {
                    @Override
                    public void onProgress(int errCode, int total, int current) {
                        callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
                    }

                    @Override
                    public void onResponse(int err_code, byte[] objData) {
                        // As in the other single-buffer methods here, any non-null buffer counts
                        // as success and is reported as 0, and a null buffer forwards the
                        // unconverted code.
                        if (objData != null) {
                            List<AudioData> audioData = DataConvertUtils.getContinuousAudio(objData);
                            callback.onResponse(0, audioData);
                        } else {
                            callback.onResponse(err_code, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Watch temperature transfer of the TEMPERATURE type, reached only for watches that are
     * neither GT3 nor GT4.
     */
    private void getTemperatureDataCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<TemperatureData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getTemperatureDataCommonTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        CommonFileInfoTask transInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.TEMPERATURE, startTime, endTime);
        commonFileTransService.transfer(transInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    List<TemperatureData> temperatureData = DataConvertUtils.getTemperatureData(objData);
                    callback.onResponse(0, temperatureData);
                } else {
                    callback.onResponse(err_code, null);
                }
            }
        });
    }

    /**
     * Watch respiration transfer guarded by the single-buffer service's own health check.
     */
    private void getRespirationDataCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<RespirationData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getTemperatureDataCommonTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        CommonFileInfoTask transInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.RESPIRATION, startTime, endTime);
        commonFileTransService.transfer(transInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    // GT3 buffers go through getContinuousRespirationDataWithHead; every other
                    // watch uses the same parser as the file-map path.
                    if (isGT3()) {
                        List<RespirationData> checkDatas = DataConvertUtils.getContinuousRespirationDataWithHead(objData);
                        callback.onResponse(0, checkDatas);
                        return;
                    } else {
                        List<RespirationData> checkDatas = DataConvertUtils.getContinuousRespirationData(objData);
                        callback.onResponse(0, checkDatas);
                        return;
                    }
                }
                callback.onResponse(err_code, null);
            }
        });
    }


    /**
     * TEMPERATURE_GT3 transfer, used for the GT3, type-7 and GT4 devices. Its buffer is parsed
     * with getContinuousTemperatureDataWith32Head.
     */
    private void getGt3TemperatureDataCommonTrans(int startTime, int endTime, SensorProTransFileCallback<List<TemperatureData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getTemperatureDataCommonTrans()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        CommonFileInfoTask transInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.TEMPERATURE_GT3, startTime, endTime);
        commonFileTransService.transfer(transInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    List<TemperatureData> temperatureData = DataConvertUtils.getContinuousTemperatureDataWith32Head(objData);
                    callback.onResponse(0, temperatureData);
                    return;
                }
                callback.onResponse(err_code, null);
            }
        });
    }

    /**
     * Battery history over the single-buffer path with the BATTERY_HICHAIN file type. A non-null
     * buffer is parsed and reported as 0; a null buffer forwards the raw code.
     */
    public void getBatteryData(int startTime, int endTime, SensorProTransFileCallback<List<BatteryInfo>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "getBatteryData  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.BATTERY_HICHAIN, startTime, endTime);

        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {

                if (objData != null) {
                    List<BatteryInfo> batteryDataList = DataConvertUtils.getBatteryInfo(objData);
                    callback.onResponse(0, batteryDataList);
                } else {
                    callback.onResponse(err_code, null);
                }
            }
        });
    }

    /**
     * Blood-pressure history over the single-buffer path, guarded by the three checks.
     */
    public void getBloodPressureData(int startTime, int endTime, SensorProTransFileCallback<List<BloodPressureInfo>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }


        if (startTime >= endTime) {
            LogUtils.info(TAG, "getBatteryData  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        // If either CommonUtils support flag is set, the BLOODPRESSURE_HICHAIN file type is
        // requested; otherwise BLOODPRESSURE is.
        boolean isSupportHichain = CommonUtils.getIsSupportHichain3() || CommonUtils.getIsSupportHichainLite();

        CommonFileInfoTask.CommonFileType commonFileType = isSupportHichain ? CommonFileInfoTask.CommonFileType.BLOODPRESSURE_HICHAIN : CommonFileInfoTask.CommonFileType.BLOODPRESSURE;
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(commonFileType, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (objData != null) {
                    List<BloodPressureInfo> dataList = DataConvertUtils.getBloodPressureInfo(objData);
                    // Logs the raw buffer as a JSON array, so the log size grows with the
                    // transferred data.
                    LogUtils.info(TAG, "BloodPressureData" + JSON.toJSONString(objData));
                    callback.onResponse(0, dataList);
                } else {
                    callback.onResponse(err_code, null);
                }
            }
        });

    }

    /**
     * The GPS file comes over the file-map path, but the health check uses the single-buffer
     * service. Watches are rejected with 120009 before authorization is tested, so an unauthorized
     * watch caller sees 120009 rather than 120002.
     */
    public void getGPSDataTrans(int startTime, int endTime, SensorProTransFileCallback<List<GpsData>> callback) {
        if (isWatch()) {
            callback.onResponse(120009, null);
            LogUtils.info(TAG, "not support watch!");
            return;
        }

        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        if (startTime >= endTime) {
            LogUtils.info(TAG, "get gps data()  startTime  endTime  error");
            callback.onResponse(120003, null);
            return;
        }

        boolean isDeviceReady = commonFileTransService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }

        FileTransferInfo transferInfo = new FileTransferInfo(FileTransferInfo.FileType.GPS, startTime, endTime);
        transFileService.beginTransFile(transferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current, int startTime, int endTime) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int errCode, Map<String, byte[]> dataMap) {
                if (100000 == errCode) {
                    LogUtils.error(TAG, "get gps success");
                    // Reads the "research_gps.bin" entry; the success message is logged at error
                    // level.
                    List<GpsData> gpsDataList = DataConvertUtils.getGpsData(dataMap.get("research_gps.bin"));
                    callback.onResponse(0, gpsDataList);
                    return;
                }
                LogUtils.error(TAG, "get gps error:" + errCode);
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), null);
            }
        });
    }


    /**
     * OSA SpO2 file over the single-buffer path with only the authorization check; RawOsaDataUtils
     * parses the buffer, and a null buffer on success reports 0 with null.
     */
    public void getOsaSpo2Data(int startTime, int endTime, SensorProTransFileCallback<List<Spo2RawFeatureData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.OSA_SPO2_FILE, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (100000 == err_code) {
                    LogUtils.info(TAG, "get osa data");
                    if (objData != null) {
                        List<Spo2RawFeatureData> result = RawOsaDataUtils.getOsaSpo2RawData(objData);
                        callback.onResponse(0, result);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * Same shape as getOsaSpo2Data for the OSA_RRI_FILE type, parsed with
     * RawOsaDataUtils.getOsaRriData.
     */
    public void getOsaRriData(int startTime, int endTime, SensorProTransFileCallback<List<RRIRawFeatureData>> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }
        CommonFileInfoTask fileInfo = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.OSA_RRI_FILE, startTime, endTime);
        commonFileTransService.transfer(fileInfo, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int errCode, int total, int current) {
                callback.onProgress(new SensorProTransFileCallback.Progress(errCode, total, current));
            }

            @Override
            public void onResponse(int err_code, byte[] objData) {
                if (100000 == err_code) {
                    LogUtils.info(TAG, "get osa data");
                    if (objData != null) {
                        List<RRIRawFeatureData> result = RawOsaDataUtils.getOsaRriData(objData);
                        callback.onResponse(0, result);
                    } else {
                        callback.onResponse(0, null);
                    }
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(err_code), null);
                }
            }
        });
    }

    /**
     * Passes the prepared input straight to the algorithm manager, which reports through the same
     * callback; no checks are made here.
     */
    public void getSleepApnea(OsaAppInputS input, SensorProTransFileCallback<OsaAppOutputS> callback) {
        AlgorithmDataManager.getInstance().runAlg(input, callback);
    }

    /**
     * Thin public wrapper: all checks and parsing happen in getSTAGHistoryDataCommonTrans.
     */
    public void getSTAGHistoryData(int startDate, int endDate, SensorProTransFileCallback<List<GaitPostureHistoryData>> callback) {
        LogUtils.info(TAG," STAG !");
        getSTAGHistoryDataCommonTrans(startDate, endDate, callback);
    }

    /**
     * Only watch-class devices are served; any other device gets 120009 at once, without
     * authorization or range checks.
     */
    public void getAudioData(int startTime, int endTime, SensorProTransFileCallback<List<AudioData>> callback) {
        if (isWatch()) {
            LogUtils.info(TAG, "get audio by watch");
            getAudioDataCommon(startTime, endTime, callback);
        } else {
            callback.onResponse(120009, null);
        }
    }


    /**
     * Background atrial switch: close sends 2 and open sends 1, each after the authorization and
     * device checks.
     */
    public void closeBackgroundAtrialMeasure(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        atrialHeartService.setAtrialBackgroundSwitch(2, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errCode, byte[] response) {
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), response);
            }
        });
    }

    public void openBackgroundAtriaMeasure(SensorProCallback<byte[]> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        atrialHeartService.setAtrialBackgroundSwitch(1, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errCode, byte[] response) {
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), response);
            }
        });
    }

    /**
     * Reads the background switch status and returns the response bytes as a hex string, converted
     * by HEXUtils.byteToHex.
     */
    public void getBackgroundAtriaState(SensorProCallback<String> callback) {
        boolean authSuccess = AuthValidUtils.isAuthValidStatus();
        if (!authSuccess) {
            callback.onResponse(120002, null);
            return;
        }

        boolean isDeviceReady = atrialHeartService.checkDeviceHealth();
        if (!isDeviceReady) {
            callback.onResponse(120007, null);
            return;
        }
        atrialHeartService.getAtrialBackgroundSwitchStatus(new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errCode, byte[] response) {
                callback.onResponse(ErrorMsgConvertUtils.convert(errCode), HEXUtils.byteToHex(response));
            }
        });
    }

    /**
     * Asks both transfer services to stop all their tasks. The null checks guard fields that are
     * final and set from getInstance at construction.
     */
    public void stopAllSyncing() {
        if (commonFileTransService != null) {
            commonFileTransService.stopAllTask();
        }
        if (transFileService != null) {
            transFileService.stopAllTask();
        }
    }

    /**
     * Picks a sleep-result method of the sleep manager by device type. A null callback returns
     * silently, and a null profile or an inverted window answers 120003.
     */
    @Override
    public void getSleepDetails(UserProfile userProfile, int startTime, int endTime, SensorProSleepDetailCallback<SleepAlgDetailData> callback) {
        if (callback == null) {
            LogUtils.info(TAG, "getSleepDataCommonTrans() : callback  is null, return");
            return;
        }
        if (userProfile == null || startTime >= endTime) {
            LogUtils.info(TAG, "getSleepDataCommonTrans() : startTime  endTime  is null, return");
            callback.onResponse(120003, null);
            return;
        }

        // GT4 is tested first and GT3 before isWatch, because both also satisfy isWatch and would
        // otherwise go to getSleepResult.
        if (isGT4()) {
            LogUtils.info(TAG, "getSleepDataCommonTrans() isGT4 ");
            mSleepManager.getSleepResultV2(userProfile, startTime, endTime, callback);
        } else if (isGT3() || isMolley() || isBand8()) {

            mSleepManager.getSleepResultFile(userProfile, startTime, endTime, callback);
        } else if (isWatch()) {
            mSleepManager.getSleepResult(userProfile, startTime, endTime, callback);
        } else {
            DeviceInfo currentDeviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
            // With no current device the method returns without ever calling the callback.
            if (currentDeviceInfo == null){
                LogUtils.info(TAG,"getSleepDataCommonTrans() : deviceInfo == null");
                return;
            }
            SupportVersion support = CheckUtils.getSupport(SensorApplication.getContext(), currentDeviceInfo.getDeviceName());
            if (support != null && support.getGoWatchChannels() != null && support.getGoWatchChannels().length > 0) {
                ArrayList<String> channelList = new ArrayList<String>(Arrays.asList(support.getGoWatchChannels()));
                // For item type 6 there is one request per channel entry: "Sleep" selects the file
                // path and any other entry selects getSleepResult. Example: channels
                // ["Sleep","HR"] issue two requests against the same callback.
                if (support.getDeviceItemType() == 6) {
                    for (String channel : channelList) {
                        if ("Sleep".equals(channel)){
                            mSleepManager.getSleepResultFile(userProfile, startTime, endTime, callback);
                        }else{
                            mSleepManager.getSleepResult(userProfile, startTime, endTime, callback);
                        }
                    }
                } else {
                    mSleepManager.getSleepResult(userProfile, startTime, endTime, callback);
                }
            } else {

                mSleepManager.getSleepResult(userProfile, startTime, endTime, callback);
            }
        }
    }

    /**
     * Older entry kept alongside getSleepDetails. After the same argument checks, it always uses
     * getSleepResult whatever the device type.
     */
    public void getSleepDetailsDeprecated(UserProfile userProfile, int startTime, int endTime, SensorProSleepDetailCallback<SleepAlgDetailData> callback) {
        if (callback == null) {
            LogUtils.info(TAG, "getSleepDetails()  callback  is null, return");
            return;
        }
        if (userProfile == null || startTime >= endTime) {
            LogUtils.info(TAG, "getSleepDetails()  startTime  endTime  is null, return");
            callback.onResponse(120003, null);
            return;
        }

        mSleepManager.getSleepResult(userProfile, startTime, endTime, callback);
    }

    /**
     * Reuses getSleepResult and converts its detail data to status points. The conversion runs for
     * every errCode, so SleepConvertUtils also receives the data on failures.
     */
    @Override
    public void getSleepStatusDetails(UserProfile userProfile, int startTime, int endTime, SensorProSleepDetailCallback<List<SleepStatusPoint>> callback) {
        if (callback == null) {
            LogUtils.info(TAG, "getSleepDetails()  callback  is null, return");
            return;
        }
        if (userProfile == null || startTime >= endTime) {
            LogUtils.info(TAG, "getSleepDetails()  startTime  endTime  is null, return");
            callback.onResponse(120003, null);
            return;
        }

        mSleepManager.getSleepResult(userProfile, startTime, endTime, new SensorProSleepDetailCallback<SleepAlgDetailData>() {
            @Override
            public void onProgress(int errCode, int progress) {
                callback.onProgress(errCode, progress);
            }

            @Override
            public void onResponse(int errCode, SleepAlgDetailData detailData) {
                List<SleepStatusPoint> sleepStatusPointList = SleepConvertUtils.convertToStatusPoint(detailData);
                callback.onResponse(errCode, sleepStatusPointList);
            }
        });
    }


    /**
     * Unlike the overload that takes an OsaAppInputS, this one asks the algorithm manager to sync
     * apnea results for a time window.
     */
    public void getSleepApnea(int startTime, int endTime, SensorProTransFileCallback<OsaAppOutputS> callback) {
        AlgorithmDataManager.getInstance().syncApnea(startTime, endTime, callback);
    }

    /**
     * 心房颤动历史记录回调类
     */
    static class AtrialHistoryCallback implements SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> {
        final HealthProvider provider;

        /**
         * Raw SensorProAtrialResultCallback, so the List<AtrialResult> built below is passed
         * without generic type checks.
         */
        final SensorProAtrialResultCallback callback;

        AtrialHistoryCallback(HealthProvider provider, SensorProAtrialResultCallback callback) {
            super();

            this.provider = provider;

            this.callback = callback;

        }

        @Override
        public void onProgress(int fileIndex, int fileCount, SensorProTransFileCallback.Progress progress) {
            this.callback.onProgress(fileIndex, fileCount, progress);
        }

        /**
         * Only code 0 goes on to CycleAtrialDataHelper, with a dispatcher whose last argument is
         * 0; SelectedAtrialHistoryCallback passes 1 there instead. Any other code reaches the
         * caller with null.
         */
        @Override
        public void onResponse(int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, List<DeviceMeasureRstBean> measureList) {
            if (errorCode == 0) {
                CycleAtrialDataHelper.getInstance().handleAtrialData(atrialHistoryInfo, measureList,
                        new AtrialResultDispatcher(this, this.callback, errorCode, atrialHistoryInfo, 0));
            } else {
                this.callback.onResponse(errorCode, null);
            }
        }

        /**
         * Static entry that lets other classes reach the private parser; it forwards its arguments
         * unchanged.
         */
        static void invokeParseAtrialHistory(AtrialHistoryCallback historyCallback, SensorProAtrialResultCallback callback,
                int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, PeriodAlgRstBean bean) {
            historyCallback.parseAtrialHistory(callback, errorCode, atrialHistoryInfo, bean);
        }

        /**
         * A null bean or null PPG result array returns the incoming errorCode with null. Otherwise
         * every PPG result is turned into an AtrialResult and the full list is reported as 0.
         */
        private void parseAtrialHistory(SensorProAtrialResultCallback callback, int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, PeriodAlgRstBean bean) {
            if (bean == null) {
                callback.onResponse(errorCode, null);
                return;
            }

            PeriodPpgRstBean[] ppgRstBeans = bean.getPpgRstBeans();
            if (ppgRstBeans == null) {
                callback.onResponse(errorCode, null);
                return;
            }

            List<AtrialResult> atrialHistoryInfos = new ArrayList<>();
            // Index i is used in ppgRstBeans, bean.getRriRstBeans() and the history's PPG and RRI
            // lists, so all four must be aligned and at least as long as ppgRstBeans.
            for (int i = 0; i < ppgRstBeans.length; i++) {
                HeartRateAlgResultBeanTest heartRateAlgResultBeanTest = ppgRstBeans[i].getHeartRateAlgResultBeanTest();
                int num = heartRateAlgResultBeanTest.getArray_hr_len();
                double[] arrayHr = new double[num];
                int[] arrayHrIdx = new int[num];
                byte[] arrayTypeIdx = new byte[num];
                double[] temp = new double[heartRateAlgResultBeanTest.getArray_hr().length];
                for (int j = 0; j < heartRateAlgResultBeanTest.getArray_hr().length; j++) {
                    temp[j] = heartRateAlgResultBeanTest.getArray_hr()[j];
                }
                // Same prefix copy as in buildPPGBean: each source array needs at least
                // array_hr_len entries or the copy throws.
                System.arraycopy(temp, 0, arrayHr, 0, num);
                System.arraycopy(heartRateAlgResultBeanTest.getArray_hr_idx(), 0, arrayHrIdx, 0, num);
                System.arraycopy(heartRateAlgResultBeanTest.getArray_type_idx(), 0, arrayTypeIdx, 0, num);
                AtrialResult atrialResult = new AtrialResult();
                atrialResult.setHeartHealthType(bean.getRriRstBeans()[i].getRriTypeRst());
                atrialResult.setPPGData((PPGSamplePointClone) atrialHistoryInfo.getPpgList().get(i));
                atrialResult.setRRIData((RRISamplePointClone) atrialHistoryInfo.getRriList().get(i));
                atrialResult.setTime(ppgRstBeans[i].getTimeStamp());
                float[] arrayHrData = heartRateAlgResultBeanTest.getArray_hr_data();
                // The int casts truncate, so an average of 72.8 is stored as 72; indices 0, 1 and
                // 2 are read as highest, lowest and average.
                atrialResult.setAveragehr((int) arrayHrData[2]);
                atrialResult.setHighesthr((int) arrayHrData[0]);
                atrialResult.setLowesthr((int) arrayHrData[1]);
                atrialResult.setHeartRateArr(CommonUtil.double2Four(arrayHr));
                atrialResult.setHeartRateArrIdx(arrayHrIdx);
                atrialResult.setOutsideArr(heartRateAlgResultBeanTest.getArray_outside_rr());
                atrialResult.setPoints(heartRateAlgResultBeanTest.getPoints());
                atrialResult.setTypeArr(GsonUtils.getSpecialGson().toJson(arrayTypeIdx));

                atrialHistoryInfos.add(atrialResult);
            }
            // Every PPG result is kept here, so both logged counts are equal.
            LogUtils.info("HealthProvider", "parse atrial history success,error_mum:" + atrialHistoryInfos.size() + ",measure_mum:" + ppgRstBeans.length);
            callback.onResponse(0, atrialHistoryInfos);
        }
    }

    /**
     * 心房颤动历史记录回调类（只取被选择的测量）
     */
    static class SelectedAtrialHistoryCallback implements SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> {
        /**
         * Used to call buildPPGBean on the enclosing provider for each selected measurement.
         */
        final HealthProvider provider;

        final SensorProAtrialResultCallback callback;

        SelectedAtrialHistoryCallback(HealthProvider provider, SensorProAtrialResultCallback callback) {
            super();
            this.provider = provider;

            this.callback = callback;
        }

        @Override
        public void onProgress(int fileIndex, int fileCount, SensorProTransFileCallback.Progress progress) {
            this.callback.onProgress(fileIndex, fileCount, progress);
        }

        /**
         * Same flow as AtrialHistoryCallback.onResponse, but the dispatcher's last argument is 1.
         */
        @Override
        public void onResponse(int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, List<DeviceMeasureRstBean> measureList) {
            if (errorCode == 0) {
                CycleAtrialDataHelper.getInstance().handleAtrialData(atrialHistoryInfo, measureList,
                        new AtrialResultDispatcher(this, this.callback, errorCode, atrialHistoryInfo, 1));
            } else {
                this.callback.onResponse(errorCode, null);
            }
        }

        /**
         * Static entry to the private selected-measure parser; arguments pass through unchanged.
         */
        static void invokeParseSelectedAtrialHistory(SelectedAtrialHistoryCallback historyCallback,
                SensorProAtrialResultCallback callback, int errorCode, AtrialHistoryInfoClone atrialHistoryInfo,
                PeriodAlgRstBean bean) {
            historyCallback.parseSelectedAtrialHistory(callback, errorCode, atrialHistoryInfo, bean);
        }

        private void parseSelectedAtrialHistory(SensorProAtrialResultCallback callback, int errorCode, AtrialHistoryInfoClone atrialHistoryInfo, PeriodAlgRstBean bean) {
            // 解析多个心房数据
            if (bean == null) {
                callback.onResponse(errorCode, null);
                return;
            }

            PeriodPpgRstBean[] ppgRstBeans = bean.getPpgRstBeans();
            if (ppgRstBeans == null) {
                callback.onResponse(errorCode, null);
                return;
            }

            List<Object> ppgBeans = new ArrayList<>();
            for (int i = 0; i < ppgRstBeans.length; i++) {
                PeriodPpgRstBean ppgRstBean = ppgRstBeans[i];
                // Unselected results are skipped, but i still indexes the PPG list, so each kept
                // bean stays paired with its own sample.
                if (ppgRstBean.getSelectFlag() == 0) {
                    // ppg测量结果未被选择则跳过
                    continue;
                }
                HeartRateAlgResultBeanTest heartRateAlgResultBeanTest = ppgRstBeans[i].getHeartRateAlgResultBeanTest();
                // Each kept result is built with the special Gson as the converter; the history's
                // PPG list must be at least as long as ppgRstBeans.
                Object ppgBean = provider.buildPPGBean(GsonUtils.getSpecialGson(), ppgRstBean,
                        heartRateAlgResultBeanTest, (PPGSamplePointClone) atrialHistoryInfo.getPpgList().get(i));
                ppgBeans.add(ppgBean);
            }

            // The first count is the number of selected results and the second the total: 5
            // results with 2 selected logs 2 and 5.
            LogUtils.info("HealthProvider", "parse atrial history success,error_mum:" + ppgBeans.size() + ",measure_mum:" + ppgRstBeans.length);
            // Success is always reported as 0 with a List<Object> of AtrialResultInfo beans, which
            // may be empty if nothing was selected.
            callback.onResponse(0, ppgBeans);
        }
    }
}
