/*
 * Streams heart-rate readings from HiHealthDataStore to the read listener held in the base class,
 * and reports the result of stopping to the stop listener. Each onChange payload is parsed from
 * JSON into HeartRateRealTimeData. When the filtered code fails or the string is empty, an empty
 * object still goes out, carrying just the return code. Callbacks read the listener fields under
 * lockObj, the same lock the base class start and stop methods use.
 */
package com.huawei.hiresearch.sensor.service.realtime;

import app.parcel.StringUtils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hiresearch.common.model.health.realtime.HeartRateRealTimeData;
import com.huawei.hiresearch.sensor.listener.RealTimeDataReadListener;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;

/**
 * 心率实时读取，基于HiHealthKit
 *
 */
public class HeartRateRealTimeReadClient extends RealTimeReadClient<HeartRateRealTimeData>{

    /**
     * This refers to the base class lock, so start(listener) and stop(listener) guard the listener
     * fields with the same object as the callbacks below.
     */
    public final Object lockObj = super.lockObj;

    public HeartRateRealTimeReadClient(Context context) {
        super(context);
    }

    @Override
    public void start() {
        HiHealthDataStore.startReadingHeartRate(context, new HiRealTimeListener() {

            @Override
            public void onChange(int i, String s) {
                // The code is filtered first, so both the success test and the code stored in the
                // data use the filtered value.
                i = filterReturnCode(i);
                HeartRateRealTimeData data = null;
                if(isSuccess(i) && !StringUtils.isEmpty(s)){
                    data = JSON.parseObject(s, HeartRateRealTimeData.class);
                }
                // Parsing is skipped on failure or an empty payload, and parseObject may also
                // return null. A blank object is made here, so the listener gets a non-null value
                // that carries the code.
                if(data == null){
                    data = new HeartRateRealTimeData();
                }
                data.setReturnCode(i);
                synchronized (lockObj) {
                    // If no read listener is set, the reading is dropped.
                    RealTimeDataReadListener localReadListener = (RealTimeDataReadListener)realTimeDataReadListener;
                    if (localReadListener != null) {
                        localReadListener.onDataChange(data);
                    }
                }
            }

            @Override
            public void onResult(int i) {
                // Only failures of the start request are reported; a successful start sends
                // nothing, and readings arrive through onChange.
                if(!isSuccess(i)){
                    synchronized (lockObj){
                        RealTimeDataReadListener localReadListener = (RealTimeDataReadListener)realTimeDataReadListener;
                        if (localReadListener != null) {
                            localReadListener.onError(i,"HiHealthKit inner error!");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        // A fresh listener is passed here; its onChange is empty because only the stop result
        // matters.
        HiHealthDataStore.stopReadingHeartRate(context, new HiRealTimeListener() {
            @Override
            public void onChange(int i, String s) {

            }

            @Override
            public void onResult(int i) {
                synchronized (lockObj) {
                    RealTimeDataStopListener localStoplistener = (RealTimeDataStopListener)realTimeDataStopListener;
                    if (localStoplistener != null) {
                        // Both success and failure go to the stop listener, unlike start, where
                        // only failures are reported.
                        if(isSuccess(i)){
                            localStoplistener.onSuccess();
                        }else{
                            localStoplistener.onError(i,"HiHealthKit inner error!");
                        }
                    }
                }
            }
        });
    }

}
