/*
 * Acts as the fitness command service for a connected sensor device: public methods build hex TLV
 * payloads and send them, and convert routes each device reply by its command byte at index 1.
 * Simple settings and queries hand a ReturnObject back from convert. The detail sync is instead a
 * chain driven from convert: command 10 asks for the sample frame count, 11 fetches each sample
 * frame, 12 asks for the status frame count and 13 fetches each status frame. Counters, indexes,
 * the time window, the accumulated data and the pending callback are fields of the singleton
 * shared across those steps. Device errors, count timeouts and normal completion finish through
 * doDetailSyncComplete, while a disconnect reports 120012 directly.
 */
package com.huawei.hiresearch.sensorprosdk.service.fitness;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessDetailData;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessUserInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.HeartRateZone;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.SampleFrame;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.StatusFrame;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.StatusPoint;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.TodayMotionDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.UserProfileConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.DsStateT;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Held as one eager instance with a private constructor, so all callers share one sync state, and
 * isSyncing keeps a second detail sync from starting while one runs.
 */
public class FitnessService extends SensorBaseService {
    private static final String TAG = "FitnessService";

    /**
     * Number of sample frames the device reported for the current window; frames 0 to count minus
     * 1 are requested.
     */
    private int sampleFrameCount = 0;
    /**
     * Index of the next sample frame to request, not the one just received; it is incremented
     * right after each request is sent.
     */
    private int currSampleFrameIndex = 0;
    /**
     * Status frame count and next index follow the same rule as the sample pair above.
     */
    private int statusFrameCount = 0;
    private int currStatusFrameIndex = 0;
    /**
     * Sync window as passed to syncFitnessDetailData; it is sent again with the status count
     * request once the sample frames are done.
     */
    private long mStartTime = 0;
    private long mEndTime = 0;

    private FitnessDataHandler mHandler;

    /**
     * What-codes for handler timeouts; each is posted when its count request goes out and removed
     * when that count reply arrives.
     */
    private static final int COMMAND_FITNESS_GET_SAMPLE_FRAME_COUNT_TIME_OUT = 10001;
    private static final int COMMAND_FITNESS_GET_SAMPLE_STATUS_COUNT_TIME_OUT = 10002;

    /**
     * Ten seconds to wait for a count reply before the sync ends with 300001.
     */
    private static final long TIME_WAIT_FITNESS_DATA_DELAY = 10 * 1000L;

    /**
     * Set only once the window passes validation; cleared by every completion and by a disconnect.
     */
    private boolean isSyncing = false;

    /**
     * Collects samples and status points for the running sync; replaced with a new object at each
     * sync start and handed to the callback on success.
     */
    private FitnessDetailData mFitnessDetailData;

    /**
     * Caller's sleep states, turned into status points only when the sync succeeds, then cleared.
     */
    private List<DsStateT> dsStateTList = null;

    /**
     * The pending detail-sync callback; doDetailSyncComplete nulls it after reporting.
     */
    private IBaseResponseCallback<FitnessDetailData> callback = null;

    public static FitnessService getInstance() {
        return instance;
    }

    private static FitnessService instance = new FitnessService();

    private FitnessService() {
        super(7);
    }

    /**
     * Creates the handler on demand on ThreadManager's shared common thread; callers check
     * mHandler for null before posting.
     */
    private void initThread() {
        HandlerThread sensorProCommonThread = ThreadManager.getInstance().getSensorProCommonThread();
        mHandler = new FitnessDataHandler(sensorProCommonThread.getLooper());
    }

