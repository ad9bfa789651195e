/*
 * Downloads files from a connected sensor device on service 0x2c, one task at a time, through a
 * queue of CommonFileInfoTask objects. transfer and resumeTransfer queue a task, and nextTask
 * takes the head and posts GET_FILEINFO to a Handler on the shared SDK thread. The device reply to
 * command 1 (file id, size and name) leads to a parameter request (command 3), then to repeated
 * frame requests (command 4) whose data comes back as command 5 reports and is appended to the
 * task. onFinish or onError then sends command 6, reports to the task's callback and calls
 * nextTask again. currentTask, isStop and taskQueue are shared between caller threads, the handler
 * thread and receive, and only taskQueue is guarded by a lock.
 */
package com.huawei.hiresearch.sensorprosdk.service.commonfile;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.transfer.CommonFileTransferActiveReport;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.exception.SensorException;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton registered under service id 0x2c, so device replies for that service
 * arrive in receive and connection changes arrive through getDeviceListener.
 */
public class CommonFileTransService extends SensorBaseService {
    private static final String TAG = "CommonFileTransService";

    /**
     * Created lazily on the first getInstance call.
     */
    private static CommonFileTransService instance = null;

    /**
     * Pending tasks in FIFO order; nextTask removes index 0. The list also serves as the lock for
     * every queue access. The capacity of 10 is only an initial size, not a limit.
     */
    private List<CommonFileInfoTask> taskQueue = new ArrayList<>(10);

    /**
     * Task now being transferred, or null when idle. onError, onFinish, stopAllTask and the
     * disconnect listener clear it before the next task is started.
     */
    private CommonFileInfoTask currentTask;

    /**
     * True while no transfer runs. It starts true so that the first transfer call starts the
     * queue, and applyNextFile returns early while it is true, so setting it halts further frame
     * requests.
     */
    private boolean isStop = true;

    private static final int COLLECT_DATA_FILE = 100;

    /**
     * 请求消息间隔, 单位：毫秒
     */
    private static final int COMMAND_TIMEOUT = 2000;

    /**
     * 主动回调数据超时时间, 单位：毫秒
     */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * GET_FILEINFO, GET_PARAMETER and APPLY_NEXT_FRAMEDATA are used both as Handler message codes
     * and as device command ids, and receive matches replies on the same values read from
     * recData[1].
     */
    private static final int GET_FILEINFO = 1;

    private static final int GET_PARAMETER = 3;

    private static final int APPLY_NEXT_FRAMEDATA = 4;

    /**
     * Per-frame timer, re-armed before every frame request, so it fires only when one frame goes
     * unanswered for TIMEOUT ms.
     */
    private static final int EVENT_WAIT_REPONSE_TIMEOUT = 7;

    /**
     * 全过程超时计时
     */
    private static final int MAIN_TIME_OUT_PROCESS = 15;

    /**
     * 该serviceId表示公共文件，2C
     */
    private static final int serviceId = 0x2c;

    /**
     * Handler steps run on the thread from ThreadManager, while receive can call onError and
     * onFinish directly on the thread that delivers device data.
     */
    private CommonFileHandler myHandler;

    private CommonFileTransService() {
        super(serviceId);
        myHandler = new CommonFileHandler(ThreadManager.getInstance().getSensorProCommonThread());
    }

    public static CommonFileTransService getInstance() {
        if (instance == null) {
            instance = new CommonFileTransService();
        }
        return instance;
    }

