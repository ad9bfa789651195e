/*
 * Sends workout commands to the device under service 0x17 and turns its replies into workout
 * objects. Request bodies are TLV hex strings built by tlv, mostly nested inside an outer tag-0x81
 * TLV, and go out through sendDeviceCommand from SensorBaseService. convert maps each reply to a
 * WorkOutUnpackage parser by its command byte. Detail retrieval is a chain of requests, one frame
 * at a time, each started from the previous reply's callback. Unsolicited real-time reports come
 * in through dispatchPassiveData and go to the single registered real-time callback.
 */
package com.huawei.hiresearch.sensorprosdk.service.workout;

import com.huawei.hiresearch.sensorprosdk.datatype.workout.RealTimeWorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutData;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransFileResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动服务：运动记录、统计与按帧取运动详情，运动开始/结束，实时运动数据上报。回复由 WorkOutUnpackage 解析。
 */
public class WorkOutService extends SensorBaseService {
    private static final String TAG = "WorkOutService";

    /**
     * 运动服务 ID
     */
    public static final int SERVICE_ID_WORKOUT = 0x17;

    /**
     * 通知设备是否上报实时运动数据
     */
    public static final int COMMAND_ID_NOTICE_REALTIME = 1;

    /**
     * 设备上报的实时运动数据
     */
    public static final int COMMAND_ID_REALTIME_REPORT = 2;

    /**
     * 运动开始/结束等操作
     */
    public static final int COMMAND_ID_OPERATE = 3;

    /**
     * 时间段内的运动记录
     */
    public static final int COMMAND_ID_RECORD = 7;

    /**
     * 一条运动记录的统计
     */
    public static final int COMMAND_ID_STATISTICS = 8;

    /**
     * 一条运动记录的一帧详情
     */
    public static final int COMMAND_ID_DETAIL = 0x0A;

    private static WorkOutService instance;

    /**
     * Only one real-time listener is kept; registering replaces the previous one and null removes
     * it.
     */
    private IBaseResponseCallback<RealTimeWorkoutData> realTimeCallback;

    private WorkOutService() {
        super(SERVICE_ID_WORKOUT);
    }

    /**
     * Lazily created shared instance; synchronized so concurrent first calls build only one.
     */
    public static synchronized WorkOutService getInstance() {
        if (instance == null) {
            instance = new WorkOutService();
        }
        return instance;
    }

    private static String tlv(int tag, String valueHex) {
        // Emits tag, byte length, then value; the length is half the hex length because each byte
        // is two hex characters, so for a nested tlv(0x81, body) it counts the whole inner TLVs.
        return HEXUtils.intToHex(tag) + HEXUtils.getTotalLengthHex(valueHex.length() / 2) + valueHex;
    }

    /**
     * 时间段内的运动记录
     */
    public void getSingleMotionReport(int startTime, int endTime, IBaseResponseCallback<List<WorkOutRecord>> callback) {
        // Start and end times are sent as unsigned 32-bit hex under tags 3 and 4 inside the 0x81
        // container.
        String body = tlv(3, HEXUtils.int2Uint32Hex(startTime)) + tlv(4, HEXUtils.int2Uint32Hex(endTime));
        sendDeviceCommand(COMMAND_ID_RECORD, tlv(0x81, body), callback);
    }

    /**
     * 一条运动记录的统计
     */
    public void getSingleMotionStaticMsg(int workoutRecordId, IBaseResponseCallback<WorkOutRecordStatistics> callback) {
        // The record id is sent as a 16-bit value under tag 2 inside the 0x81 container.
        sendDeviceCommand(COMMAND_ID_STATISTICS, tlv(0x81, tlv(2, HEXUtils.int2Uint16Hex(workoutRecordId))), callback);
    }

    /**
     * 逐帧取一条运动记录的详情
     */
    public void getMotionMsgDetail(WorkOutRecord workOutRecord, ITransFileResponseCallback<List<WorkoutData>> callback) {
        // One list is shared by every frame request of this record and grows as frames arrive.
        List<WorkoutData> result = new ArrayList<>();
        requestDetailFrame(workOutRecord, 0, result, callback);
    }

