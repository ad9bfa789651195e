/*
 * Exposes motion, workout, sedentary and intensity data through the IMotionProvider interface by
 * forwarding each request to singleton services. Most entry points first check the authorization
 * status and, if it fails, answer 120002 at once without touching a service. Service results come
 * back as internal codes where 100000 means success. These are converted through
 * ErrorMsgConvertUtils, and successful file results are reported as 0. Raw transferred files are
 * decoded with DataConvertUtils. getLastWorkoutSumData chains three asynchronous requests (record
 * list, statistics, detail), filling one SingleWorkoutSum that is passed from step to step.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessDetailData;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.HeartRateZone;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.TodayMotionDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.UserProfileConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.sedentary.SedentaryData;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.DsStateT;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.Intensity;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.RealTimeWorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.SingleWorkoutSum;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutDetailData;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.provider.interfaces.IMotionProvider;
import com.huawei.hiresearch.sensorprosdk.service.atrial.AtrialHeartService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransFileResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.custom.CustomUniteService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.service.fitness.FitnessService;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.service.transfer.TransFileService;
import com.huawei.hiresearch.sensorprosdk.service.workout.WorkOutService;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.FileRecordUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state: the only fields are service singletons, and each request's data
 * lives in the callbacks it creates.
 */
public class MotionProvider implements IMotionProvider {
    private static final String TAG = "MotionProvider";

    /**
     * The service instances are fetched once, when the provider is constructed, and reused for
     * every call.
     */
    private final FitnessService mFitnessService = FitnessService.getInstance();

    private final WorkOutService mWorkOutService = WorkOutService.getInstance();
    private final CustomUniteService customUniteService = CustomUniteService.getInstance();

    private final TransFileService transFileService = TransFileService.getInstance();

    private final CommonFileTransService commonFileTransService = CommonFileTransService.getInstance();

