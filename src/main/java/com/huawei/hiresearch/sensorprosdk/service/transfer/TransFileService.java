/*
 * Runs one device file download at a time for callers of beginTransFile, queueing any further
 * requests until the running one ends. Each task moves through handler messages on the common
 * SensorPro thread: list the device's files and filter them, fetch transfer parameters, query each
 * file's size, then request frames until every file is archived. Frame data arrives separately
 * through the callback registered with the maintenance service, and each archived frame triggers
 * the next request. A per-frame timer re-arms on every request and drives retries. Success, error,
 * stop or a device failure code each end the current task through its ITransferFileCallback and
 * then either start the next queued task or clear the queue.
 */
package com.huawei.hiresearch.sensorprosdk.service.transfer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.datatype.transfer.DataMaintFileInformation;
import com.huawei.hiresearch.sensorprosdk.datatype.transfer.FileTransferActiveReport;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IDataResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.service.fitness.FitnessService;
import com.huawei.hiresearch.sensorprosdk.service.maintenance.DataMaintParameters;
import com.huawei.hiresearch.sensorprosdk.service.maintenance.MainCommandUnpackage;
import com.huawei.hiresearch.sensorprosdk.service.maintenance.MaintenanceService;
import com.huawei.hiresearch.sensorprosdk.thread.SensorProCrashHandler;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransFileService {
    private static final String TAG = "TransFileService";
    /**
     * Eagerly created singleton, so the constructor's registration and handler setup run once,
     * when the class is first loaded.
     */
    private static final TransFileService ourInstance = new TransFileService();
    private Handler myHandle = null;
    private static final int GET_FILEINFO = 1;
    private static final int GET_PARAMETER = 2;
    private static final int START_QUERY_FILE = 3;
    private static final int APPLY_NEXT_FRAMEDATA = 4;
    /**
     * Fires 30 seconds after the latest request unless an archived frame or a terminal path
     * removes it first; it drives the retry logic in FileHandle.
     */
    private static final int EVENT_WAIT_REPONSE_TIMEOUT = 7;
    /**
     * Fails the current task with 10003 "time out!" when handled; every terminal path removes it
     * along with the frame timer.
     */
    private static final int MAIN_TIME_OUT_PROCESS = 15;
    /**
     * Handler delays are in milliseconds, so this is 30 seconds.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static final int waitTimeout = TIMEOUT;
    /**
     * Retry ceiling checked after incrementing, so a task survives four frame timeouts and fails
     * on the fifth.
     */
    private static final int MAX_TRYTIME = 5;

    public static TransFileService getInstance() {
        return ourInstance;
    }

    /**
     * Pending tasks in arrival order, guarded by synchronizing on the list itself; the running
     * task is held separately in transferFileTask.
     */
    private List<TransferFileTask> callbackQueue = new ArrayList<>(10);

    private MaintenanceService maintenanceService = null;

    /**
     * True when no task is running; addNextTask reads it to decide whether to start work at once,
     * and applyNextFrameData sends nothing while it is set. It is static but shared through the
     * single instance.
     */
    private static boolean isStop = true;

    /**
     * Registers fileRecCallback under id 5 so that frame data the device pushes reaches
     * addFrameData, and binds the message handler to the common SensorPro thread.
     */
    private TransFileService() {
        maintenanceService = MaintenanceService.getInstance();
        maintenanceService.register(5
                , fileRecCallback);
        myHandle = new FileHandle(ThreadManager.getInstance().getSensorProCommonThread());
        // After a crash on the common thread, drops every pending message of the old handler and
        // binds a new handler to the thread the manager then returns, so in-flight timers are
        // lost.
        ThreadManager.getInstance().regesterException("SensorProCommon", new SensorProCrashHandler() {
            @Override
            public void handlerExcetion() {
                myHandle.removeCallbacksAndMessages(null);
                myHandle = null;
                myHandle = new FileHandle(ThreadManager.getInstance().getSensorProCommonThread());
            }
        });
    }

    /**
     * Every step of a transfer goes through this handler, so the stages of one task run one after
     * another on a single looper.
     */
    public class FileHandle extends Handler {
        public FileHandle(HandlerThread ht) {
            super(ht.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.info(TAG, "handleMessage msgcode = " + msg.what);
            switch (msg.what) {
                // First stage: asks the device for its file names; code 100000 is treated as
                // success everywhere in this class.
                case GET_FILEINFO:
                    if (null != transferFileTask) {
                        FileTransferInfo fileTransferInfo = transferFileTask.getFileTransferInfo();
                        maintenanceService.getFileInfo(fileTransferInfo, new IBaseResponseCallback<List<String>>() {
                            @Override
                            public void onResponse(int errorCode, List<String> object) {
                                if (errorCode == 100000) {
                                    getFileNameHandle(object);
                                } else {
                                    onError(errorCode, null);
                                }
                            }
                        });
                    } else {
                        LogUtils.info(TAG, "transferFileTask == null");
                    }
                    break;
                // Second stage, sent from getFileNameHandle; unlike GET_FILEINFO it does nothing
                // and logs nothing when no task is running.
                case GET_PARAMETER:
                    if (null != transferFileTask) {
                        FileTransferInfo fileTransferInfo = transferFileTask.getFileTransferInfo();
                        maintenanceService.getConsultParameter(fileTransferInfo
                                , new IBaseResponseCallback<DataMaintParameters>() {
                                    @Override
                                    public void onResponse(int errorCode, DataMaintParameters object) {
                                        if (errorCode == 100000) {
                                            getMaintParametersHandle(object);
                                        } else {
                                            onError(errorCode, null);
                                        }
                                    }
                                });
                    }
                    break;
                case START_QUERY_FILE:
                    queryFileInformation();
                    break;
                case APPLY_NEXT_FRAMEDATA:
                    applyNextFrameData();
                    break;
                case MAIN_TIME_OUT_PROCESS:
                    LogUtils.info(TAG, "main time out!" + msg.what);
                    onError(10003, "time out!");
                    break;
                // Frame timeout: counts a retry and, if the file list is non-empty, resets the
                // task and asks again for the frame at the head of its queue.
                case EVENT_WAIT_REPONSE_TIMEOUT:
                    LogUtils.info(TAG, "one frame time out!" + msg.what);
                    if (null != transferFileTask) {
                        // Example: the count goes from 0 to 1, and 1 < 5, so it retries; on the
                        // fifth timeout the count reaches 5 and the task fails with 10003.
                        transferFileTask.setReTryTimes(transferFileTask.getReTryTimes() + 1);
                        if (transferFileTask.getReTryTimes() < MAX_TRYTIME) {
                            LogUtils.info(TAG, "retry to applyNextFrameData" + transferFileTask.getReTryTimes());
                            // A timeout before any file name has been collected cannot be retried
                            // frame-wise, so it fails at once.
                            if(transferFileTask.getTransferFileList() == null || transferFileTask.getTransferFileList().isEmpty()) {
                                onError(10003, "Transfer file not complete.");
                            }else{
                                transferFileTask.onReset();
                                applyNextFrameData();
                            }
                        } else {
                            onError(10003, "Transfer file not complete.");
                        }
                    } else {
                        LogUtils.info(TAG, "transferFileTask == null");
                        onError(10003, "time out!");
                    }
                    break;
            }
        }
    }

    /**
     * Receives frames the device pushes; code 0 carries data, and any other code aborts the
     * running task and every queued one.
     */
    private IDataResponseCallback fileRecCallback = new IDataResponseCallback() {
        @Override
        public void onResponse(int code, byte[] bytes) {
            if (code == 0) {
                //解析设备上报的文件数据
                FileTransferActiveReport maintLog = MainCommandUnpackage.getInstance().unApplyDataFromDevice(bytes);
                applyDataFromDeviceHandle(maintLog);
            } else {
                // Stops both timers first so no pending timeout fires against a task that has
                // already been terminated.
                myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
                myHandle.removeMessages(MAIN_TIME_OUT_PROCESS);
                if(null != transferFileTask) {
                    onTermate(transferFileTask, code);
                    transferFileTask.onFinish();
                    transferFileTask = null;
                }
                // Each queued task also receives the device code through its callback, so the
                // queue is empty afterwards and the next beginTransFile starts immediately.
                if (null != callbackQueue && !callbackQueue.isEmpty()) {
                    synchronized (callbackQueue) {
                        for (TransferFileTask task : callbackQueue) {
                            onTermate(task, code);
                        }
                        callbackQueue.clear();
                    }
                }
                isStop = true;
            }
        }
    };
    /**
     * Task currently being downloaded, or null when idle; every stage handler returns early or
     * logs when it is null.
     */
    private TransferFileTask transferFileTask = null;

    /**
     * Success path: tells the device the transfer has ended, hands the collected per-file result
     * map to the caller with 100000, then starts the next queued task.
     */
    private void onFinish() {
        LogUtils.info(TAG, "onFinish!");
        myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
        myHandle.removeMessages(MAIN_TIME_OUT_PROCESS);
        if (null != transferFileTask) {
            maintenanceService.transferFileEndProcess(new IBaseResponseCallback<ReturnObject<String>>() {
                @Override
                public void onResponse(int errorCode, ReturnObject<String> object) {
                    LogUtils.info(TAG, "transferFile end." );
                }
            });
            // The callback and result map are read before the task is finished and the field
            // cleared, since neither can be reached through the field after that.
            ITransferFileCallback iTransferFileCallback =  transferFileTask.getCallback();
            Map resultApplyDataBytes = transferFileTask.getResultBytesMap();
            transferFileTask.onFinish();
            transferFileTask = null;

            if (iTransferFileCallback != null) {
                try {
                    iTransferFileCallback.onResponse(100000, resultApplyDataBytes);
                } catch (Exception e) {
                    LogUtils.error(TAG, "onFinish", "onResponse error" + e.getClass());
                }
            }
        }
        // onStop must run before nextTask, which sets isStop false again when it takes a queued
        // task.
        onStop();
        nextTask();
    }

    private void onStop() {
        isStop = true;
    }

    /**
     * Failure path: finishes the current task and reports the error code with a null result, then
     * moves on to the next queued task; unlike onFinish it sends no end-of-transfer message to the
     * device.
     */
    private void onError(int errorCode, String message) {
        LogUtils.info(TAG, "onError=" + errorCode);
        myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
        myHandle.removeMessages(MAIN_TIME_OUT_PROCESS);
        if (null != transferFileTask) {
            LogUtils.info(TAG, "onError:" + errorCode);
            transferFileTask.onFinish();
            ITransferFileCallback iTransferFileCallback = transferFileTask.getCallback();
            transferFileTask = null;
            if (iTransferFileCallback != null) {
                try {
                    iTransferFileCallback.onResponse(errorCode, null);
                } catch (Exception e) {
                    LogUtils.error(TAG, "onError", "onResponse error" + e.getClass());
                }
            }

        }
        onStop();
        nextTask();
    }


    /***
     * 任务执行函数
     */
    private void nextTask() {
        // Does nothing when the queue is empty, leaving isStop true so the next addNextTask starts
        // work immediately.
        if (!callbackQueue.isEmpty()) {
            synchronized (callbackQueue) {
                // Head of the queue becomes the running task and is removed under the lock, so one
                // task cannot be taken twice.
                transferFileTask = callbackQueue.get(0);
                callbackQueue.remove(0);
            }
            try {
                if (null != transferFileTask) {
                    isStop = false;
                    LogUtils.info(TAG, "transferFileTask." + transferFileTask.getFileTransferInfo().getFileType());
                    // Starts the stage chain and arms the frame timer, so a device that never
                    // answers the file list still ends in the timeout path.
                    myHandle.sendEmptyMessage(GET_FILEINFO);

                    myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
                    myHandle.sendEmptyMessageDelayed(EVENT_WAIT_REPONSE_TIMEOUT, waitTimeout);
                }

            } catch (Exception e) {
                LogUtils.info(TAG, "task exception:" + e.getClass());
            }
        }
    }

    /**
     * Stores the device's maximum request size and transfer unit on the task for bulidTaskList to
     * split files with; a null answer fails with 10002.
     */
    private void getMaintParametersHandle(DataMaintParameters dmp) {
        if (null == transferFileTask) {
            return;
        }
        if (null != dmp) {
            transferFileTask.setMaxApplyDataSize(dmp.getMax_apply_data_size());
            transferFileTask.setTransferUnitSize(dmp.getTransfer_unit_size());
            myHandle.sendEmptyMessage(START_QUERY_FILE);
            return;
        }
        onError(10002, null);
    }

    /**
     * Keeps each non-empty name when the task's filter list is empty, otherwise only names that
     * appear in that filter. Example: device names a, empty and b with filter [b] keep only b.
     */
    private void getFileNameHandle(List<String> fileName) {
        if (null != fileName && !fileName.isEmpty()) {
            if (null != transferFileTask) {
                List<String> listFile = transferFileTask.getFileTransferInfo().getFilterNameList();
                List<String> transferFileList = transferFileTask.getTransferFileList();
                for (String name : fileName) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if(listFile.isEmpty()){
                        transferFileList.add(name);
                    }else {
                        if (listFile.contains(name)) {
                            transferFileList.add(name);
                        }
                    }
                }
                // When no name passes the filter, the task completes at once with an empty result
                // instead of fetching parameters.
                if (transferFileList.isEmpty()) {
                    onFinish();
                    return;
                }
            }
            // Sent even when no task is running, in which case the GET_PARAMETER handler ignores
            // it.
            myHandle.sendEmptyMessage(GET_PARAMETER);
        } else {
            // A null or empty list from the device fails the task with 10001.
            onError(10001, "error ,filelist is null");
        }

    }

    /**
     * Loops over the filtered file list using the task's current-file index; each finished file
     * archives its result and comes back here through START_QUERY_FILE.
     */
    private void queryFileInformation() {
        if (null == transferFileTask) {
            return;
        }
        List<String> transferFileList = transferFileTask.getTransferFileList();
        LogUtils.info(TAG, "start queryInformation fileName index = " + transferFileTask.getCurrentFile());
        // Once the index reaches the list size, every file has been handled and the task completes
        // through onFinish.
        if (transferFileList.size() > transferFileTask.getCurrentFile()) {
            final String fileName = transferFileList.get(transferFileTask.getCurrentFile());
            LogUtils.info(TAG, "start queryInformation fileName = " + fileName);
            // Re-arms the frame timer so a file-information request that never gets an answer also
            // counts as a timeout.
            myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            myHandle.sendEmptyMessageDelayed(EVENT_WAIT_REPONSE_TIMEOUT, waitTimeout);
            maintenanceService.queryFileInformation(fileName,
                    new IBaseResponseCallback<DataMaintFileInformation>() {
                        @Override
                        public void onResponse(int errorCode, DataMaintFileInformation object) {
                            if (errorCode == 100000) {
                                queryFileInformationHandle(object);
                            } else {
                                onError(errorCode, null);
                            }
                        }
                    });
        } else {
            LogUtils.info(TAG, "wsignal 请求成功返回");
            onFinish();
            LogUtils.info(TAG, "maintenance success  ***");
        }
    }


    /**
     * Turns the reported size into frame requests; a null answer fails with 10002.
     */
    private void queryFileInformationHandle(DataMaintFileInformation queryInformationResp) {
        if (null == transferFileTask) {
            return;
        }
        if (null == queryInformationResp) {
            //Params failed
            onError(10002, null);
            return;
        }
        // The size is narrowed to int before it is used to build the frame list.
        int fileTotalSize = (int) queryInformationResp.getFileSize();
        LogUtils.info(TAG, " queryFileInformationHandle() ok, fileTotalSize = " + fileTotalSize + ", fileCrc = " + queryInformationResp.getFileCrc());

        LogUtils.info(TAG, "wsignal fileTotalSize = " + fileTotalSize);
        // An empty file needs no frames: its result is archived at once and the loop moves to the
        // next file.
        if (fileTotalSize == 0) {
            transferFileTask.archiveResult();
            myHandle.sendEmptyMessage(START_QUERY_FILE);
            return;
        } else {
            // When bulidTaskList returns false, no message is sent, so only the frame timer can
            // move the task forward.
            if (transferFileTask.bulidTaskList(fileTotalSize)) {
                myHandle.sendEmptyMessage(APPLY_NEXT_FRAMEDATA);
            }
        }

    }

    /**
     * Requests the frame at the head of the task's queue without removing it; archiveFrameBytes,
     * called from addFrameData, decides when that frame is complete.
     */
    private void applyNextFrameData() {
        // Does nothing while stopped, so frame messages still queued after a stop or error send no
        // request.
        if (!isStop) {
            LogUtils.info(TAG, "current apply data size == " + transferFileTask.getTaskList().size());
            TransferFileTask.FrameByteTask frameTask = (TransferFileTask.FrameByteTask) transferFileTask.getTaskList().peek();
            if (null != frameTask) {
                String fileName = frameTask.getFileName();
                int offset = frameTask.getOffset();
                int currentApplyDataSize = frameTask.getLength();
                String size = "requeset next package offset = " + offset;
                LogUtils.info(TAG, size);
                LogUtils.info(TAG, " currentApplyDataSize ==" + currentApplyDataSize);
                applyDataFromDevice(fileName, offset, currentApplyDataSize, new IBaseResponseCallback<int[]>() {
                    @Override
                    public void onResponse(int errorCode, int[] object) {
                        if (errorCode == 100000) {
                            applyDataAckHandle(object);
                        } else {
                            onError(errorCode, null);
                        }
                    }
                });

            } else if (transferFileTask.archiveResult()){
                myHandle.sendEmptyMessage(START_QUERY_FILE);
            }else {
                onError(10002, "Transfer file not complete.");
            }
        }
    }

    /**
     * 向设备请求文件数据
     */
    private void applyDataFromDevice(String fileName, int offset, int length,
                                     final IBaseResponseCallback<int[]> callback) {
        // Each request re-arms the 30-second frame timer before asking the device; the data itself
        // comes back through fileRecCallback, not through this callback.
        if (null != myHandle) {
            myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            LogUtils.info(TAG, "applyDataFromDevice add time out : " + waitTimeout);
            myHandle.sendEmptyMessageDelayed(EVENT_WAIT_REPONSE_TIMEOUT, waitTimeout);
        }
        maintenanceService.getFileContent(fileName, offset, length, callback);
    }

    /**
     * The acknowledgement is only logged; a null acknowledgement fails the task with 10001.
     */
    private void applyDataAckHandle(int[] ack) {
        if (null != ack) {
            LogUtils.info(TAG,
                    "wsignal reTrans ---applyDataAckHandle is[0] = " + (ack.length > 0 ? ack[0] : -1) + " " +
                            "is[1] = " + (ack.length > 1 ? ack[1] : -1));
        } else {
            onError(10001, null);
        }
    }

    /**
     * Any exception while storing a pushed frame fails the running task with 10001; a null report
     * is only logged.
     */
    private void applyDataFromDeviceHandle(FileTransferActiveReport maintLog) {
        try {
            if (null != maintLog) {
                addFrameData(maintLog);
            } else {
                LogUtils.error(TAG, "null != maintLog");
            }
        } catch (Exception e) {
            onError(10001, null);
            LogUtils.error(TAG, "---queryOtaAllowHandle Exception---e = " + e.getClass());
        }
    }

    private void addFrameData(FileTransferActiveReport report) {
        // The timer is removed and the next request sent only when archiveFrameBytes returns true;
        // otherwise the pending frame timer stays armed.
        if (null != transferFileTask && transferFileTask.archiveFrameBytes(report.getIndex(), report.getValue())) {
            LogUtils.info(TAG, "remove EVENT_WAIT_REPONSE_TIMEOUT event,and excute next frame data.");
            myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            //加速收到数据后快速执行
            myHandle.sendEmptyMessage(APPLY_NEXT_FRAMEDATA);
        }
    }

    /**
     * Public entry point: wraps the request and callback in a new task and queues it.
     */
    public void beginTransFile(final FileTransferInfo fileTransferInfo, final ITransferFileCallback callback) {
        LogUtils.info(TAG, "beginTransFile:" + fileTransferInfo.getFileType());
        final TransferFileTask transferFile = new TransferFileTask();
        transferFile.setCallback(callback);
        transferFile.setFileTransferInfo(fileTransferInfo);
        // Sleep-file requests first send a sleep status of 1 to the fitness service and are queued
        // only from that call's response, whatever its error code.
        if(fileTransferInfo.getFileType() == FileTransferInfo.FileType.SLEEPFILE.getValue()){
            FitnessService.getInstance().notifySleepStatus(1, new IBaseResponseCallback() {
                @Override
                public void onResponse(int errorCode, Object object) {
                    LogUtils.info(TAG, "notifySleepStatus." );
                    addNextTask(transferFile);
                }
            });
        }else {
            addNextTask(transferFile);
        }
    }

    private void addNextTask(TransferFileTask transferFile) {
        synchronized (callbackQueue) {
            callbackQueue.add(transferFile);
            // A size of at most 1 after adding means the queue was empty; combined with isStop it
            // means nothing is running, so this task starts now. Example: the first request makes
            // the size 1 with isStop true and starts; a second one while it runs waits for
            // onFinish or onError.
            if (callbackQueue.size() <= 1 && isStop) {
                LogUtils.info(TAG, "nextTask.");
                nextTask();
            }
        }
    }

    /**
     * Cancels everything: tells the device to end the transfer, reports 200011 to the running
     * task's caller and to every queued caller, and leaves the service idle.
     */
    public void stopAllTask(){
        if(null != transferFileTask) {
            maintenanceService.transferFileEndProcess(new IBaseResponseCallback<ReturnObject<String>>() {
                @Override
                public void onResponse(int errorCode, ReturnObject<String> object) {
                    LogUtils.info(TAG, "transferFile end." );
                }
            });
            LogUtils.info(TAG, "同步数据项：" + transferFileTask.getFileTransferInfo().getFileType());
            isStop = true;
            myHandle.removeMessages(EVENT_WAIT_REPONSE_TIMEOUT);
            myHandle.removeMessages(MAIN_TIME_OUT_PROCESS);
            ITransferFileCallback iTransferFileCallback =  transferFileTask.getCallback();
            if (iTransferFileCallback != null) {
                iTransferFileCallback.onResponse(200011, null);
            }
            transferFileTask = null;
        }else{
            LogUtils.info(TAG, "暂无同步数据进程" );
        }

        // The queued tasks are terminated and cleared while holding the queue lock, so addNextTask
        // cannot add to the list partway through.
        synchronized (callbackQueue) {
            if (null != callbackQueue) {
                if (!callbackQueue.isEmpty()) {
                    synchronized (callbackQueue) {
                        for (TransferFileTask task : callbackQueue) {
                            onTermate(task, 200011);
                        }
                        callbackQueue.clear();
                    }
                }
            }
            isStop = true;
        }
    }

    /**
     * Finishes a task that is not the running one and passes it the given code with a null result,
     * logging any exception from the caller's callback instead of rethrowing it.
     */
    private void onTermate(TransferFileTask task1, int errorCode) {
        if (null != task1) {
            LogUtils.info(TAG, "onError:" + errorCode);
            task1.onFinish();
            ITransferFileCallback iTransferFileCallback = task1.getCallback();
            if (iTransferFileCallback != null) {
                try {
                    iTransferFileCallback.onResponse(errorCode, null);
                } catch (Exception e) {
                    LogUtils.error(TAG, "onTermate", "onResponse error" + e.getClass());
                }
            }

        }

    }
}