    private void requestDetailFrame(WorkOutRecord record, int frame, List<WorkoutData> result,
                                    ITransFileResponseCallback<List<WorkoutData>> callback) {
        int total = record.getWorkout_index_count();
        // A record whose index count is zero or negative completes at once with an empty list.
        if (frame >= total) {
            callback.onResponse(100000, result);
            return;
        }
        // Unlike the record and statistics requests, the detail body is sent without the 0x81
        // container.
        String body = tlv(1, HEXUtils.int2Uint16Hex(record.getWorkout_record_id()))
                + tlv(2, HEXUtils.int2Uint16Hex(frame));
        sendDeviceCommand(COMMAND_ID_DETAIL, body, new IBaseResponseCallback<WorkoutData>() {
            @Override
            public void onResponse(int errorCode, WorkoutData data) {
                // Any code other than the success code 100000 ends the chain with null, dropping
                // frames already gathered.
                if (errorCode != 100000) {
                    callback.onResponse(errorCode, null);
                    return;
                }
                // A null frame is skipped but still counts toward progress.
                if (data != null) {
                    result.add(data);
                }
                // Progress is reported as (frames done, total), e.g. (1,3), (2,3), (3,3) for a
                // three-frame record, followed by the final onResponse.
                callback.onProgress(frame + 1, total);
                // The next request starts only from this callback, so frames are fetched strictly
                // one after another.
                requestDetailFrame(record, frame + 1, result, callback);
            }
        });
    }

    /**
     * 通知设备开始或停止上报实时运动数据
     */
    public void noticeMotionMsg(int switchFlag, IBaseResponseCallback<byte[]> callback) {
        // The switch flag is sent as a single tag-1 TLV without the 0x81 container.
        sendDeviceCommand(COMMAND_ID_NOTICE_REALTIME, tlv(1, HEXUtils.intToHex(switchFlag)), callback);
    }

    /**
     * 运动操作：operate 1 开始，4 结束
     */
    public void noticeMotionRun(int operate, int switchCode, IBaseResponseCallback<byte[]> callback) {
        String body = tlv(2, HEXUtils.intToHex(operate)) + tlv(3, HEXUtils.intToHex(switchCode));
        sendDeviceCommand(COMMAND_ID_OPERATE, tlv(0x81, body), callback);
    }

    public void registerRealTimeCallback(IBaseResponseCallback<RealTimeWorkoutData> callback) {
        realTimeCallback = callback;
    }

    @Override
    public boolean dispatchPassiveData(byte[] data) {
        // Byte 1 is the command; anything other than a real-time report returns false and is left
        // for other handling.
        if (data[1] != COMMAND_ID_REALTIME_REPORT) {
            return false;
        }
        ReturnObject<RealTimeWorkoutData> report = WorkOutUnpackage.getRealTimeWorkoutData(data);
        if (realTimeCallback != null) {
            // The report is forwarded even when parsing failed, with the parser's error code.
            realTimeCallback.onResponse(report.getErrorCode(), report.getReturnObject());
        }
        return true;
    }

    @Override
    public ReturnObject convert(int errorCode, byte[] data) {
        switch (data[1]) {
            case COMMAND_ID_RECORD:
                return WorkOutUnpackage.unPackageWorkRecord(data);
            case COMMAND_ID_STATISTICS:
                return WorkOutUnpackage.unPackageWorkStatistics(data);
            case COMMAND_ID_DETAIL:
                return WorkOutUnpackage.unPackageWorkoutData(data);
            case COMMAND_ID_NOTICE_REALTIME:
            case COMMAND_ID_OPERATE:
                // Notice and operate replies are not parsed; the raw bytes come back with success
                // code 100000.
                return new ReturnObject<>(100000, data);
            default:
                LogUtils.warn(TAG, "unknown command " + data[1]);
                // Unknown commands are logged and produce null.
                return null;
        }
    }
}
