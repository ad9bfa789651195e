/*
 * Bridges HiHealth Kit live sport sessions to the app's listener interfaces. start registers a
 * sport-data callback and then starts a session. Each pushed Bundle becomes a SportRealtimeData,
 * with missing fields set to zero, and is handed to onRunning. When the pushed type differs from
 * the previous push, pause, stop or continue is also fired. stop ends the session, unregisters the
 * callback and reports through the stop listener. All callbacks read the listeners and the
 * remembered type while holding lockObj.
 */
package com.huawei.hiresearch.sensor.service.realtime;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;
import com.huawei.hiresearch.common.convertor.Convert;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.sport.realtime.SportRealtimeData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.listener.RealTimeDataStopListener;
import com.huawei.hiresearch.sensor.listener.RealTimeSportDataReadListener;

public class SportRealTimeReadClient extends RealTimeReadClient<SportRealtimeData> {
    private static final String TAG = "SportRealTimeReadClient";

    /**
     * Takes the object that the base class holds in its lockObj when this instance is built, so
     * this class's synchronized blocks share that monitor.
     */
    public final Object lockObj = super.lockObj;

    /**
     * Type code of the previous onDataChanged push, starting at 0, so a first push with type 0
     * fires no transition callback. It is read and written only under lockObj.
     */
    public int sportState=0;

    // 1 = paused, 4 = stopped, 3 = continued
    private void sendCallBack(int dataType, RealTimeSportDataReadListener listener){
        // Any code other than 1, 3 or 4 fires nothing here; such data still reaches onRunning.
        if(dataType==1){
            listener.onPause();
        }else if(dataType==4){
            listener.onStop();
        }else if(dataType==3){
            listener.onContinue();
        }
    }
    public SportRealTimeReadClient(Context context) {
        super(context);
    }