    @Override
    public void configAppWorkOut(int sportType, SensorProCallback<byte[]> callback) {
        // The authorization gate runs before any service call. The unauthorized code 120002 is
        // given to the caller as is, not passed through ErrorMsgConvertUtils.
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        // convertCallback wraps the caller's callback so the service's internal result code is
        // translated before it reaches the caller.
        customUniteService.configAppWorkOut(sportType, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void configHeartRateRange(HeartRateZone heartRateZone, SensorProCallback<byte[]> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        mFitnessService.configHeartRateRange(heartRateZone, ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * Same gate-then-forward pattern as the other config calls, sending the profile to the fitness
     * service.
     */
    public void configUserProfile(UserProfileConfig userProfileConfig, SensorProCallback<byte[]> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        mFitnessService.configUserProfile(userProfileConfig, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void getDetailMotionData(int startTime, int endTime, SensorProCallback<FitnessDetailData> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        // tempEndTime becomes the later of endTime and the current epoch second. For example,
        // endTime 1000 with the clock at 5000 gives 5000, while endTime 9000 stays 9000.
        int tempEndTime;
        tempEndTime = endTime;
        if (endTime < (int) (System.currentTimeMillis() / 1000)) {
            tempEndTime = (int) (System.currentTimeMillis() / 1000);
        }
        // The sleep file request starts 24 * 3600 = 86400 seconds, one day, before startTime. For
        // startTime 100000 the transfer covers 13600 up to tempEndTime.
        FileTransferInfo fileTransferInfo =
                new FileTransferInfo(FileTransferInfo.FileType.SLEEPFILE, startTime - 24 * 3600, tempEndTime);
        List<String> filterNameList = new ArrayList<>();
        // The filter limits the transfer to the sleep state file, the only entry read in the
        // response below.
        filterNameList.add("sleep_state.bin");
        fileTransferInfo.setFilterNameList(filterNameList);
        // A final copy of tempEndTime, which is reassigned above, so the anonymous callback can
        // capture it.
        int finalTempEndTime = tempEndTime;
        transFileService.beginTransFile(fileTransferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int filePos, int fileLength, int totalPos, int totalLength, int precent) {    }

            @Override
            public void onResponse(int errorCode, Map<String, byte[]> objData) {
                // Stays null when the sleep file is missing or empty, and the fitness sync is then
                // given null instead of a state list.
                List<DsStateT> dsStateTList = null;
                if (errorCode != 100000) {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }
                // The key must match the filter name added before the transfer.
                byte[] bytes = objData.get("sleep_state.bin");
                if (bytes != null && bytes.length > 0) {
                    dsStateTList = DataConvertUtils.getDsStateTList(bytes);
                    for (DsStateT dsStateT : dsStateTList) {
                        LogUtils.info(TAG, "dsStateT" + dsStateT.toString());
                    }
                }

                // The sync uses the caller's original startTime, not the start shifted back one
                // day, together with the adjusted end time.
                mFitnessService.syncFitnessDetailData(startTime, finalTempEndTime, dsStateTList,
                        ErrorMsgConvertUtils.convertCallback(callback));
            }
        });
    }

    @Override
    public void getMotionMsgDetail(WorkOutRecord workOutRecord,
                                   SensorProTransFileCallback<List<WorkoutData>> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        // The service reports progress as a count of items. It is rewrapped into the caller's
        // Progress type, with 1 passed as the third value.
        mWorkOutService.getMotionMsgDetail(workOutRecord, new ITransFileResponseCallback<List<WorkoutData>>() {
            @Override
            public void onProgress(int currentCount, int totalCount) {
                callback.onProgress(new SensorProTransFileCallback.Progress(currentCount, totalCount, 1));
            }

            @Override
            public void onResponse(int errorCode, List<WorkoutData> workoutData) {
                // Only errors are converted. Success is reported as 0 together with the detail
                // list.
                if (errorCode != 100000) {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }
                callback.onResponse(0, workoutData);
            }
        });
    }

    @Override
    public void getTodayTotalMotion(SensorProCallback<TodayMotionDataArray> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        // The whole request, including code conversion, is delegated. The only local logic is the
        // authorization gate.
        mFitnessService.syncFitnessTodayData(ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * 获取多条运动记录
     */
    @Override
    public void getSingleMotionRecords(int startTime, int endTime, SensorProCallback<List<WorkOutRecord>> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        // The record list is fetched for the given time window, with the result code converted by
        // the wrapped callback.
        mWorkOutService.getSingleMotionReport(startTime, endTime, ErrorMsgConvertUtils.convertCallback(callback));
    }

    /**
     * 根据workoutRecordId 获取运动统计数据
     */
    @Override
    public void getSingleMotionStaticMsg(int workOutRecordId, SensorProCallback<WorkOutRecordStatistics> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        // A single statistics request keyed by the record id, with no local validation of the id.
        mWorkOutService.getSingleMotionStaticMsg(workOutRecordId, ErrorMsgConvertUtils.convertCallback(callback));
    }

    @Override
    public void noticeRealTimeWorkOut(int switchFlag) {
        // No authorization check is made, and the service response is ignored, so the caller gets
        // no result for this call.
        mWorkOutService.noticeMotionMsg(switchFlag, new IBaseResponseCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] workOutResult) {    }
        });
    }

    @Override
    public void registerRealtimeCallback(SensorProCallback<RealTimeWorkoutData> callback) {
        // The service pushes real-time data through this callback.
        mWorkOutService.registerRealTimeCallback(new IBaseResponseCallback<RealTimeWorkoutData>() {
            @Override
            public void onResponse(int errorCode, RealTimeWorkoutData workOutRealTimeResult) {
                // Every push is forwarded with its converted code, and the data is passed on even
                // when the code is not success.
                callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), workOutRealTimeResult);
            }
        });
    }

    @Override
    public void switchMotionStatus(int switchFlag, int switchCode, SensorProCallback<byte[]> callback) {
        // A switchFlag of 0 sends command value 1 to noticeMotionRun, and any other flag sends 4.
        // switchCode is passed through unchanged in both branches.
        if (switchFlag == 0) {
            mWorkOutService.noticeMotionRun(1, switchCode, new IBaseResponseCallback<byte[]>() {
                @Override
                public void onResponse(int errorCode, byte[] reslut) {
                    // In this branch the payload is forwarded only on success, and failures are
                    // reported with null.
                    if (errorCode == 100000) {
                        callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), reslut);
                        return;
                    }
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                }
            });
        } else {
            mWorkOutService.noticeMotionRun(4, switchCode, new IBaseResponseCallback<byte[]>() {
                @Override
                public void onResponse(int errorCode, byte[] stopResult) {
                    // Unlike the start branch, the payload is forwarded whatever the code.
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), stopResult);
                }
            });
        }
    }

    public void getSedentary(int startTimestamp,
                             int endTimestamp,
                             SensorProTransFileCallback<List<SedentaryData>> callback) {
        // The authorization gate and range check used by the other transfer methods are not
        // applied here, and the timestamps go straight into the sedentary transfer.
        FileTransferInfo fileTransferInfo =
                new FileTransferInfo(FileTransferInfo.FileType.SEDENTARY, startTimestamp, endTimestamp);
        transFileService.beginTransFile(fileTransferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int filePos, int fileLength, int totalPos, int totalLength, int precent) {
                // The transfer's file position, file length and overall position fill the three
                // Progress slots. totalLength and the percentage are dropped.
                callback.onProgress(new SensorProTransFileCallback.Progress(filePos, fileLength, totalPos));
            }

            @Override
            public void onResponse(int errorCode, Map<String, byte[]> objData) {
                StringBuilder rspData = new StringBuilder();
                // When objData is null the converted error code is reported with null data.
                if (objData == null) {
                    LogUtils.info(TAG, "getSedentary,objData == null ");
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }

                // The names of all received files are joined one per line and written through
                // FileRecordUtils. This happens before the error check, so the names are recorded
                // even for a failed transfer.
                for (String rspKey : objData.keySet()) {
                    rspData.append(rspKey).append(System.lineSeparator());
                }
                FileRecordUtils.saveToSdFile(rspData.toString(), "sedentary_file_name_");
                if (100000 != errorCode) {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }
                // Only the long-sit raw file is decoded. When it is absent the call still reports
                // success (0), but with null data.
                byte[] bytes = objData.get("longsit_raw_data.bin");
                if (bytes != null) {
                    // The raw bytes are also saved as a String built with the platform default
                    // charset, before decoding.
                    FileRecordUtils.saveToSdFile(new String(bytes), "longsit_raw_data_");

                    // The false flag selects the decoding mode used for band-style file transfers.
                    // The watch intensity path passes true.
                    List<SedentaryData> sedentaryDataArray = DataConvertUtils.getSedentaryData(bytes, false);
                    callback.onResponse(0, sedentaryDataArray);
                } else {
                    callback.onResponse(0, null);
                }
            }
        });
    }

    @Override
    public void getSportIntensity(int startTimestamp, int endTimestamp,
                                  SensorProTransFileCallback<List<Intensity>> callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }
        // The start must be strictly before the end. Equal timestamps, such as 500 and 500, get
        // 120003, like a reversed range.
        if (startTimestamp >= endTimestamp) {
            LogUtils.info(TAG, "getBandIntensityRawData()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }

        // Device health is checked after parameter validation, so an invalid range is reported
        // before a device problem.
        if (!mFitnessService.checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }

        // Watch and Molley devices use the common-file service, and every other device, including
        // the case where no device is known, uses the band transfer.
        if (!isWatch() && !isMolley()) {
            getBandIntensity(startTimestamp, endTimestamp, callback);
        } else {
            getWatchIntensity(startTimestamp, endTimestamp, callback);
        }
    }

    private void getBandIntensity(int startTimestamp, int endTimestamp,
                                  SensorProTransFileCallback<List<Intensity>> callback) {
        FileTransferInfo fileTransferInfo =
                new FileTransferInfo(FileTransferInfo.FileType.INTENSITY, startTimestamp, endTimestamp);
        transFileService.beginTransFile(fileTransferInfo, new ITransferFileCallback() {
            @Override
            public void onProgress(int filePos, int fileLength, int totalPos, int totalLength, int precent) {
                callback.onProgress(new SensorProTransFileCallback.Progress(filePos, fileLength, totalPos));
            }
            @Override
            public void onResponse(int errorCode, Map<String, byte[]> objData) {
                if (100000 != errorCode) {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }
                // The intensity data is read from the strength raw file. If that entry is missing
                // the result is success with null.
                byte[] bytes = objData.get("strength_raw_data.bin");
                if (bytes != null) {
                    List<Intensity> intensityList = DataConvertUtils.getIntensity(bytes, false);
                    callback.onResponse(0, intensityList);
                } else {
                    callback.onResponse(0, null);
                }
            }
        });
    }

    private void getWatchIntensity(int startTimestamp, int endTimestamp,
                                   SensorProTransFileCallback<List<Intensity>> callback) {
        CommonFileInfoTask commonFileInfoTask =
                new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.INTENSITY, startTimestamp, endTimestamp);
        // The common-file service returns one byte array instead of a map of named files.
        commonFileTransService.transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int filePos, int fileLength, int precent) {
                // Unlike the band path, the third Progress value here is the percentage, not an
                // overall position.
                callback.onProgress(new SensorProTransFileCallback.Progress(filePos, fileLength, precent));
            }

            @Override
            public void onResponse(int errorCode, byte[] objData) {
                if (100000 != errorCode) {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }
                if (objData != null) {
                    // true selects the watch decoding mode for the same intensity converter.
                    List<Intensity> intensityList = DataConvertUtils.getIntensity(objData, true);
                    callback.onResponse(0, intensityList);
                } else {
                    callback.onResponse(0, null);
                }
            }
        });
    }

    private boolean isMolley() {
        DeviceInfo deviceInfo =
                DeviceManagerService.getInstance().getCurrentDeviceInfo();
        // No connected device means false, so the band path is taken.
        if (deviceInfo == null) {
            return false;
        }
        // The device type comes from the support table, looked up by the current device's name.
        SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(),
                deviceInfo.getDeviceName());
        // Device item type 7 alone identifies this family.
        if (supportVersion != null && supportVersion.getDeviceItemType() == 7) {
            return true;
        }
        return false;
    }

    private boolean isWatch() {
        DeviceInfo deviceInfo =
                DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo == null) {
            return false;
        }
        SupportVersion supportVersion = CheckUtils.getSupport(SensorApplication.getContext(),
                deviceInfo.getDeviceName());
        // Types 1, 2 and 9, and any type of 100 or above, count as watches. For example, type 150
        // matches, while 7 and 99 do not.
        if (supportVersion != null && (supportVersion.getDeviceItemType() == 1
                || supportVersion.getDeviceItemType() == 2 || supportVersion.getDeviceItemType() == 9
                || supportVersion.getDeviceItemType() >= 100)) {
            return true;
        }
        return false;
    }

    public void getLastWorkoutSumData(int workoutTime, SensorProCallback<SingleWorkoutSum> callback) {

        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002, null);
            return;
        }

        // The health check here goes through AtrialHeartService rather than the fitness service
        // used by getSportIntensity.
        if (!AtrialHeartService.getInstance().checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        final int startTime = workoutTime;
        // The search window is the 360 seconds after workoutTime. For example, workoutTime 1000
        // looks for records from 1000 to 1360.
        final int endTime = workoutTime + 360;
        LogUtils.info(TAG, "getLastWorkoutSumData,start time:" + startTime + ",end time:" + endTime);
        // One accumulator is created per request and filled in the later steps. It is reported
        // only when the detail step finishes.
        SingleWorkoutSum singleWorkoutSum = new SingleWorkoutSum();
        // The provider reference is carried into WorkoutStatisticsCallback so the statistics step
        // can return to handleWorkoutStatistics through onWorkoutStatisticsReceived.
        MotionProvider provider = this;
        mWorkOutService.getSingleMotionReport(startTime, endTime, new IBaseResponseCallback<List<WorkOutRecord>>() {
            @Override
            public void onResponse(int errorCode, List<WorkOutRecord> workOutRecords) {
                if (errorCode != 100000) {
                    LogUtils.error(TAG, "getLastWorkoutSumData step1 getSingleMotionReport error= " + errorCode);
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                    return;
                }

                // Success with no records is reported as 0 with null data rather than as an error.
                if (workOutRecords == null || workOutRecords.size() <= 0) {
                    LogUtils.error(TAG, "getLastWorkoutSumData success bug data is null");
                    callback.onResponse(0, null);
                    return;
                }
                // Only the first record in the window is used, even when several are returned.
                WorkOutRecord workOutRecord = workOutRecords.get(0);
                // A record whose id and index count are both 0 is treated as empty and reported as
                // 0 with null.
                if (workOutRecord.getWorkout_record_id() == 0 && workOutRecord.getWorkout_index_count() == 0) {
                    LogUtils.error(TAG, "getLastWorkoutSumData success bug data is null");
                    callback.onResponse(0, null);
                    return;
                }

                // Step two fetches statistics for the chosen record id. The callback carries the
                // record and accumulator forward to step three.
                mWorkOutService.getSingleMotionStaticMsg(workOutRecord.getWorkout_record_id(),
                        new WorkoutStatisticsCallback(provider, workOutRecord, singleWorkoutSum, callback));
            }
        }

        );
    }

    private void handleWorkoutStatistics(SensorProCallback<SingleWorkoutSum> callback,
                                         SingleWorkoutSum singleWorkoutSum, WorkOutRecord workOutRecord, int errorCode,
                                         WorkOutRecordStatistics workOutRecordStatistics) {

        // The statistics step's error code is converted and ends the chain, so no detail request
        // is made.
        if (errorCode != 100000) {
            LogUtils.error(TAG, "getLastWorkoutSumData step2 getSingleMotionStaticMsg error= " + errorCode);
            callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
            return;
        }
        if (workOutRecordStatistics == null) {
            LogUtils.error(TAG, "getLastWorkoutSumData step2 getSingleMotionStaticMsg " + " success bug data is null");
            callback.onResponse(0, null);
            return;
        }
        // Index 0 of the peak array is read as the minimum heart rate and index 1 as the maximum,
        // so the array must hold at least two values.
        int[] hrPeaks = workOutRecordStatistics.getWorkout_HrABS_peak();
        singleWorkoutSum.setMinHeartRate(hrPeaks[0]);
        singleWorkoutSum.setMaxHeartRate(hrPeaks[1]);
        singleWorkoutSum.setRecordStatistics(workOutRecordStatistics);
        // Step three asks for the record's detail data. Its error code is not checked, and the
        // chain ends with success in every case.
        mWorkOutService.getMotionMsgDetail(workOutRecord, new ITransFileResponseCallback<List<WorkoutData>>() {
            @Override
            public void onProgress(int currentCount, int totalCount) { }

            @Override
            public void onResponse(int errorCode, List<WorkoutData> workoutData) {
                // The average is taken over the detail entries of the workout whose id matches the
                // record. Integer division truncates, so rates 70, 71 and 73 sum to 214 and give
                // 71. If several workouts match, the last one's average is kept.
                int avgHeartRate = 0;
                if (workoutData != null && workoutData.size() > 0) {
                    for (WorkoutData workout : workoutData) {
                        if (workout.getWorkoutId() == workOutRecord.getWorkout_record_id()) {
                            List<WorkoutDetailData> detailDataList = workout.getDetailDataList();
                            int detailAvgHeartRateSum = 0;
                            for (WorkoutDetailData detail : detailDataList) {
                                detailAvgHeartRateSum += detail.getHr();
                            }
                            // The empty check avoids dividing by zero, and the average then stays
                            // 0.
                            if (!detailDataList.isEmpty()) {
                                avgHeartRate = detailAvgHeartRateSum / detailDataList.size();
                            }
                        }
                    }
                    // The average is set only when detail data arrived. With no detail data the
                    // accumulator keeps its own default.
                    singleWorkoutSum.setAvgHeartRate(avgHeartRate);
                }
                callback.onResponse(0, singleWorkoutSum);

            }
        });
    }

    /**
     * A static bridge that gives the separate statistics callback access to the private handler on
     * the captured provider, passing every argument through unchanged.
     */
    public static void onWorkoutStatisticsReceived(MotionProvider provider,
                                                   SensorProCallback<SingleWorkoutSum> callback,
                                                   SingleWorkoutSum singleWorkoutSum,
                                                   WorkOutRecord workOutRecord,
                                                   int errorCode,
                                                   WorkOutRecordStatistics workOutRecordStatistics) {
        provider.handleWorkoutStatistics(callback, singleWorkoutSum,
                workOutRecord, errorCode, workOutRecordStatistics);
    }
}