    /**
     * Expands each sleep state into type-6 status points, one per minute. The start is read as
     * seconds (multiplied by 1000 for Calendar) and cut down to its whole minute, then points run
     * every 60 seconds up to and including the end. For example a state from 10:05:40 to 10:07:10
     * gives points at 10:05:00, 10:06:00 and 10:07:00.
     */
    private void generateStatusPointFromDsState() {
        ArrayList<StatusPoint> sleepStatusArray = new ArrayList<>();
        if (dsStateTList != null) {
            Calendar calendar = Calendar.getInstance();
            for (DsStateT dsStateT : dsStateTList) {
                calendar.setTimeInMillis(dsStateT.getStartTime()*1000L);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Back to whole seconds after the minute snap; the loop below compares this int
                // against the long end time.
                int startTime = (int) (calendar.getTimeInMillis() /1000);
                long endTime = dsStateT.getEndTime();
                // one sleep status point per minute
                for (int i = startTime; i <= endTime; i += 60) {
                    StatusPoint sp = new StatusPoint();
                    sp.setType(6);
                    sp.setTimeStamp(i);
                    sleepStatusArray.add(sp);
                }
            }
        }
        // With no sleep states given, nothing is added and the caller gets only the device data.
        if (mFitnessDetailData != null && !sleepStatusArray.isEmpty()) {
            mFitnessDetailData.addStatusList(sleepStatusArray);
        }
    }

    /**
     * Handles the reply to command 10. Both sample counters are reset and the count timeout is
     * cancelled first, so the timeout cannot end a sync whose count already arrived.
     */
    private void procGetSamplePointFrameCount(byte[] dataByte) {
        sampleFrameCount = 0;
        currSampleFrameIndex = 0;
        removeTimeOutMessage(COMMAND_FITNESS_GET_SAMPLE_FRAME_COUNT_TIME_OUT);
        try {
            // Byte 2 equal to 127 marks an error reply; its code ends the sync and nothing more is
            // requested.
            if (127 == dataByte[2]) {
                int errorCode = FitnessParseUtils.getErrorCode(dataByte);
                doDetailSyncComplete(errorCode);
                return;
            }
            try {
                // A parse failure leaves the count at 0, so the sync skips sample frames and goes
                // on to status frames rather than failing.
                sampleFrameCount = FitnessParseUtils.unGetSampleFrameCount(dataByte);
            } catch (TLVException e) {
                LogUtils.error(TAG, "unGetSampleFrameCount error!");
            }
            LogUtils.error(TAG, "procGetSamplePointFrameCount sampleFrameCount:" + sampleFrameCount);
            // Requests frame 0 here; the rest come from procGetSamplePointFrame as each reply
            // arrives. With a count of 3, frame 0 is asked for here, frames 1 and 2 by the next
            // two replies, and the reply to frame 2 moves on to command 12.
            if (sampleFrameCount > 0) {
                sendDeviceCommand(11,
                        HEXUtils.byteToHex(FitnessParseUtils.getSampleFrame(currSampleFrameIndex)));
                currSampleFrameIndex++;
            } else {
                // No sample frames: go straight to the status frame count, guarded by its own
                // 10-second timeout.
                sendDeviceCommand(12,
                        HEXUtils.byteToHex(FitnessParseUtils.getStatusFrameCount(mStartTime, mEndTime)));
                if (mHandler == null) {
                    initThread();
                }
                mHandler.sendEmptyMessageDelayed(
                        COMMAND_FITNESS_GET_SAMPLE_STATUS_COUNT_TIME_OUT, TIME_WAIT_FITNESS_DATA_DELAY
                );
            }
        } catch (TLVException e) {
            // A TLV failure in the outer block ends the sync with 201000.
            doDetailSyncComplete(201000);
            LogUtils.error(TAG, "procGetSamplePointFrameCount Exception :" + HEXUtils.byteToHex(dataByte));
            LogUtils.error(TAG, "get frame tlv error" + e.getLocalizedMessage());
        }
    }

    /**
     * Handles each sample frame reply by appending its raw samples. A frame that fails to parse is
     * logged and skipped, and the chain still requests the next frame, so one bad frame loses only
     * its own samples.
     */
    private void procGetSamplePointFrame(byte[] dataByte) {
        try {
            if (127 == dataByte[2]) {
                int errorCode = FitnessParseUtils.getErrorCode(dataByte);
                doDetailSyncComplete(errorCode);
                return;
            }
            SampleFrame sampleFrame = FitnessParseUtils.unGetSampleFrame(dataByte);
            // Normally set by syncFitnessDetailData; created here if absent so the append cannot
            // hit null.
            if (mFitnessDetailData == null) {
                mFitnessDetailData = new FitnessDetailData();
            }
            mFitnessDetailData.addSampleList(sampleFrame.getDataRawSample());
        } catch (TLVException e) {
            LogUtils.error(TAG, "procGetSamplePointFrame Exception :" + HEXUtils.byteToHex(dataByte));
        }
        // Same index rule as the count handler: more frames remain while the next index is below
        // the count.
        if (currSampleFrameIndex < sampleFrameCount) {
            sendDeviceCommand(11,
                    HEXUtils.byteToHex(FitnessParseUtils.getSampleFrame(currSampleFrameIndex)));
            currSampleFrameIndex++;
        } else {
            // After the last sample frame, the chain moves on to the status frame count for the
            // same window.
            sendDeviceCommand(12,
                    HEXUtils.byteToHex(FitnessParseUtils.getStatusFrameCount(mStartTime, mEndTime)));
        }
    }

