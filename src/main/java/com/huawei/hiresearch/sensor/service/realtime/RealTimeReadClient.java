/*
 * Base for live kit readers: it holds the context and the two listener slots that subclasses read
 * from their kit callbacks, and it normalises the kit's return codes so that 100000 and 0 both
 * mean success. Callers either register a listener and then call start or stop, or use the
 * overloads that set the listener and start or stop in one step.
 */
package com.huawei.hiresearch.sensor.service.realtime;

import android.content.Context;

import com.huawei.hiresearch.common.model.base.RealTimeBase;
import com.huawei.hiresearch.sensor.listener.RealTimeListener;

/**
 * 实时数据读取
 *
 */
public abstract class RealTimeReadClient <T extends RealTimeBase>{
    public static final String TAG = "RealTimeReadClient";
    /**
     * Kit success code. filterReturnCode maps it to 0 and leaves every other code unchanged, so
     * 100000 becomes 0 and 1 stays 1.
     */
    public static final int SUCCESS = 100000;

    public Context context = null;
    public final Object lockObj = new Object();
    /**
     * Typed loosely here; each subclass casts it to its own listener type when a callback arrives.
     */
    public RealTimeListener realTimeDataReadListener = null;
    public RealTimeListener realTimeDataStopListener = null;

    public RealTimeReadClient(Context context) {
        this.context = context;
    }

    /**
     * 判断是否成功，并且过滤错误码
     */
    public boolean isSuccess(int i){
        // Filtering first lets both raw codes, 0 and 100000, count as success. Calling it on an
        // already filtered code gives the same answer.
        return filterReturnCode(i) == 0;
    }

    public void registerDataReadListener(RealTimeListener listener) {
        this.realTimeDataReadListener = listener;
    }

    public void setRealTimeDataStopListener(RealTimeListener listener) {
        this.realTimeDataStopListener = listener;
    }

    public abstract void start();

    public abstract void stop();

    /**
     * The listener is stored before the kit call so that callbacks from this start can find it.
     */
    public void start(RealTimeListener listener) {
        synchronized (lockObj) {
            this.realTimeDataReadListener = listener;
        }
        this.start();
    }

    public void stop(RealTimeListener listener) {
        synchronized (lockObj) {
            this.realTimeDataStopListener = listener;
        }
        this.stop();
    }

    public int filterReturnCode(int returnCode) {
        return returnCode == SUCCESS ? 0 : returnCode;
    }
}
