/*
 * Streams RRI readings from HiHealthDataStore to the read listener. Each onChange payload is
 * parsed into RRIRealTimeData, or replaced by a blank object that carries just the filtered return
 * code, and is handed over under lockObj. Start failures go to the read listener's onError, and
 * the stop result, success or failure, goes to the stop listener.
 */
package com.huawei.hiresearch.sensor.service.realtime;

import app.parcel.StringUtils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hiresearch.common.model.health.realtime.RRIRealTimeData;
import com.huawei.hiresearch.sensor.listener.RealTimeDataReadListener;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;

/**
 * 心电心率读取
 *
 */
public class RRIRealTimeReadClient extends RealTimeReadClient<RRIRealTimeData>{

	/**
	 * This refers to the base class lock, the same as in the heart-rate client.
	 */
	public final Object lockObj = super.lockObj;

	public RRIRealTimeReadClient(Context context) {
		super(context);
	}

	@Override
	public void start() {
		HiHealthDataStore.startReadingRri(context, new HiRealTimeListener() {

			@Override
			public void onChange(int i, String s) {
				i = filterReturnCode(i);
				RRIRealTimeData data = null;
				// Only a success code with a non-empty payload is parsed. Otherwise, or if parsing
				// yields null, the listener gets an empty RRIRealTimeData with just the return
				// code set.
				if(isSuccess(i) && !StringUtils.isEmpty(s)){
					data = JSON.parseObject(s, RRIRealTimeData.class);
				}
				if(data == null){
					data = new RRIRealTimeData();
				}
				data.setReturnCode(i);
				synchronized (lockObj) {
					RealTimeDataReadListener localReadListener = (RealTimeDataReadListener)realTimeDataReadListener;
					if (localReadListener != null) {
						localReadListener.onDataChange(data);
					}
				}

			}

			@Override
			public void onResult(int i) {
				// Only a failing start result is forwarded; a success stays silent.
				if(!isSuccess(i)){
					synchronized (lockObj){
						RealTimeDataReadListener localReadListener = (RealTimeDataReadListener)realTimeDataReadListener;
						if (localReadListener != null) {
							localReadListener.onError(i,"HiHealthKit inner    error!");
						}
					}
				}
			}
		});
	}

	@Override
	public void stop() {
		// This listener only reports the stop result; its onChange stays empty.
		HiHealthDataStore.stopReadingRri(context, new HiRealTimeListener() {
			@Override
			public void onChange(int i, String s) {

			}

			@Override
			public void onResult(int i) {
				synchronized (lockObj) {
					RealTimeDataStopListener localStoplistener = (RealTimeDataStopListener)realTimeDataStopListener;
					if (localStoplistener != null) {
						if(isSuccess(i)){
							localStoplistener.onSuccess();
						}else{
							localStoplistener.onError(i,"HiHealthKit inner error!      ");
						}
					}
				}
			}
		});
	}

}
