/*
 * Runs one atrial measurement session on a background handler thread that steps a shared status
 * through start, signal check, processing and finish. Device data from the callback registered in
 * the constructor is copied into a buffer, and the buffer is sent to the native detection
 * algorithm each time it reaches ten samples. During check, three good quality scores in a row
 * make the signal stable and schedule the stop after the requested seconds. At stop the rest of
 * the buffer is flushed, the measurement is closed, and a heart-rate report is built for the
 * caller. A 70 s session limit and a 15 s signal limit can end the run early, and the finish and
 * error paths reset status to idle and quit the thread, so each start builds a new one.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.AtrialCallback;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;
import com.study.heart.core.jni.AlgDetectionJNI;
import com.study.heart.model.bean.AtrialDataInfoClone;
import com.study.heart.model.bean.HeartRateAlgResultBean;
import com.study.heart.model.bean.HeartRateAlgResultBeanTest;
import com.study.heart.model.bean.RRHistoryBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.functions.Consumer;

public class ArtrialTaskServiceImpl implements ArtrialTaskService {

    /**
     * The phase values also serve as handler message codes, and status uses -1 to mean idle.
     */
    private static final int START = 0;

    private static final int CHECK = 1;

    private static final int PROCESSING = 2;

    private static final int FINISH = 3;

    private static final int REPORT = 4;

    private static final int TIMEOUT = 99;

    private static final int STOP = 5;

    /**
     * Message for the 15 s limit on reaching a stable signal; it is armed only when the device
     * confirms the open.
     */
    private static final int WHAT_TIMEOUT_SIGNAL = 98;

    private final String TAG = "ArtrialTaskServiceImpl";

    private ArtrialTaskHandler handler;

    private AtrialCallback taskCallback;

    /**
     * Holds -1 when idle, or else one of START, CHECK, PROCESSING or FINISH; the handler, the io
     * scheduler callbacks and stop all write it.
     */
    private int status = -1;

    /**
     * Set once the device confirms the open and cleared only when it confirms the close; onDestory
     * and onError check it before they ask for a close.
     */
    private boolean isOpen = false;

    private AtrialHeartService atrialHeartService;

    private HandlerThread receiveHandlerThread;

    /**
     * Buffer of copied samples, emptied each time it reaches ten during check or processing, and
     * flushed whole at finish or on a device error.
     */
    private List<AtrialDataInfoClone> mAtrialDataList;

    /**
     * Measurement length in seconds, counted from the moment the signal becomes stable.
     */
    private int time;

    /**
     * Start time in milliseconds, stamped onto the final heart-rate result.
     */
    long startTime;

    private ArtrialTaskStatus taskStatus = null;

    /**
     * Raw samples received while processing; emptied on each start.
     */
    private List<AtrialDataInfo> restoreDataList = new CopyOnWriteArrayList<>();;

    public ArtrialTaskServiceImpl(AtrialHeartService service) {
        // Registered once per instance: data with code 0 goes to onDataReceived, and any other
        // code goes to onDataError, which sends the buffer to the algorithm with the error mode
        // byte.
        service.registerAtrialCallback(ErrorMsgConvertUtils.convertCallback(new SensorProCallback<List<AtrialDataInfo>>() {
            @Override
            public void onResponse(int errorCode, List<AtrialDataInfo> data) {
                if (errorCode == 0) {
                    onDataReceived(data);
                } else {
                    Log.e(TAG, "atrail failed! errorCode=" + errorCode);
                    onDataError();
                }
            }
        }));
    }

    @Override
    public boolean isRunning() {
        // Every status other than -1 counts as running, FINISH included, so start refuses a new
        // run until the report or an error resets status.
        return status != -1;
    }

    @Override
    public void onDestory() {
        Log.i(TAG, "onDestory");
        if (isOpen) {
            // The close request does not wait for a reply; isOpen is cleared only if the device
            // acknowledges the close.
            openOrCloseAtrial(1, new SensorProCallback<byte[]>() {
                @Override
                public void onResponse(int errorCode, byte[] data) {
                    if (errorCode == 0) {
                        isOpen = false;
                    }
                    Log.e(TAG, "closed.");
                }
            });
        }
        // Before the first start there is no handler and no run to end.
        if (handler == null) {
            return;
        }
        handler.removeMessages(TIMEOUT);
        // Buffered samples are dropped here, not sent to the algorithm.
        mAtrialDataList.clear();
        onFinish();
    }

    @Override
    public void start(int time, AtrialHeartService atrialHeartService, AtrialCallback taskCallback) {
        // These three fields are set even when the busy check below rejects the call.
        this.startTime = System.currentTimeMillis();
        this.time = time;
        this.atrialHeartService = atrialHeartService;
        if (status != -1) {
            taskCallback.onError(120001, "atrial is runnning.");
            return;
        }
        // Each run gets its own handler thread, because ending a run quits the previous looper.
        init();
        this.taskCallback = taskCallback;
        taskStatus = new ArtrialTaskStatus();
        if (mAtrialDataList != null) {
            mAtrialDataList.clear();
        }
        restoreDataList.clear();
        mAtrialDataList = new ArrayList<AtrialDataInfoClone>();
        // START opens the measurement on the handler thread, and TIMEOUT ends the whole session
        // after 70 s unless something removes it first.
        handler.sendEmptyMessage(START);
        handler.sendEmptyMessageDelayed(TIMEOUT, 70000L);
    }

    @Override
    public void stop() {
        // FINISH is queued before status is reset below, so when the handler reaches it status is
        // normally already -1.
        handler.sendEmptyMessage(FINISH);
        Log.i(TAG, "stop");
        handler.removeMessages(TIMEOUT);
        // Only an active run flushes its buffer and closes the measurement; the report then
        // arrives through handleFinishAtrialResult and REPORT.
        if (status == START || status == CHECK || status == PROCESSING) {
            finishAtrialMeasure();
        }
        // Idle takes effect at once: data that arrives later still reaches the caller but is no
        // longer buffered.
        status = -1;
    }

    private void init() {
        // The timestamp gives each run's thread a different name.
        receiveHandlerThread = new HandlerThread(TAG + System.currentTimeMillis());
        receiveHandlerThread.start();
        handler = new ArtrialTaskHandler(receiveHandlerThread.getLooper());
    }

    private void onStart() {
        Log.i(TAG, "onStart");
        taskStatus.setmFirstTime(System.currentTimeMillis());
        openOrCloseAtrial(0, new SensorProCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] data) {
                if (errorCode == 0) {
                    isOpen = true;
                    handler.removeMessages(WHAT_TIMEOUT_SIGNAL);
                    // The 15 s window starts only after the device acknowledges the open; removing
                    // first leaves at most one pending signal timeout.
                    handler.sendEmptyMessageDelayed(WHAT_TIMEOUT_SIGNAL, 15000L);
                    // From here on, incoming data is scored for signal quality in checkData.
                    status = CHECK;
                } else {
                    ArtrialTaskServiceImpl.this.onError(errorCode, "switch error!");
                }
            }
        });
    }

    private void openOrCloseAtrial(int type, SensorProCallback<byte[]> callback) {
        // Without valid authorisation the callback gets 120002 with null data, and no request goes
        // to the device.
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onResponse(120002,null);
            return;
        }
        // Type 0 becomes device mode 1 (open), and any other type becomes mode 2 (close).
        if (type == 0) {
            // open
            atrialHeartService.setAtrialSingleMeasure(1, ErrorMsgConvertUtils.convertCallback(callback));
        } else {
            atrialHeartService.setAtrialSingleMeasure(2, ErrorMsgConvertUtils.convertCallback(callback));
        }
    }

    private void onUnStable() {
        if (taskCallback != null) {
            taskCallback.onSignalUnStable();
        }
        // Reached when the 15 s signal window expires; the run ends with no report.
        onDestory();
    }

    private void onError(int errorCode, String msg) {
        Log.i(TAG, "onError! errorCode=" + errorCode);
        if (isOpen) {
            openOrCloseAtrial(1, new SensorProCallback<byte[]>() {
                @Override
                public void onResponse(int errorCode, byte[] data) {
                    if (errorCode == 0) {
                        isOpen = false;
                    }
                    Log.e(TAG, "closed.");
                }
            });
        }
        // The caller hears of the error without waiting for the device to answer the close
        // request.
        handler.removeMessages(TIMEOUT);
        if (taskCallback != null) {
            taskCallback.onError(errorCode, msg);
        }
        status = -1;
        // With the callback cleared, later results and data from this run reach no one.
        taskCallback = null;
        if (handler != null) {
            // Quitting the looper drops queued messages, including a pending STOP, REPORT or
            // signal timeout.
            handler.getLooper().quit();
        }
    }

    private void onFinish() {
        Log.i(TAG, "finish!");
        handler.removeMessages(TIMEOUT);
        status = -1;
        taskCallback = null;
        if (handler != null) {
            handler.getLooper().quit();
        }
        // HandlerThread.quit acts on the looper that was just quit; the isAlive check skips a
        // thread that has already ended.
        if (receiveHandlerThread != null && receiveHandlerThread.isAlive()) {
            receiveHandlerThread.quit();
        }
    }

    /**
     * Handles phase changes in order on the run's own thread, along with the two timeouts, REPORT
     * and STOP.
     */
    public class ArtrialTaskHandler extends Handler {
        public ArtrialTaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handleMessage:" + msg.what);
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // 0 is START, the phase held while the open request is pending.
                    status = 0;
                    onStart();
                    break;
                case CHECK:
                    status = CHECK;
                    break;
                case PROCESSING:
                    // 处理中
                    status = PROCESSING;
                    break;
                case FINISH:
                    // stop() queues FINISH and sets idle itself; a FINISH handled after that
                    // leaves the run idle.
                    if (status != -1) {
                        status = FINISH;
                    }
                    break;
                // Queued once the algorithm accepts the final flush.
                case REPORT:
                    getRstTest();
                    break;
                case TIMEOUT:
                    // The whole session ran past 70 s: the caller is told before the run ends.
                    if (taskCallback != null) {
                        taskCallback.onError(129999, "time out!");
                    }
                    onDestory();
                    break;
                // No stable signal within 15 s of the open.
                case WHAT_TIMEOUT_SIGNAL:
                    onUnStable();
                    break;
                // Scheduled for the requested seconds after the signal became stable.
                case STOP:
                    stop();
                default:
                    break;
            }
        }
    };

    private void finishAtrialMeasure() {
        Log.i(TAG, "finishAtrialMeasure.");
        openOrCloseAtrial(1, new SensorProCallback<byte[]>() {
            @Override
            public void onResponse(int errorCode, byte[] data) {
                if (errorCode == 0) {
                    isOpen = false;
                }
                Log.e(TAG, "closed.");
            }
        });
        // The algorithm gets a copy, so the buffer can be emptied as soon as the subscription is
        // made.
        ArrayList<AtrialDataInfoClone> data = new ArrayList<>(mAtrialDataList.size());
        data.addAll(mAtrialDataList);
        int mesureCheckFlag = taskStatus.getMesureCheckFlag();
        // Mode byte 0x01 marks the last batch, which may hold fewer than ten samples.
        Observable<Byte> task =
            AlgDetectionJNI.getInstance().setSingleMeasureDataObserver ((byte) mesureCheckFlag,
                (byte) 0x01, data, (byte) data.size());
        Consumer<Byte> resultConsumer = this::handleFinishAtrialResult;
        Consumer<Throwable> errorConsumer = this::handleFinishAtrialMeasureError;
        task.subscribe(resultConsumer, errorConsumer);
        mAtrialDataList.clear();
    }

    /**
     * Successful device data arrives here; the phase decides whether the list is scored, measured,
     * or in FINISH used to trigger the final flush.
     */
    private void onDataReceived(List<AtrialDataInfo> staus) {
        Log.i(TAG, "onDataReceived status=" + JSON.toJSONString(staus));
        // Null data is dropped before the caller sees it.
        if (staus == null) {
            return;
        }
        if (taskCallback != null) {
            taskCallback.onDataChanged(staus);
        }
        if (status == CHECK) {
            checkData(staus);
        } else if (status == PROCESSING) {
            for (AtrialDataInfo dataInfo : staus) {
                if (dataInfo != null) {
                    restoreDataList.add(dataInfo);
                }
            }
            this.process(staus);
        } else if (status == FINISH) {
            // Reached when FINISH was applied while the run was still active, so the buffer is
            // flushed when the next data arrives.
            finishAtrialMeasure();
        }
    }

    private void checkData(List<AtrialDataInfo> atrialList) {
        Log.i(TAG, "checkData");
        // Every tenth sample sends ten copies for a quality score and empties the buffer: a list
        // of 25 samples on an empty buffer gives two scores and leaves 5 buffered.
        for (AtrialDataInfo atrial : atrialList) {
            AtrialDataInfoClone atrialClone =
                new AtrialDataInfoClone(atrial.getSys_tick(), atrial.getAcc_data_list(), atrial.getPpg_data_list());
            mAtrialDataList.add(atrialClone);
            if (mAtrialDataList.size() == 10) {
                ArrayList<AtrialDataInfoClone> data = new ArrayList<>(mAtrialDataList.size());
                data.addAll(mAtrialDataList);
                // Holds whatever the task status starts with until the first score returns, and 1
                // after that.
                int flag = taskStatus.getCheckFlag();

                Observable<Byte> task =
                    AlgDetectionJNI.getInstance().getSqiResultObserver (data,
                        (byte) data.size(), flag);
                Consumer<Throwable> errorConsumer = this::handleCheckDataError;
                // Scoring runs and reports on the io scheduler, so sqiProcess runs off the handler
                // thread.
                task.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                    subscribe(new Consumer<Byte>() {
                        @Override
                        public void accept(Byte result) {
                            taskStatus.setCheckFlag(1);
                            sqiProcess(result);
                        }
                    }, errorConsumer);
                mAtrialDataList.clear();
            }
        }
    }

    /**
     * Result 1 adds one good window, result 2 resets the count to zero, and any other value ends
     * the run with the algorithm's own error flag.
     */
    private void sqiProcess(int result) {
        Log.i(TAG, "getSqiResultSuccess:" + result + "," + "isSignalDetecting:" + status);
        if (status == CHECK) {
            if (result == 1) { // next
                taskStatus.incrSignalGoodTime();
                // Progress is good*100/3 in integer maths: 1 gives 33, 2 gives 66, 3 gives 100.
                notifySignalInfo(taskStatus.getmSignalGoodTime() * 100 / 3);
            } else if (result == 2) { // wait
                taskStatus.setmSignalGoodTime(0);
                notifySignalInfo(0);
            } else { // err
                int errorCode = AlgDetectionJNI.getInstance().getAlgRstFlag();
                Log.e(TAG, "get sqi error:" + errorCode);
                onError(errorCode, "alg failed");
                return;
            }
            Log.i(TAG, "mSignalGoodTime:" + taskStatus.getmSignalGoodTime());
            // At 3 the signal timeout is cancelled, PROCESSING is queued and STOP is scheduled
            // time seconds later; for example, 30 gives 30000 ms.
            if (taskStatus.getmSignalGoodTime() == 3) {
                Log.i(TAG, "SignalGoodTime is Good.");
                if (taskCallback != null) {
                    taskCallback.onSignalStable();
                }
                handler.removeMessages(WHAT_TIMEOUT_SIGNAL);
                handler.sendEmptyMessage(PROCESSING);
                handler.sendEmptyMessageDelayed(STOP, time * 1000);
            }
        }
    }

    private void notifySignalInfo(int progress) {
        Log.i(TAG, "notifySignalInfo! progress=" + progress);
        if (taskCallback != null) {
            taskCallback.onSignalProgressChanged(progress);
        }
    }

    /**
     * Batches the same way as checkData, but sends each batch to the measurement with mode byte 0,
     * and checks status at every sample so a stop partway through a list ends batching.
     */
    private void process(List<AtrialDataInfo> atrialList) {
        Log.i(TAG, "process status=" + JSON.toJSONString(atrialList));
        for (AtrialDataInfo atrial : atrialList) {
            AtrialDataInfoClone atrialClone =
                new AtrialDataInfoClone(atrial.getSys_tick(), atrial.getAcc_data_list(), atrial.getPpg_data_list());
            mAtrialDataList.add(atrialClone);
            if (status == PROCESSING && mAtrialDataList.size() == 10) {
                ArrayList<AtrialDataInfoClone> data = new ArrayList<>(mAtrialDataList.size());
                data.addAll(mAtrialDataList);
                // Holds the task status value until the first processed batch succeeds, and 1
                // after that.
                int test = taskStatus.getMesureCheckFlag();
                Log.i(TAG, "setSingleMeasureDataObserver");
                AlgDetectionJNI mAlgDetectionJni = AlgDetectionJNI.getInstance();
                Observable<Byte> task =
                    mAlgDetectionJni.setSingleMeasureDataObserver ((byte) test,
                        (byte) 0, data, (byte) data.size());
                Consumer<Byte> resultConsumer = this::handleProcessResult;
                Consumer<Throwable> errorConsumer = this::handleProcessError;
                task.subscribe(resultConsumer, errorConsumer);
                mAtrialDataList.clear();
            }
        }
    }

    /**
     * Every emitted byte counts as one processed batch; its value is not read.
     */
    void handleProcessResult(Byte result) {
        taskStatus.setMesureCheckFlag(1);
        taskStatus.incrMeasureCount();
    }

    /**
     * Stream failures end the run with 129999, with the throwable's message added to the text.
     */
    void handleProcessError(Throwable error) {
        onError(129999, "process unkonwn error." + error.getMessage());
    }

    private void getRstTest() {
        Log.i(TAG, "getRstTest");
        // A report needs more than one processed batch; 0 or 1 ends the run with 120003.
        int time = taskStatus.getMeasureCount();
        if (time <= 1) {
            Log.i(TAG, "time to less.");
            onError(120003, "data is less!");
            return;
        } else {
            Log.i(TAG, "getAlgRstTestObserver");
        }
        AlgDetectionJNI mAlgDetectionJni = AlgDetectionJNI.getInstance();
        // Fourteen empty history entries go in as the RR history, with a count of 14 and two zero
        // bytes.
        RRHistoryBean[] rrHistoryBean = new RRHistoryBean[14];
        for (int i = 0; i < 14; i++) {
            rrHistoryBean[i] = new RRHistoryBean();
        }
        Observable<HeartRateAlgResultBeanTest> task = mAlgDetectionJni.getAlgRstTestObserver (rrHistoryBean, 14, (byte) 0, (byte) 0);
        Consumer<HeartRateAlgResultBeanTest> resultCallBack = this::handleRstTestResult;
        Consumer<Throwable> errorCallBack = this::handleRstTestError;
        task.subscribe(resultCallBack, errorCallBack);
        Log.i(TAG, "jni->getRstTest::end->" + System.currentTimeMillis());
    }

    /**
     * array_hr_data holds max, min and average at indexes 0, 1 and 2, cut to int: 92.7, 58.2 and
     * 71.9 become 92, 58 and 71.
     */
    void handleRstTestResult(HeartRateAlgResultBeanTest result) {
        HeartRateAlgResultBean heartRateAlgResultBean = new HeartRateAlgResultBean();
        int array_hr_len = result.getArray_hr_len();
        // Only the first array_hr_len type indexes are kept, and they are stored on the result as
        // JSON text.
        byte[] arrayList = new byte[array_hr_len];
        System.arraycopy(result.getArray_type_idx(), 0, arrayList, 0, array_hr_len);
        float[] array_hr_data = result.getArray_hr_data();
        int hrAverage = (int)array_hr_data[2];
        int hrMax = (int)array_hr_data[0];
        int hrMin = (int)array_hr_data[1];
        heartRateAlgResultBean.setAveragehr(hrAverage);
        heartRateAlgResultBean.setHighesthr(hrMax);
        heartRateAlgResultBean.setLowesthr(hrMin);
        heartRateAlgResultBean.setTime(startTime);
        result.setArray_hr(CommonUtil.float2Four(result.getArray_hr()));
        result.setTypeArr(GsonUtils.getSpecialGson().toJson(arrayList));
        heartRateAlgResultBean.setHeartRateAlgResult(result);
        if (taskCallback != null) {
            Log.i(TAG, "onGetResult");
            taskCallback.onGetResult(heartRateAlgResultBean);
        }
        // The run ends only after the caller has been given the result.
        onFinish();
    }

    void handleRstTestError(Throwable error) {
        onError(129999, "unkonwn error." + error.getMessage());
    }

    /**
     * Collects each five-value PPG list that holds a non-zero value: [0,0,3,0,0] is added in full,
     * while an all-zero list or a list of another length is skipped, and the break adds a list at
     * most once.
     */
    public static List<Integer> convertPpgList (List<AtrialDataInfo> atrialList) {
        List<Integer> list = new ArrayList<>(0);
        for (AtrialDataInfo atrial : atrialList) {
            List<Integer> ppgInfo = atrial.getPpg_data_list();
            for (Integer value : ppgInfo) {
                if (value != 0 && ppgInfo.size()==5) {
                    list.addAll(ppgInfo);
                    break;
                }
            }
        }
        return list;
    }

    void handleCheckDataError(Throwable error) {
        onError(129999, "unkonwn error." + error.getMessage());
    }

    void handleOnDataSetError(Throwable error) {
        onError(129999, "setSingleMeasureData unkonwn error." + error.getMessage());
    }

    void handleFinishAtrialMeasureError(Throwable error) {
        onError(129999, "finishAtrialMeasure unkonwn error." + error.getMessage());
    }

    void handleFinishAtrialResult(Byte result) {
        // A zero byte means the algorithm rejected the final batch, and its error flag becomes the
        // error code; any other value queues REPORT.
        if (result == 0x00) {
            int errorCode = AlgDetectionJNI.getInstance().getAlgRstFlag();
            onError(errorCode, "alg error!");
        } else {
            handler.sendEmptyMessage(REPORT);
        }
    }

    /**
     * After a device error the buffer is flushed with mode byte 0x02; the run continues unless the
     * algorithm returns 0.
     */
    private void onDataError() {
        Log.i(TAG, "onDataError");
        ArrayList<AtrialDataInfoClone> data = new ArrayList<>(mAtrialDataList.size());
        data.addAll(mAtrialDataList);
        int test = this.taskStatus.getMesureCheckFlag();
        Observable<Byte> task =
            AlgDetectionJNI.getInstance().setSingleMeasureDataObserver ((byte) test,
                (byte) 0x02, data, (byte) data.size());
        Consumer<Byte> resultConsumer = this::handleOnDataErrorResult;
        Consumer<Throwable> errorConsumer = this::handleOnDataSetError;
        task.subscribe(resultConsumer, errorConsumer);
        mAtrialDataList.clear();
    }

    void handleOnDataErrorResult(Byte result) {
        // A non-zero result is ignored, so the session keeps waiting for data or a timeout.
        if (result == 0x00) {
            int errorCode = AlgDetectionJNI.getInstance().getAlgRstFlag();
            onError(errorCode, "alg error!");
        }
    }
}