    /**
     * Handles the reply to command 12, resetting the status counters and cancelling the status
     * count timeout. A parse failure leaves the count at 0, which ends the sync as a success with
     * whatever samples were collected.
     */
    private void procGetStatusFrameCount(byte[] dataByte) {
        statusFrameCount = 0;
        currStatusFrameIndex = 0;
        removeTimeOutMessage(COMMAND_FITNESS_GET_SAMPLE_STATUS_COUNT_TIME_OUT);
        try {
            if (127 == dataByte[2]) {
                int errorCode = FitnessParseUtils.getErrorCode(dataByte);
                doDetailSyncComplete(errorCode);
                return;
            }
            statusFrameCount = FitnessParseUtils.unGetStatusFrameCount(dataByte);
        } catch (TLVException e) {
            LogUtils.error(TAG, "procGetStatusFrameCount Exception :" + HEXUtils.byteToHex(dataByte));
            LogUtils.info(TAG, "Exception,ex=" + e.getMessage());
        }
        // Requests status frame 0 here and leaves the rest to procGetStatusFrame. A count of 0
        // finishes with code 0, which doDetailSyncComplete reports as 100000.
        if (statusFrameCount > 0) {
            sendDeviceCommand(13,
                    HEXUtils.byteToHex(FitnessParseUtils.getStatusFrame(currStatusFrameIndex)));
            currStatusFrameIndex++;
        } else {
            doDetailSyncComplete(0);
        }
    }

    /**
     * Handles each status frame reply. The code starts at 201000 and becomes 0 only when this
     * frame parses, and only the last frame's outcome reaches doDetailSyncComplete: if the final
     * frame fails, the sync reports 201000 without data, while a failed earlier frame is just
     * skipped.
     */
    private void procGetStatusFrame(byte[] dataByte) {
        int errorCode = 201000;
        try {
            if (127 == dataByte[2]) {
                errorCode = FitnessParseUtils.getErrorCode(dataByte);
                doDetailSyncComplete(errorCode);
                return;
            }
            StatusFrame statusFrame = FitnessParseUtils.unGetStatusFrame(dataByte);
            if (mFitnessDetailData == null) {
                mFitnessDetailData = new FitnessDetailData();
            }
            mFitnessDetailData.addStatusList(statusFrame.getDataRawStatus());
            errorCode = 0;
        } catch (TLVException e) {
        }
        // Index names the next frame to request, as with sample frames.
        if (currStatusFrameIndex < statusFrameCount) {
            sendDeviceCommand(13,
                    HEXUtils.byteToHex(FitnessParseUtils.getStatusFrame(currStatusFrameIndex)));
            currStatusFrameIndex++;
        } else {
            doDetailSyncComplete(errorCode);
        }
    }

    /**
     * Does nothing before the handler exists or when no such message is queued.
     */
    private void removeTimeOutMessage(int messageType) {
        if (mHandler != null && mHandler.hasMessages(messageType)) {
            mHandler.removeMessages(messageType);
        }
    }

    /**
     * Parses the reply to command 21: 100000 with the user info on success, the device code with
     * null on an error reply, and 201000 with null when parsing throws.
     */
    private ReturnObject<FitnessUserInfo> procGetFitnessUserInfo(byte[] dataByte) {
        int errorCode = 201000;
        FitnessUserInfo userInfo = null;
        try {
            if (127 == dataByte[2]) {
                errorCode = FitnessParseUtils.getErrorCode(dataByte);
                LogUtils.warn(TAG, "procGetFitnessUserInfo return err:" + errorCode);
            } else {
                userInfo = FitnessParseUtils.unGetFitnessUserInfo(dataByte);
                errorCode = 100000;
            }
        } catch (TLVException e) {
            LogUtils.error(TAG, "procGetFitnessUserInfo Exception :" + HEXUtils.byteToHex(dataByte));
            LogUtils.info(TAG, " Exception :" + e.getMessage());
        }
        return new ReturnObject<FitnessUserInfo>(errorCode, userInfo);
    }