    @Override
    public IBaseResponseCallback<DeviceInfo> getDeviceListener() {
        // Acts only on connection state 3 or 4. The current task and then every queued task with a
        // callback get 120012. The current task's sink is error-finished with the listener's
        // errorCode, and queued sinks with 200011. Unlike onError, no command 6 is sent and
        // nextTask is not called, so the service stays idle until the next transfer.
        return new IBaseResponseCallback<DeviceInfo>() {
            @Override
            public void onResponse(int errorCode, DeviceInfo deviceBasicInfo) {
                if (deviceBasicInfo == null) {
                    return;
                }
                LogUtils.info(TAG, "device status change status=" + deviceBasicInfo.getDeviceConnectState());
                if (deviceBasicInfo.getDeviceConnectState() == 3 ||
                        deviceBasicInfo.getDeviceConnectState() == 4) {
                    // isStop is set and both timers are cleared before the callback runs, so a
                    // late timeout or a pending frame step cannot act on the task being dropped.
                    if (currentTask != null) {
                        /** 独立进行连接状态检测 */
                        isStop = true;
                        myHandler.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
                        myHandler.removeMessages(MAIN_TIME_OUT_PROCESS);
                        ICommonTransferFileCallback callback = currentTask.getCallback();
                        if (callback != null) {
                            callback.onResponse(120012, null);
                        }
                        if (currentTask.isNeedSink()) {
                            currentTask.onErrorFinishSinkTask(errorCode);
                        }
                        currentTask = null;
                    }
                    /** 设备断连队列处理 */
                    synchronized (taskQueue) {
                        if (!taskQueue.isEmpty()) {
                            for (CommonFileInfoTask bean : taskQueue) {
                                // Queued tasks without a callback are dropped by clear() without
                                // their sink being finished.
                                if (bean != null && bean.getCallback() != null) {
                                    bean.getCallback().onResponse(120012, null);
                                    if (bean.isNeedSink()) {
                                        bean.onErrorFinishSinkTask(200011);
                                    }
                                }
                            }
                            taskQueue.clear();
                        }
                    }
                    destory();
                }
            }
        };
    }


    /**
     * 停止SDK所有文件传输任务
     */
    public void stopAllTask() {
        if (currentTask != null) {
            LogUtils.info(TAG, "同步数据项：" + currentTask.getFileType());
            verifyFile(currentTask.getFileId(), 4);
            isStop = true;
            myHandler.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            myHandler.removeMessages(MAIN_TIME_OUT_PROCESS);
            ICommonTransferFileCallback callback = currentTask.getCallback();
            if (callback != null) {
                callback.onResponse(200011, null);
            }
            if (currentTask.isNeedSink()) {
                currentTask.onBreakFinishSinkTask();
            }
            currentTask = null;
        } else {
            LogUtils.info(TAG, "暂无同步数据进程");
        }
        // 停止队列中所有正在排队的任务
        synchronized (taskQueue) {
            if (!taskQueue.isEmpty()) {
                for (CommonFileInfoTask bean : taskQueue) {
                    if (bean != null && bean.getCallback() != null) {
                        bean.getCallback().onResponse(200011, null);
                        if (bean.isResume() && bean.getCurrentOffset() > 0) {
                            bean.getCallback().onBreak(buildBreakInfo(bean));
                        }
                    }
                }
                taskQueue.clear();
            }
        }
        destory();
    }

