/*
 * Runs a sport session through HiHealthDataStore and turns each pushed Bundle into a
 * SportRealtimeData for the read listener. start registers a data callback and then starts the
 * session with sportType. Each data change goes through sendSportData, which fills the object
 * field by field, passes it to onRunning, and on a state change also calls the pause, continue or
 * stop hook. stop ends the session, reports its result to the stop listener and unregisters the
 * data callback. The last state seen is kept in sportState and is updated under lockObj.
 */
package com.huawei.hiresearch.sensor.service.realtime;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;
import com.huawei.hiresearch.common.convertor.Convert;
import com.huawei.hiresearch.common.model.sport.realtime.SportRealtimeData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.listener.RealTimeSportDataReadListener;

/**
 * 实时运动数据
 *
 */
public class SportReadClient extends RealTimeReadClient<SportRealtimeData> {
	public final String TAG = "SportReadClient";
	/**
	 * Sport type passed to startSport each time start runs.
	 */
	public int sportType;
	/**
	 * This refers to the base class lock, so the base start(listener) and stop(listener) lock the
	 * same object.
	 */
	public final Object lockObj = super.lockObj;
	/**
	 * Last state code passed to sendSportData, used to fire a state hook only when the code
	 * changes. It starts at 0, so the first update with any nonzero code counts as a change.
	 */
	public int sportState = 0;

	public SportReadClient(Context context, final int sportType) {
		super(context);
		this.sportType = sportType;
	}

	/**
	 * Maps a state code to one listener hook: 1 to onPause, 3 to onContinue and 4 to onStop. Any
	 * other code, such as 2, calls nothing.
	 */
	private void sendCallBack(int sportStateNew,
			RealTimeSportDataReadListener listener) {
		if (sportStateNew == 1) {
			listener.onPause();
		} else if (sportStateNew == 4) {
			listener.onStop();
		} else if (sportStateNew == 3) {
			listener.onContinue();
		}
	}

	/**
	 * Builds the update from the callback code and the Bundle; with a null Bundle only the return
	 * code and the state are set.
	 */
	private void sendSportData(int sportState, Bundle data) {
		SportRealtimeData sportRealtimeData = new SportRealtimeData();
		// The callback code serves as the return code and also as the sport state, unless the
		// Bundle overrides it below.
		sportRealtimeData.setReturnCode(sportState);
		sportRealtimeData.setSportState(sportState);
		if (data != null) {
			Object distanceObj = data.get("distance");
			Object durationObj = data.get("duration");
			Object heartRateObj = data.get("heartRate");
			Object speedObj = data.get("speed");
			// Each value goes through Convert, and a null result becomes 0 so the setters get
			// primitives.
			Integer distance = Convert.toInt(distanceObj);
			Integer duration = Convert.toInt(durationObj);
			Integer heartRate = Convert.toInt(heartRateObj);
			Integer speed = Convert.toInt(speedObj);
			sportRealtimeData
					.setDistance(distance == null ? 0 : distance.intValue());
			sportRealtimeData
					.setDuration(duration == null ? 0 : duration.intValue());
			sportRealtimeData
					.setHeartRate(heartRate == null ? 0 : heartRate.intValue());
			sportRealtimeData.setSpeed(speed == null ? 0 : speed.intValue());
			// The timestamp is taken on receipt and is set only when a Bundle is present.
			sportRealtimeData.setTimeStamp(DateUtil.getUnixTimeByCalendar());

			Integer calorie = Convert.toInt(data
					.get("calorie"));
			sportRealtimeData
					.setCalorie(calorie == null ? 0 : calorie.intValue());

			Integer pace = Convert.toInt(data.get("pace"));
			sportRealtimeData.setPace(pace == null ? 0 : pace.intValue());
			// The Bundle's sportState replaces the callback code in the data object, and a missing
			// one sets 0; the change check below still compares the callback code.
			Integer bundleSportState = Convert.toInt(data
					.get("sportState"));
			sportRealtimeData
					.setSportState(bundleSportState == null ? 0 : bundleSportState.intValue());
			// altitude is read as a double and totalDescent as a float; the other fields are ints.
			Double altitude = Convert.toDouble(data
					.get("altitude"));
			sportRealtimeData
					.setAltitude(altitude == null ? 0 : altitude.doubleValue());
			Integer totalSteps = Convert.toInt(data
					.get("totalSteps"));
			sportRealtimeData
					.setTotalSteps(totalSteps == null ? 0 : totalSteps.intValue());
			Integer stepRate = Convert.toInt(data
					.get("stepRate"));
			sportRealtimeData
					.setStepRate(stepRate == null ? 0 : stepRate.intValue());
			Integer totalCreep = Convert.toInt(data
					.get("totalCreep"));
			sportRealtimeData
					.setTotalCreep(totalCreep == null ? 0 : totalCreep.intValue());
			Float totalDescent = Convert.toFloat(data
					.get("totalDescent"));
			sportRealtimeData
					.setTotalDescent(totalDescent == null ? 0 : totalDescent.floatValue());
		}
		synchronized (lockObj) {
			RealTimeSportDataReadListener localReadListener = (RealTimeSportDataReadListener) realTimeDataReadListener;
			if (localReadListener != null) {
				localReadListener.onRunning(sportRealtimeData);
				// Example: a previous state of 3 and a new code of 1 calls onPause once; later
				// updates with code 1 call only onRunning.
				if (sportState != this.sportState) {
					sendCallBack(sportState, localReadListener);
				}
			}
			// The state is recorded even when no listener is set, so a listener added later is not
			// told of a change that has already happened.
			this.sportState = sportState;
		}
	}