    /**
     * Same result scheme as procGetFitnessUserInfo, for the reply to command 3.
     */
    private ReturnObject<TodayMotionDataArray> procGetTodayFitnessData(byte[] dataByte) {
        LogUtils.info(TAG, "procGetTodayFitnessData Complete");
        int errorCode = 201000;
        TodayMotionDataArray todayMotionData = null;
        try {
            if (127 == dataByte[2]) {
                errorCode = FitnessParseUtils.getErrorCode(dataByte);
                LogUtils.warn(TAG, "procGetTodayFitnessData return err:" + errorCode);
            } else {
                todayMotionData = FitnessParseUtils.getHealthDataCurrentDay(dataByte);
                errorCode = 100000;
            }
        } catch (TLVException e) {
            LogUtils.error(TAG, "procGetTodayFitnessData Exception :" + HEXUtils.byteToHex(dataByte));
            LogUtils.info(TAG, " Exception :" + e.getMessage());
        }
        return new ReturnObject<TodayMotionDataArray>(errorCode, todayMotionData);
    }

    /**
     * Replies 3 and 21 become typed results, the settings replies go through
     * UnPackageUtils.getResult, and 10 to 13 only advance the detail sync and return null, since
     * their result reaches the caller through the stored callback. Any other id, including 2,
     * returns null.
     */
    @Override
    public ReturnObject convert(int deviceGroupID, byte[] byData) {
        // Data shorter than two bytes has no command byte and yields null.
        if (byData == null || byData.length <= 1) {
            return null;
        }
        LogUtils.info(TAG, "receive,data commandId=" + byData[1]);
        switch (byData[1]) {
            case 3:
                return procGetTodayFitnessData(byData);
            case 21:
                return procGetFitnessUserInfo(byData);
            case 24:
                return UnPackageUtils.getResult(byData);
            case 10:
                procGetSamplePointFrameCount(byData);
                break;
            case 11:
                procGetSamplePointFrame(byData);
                break;
            case 12:
                procGetStatusFrameCount(byData);
                break;
            case 13:
                procGetStatusFrame(byData);
                break;
            case 23:
                return UnPackageUtils.getResult(byData);
            case 22:
                return UnPackageUtils.getResult(byData);
            case 27:
                return UnPackageUtils.getResult(byData);
            case 28:
                return UnPackageUtils.getResult(byData);
            case 33:
                return UnPackageUtils.getResult(byData);
            default:
                break;
        }
        return null;
    }