    /**
     * When the running task's sink name matches, stopAllTask stops everything, the queue included.
     * Otherwise the method removes every queued task with that sink name, duplicates included,
     * through iterator.remove so that the loop can delete while it iterates. Queued tasks without
     * a callback are never removed.
     */
    public void stopDownloadTaskByName(String taskName) {
        if (currentTask != null && currentTask.getSinkFileName().equals(taskName)) {
            stopAllTask();
        } else {
            synchronized (taskQueue) {
                if (!taskQueue.isEmpty()) {
                    Iterator<CommonFileInfoTask> iterator = taskQueue.iterator();
                    while (iterator.hasNext()) {
                        CommonFileInfoTask bean = iterator.next();
                        if (bean != null && bean.getCallback() != null){
                            if (bean.getSinkFileName().equals(taskName)) {
                                bean.getCallback().onResponse(200011, null);
                                if (bean.isResume() && bean.getCurrentOffset() > 0) {
                                    bean.getCallback().onBreak(buildBreakInfo(bean));
                                }
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 断点构造方法
     */
    public BreakPointInfo buildBreakInfo(CommonFileInfoTask bean) {
        // Copies the task's transfer position so that the caller can pass it back later through
        // resumeTransfer. File number is the type value minus 99, so a type value of 100 gives 1.
        BreakPointInfo info = new BreakPointInfo();
        info.setCurrentOffset(bean.getCurrentOffset());
        info.setFileId(bean.getFileId());
        info.setFileSize(bean.getFileSize());
        info.setFileNumber(bean.getFileTypeValue() - 99);
        info.setFileName(bean.getFileName());
        info.setSinkName(bean.getSinkFileName());
        info.setSinkPath(bean.getSinkPath());
        return info;
    }


    /**
     * On a failed health check the callback gets 120012 and the task is not queued. A null task is
     * ignored without any callback. The queue is started only when it was empty before this add
     * (size 1 afterwards) and nothing is running. Otherwise the task waits until onFinish or
     * onError calls nextTask.
     */
    public void transfer(CommonFileInfoTask task, ICommonTransferFileCallback callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120012, null);
            return;
        }
        if (task != null) {
            LogUtils.info(TAG, "transfer task filetype=" + task.getFileTypeValue());
            task.setCallback(callback);
            synchronized (taskQueue) {
                taskQueue.add(task);
                LogUtils.info(TAG, "transfer task filesize=" + taskQueue.size() + " isStop=" + isStop);
                if (taskQueue.size() <= 1 && isStop) {
                    isStop = false;
                    currentTask = null;
                    nextTask();
                }
            }
        }
    }

    /**
     * Same flow as transfer, but the resume flag makes nextTask skip the overall timeout. It also
     * makes receive go straight from the file-info reply to the parameter request, keeping the
     * fileId and fileSize already set on the task.
     */
    public void resumeTransfer(CommonFileInfoTask task, ICommonTransferFileCallback callback) {
        if (!checkDeviceHealth()) {
            callback.onResponse(120012, null);
            return;
        }
        if (task != null) {
            LogUtils.info(TAG, "transfer task file size=" + task.getFileType());
            task.setCallback(callback);
            /**断点传输标志*/
            task.setResume(true);
            synchronized (taskQueue) {
                taskQueue.add(task);
                LogUtils.info(TAG, "transfer task file size=" + taskQueue.size() + " isStop=" + isStop);
                if (taskQueue.size() <= 1 && isStop) {
                    isStop = false;
                    currentTask = null;
                    nextTask();
                }
            }
        }
    }

    /**
     * Pops the head under the lock and prepares its sink if one is needed. When the queue is empty
     * it returns with currentTask unchanged and isStop untouched, which is true after onFinish or
     * onError, so a later transfer restarts the queue.
     */
    private void nextTask() {
        synchronized (taskQueue) {
            if (taskQueue.isEmpty()) {
                return;
            }
            currentTask = taskQueue.get(0);
            LogUtils.info(TAG, "currentTask fileType=" + currentTask.getFileTypeValue());
            taskQueue.remove(0);
            LogUtils.info(TAG, "currentTask need sink:" + currentTask.isNeedSink());
            if (currentTask.isNeedSink()) {
                currentTask.buildSinkTask();
            }
        }
        LogUtils.info(TAG, "start file task:" + currentTask.getFileName());
        try {
            if (currentTask != null) {
                isStop = false;
                if (!currentTask.isResume()) {
                    // When more tasks are still waiting, the file-info request is held back
                    // COMMAND_TIMEOUT (2000 ms), spacing back-to-back tasks. A lone task starts at
                    // once.
                    if (taskQueue.size() > 0) {
                        myHandler.sendEmptyMessageDelayed(GET_FILEINFO, COMMAND_TIMEOUT);
                    } else {
                        myHandler.sendEmptyMessage(GET_FILEINFO);
                    }
                    /**设定全程超时处理机制*/
                    myHandler.sendEmptyMessageDelayed(MAIN_TIME_OUT_PROCESS, TIMEOUT);
                } else {
                    /** fileId和fileSize 无需设置 */
                    myHandler.sendEmptyMessage(GET_FILEINFO);
                }
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "task exception:" + e);
        }
    }

    /**
     * Builds hex TLVs: tag 1 is the name, tag 2 the one-byte type, and tags 5 and 6 the start and
     * end times as uint32. Each length field is the hex string length divided by 2, so 8 hex
     * characters give a length of 4. The normal order is name, start, end, type. For
     * SLEEP_RESULT_GT4 the order is name, type, start, end, followed by a tag 12 TLV holding
     * 700013 as uint32. A failed send ends the task with 120012.
     */
    public void getFileInfo(String filename, int fileType, int startTime, int endTime) {
        /**Filename=filename*/
        String filenamelen = HEXUtils.stringToHex(filename);
        String nameTlv = HEXUtils.intToHex(1) + HEXUtils.intToHex(filenamelen.length() / 2) + filenamelen;
        /**FileType=filetype*/
        String typeTlv = HEXUtils.intToHex(2) + HEXUtils.intToHex(1) + HEXUtils.intToHex(fileType);
        /**StartTime, EndTime*/
        String s_time = HEXUtils.int2Uint32Hex(startTime);
        String startTlv = HEXUtils.intToHex(5) + HEXUtils.intToHex(s_time.length() / 2) + s_time;
        String e_time = HEXUtils.int2Uint32Hex(endTime);
        String endTlv = HEXUtils.intToHex(6) + HEXUtils.intToHex(e_time.length() / 2) + e_time;
        LogUtils.debug(TAG, "send getFileInfo command id:" + GET_FILEINFO);
        LogUtils.info(TAG, "send getFileInfo data:" + nameTlv + startTlv + endTlv + typeTlv);
        String cmd = nameTlv + startTlv + endTlv + typeTlv;
        if (fileType == CommonFileInfoTask.CommonFileType.SLEEP_RESULT_GT4.getValue()) {
            String sampleRate = HEXUtils.int2Uint32Hex(700013L);
            cmd = nameTlv + typeTlv + startTlv + endTlv + HEXUtils.intToHex(12)
                    + HEXUtils.intToHex(sampleRate.length() / 2) + sampleRate;
        }
        if (!sendDeviceCommand(GET_FILEINFO, cmd)) {
            onError(120012);
        }
    }

    /**
     * Sends the file id under tag 1 and tags 2 to 5 with zero length. The reply is parsed in
     * receive into CommonFileParameters, which the task then uses to size its frames.
     */
    private void getTransfileParameters(int fileid){
        /** 针对SDK设计的一套服务 */
        StringBuilder sb = new StringBuilder();
        String fileidlen = HEXUtils.intToHex(fileid);
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileidlen.length() / 2));
        sb.append(fileidlen);

        // 以下参数只发送标签和零长度，由设备返回取值
        sb.append(HEXUtils.intToHex(2));
        sb.append(HEXUtils.intToHex(0));

        sb.append(HEXUtils.intToHex(3));
        sb.append(HEXUtils.intToHex(0));

        sb.append(HEXUtils.intToHex(4));
        sb.append(HEXUtils.intToHex(0));

        sb.append(HEXUtils.intToHex(5));
        sb.append(HEXUtils.intToHex(0));
        LogUtils.debug(TAG, "send command id:"+GET_PARAMETER);
        LogUtils.info(TAG, "send data:" + sb.toString());
        if (!sendDeviceCommand(GET_PARAMETER, sb.toString())) {
            onError(120012);
        }
    }

    @Override
    public ReturnObject convert(int tag, byte[] changData) {
        /**通用文件服务无需在此转换数据*/
        return null;
    }


    /**
     * Sends command 6 with the file id (tag 1) and a result code (tag 2): onFinish passes 1, and
     * onError and stopAllTask pass 4. The send result is ignored, and receive exempts command 6
     * replies from the error-code check, so a refused command 6 never triggers onError.
     */
    private void verifyFile(int fileId, int code) {
        StringBuilder sb = new StringBuilder();
        /**fileId*/
        String fileIdlen = HEXUtils.intToHex(fileId);
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileIdlen.length() / 2));
        sb.append(fileIdlen);
        /**code*/
        String lencode = HEXUtils.intToHex(code);
        sb.append(HEXUtils.intToHex(2));
        sb.append(HEXUtils.intToHex(lencode.length() / 2));
        sb.append(lencode);
        LogUtils.info(TAG, "send command id:6");
        LogUtils.info(TAG, "send data:" + sb.toString());
        sendDeviceCommand(6, sb.toString());
    }


    /**
     * nextFrameOffset returns {offset, length} for the next frame, or null when nothing is left,
     * which ends the task through onFinish. The per-frame timer is reset before the request, so
     * each frame gets its own TIMEOUT window.
     */
    private void applyNextFile() {
        if (isStop) {
            return;
        }
        if (currentTask == null) {
            return;
        }
        int[] applyArr = currentTask.nextFrameOffset();
        if (applyArr == null) {//关闭传输
            if (!isStop) {
                LogUtils.info("-->", "get Offset is null,call onFinish()");
                onFinish();
            }
        } else {
            myHandler.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            myHandler.sendEmptyMessageDelayed(EVENT_WAIT_REPONSE_TIMEOUT, TIMEOUT);
            applyFile(currentTask.getFileId(), applyArr[0], applyArr[1]);
        }
    }

    /**
     * Encodes tag 1 as the file id, tag 2 as the offset and tag 3 as the frame length, the last
     * two as uint32. For example, offset 4096 and length 1024 both take 4-byte values. GT4 sleep
     * files get a tag 4 holding 700013. A failed send ends the task with 120012.
     */
    private void applyFile(int fileId, int offset, int frameLen) {
        LogUtils.info(TAG, "applyFile applyOffset:" + offset);
        LogUtils.info(TAG, "applyFile applyFileLength:" + frameLen);
        StringBuilder sb = new StringBuilder();
        String fileidlen = HEXUtils.intToHex(fileId);
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileidlen.length() / 2));
        sb.append(fileidlen);