    @Override
    public void start() {
        Logger.e(TAG, "start", "start \u2026\u2026\u2026\u2026");
        // The data callback is registered before startSport is called, so pushes from the new
        // session have a receiver.
        HiHealthDataStore.registerSportData(context, new HiSportDataCallback() {
            @Override
            public void onResult(int i) {
                Logger.e(TAG, "onResult", i + "");
                // Only failures are reported; a successful registration is just logged.
                if (!isSuccess(i)) {
                    synchronized (lockObj) {
                        // The cast assumes the listener set on the base class is a
                        // RealTimeSportDataReadListener; any other type throws ClassCastException
                        // here.
                        RealTimeSportDataReadListener listener = (RealTimeSportDataReadListener) realTimeDataReadListener;
                        if (listener != null) {
                            listener.onError(i,"HiHealthKit inner error!    ");
                            Logger.e(TAG, "onResult", "listener.onError");
                        }
                    }
                }

            }

            @Override
            public void onDataChanged(int dataType, Bundle bundle) {
                Logger.e(TAG, "onDataChanged", JSON.toJSONString(bundle));
                SportRealtimeData sportRealtimeData = new SportRealtimeData();
                sportRealtimeData.setReturnCode(dataType);
                // This is provisional: when a bundle is present, the sportState value from the
                // bundle replaces it, and it becomes 0 if that key is missing.
                sportRealtimeData.setSportState(dataType);
                // With a null bundle, only the return code and sport state are filled; the
                // measurements and the timestamp are left as they are.
                if (bundle != null) {
                    Object distanceObj = bundle.get("distance");
                    Object durationObj = bundle.get("duration");
                    Object heartRateObj = bundle.get("heartRate");
                    Object speedObj = bundle.get("speed");
                    Integer distance = Convert.toInt(distanceObj);
                    Integer duration = Convert.toInt(durationObj);
                    Integer heartRate = Convert.toInt(heartRateObj);
                    Integer speedObj1 = Convert.toInt(speedObj);
                    // Each Convert result that is null, for example from a missing key, is stored
                    // as 0, so a reading of 0 cannot be told apart from an absent one.
                    sportRealtimeData.setDistance(distance == null ? 0 : distance);
                    sportRealtimeData.setDuration(duration == null ? 0 : duration);
                    sportRealtimeData.setHeartRate(heartRate == null ? 0 : heartRate);
                    sportRealtimeData.setSpeed(speedObj1 == null ? 0 : speedObj1);
                    sportRealtimeData.setTimeStamp(DateUtil.getUnixTimeByCalendar());

                    Integer calorie = Convert.toInt(bundle.get("calorie"));
                    sportRealtimeData.setCalorie(calorie == null ? 0 : calorie);

                    Integer pace = Convert.toInt(bundle.get("pace"));
                    sportRealtimeData.setPace(pace == null ? 0 : pace);

                    // This local variable exists only inside the if block; the comparison further
                    // down uses the sportState field.
                    Integer sportState = Convert.toInt(bundle.get("sportState"));
                    sportRealtimeData.setSportState(sportState == null ? 0 : sportState);

                    Double altitude = Convert.toDouble(bundle.get("altitude"));
                    sportRealtimeData.setAltitude(altitude == null ? 0 : altitude);

                    Integer totalSteps = Convert.toInt(bundle.get("totalSteps"));
                    sportRealtimeData.setTotalSteps(totalSteps == null ? 0 : totalSteps);

                    Integer stepRate = Convert.toInt(bundle.get("stepRate"));
                    sportRealtimeData.setStepRate(stepRate == null ? 0 : stepRate);

                    Integer totalCreep = Convert.toInt(bundle.get("totalCreep"));
                    sportRealtimeData.setTotalCreep(totalCreep == null ? 0 : totalCreep);

                    Float totalDescent = Convert.toFloat(bundle.get("totalDescent"));
                    sportRealtimeData.setTotalDescent(totalDescent == null ? 0 : totalDescent);
                }

                // The listener read and the compare-and-update of sportState happen together, so
                // concurrent pushes cannot both see the same previous type.
                synchronized (lockObj) {
                    RealTimeSportDataReadListener listener = (RealTimeSportDataReadListener) realTimeDataReadListener;
                    if (listener != null) {
                        Logger.e(TAG, "start onRunning", sportRealtimeData.toString());
                        listener.onRunning(sportRealtimeData);

                        //数据变化回调
                        if(dataType!=sportState){
                            sendCallBack(dataType,listener);
                            Logger.e(TAG, "sendCallBack", dataType+"");
                        }
                    }

                    // Updated even when no listener is set, so a change that arrives without a
                    // listener is not replayed once one is attached.
                    sportState=dataType;
                }
            }
        });
        // Only failures are forwarded. A String payload becomes the error message; otherwise a
        // fixed message is used.
        HiHealthDataStore.startSport(context, 258, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Object o) {
                Logger.e(TAG, "startSport", resultCode + " " + o);
                synchronized (lockObj) {
                    RealTimeSportDataReadListener listener = (RealTimeSportDataReadListener) realTimeDataReadListener;
                    if (listener != null && !isSuccess(resultCode)) {
                        if (o instanceof String) {
                            listener.onError(resultCode, (String) o);
                            Logger.e(TAG, "startSport onError", "");
                        } else {
                            listener.onError(resultCode, "HiHealth Kit inner error!");
                            Logger.e(TAG, "startSport onError", "HiHealth Kit inner error!");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        Logger.e(TAG,"stop", " ");
        // Stopping the session and unregistering are issued back to back. Their results arrive
        // separately, so the stop listener may get onSuccess from one and onError from the other.
        HiHealthDataStore.stopSport(context, new ResultCallback() {
            @Override
            public void onResult(int resultCode, Object o) {
                Logger.e(TAG,"stop",""+resultCode+o);
                synchronized (lockObj) {
                    RealTimeDataStopListener listener = (RealTimeDataStopListener) realTimeDataStopListener;
                    if (listener != null) {
                        if (isSuccess(resultCode)) {
                            listener.onSuccess();
                            Logger.e(TAG,"stop onSuccess", "");
                        } else {
                            listener.onError(resultCode,"HiHealthKit inner error!");
                            Logger.e(TAG,"stop onError", "HiHealthKit inner error!");
                        }
                    }
                }
            }
        });
        // Pushes that arrive during unregistration are ignored by this empty handler.
        HiHealthDataStore.unregisterSportData(context, new HiSportDataCallback() {
            @Override
            public void onDataChanged(int i, Bundle bundle) {
            }

            @Override
            public void onResult(int i) {
                synchronized (lockObj) {
                    RealTimeDataStopListener listener = (RealTimeDataStopListener) realTimeDataStopListener;
                    if (listener != null) {
                        // A successful unregistration is only logged; onSuccess comes solely from
                        // the stopSport result.
                        if (isSuccess(i)) {
                            Logger.e(TAG, "unregisterSportData onSuccess", "");
                        } else {
                            listener.onError(i,"HiHealthKit inner error!   ");
                        }
                    }
                }
            }
        });
    }
}