    /**
     * An error reported for any of the detail-sync commands 10 to 13 ends the sync with that code;
     * errors for other commands are ignored here.
     */
    @Override
    public void reportError(int cmdType, int retCode) {
        switch (cmdType) {
            case 10:
            case 11:
            case 12:
            case 13:
                doDetailSyncComplete(retCode);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new listener on each call. Connection states 3 and 4 report 120012 to any pending
     * detail-sync callback, call destory() and clear isSyncing so a new sync can start; other
     * states are only logged.
     */
    @Override
    public IBaseResponseCallback<DeviceInfo> getDeviceListener() {
        return new IBaseResponseCallback<DeviceInfo>() {
            @Override
            public void onResponse(int errorCode, DeviceInfo data) {
                if (data != null) {
                    LogUtils.info(TAG, "device status change status=" + data.getDeviceConnectState());
                    if (data.getDeviceConnectState() == 3
                            || data.getDeviceConnectState() == 4) {
                        if (callback != null) {
                            callback.onResponse(120012, null);
                        }
                        destory();
                        isSyncing = false;
                    }
                }
            }
        };
    }

    /**
     * Like every public command method here, answers 120007 and sends nothing when
     * checkDeviceHealth is false; the reply to command 33 is unpacked in convert.
     */
    public void configHeartRateRange(HeartRateZone heartRateZone, IBaseResponseCallback<byte[]> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        String buffer = FitnessParseUtils.getHeartRangeConfigHexStr(heartRateZone);
        sendDeviceCommand(33, buffer, callback);
    }

    /**
     * Sends a single TLV with tag 1 and length 0 as command 21; convert parses the reply into
     * FitnessUserInfo.
     */
    public void queryUserInfo(IBaseResponseCallback<String> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        String cmdContent = HEXUtils.intToHex(1)
                + HEXUtils.intToHex(0);
        sendDeviceCommand(21, cmdContent, callback);
    }

    /**
     * Sent as command 24; convert unpacks its reply with UnPackageUtils.getResult.
     */
    public void notifySleepStatus(int sleepStatus, IBaseResponseCallback<byte[]> callback) {
        LogUtils.info(TAG, "service notifySleepStatus enter!");
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        // The content is tag 1, length 1, then the status, each as one hex byte.
        StringBuilder builder = new StringBuilder();
        int buffer = 1;
        int length = 1;
        builder.append(HEXUtils.intToHex(buffer));
        builder.append(HEXUtils.intToHex(length));
        builder.append(HEXUtils.intToHex(sleepStatus));
        sendDeviceCommand(24, builder.toString(), callback);
    }

    /**
     * Uses the tag 1, length 1, one-value layout of notifySleepStatus, sent as command 23.
     */
    public void setAutoHeartRateSwitch(int onOff, IBaseResponseCallback<String> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        StringBuilder builder = new StringBuilder();
        int buffer = 1;
        int length = 1;
        builder.append(HEXUtils.intToHex(buffer));
        builder.append(HEXUtils.intToHex(length));
        builder.append(HEXUtils.intToHex(onOff));
        sendDeviceCommand(23, builder.toString(), callback);
    }

    /**
     * Reads the switch with tag 1 and length 0 under command 27; the reply is unpacked in convert.
     */
    public void queryScientificSleepSwitch(IBaseResponseCallback<String> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        String buffer = HEXUtils.intToHex(1)
                + HEXUtils.intToHex(0);
        sendDeviceCommand(27, buffer, callback);
    }

    /**
     * Writes the switch as command 22 in the tag 1, length 1 layout used by the other setters.
     */
    public void setScientificSleepSwitch(int onOff, IBaseResponseCallback<byte[]> callback) {
        LogUtils.info(TAG, "service setScientificSleepSwitch enter!");
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        StringBuilder cmdBuffer = new StringBuilder();
        int buffer = 1;
        int length = 1;
        cmdBuffer.append(HEXUtils.intToHex(buffer));
        cmdBuffer.append(HEXUtils.intToHex(length));
        cmdBuffer.append(HEXUtils.intToHex(onOff));
        sendDeviceCommand(22, cmdBuffer.toString(), callback);
    }

    /**
     * Command 28 in the same one-value layout.
     */
    public void setSustainedHeartRate(int onOff, IBaseResponseCallback<byte[]> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        StringBuilder cmdBuffer = new StringBuilder();
        int buffer = 1;
        int length = 1;
        cmdBuffer.append(HEXUtils.intToHex(buffer));
        cmdBuffer.append(HEXUtils.intToHex(length));
        cmdBuffer.append(HEXUtils.intToHex(onOff));
        LogUtils.info("startCollectCustomConfigData", cmdBuffer.toString());
        sendDeviceCommand(28, cmdBuffer.toString(), callback);
    }

    /**
     * Builds seven items, tags 1 to 7: height, weight, age, birthday, gender, walk and run step
     * length, sent as command 2. Each item but the birthday has length 1; the birthday has length
     * 4 because its first entry is written as a 16-bit value and the next two entries as one value
     * each, 2 + 1 + 1. The birthday array must hold at least three entries.
     */
    public void configUserProfile(UserProfileConfig userProfileConfig,
                                  IBaseResponseCallback<byte[]> callback) {
        LogUtils.info(TAG, "service notifySleepStatus enter!");
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        // TLV list: tag, length, value for each profile item
        String cmdBuffer = HEXUtils.intToHex(1)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getHeight())
                + HEXUtils.intToHex(2)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getWeight())
                + HEXUtils.intToHex(3)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getAge())
                + HEXUtils.intToHex(4)
                + HEXUtils.intToHex(4)
                + HEXUtils.int2Uint16Hex(userProfileConfig.getBirthday()[0])
                + HEXUtils.intToHex(userProfileConfig.getBirthday()[1])
                + HEXUtils.intToHex(userProfileConfig.getBirthday()[2])
                + HEXUtils.intToHex(5)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getGender())
                + HEXUtils.intToHex(6)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getWalk_step_length())
                + HEXUtils.intToHex(7)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(userProfileConfig.getRun_step_length());
        sendDeviceCommand(2, cmdBuffer, callback);
    }

    /**
     * Command 3; convert turns the reply into a TodayMotionDataArray through
     * procGetTodayFitnessData.
     */
    public void syncFitnessTodayData(IBaseResponseCallback<TodayMotionDataArray> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        sendDeviceCommand(3, HEXUtils.byteToHex(FitnessParseUtils.getHealthDataCurrentDay()), callback);
    }

    /**
     * Starts the chained detail sync and answers 300002 while another is running. The caller's
     * state is stored before the window is checked, so a rejected window still reports through
     * this callback.
     */
    public void syncFitnessDetailData(int startTime, int endTime, List<DsStateT> dsStateTList,
                                      IBaseResponseCallback<FitnessDetailData> callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        if (isSyncing) {
            callback.onResponse(300002, null);
            return;
        }
        LogUtils.info(TAG, "syncFitnessDetailData startTime:" + startTime);
        LogUtils.info(TAG, "syncFitnessDetailData endTime:" + endTime);
        this.dsStateTList = dsStateTList;
        mFitnessDetailData = new FitnessDetailData();
        mStartTime = startTime;
        mEndTime = endTime;
        this.statusFrameCount = 0;
        this.currStatusFrameIndex = 0;
        this.callback = callback;
        // A zero start or a span of 60 or less is rejected with 300008: start 1000 with end 1060
        // fails, end 1061 passes.
        if (mStartTime == 0 || mEndTime - mStartTime <= 60) {
            LogUtils.info(TAG, "syncFitnessDetailData start time is not correct. ");
            doDetailSyncComplete(300008);
        } else {
            // isSyncing is set only on this path, and the first count request gets a 10-second
            // timeout.
            isSyncing = true;
            sendDeviceCommand(10,
                    HEXUtils.byteToHex(FitnessParseUtils.getSampleFrameCount(mStartTime, mEndTime)));
            if (mHandler == null) {
                initThread();
            }
            mHandler.sendEmptyMessageDelayed(COMMAND_FITNESS_GET_SAMPLE_FRAME_COUNT_TIME_OUT,
                    TIME_WAIT_FITNESS_DATA_DELAY);
        }
    }

    /**
     * Single finishing point for the detail sync. It then drops the callback and sleep states;
     * mFitnessDetailData stays until the next sync replaces it.
     */
    private void doDetailSyncComplete(int errorCode) {
        LogUtils.info(TAG, "doDetailSyncComplete:" + errorCode);
        isSyncing = false;
        if (callback != null) {
            // Code 0 means success: sleep states are merged in and the caller gets 100000 with the
            // data; any other code is passed on with null.
            if (errorCode == 0) {
                generateStatusPointFromDsState();
                callback.onResponse(100000, mFitnessDetailData);
            } else {
                callback.onResponse(errorCode, null);
            }
        }
        dsStateTList = null;
        callback = null;
    }

    /**
     * Bound to the shared common thread's looper; timeouts are posted to it by the count requests
     * and removed by the count replies.
     */
    public class FitnessDataHandler extends Handler {

        public FitnessDataHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Either count timeout ends the sync with 300001. It clears the callback, so any
                // reply that arrives later has no one to report to.
                case COMMAND_FITNESS_GET_SAMPLE_FRAME_COUNT_TIME_OUT:
                case COMMAND_FITNESS_GET_SAMPLE_STATUS_COUNT_TIME_OUT:
                    doDetailSyncComplete(300001);
                    break;
                default:
                    break;
            }
        }
    }
}