	/**
	 * 开启读取Sport
	 */
	@Override
	public void start() {
		HiHealthDataStore.registerSportData(context, new HiSportDataCallback() {
			@Override
			public void onResult(int i) {
				// The registration callback reports only failures; data itself arrives through
				// onDataChanged.
				if (!isSuccess(i)) {
					synchronized (lockObj) {
						RealTimeSportDataReadListener localReadListener = (RealTimeSportDataReadListener) realTimeDataReadListener;
						if (localReadListener != null) {
							localReadListener.onError(i,
									"HiHealth Kit inner error!");
						}
					}
				}
			}

			@Override
			public void onDataChanged(int i, Bundle data) {
				sendSportData(i, data);
			}
		});
		// On a failing start, the callback's data is used as the message when it is a String, and
		// a generic text otherwise; success is silent.
		HiHealthDataStore.startSport(context, sportType, new ResultCallback() {
			@Override
			public void onResult(int i, Object data) {
				synchronized (lockObj) {
					RealTimeSportDataReadListener localReadListener = (RealTimeSportDataReadListener) realTimeDataReadListener;
					if (localReadListener != null) {
						if (!isSuccess(i)) {
							if (data instanceof String) {
								localReadListener.onError(i, (String) data);
							} else {
								localReadListener.onError(i,
										"HiHealth Kit inner error!");
							}
						}
					}
				}
			}
		});
	}

	/**
	 * 停止读取
	 */
	@Override
	public void stop() {
		// The stop listener hears only the stopSport result. unregisterSportData is then called
		// with an empty callback, so its outcome is ignored.
		HiHealthDataStore.stopSport(context, new ResultCallback() {
			@Override
			public void onResult(int i, Object data) {
				synchronized (lockObj) {
					RealTimeDataStopListener localStoplistener = (RealTimeDataStopListener) realTimeDataStopListener;
					if (localStoplistener != null) {
						if (isSuccess(i)) {
							localStoplistener.onSuccess();
						} else {
							localStoplistener.onError(i,
									"HiHealthKit inner error!");
						}
					}
				}
			}
		});
		HiHealthDataStore.unregisterSportData(context,
				new HiSportDataCallback() {
					@Override
					public void onResult(int i) {

					}

					@Override
					public void onDataChanged(int i, Bundle bundle) {

					}
				});
	}

}
