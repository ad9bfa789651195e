/*
 * Keeps a singleton holding four lazily created HandlerThreads, named SensorProCommon,
 * SensorProSend, SensorProRawData and SensorProRecData. Each getter checks under a shared lock
 * whether its thread exists and is alive; if not, it builds and starts a new one, so callers get a
 * started thread. Each thread gets an uncaught-exception handler that replaces the thread and then
 * calls the SensorProCrashHandler callbacks registered through regesterException under that
 * thread's name. Registration and notification synchronize on the handler map, which is separate
 * from the lock guarding the thread fields.
 */
package com.huawei.hiresearch.sensorprosdk.thread;

import android.os.HandlerThread;

import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadManager {
    private static final String TAG = "ThreadManager";
    /**
     * volatile is required for the double-checked locking in getInstance, so a second thread never
     * sees a partly constructed instance.
     */
    private static volatile ThreadManager ourInstance = null;
    private HandlerThread mCommonHandlerThread = null;
    private HandlerThread mSendHandlerThread = null;
    private HandlerThread mRawDataHandlerThread = null;
    private HandlerThread mRecHandlerThread = null;
    /**
     * Guards the four thread fields. Getters call the rebuild methods while already holding it,
     * which works because Java monitors are reentrant.
     */
    private Object lock = new Object();
    /**
     * Keyed by thread name, such as "SensorProCommon"; access is synchronized on this map.
     */
    private Map<String, List<SensorProCrashHandler>> handlerMap = new HashMap<>();

    private ThreadManager() {

    }

    /**
     * Copies the registered callbacks while holding the map lock, then calls them after releasing
     * it. Callbacks therefore run without the lock, and a registration made meanwhile cannot
     * disturb the loop.
     */
    private void exceptionHandler(String name) {
        List<SensorProCrashHandler> list;
        synchronized (handlerMap) {
            List<SensorProCrashHandler> registered = handlerMap.get(name);
            if (registered == null || registered.isEmpty()) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (SensorProCrashHandler handler : list) {
            handler.handlerExcetion();
        }
    }

    public static ThreadManager getInstance() {
        // Double-checked locking on a volatile field.
        if (ourInstance == null) {
            synchronized (ThreadManager.class) {
                if (ourInstance == null) {
                    ourInstance = new ThreadManager();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Stops any existing thread with quitSafely, which lets messages already due finish, then
     * creates and starts a replacement. Because the field was just cleared, the second check
     * always passes, so every call ends with a fresh thread.
     */
    private void rebuildCommonThread() {
        synchronized (lock) {
            if (mCommonHandlerThread != null) {
                mCommonHandlerThread.quitSafely();
                mCommonHandlerThread = null;
                LogUtils.info(TAG, "Destory Common Thread Handler");
            }
            if (mCommonHandlerThread == null || !mCommonHandlerThread.isAlive()) {
                LogUtils.info(TAG, "rebuildCommonThread() rebuild Common Thread Handler");
                mCommonHandlerThread = new HandlerThread("SensorProCommon");
                // Runs on the dying thread. The thread is rebuilt before callbacks are notified,
                // so the field already holds a new started thread when they run.
                mCommonHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        LogUtils.info(TAG, "uncaughtException Common Thread Handler" + ex.getMessage());
                        ex.printStackTrace();
                        ThreadManager.this.rebuildCommonThread();
                        // This name must equal the key used with regesterException, or the
                        // registered callbacks are never called.
                        ThreadManager.this.exceptionHandler("SensorProCommon");
                    }
                });
                mCommonHandlerThread.start();
            }
        }
    }

    /**
     * Same quit-and-replace pattern as rebuildCommonThread, for the thread named SensorProRawData.
     */
    private void rebuildRawDataHandler() {
        synchronized (lock) {
            if (mRawDataHandlerThread != null) {
                mRawDataHandlerThread.quitSafely();
                mRawDataHandlerThread = null;
                LogUtils.info(TAG, "Destory RawData Thread Handler");
            }
            if (mRawDataHandlerThread == null || !mRawDataHandlerThread.isAlive()) {
                LogUtils.info(TAG, "rebuildRawDataHandler():rebuild Thread Handler");
                mRawDataHandlerThread = new HandlerThread("SensorProRawData");
                mRawDataHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        LogUtils.info(TAG, "uncaughtException RawData Thread Handler" + ex.getMessage());
                        ex.printStackTrace();
                        ThreadManager.this.rebuildRawDataHandler();
                        ThreadManager.this.exceptionHandler("SensorProRawData");
                    }
                });
                mRawDataHandlerThread.start();
            }
        }
    }

    /**
     * Same pattern for SensorProRecData. Here the replacement is started before the log line, but
     * still before callbacks are notified.
     */
    private void rebuildRecThread() {
        synchronized (lock) {
            if (mRecHandlerThread != null) {
                mRecHandlerThread.quitSafely();
                mRecHandlerThread = null;
                LogUtils.info(TAG, "Destory RecThread Handler");
            }
            if (mRecHandlerThread == null || !mRecHandlerThread.isAlive()) {
                LogUtils.info(TAG, "rebuildRecThread() rebuild RecThread Handler");
                mRecHandlerThread = new HandlerThread("SensorProRecData");
                mRecHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        ThreadManager.this.rebuildRecThread();
                        LogUtils.info(TAG, "uncaughtException rebuild RecThread Handler" + ex.getMessage());
                        ex.printStackTrace();
                        ThreadManager.this.exceptionHandler("SensorProRecData");
                    }
                });
                mRecHandlerThread.start();
            }
        }
    }

    /**
     * Same pattern for SensorProSend, whose crash callbacks are keyed by that name.
     */
    private void rebuildSendHandlerThread() {
        synchronized (lock) {
            if (mSendHandlerThread != null) {
                mSendHandlerThread.quitSafely();
                mSendHandlerThread = null;
                LogUtils.info(TAG, "Destory SendHandlerThread  ");
            }

            if (mSendHandlerThread == null || !mSendHandlerThread.isAlive()) {
                LogUtils.info(TAG, "rebuildSendHandlerThread() rebuild SendHandlerThread Handler");
                mSendHandlerThread = new HandlerThread("SensorProSend");
                mSendHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        LogUtils.info(TAG, "uncaughtException SendHandlerThread Handler" + ex.getMessage());
                        ex.printStackTrace();
                        ThreadManager.this.rebuildSendHandlerThread();
                        ThreadManager.this.exceptionHandler("SensorProSend");
                    }
                });
                mSendHandlerThread.start();
            }
        }
    }

    /**
     * Unlike the rebuild methods, this calls Looper.quit, which discards pending messages instead
     * of draining due ones. The next getSendHandlerThread call then creates a new thread.
     */
    public void destorySendThread() {
        synchronized (lock) {
            if (mSendHandlerThread != null) {
                mSendHandlerThread.getLooper().quit();
                mSendHandlerThread = null;
            }
        }
    }

    /**
     * The liveness check runs under the lock, so concurrent callers share a single rebuilt
     * thread.
     */
    public HandlerThread getRawDataHandlerThread() {
        synchronized (lock) {
            if (mRawDataHandlerThread == null || !mRawDataHandlerThread.isAlive()) {
                rebuildRawDataHandler();
            }
            return mRawDataHandlerThread;
        }
    }

    /**
     * Same check-and-rebuild as getRawDataHandlerThread, for the received-data thread.
     */
    public HandlerThread getRecDataHandlerThread() {
        synchronized (lock) {
            if (mRecHandlerThread == null || !mRecHandlerThread.isAlive()) {
                rebuildRecThread();
            }
            return mRecHandlerThread;
        }
    }

    /**
     * A thread stopped by destorySendThread or by a crash is replaced here on the next call.
     */
    public HandlerThread getSendHandlerThread() {
        synchronized (lock) {
            if (mSendHandlerThread == null || !mSendHandlerThread.isAlive()) {
                rebuildSendHandlerThread();
            }
            return mSendHandlerThread;
        }
    }

    /**
     * The liveness check and any rebuild happen under one lock hold, so callers never see a thread
     * that has been created but not started.
     */
    public HandlerThread getSensorProCommonThread() {
        synchronized (lock) {
            if (mCommonHandlerThread == null || !mCommonHandlerThread.isAlive()) {
                rebuildCommonThread();
            }
            return mCommonHandlerThread;
        }
    }

    /**
     * The key must match one of the four thread names for the callback ever to run. Duplicates are
     * not filtered, so a handler registered twice is called twice per crash.
     */
    public void regesterException(String key, SensorProCrashHandler crashHandler) {
        synchronized (handlerMap) {
            if (handlerMap.containsKey(key)) {
                handlerMap.get(key).add(crashHandler);
            } else {
                List<SensorProCrashHandler> list = new ArrayList<>();
                list.add(crashHandler);
                handlerMap.put(key, list);
            }
        }
    }
}