        String fileoffset = HEXUtils.int2Uint32Hex(offset);
        sb.append(HEXUtils.intToHex(2));
        sb.append(HEXUtils.intToHex(fileoffset.length() / 2));
        sb.append(fileoffset);

        String framelen = HEXUtils.int2Uint32Hex(frameLen);
        sb.append(HEXUtils.intToHex(3));
        sb.append(HEXUtils.intToHex(framelen.length() / 2));
        sb.append(framelen);
        LogUtils.debug(TAG, "send command id:" + APPLY_NEXT_FRAMEDATA);
        LogUtils.debug(TAG, "send data:" + sb.toString());
        String cmd;

        if (currentTask != null && currentTask.getFileTypeValue() == CommonFileInfoTask.CommonFileType.SLEEP_RESULT_GT4.getValue()) {
            String sampleRate = HEXUtils.int2Uint32Hex(700013L);
            sb.append(HEXUtils.intToHex(4));
            sb.append(HEXUtils.intToHex(sampleRate.length() / 2));
            sb.append(sampleRate);
        }
        cmd = sb.toString();
        if (!sendDeviceCommand(APPLY_NEXT_FRAMEDATA, cmd)) {
            onError(120012);
        }
    }

    /**
     * Ends the current task with errorCode and then moves to the next queued task. Exceptions from
     * the callback are caught so that the queue keeps going. With no current task it only calls
     * nextTask, which can start a waiting task.
     */
    private void onError(int errorCode) {
        isStop = true;
        myHandler.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
        myHandler.removeMessages(MAIN_TIME_OUT_PROCESS);
        if (currentTask != null) {
            if (currentTask.isNeedSink()) {
                currentTask.onErrorFinishSinkTask(errorCode);
            }
            verifyFile(currentTask.getFileId(), 4);
            LogUtils.info(TAG, "onError:" + errorCode);
            ICommonTransferFileCallback callback = currentTask.getCallback();
            if (callback != null) {
                try {
                    callback.onResponse(errorCode, null);
                } catch (Exception e) {
                    LogUtils.error(TAG, "callback.onResponse=" + e);
                }
            }
            currentTask = null;
        }
        nextTask();
    }

    /**
     * Cancels both timers, finishes the sink, confirms with command 6 code 1 and reports 100000.
     * The callback gets the collected buffer only when there is no sink, and null otherwise.
     * isStop is set before nextTask so that the queue state matches an idle service when the queue
     * turns out to be empty.
     */
    private void onFinish() {
        LogUtils.info(TAG, "onFinish!");
        myHandler.removeMessages(MAIN_TIME_OUT_PROCESS);
        myHandler.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
        if (currentTask != null) {
            if (currentTask.isNeedSink()) {
                currentTask.finishSinkTask();
            }
            verifyFile(currentTask.getFileId(), 1);
            ICommonTransferFileCallback callback = currentTask.getCallback();

            //无需打包时直接返回数据
            if (callback != null && !currentTask.isNeedSink()) {
                LogUtils.info(TAG, "currentTask.getReturnBuffer length=" + currentTask.getReturnBuffer().length);
                try {
                    callback.onResponse(100000, currentTask.getReturnBuffer());
                } catch (Exception e) {
                    LogUtils.error(TAG, "callback.onResponse=" + e);
                }
            } else if (callback != null) {
                LogUtils.info(TAG, "need sink task finish, with file size=" + currentTask.getFileSize());
                callback.onResponse(100000, null);
            }
            currentTask = null;
        }
        isStop = true;
        nextTask();
    }

    @Override
    public void receive(DeviceInfo bleModel, int reportType, byte[] recData) {
        if (recData == null || recData.length <= 1) {
            return;
        }
        int commandId = recData[1];
        int errorCode = UnPackageUtils.getBTErrorCode(recData);
        if (errorCode != 100000 && commandId != 6) {
            onError(errorCode);
            return;
        }
        if (currentTask == null) {
            onError(500001);
            return;
        }
        try {

            switch (commandId) {
                case GET_FILEINFO:
                    LogUtils.info(TAG, "file info data:" + HEXUtils.byteToHex(recData));
                    /** 断点续传模式，此处不获取 fileSize */
                    CommonFileInfo commonFileInfo = CommonFileUnpackage.getInstance().unCommonFileInfo(recData);
                    // A resumed task ignores the parsed info and keeps its own fileId and
                    // fileSize. A zero-size file finishes at once with an empty result, and a null
                    // parse result fails the task with 10002.
                    if (currentTask.isResume()) {
                        // 断点续传直接获取传输参数
                        myHandler.sendEmptyMessage(GET_PARAMETER);
                    }else if (commonFileInfo != null) {
                        if (commonFileInfo.getFileSize() == 0) {
                            LogUtils.info(TAG, "get file size:" + commonFileInfo.getFileSize());
                            LogUtils.info("-->", "commonFileInfo.getFileSize() == 0, call onFinish()");
                            onFinish();
                        } else {
                            LogUtils.info(TAG, "get file size:" + commonFileInfo.getFileSize());
                            currentTask.setFileId(commonFileInfo.getFileId());
                            currentTask.setFileSize(commonFileInfo.getFileSize());
                            currentTask.setFileName(commonFileInfo.getFileName());
                            myHandler.sendEmptyMessage(GET_PARAMETER);
                        }
                    } else {
                        LogUtils.error(TAG, "no file info data:" + HEXUtils.byteToHex(recData));
                        onError(10002);
                    }
                    break;

                case GET_PARAMETER:
                    CommonFileParameters parameterInfo = CommonFileUnpackage.getInstance().getComonFileParamter(recData);
                    if (parameterInfo != null) {
                        currentTask.setCommonFileParameters(parameterInfo);
                        // The first frame request is posted through the handler, and the overall
                        // timeout is cancelled only once parameters have arrived. From then on
                        // only the per-frame timer guards the transfer.
                        myHandler.sendEmptyMessage(APPLY_NEXT_FRAMEDATA);
                    } else {
                        /**解析异常*/
                        onError(500001);
                        break;
                    }
                    myHandler.removeMessages(MAIN_TIME_OUT_PROCESS);
                    break;

                // Command 5 is frame data sent by the device. onReceive is called even when
                // parsing gave null, and in that case it skips the append and goes straight to
                // progress and the next request.
                case 5:
                    CommonFileTransferActiveReport activeData = CommonFileUnpackage.getInstance().unApplyDataFromDevice(recData);
                    if (activeData != null) {
                        LogUtils.info(TAG, "rec fileid=" + activeData.getFileId() + ",offset=" + activeData.getOffset());
                    }
                    onReceive(activeData);
                    break;
                default:
                    break;
            }
        } catch (TLVException ex) {
            LogUtils.error(TAG, "TLVException ex exception message=" + HEXUtils.byteToHex(recData));
            LogUtils.error(TAG, "TLVException ex exception" + ex.getMessage());
            onError(500001);
        }
    }

    public boolean isTaskStop() {
        return isStop;
    }

    public boolean hasCurrentTask() {
        return currentTask != null;
    }

    /**
     * Runs each protocol step on the handler thread. Both timeouts fail the task with 10003. The
     * try count is only logged, and no retry is made here.
     */
    public class CommonFileHandler extends Handler {

        public CommonFileHandler(HandlerThread thread) {
            super(thread.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.info(TAG, "handleMessage msgcode = " + msg.what);
            switch (msg.what) {
                case MAIN_TIME_OUT_PROCESS://超时处理
                    LogUtils.info(TAG, "main time out!" + msg.what);
                    onError(10003);
                    break;
                case EVENT_WAIT_REPONSE_TIMEOUT://超时处理
                    if (currentTask != null) {
                        LogUtils.info(TAG, "one frame time out!" + msg.what + "and retry 3 times " + currentTask.getTryTimes());
                        onError(10003);
                    }
                    break;
                case GET_PARAMETER:
                     if(currentTask!=null){
                         getTransfileParameters(currentTask.getFileId());
                     }
                    break;
                case GET_FILEINFO:
                    //发送getFileInfo命令
                    if (currentTask == null) {
                        LogUtils.error(TAG, "currentTask == null");
                        return;
                    }
                    // Prefers the enum file type and falls back to the raw type value when it is
                    // non-zero. If neither is set no request is sent, and a non-resumed task then
                    // ends only through the overall timeout.
                    if (currentTask.getFileType() != null) {
                        LogUtils.info(TAG,"getFileInfo with fileTask, filename ="+ currentTask.getFileName()
                                +",fileType ="+ currentTask.getFileType().getValue());
                        getFileInfo(currentTask.getFileName(), currentTask.getFileType().getValue(),
                                currentTask.getBeginTime(), currentTask.getEndTime());
                    }
                    else if(currentTask.getFileTypeValue()!=0){
                        LogUtils.info(TAG,"getFileInfo with fileType, filename ="+ currentTask.getFileName()
                                +",fileType ="+ currentTask.getFileTypeValue());
                        getFileInfo(currentTask.getFileName(), currentTask.getFileTypeValue(),
                                currentTask.getBeginTime(), currentTask.getEndTime());
                    }
                    break;
                case APPLY_NEXT_FRAMEDATA:
                    applyNextFile();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs a current task with a positive size, which comes from the file-info reply or, when
     * resuming, from the caller. A file id mismatch fails the task with 200012, and an append
     * failure fails it with 200010. A partial frame returns without further action, leaving the
     * per-frame timer running until more reports arrive.
     */
    private void onReceive(CommonFileTransferActiveReport activeData) {
        if (currentTask == null) {
            return;
        }
        if (currentTask.getFileSize() <= 0) {
            return;
        }
        //当前断点
        int currentSize = currentTask.getCurrentOffset();
        if (activeData != null) {
            if (currentTask.getFileId() != activeData.getFileId()) {
                onError(200012);
                LogUtils.error(TAG, "receive fileId not equals currentTask fileId");
                return;
            }
            boolean frameFinish;
            //追加收到的所有包
            try {
                frameFinish = currentTask.appendBuffer(activeData.getValue());
            } catch (SensorException e) {
                onError(200010);
                return;
            }
            //非整帧
            if (!frameFinish) {
                LogUtils.info(TAG, "一帧数据还没有收全");
                return;
            }
        }
        ICommonTransferFileCallback callback = currentTask.getCallback();
        if (callback != null) {
            if (currentTask.getFileType() != null) {
                callback.onProgress(currentSize, currentTask.getFileSize(), currentTask.getFileType().getValue());
            } else {
                callback.onProgress(currentSize, currentTask.getFileSize(), currentTask.getFileTypeValue());
            }
        }
        //未传完则继续申请下一帧
        if(currentSize < currentTask.getFileSize()){
            myHandler.sendEmptyMessage(APPLY_NEXT_FRAMEDATA);
        }else{
            LogUtils.info("-->","currentFileSize >= currentTask.getFileSize(),"
                    +"current size =" + currentSize +",current fileSize=" + currentTask.getFileSize() + " current task file="
                    +currentTask.getFileName() + ",call onFinish()");
            onFinish();
        }
    }
}
