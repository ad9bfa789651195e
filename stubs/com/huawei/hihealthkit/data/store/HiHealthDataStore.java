// Stand-in for the phone health kit's data store (an outside SDK that no registry serves). It answers
// from what a test or a run put into it (the put* methods stand for the phone's health app and
// devices): record queries by type, time range and paging; the user profile; the real-time heart
// rate, RRI and sport streams. Each answer needs the read grant the SDK's permission configs name
// for it (HiHealthAuth), else ERR_NOT_AUTHORIZED. Answers come at once, on the calling thread.
package com.huawei.hihealthkit.data.store;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.HealthKitState;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hihealthkit.data.HiHealthData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HiHealthDataStore {
    /** Success of the real-time calls; the other calls answer 0 (a record query: its data type). */
    public static final int REAL_TIME_SUCCESS = 100000;
    public static final int ERR_NOT_AUTHORIZED = 50000;
    public static final int ERR_NO_DATA = 50003;
    public static final int ERR_PARAM = 50031;
    public static final int ERR_ALREADY_RUNNING = 50035;
    public static final int ERR_NOT_RUNNING = 50036;

    /** Read grants of the calls that are not record queries (as the SDK's permission configs name them). */
    private static final int HEART_REAL_TIME = 50001;
    private static final int SPORT_REAL_TIME = 101003;
    private static final int USER_SEX_AGE = 101001;
    private static final int USER_FEATURE = 101002;

    /** Keys of the real-time streams in HealthKitState.realTimeListeners. */
    private static final String HEART_RATE = "heartRate";
    private static final String RRI = "rri";

    public static void execQuery(Context context, HiHealthDataQuery query, int timeout, ResultCallback callback) {
        if (query == null) {
            callback.onResult(ERR_PARAM, "query is missing");
            return;
        }
        HealthKitState state = HealthKitState.of(context);
        List<HiHealthData> found = new ArrayList<>();
        synchronized (state) {
            if (!state.readGrants.contains(query.getSampleType())) {
                callback.onResult(ERR_NOT_AUTHORIZED, "no read permission for " + query.getSampleType());
                return;
            }
            for (HiHealthData data : state.records) {
                if (data.getType() == query.getSampleType() && data.getStartTime() >= query.getStartTime()
                    && data.getStartTime() <= query.getEndTime()) {
                    found.add(data);
                }
            }
        }
        HiHealthDataQueryOption option = query.getOption();
        Comparator<HiHealthData> byStart = Comparator.comparingLong(HiHealthData::getStartTime);
        Collections.sort(found, option.getOrder() == 1 ? byStart.reversed() : byStart);
        int from = Math.min(Math.max(option.getOffset(), 0), found.size());
        int to = option.getLimit() > 0 ? Math.min(from + option.getLimit(), found.size()) : found.size();
        callback.onResult(query.getSampleType(), new ArrayList<>(found.subList(from, to)));
    }

    public static void startReadingHeartRate(Context context, HiRealTimeListener listener) {
        startReading(context, HEART_RATE, listener);
    }

    public static void stopReadingHeartRate(Context context, HiRealTimeListener listener) {
        stopReading(context, HEART_RATE, listener);
    }

    public static void startReadingRri(Context context, HiRealTimeListener listener) {
        startReading(context, RRI, listener);
    }

    public static void stopReadingRri(Context context, HiRealTimeListener listener) {
        stopReading(context, RRI, listener);
    }

    /** Both real-time streams need the heart rate read grant. */
    private static void startReading(Context context, String stream, HiRealTimeListener listener) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            if (!state.readGrants.contains(HEART_REAL_TIME)) {
                listener.onResult(ERR_NOT_AUTHORIZED);
                return;
            }
            state.realTimeListeners.put(stream, listener);
        }
        listener.onResult(REAL_TIME_SUCCESS);
    }

    private static void stopReading(Context context, String stream, HiRealTimeListener listener) {
        HealthKitState state = HealthKitState.of(context);
        boolean wasReading;
        synchronized (state) {
            wasReading = state.realTimeListeners.remove(stream) != null;
        }
        listener.onResult(wasReading ? REAL_TIME_SUCCESS : ERR_NOT_RUNNING);
    }

    public static void registerSportData(Context context, HiSportDataCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            if (!state.readGrants.contains(SPORT_REAL_TIME)) {
                callback.onResult(ERR_NOT_AUTHORIZED);
                return;
            }
            state.sportCallback = callback;
        }
        callback.onResult(REAL_TIME_SUCCESS);
    }

    public static void unregisterSportData(Context context, HiSportDataCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        boolean wasRegistered;
        synchronized (state) {
            wasRegistered = state.sportCallback != null;
            state.sportCallback = null;
        }
        callback.onResult(wasRegistered ? REAL_TIME_SUCCESS : ERR_NOT_RUNNING);
    }

    public static void startSport(Context context, int sportType, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            if (state.sportType != null) {
                callback.onResult(ERR_ALREADY_RUNNING, "a sport is running");
                return;
            }
            state.sportType = sportType;
        }
        callback.onResult(0, null);
    }

    public static void stopSport(Context context, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        boolean wasRunning;
        synchronized (state) {
            wasRunning = state.sportType != null;
            state.sportType = null;
        }
        if (wasRunning) {
            callback.onResult(0, null);
        } else {
            callback.onResult(ERR_NOT_RUNNING, "no sport is running");
        }
    }

    /** Read by the SDK through reflection, as are the three below. */
    public static void getGender(Context context, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        answerProfile(state, USER_SEX_AGE, state.gender, callback);
    }

    public static void getBirthday(Context context, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        answerProfile(state, USER_SEX_AGE, state.birthday, callback);
    }

    public static void getWeight(Context context, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        answerProfile(state, USER_FEATURE, state.weight, callback);
    }

    public static void getHeight(Context context, ResultCallback callback) {
        HealthKitState state = HealthKitState.of(context);
        answerProfile(state, USER_FEATURE, state.height, callback);
    }

    private static void answerProfile(HealthKitState state, int grant, Object value, ResultCallback callback) {
        boolean granted;
        synchronized (state) {
            granted = state.readGrants.contains(grant);
        }
        if (!granted) {
            callback.onResult(ERR_NOT_AUTHORIZED, "no read permission for " + grant);
        } else if (value == null) {
            callback.onResult(ERR_NO_DATA, "not set in the user profile");
        } else {
            callback.onResult(0, value);
        }
    }

    /** Stand-in input: a record the phone's health app stored. */
    public static void putRecord(Context context, HiHealthData data) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            state.records.add(data);
        }
    }

    /** Stand-in input: the user's profile (gender, birthday yyyyMMdd, height in cm, weight in kg). */
    public static void putUserInfo(Context context, Integer gender, Integer birthday, Integer height, Float weight) {
        HealthKitState state = HealthKitState.of(context);
        synchronized (state) {
            state.gender = gender;
            state.birthday = birthday;
            state.height = height;
            state.weight = weight;
        }
    }

    /** Stand-in input: a heart rate reading (JSON text) from the worn device, sent to the reader if one listens. */
    public static void putHeartRate(Context context, String json) {
        putReading(context, HEART_RATE, json);
    }

    /** Stand-in input: an RRI reading (JSON text), sent to the reader if one listens. */
    public static void putRri(Context context, String json) {
        putReading(context, RRI, json);
    }

    private static void putReading(Context context, String stream, String json) {
        HealthKitState state = HealthKitState.of(context);
        HiRealTimeListener listener;
        synchronized (state) {
            listener = state.realTimeListeners.get(stream);
        }
        if (listener != null) {
            listener.onChange(REAL_TIME_SUCCESS, json);
        }
    }

    /** Stand-in input: the running sport's state and values, sent to the registered callback while a sport runs. */
    public static void putSportData(Context context, int sportState, Bundle data) {
        HealthKitState state = HealthKitState.of(context);
        HiSportDataCallback callback;
        synchronized (state) {
            callback = state.sportType == null ? null : state.sportCallback;
        }
        if (callback != null) {
            callback.onDataChanged(sportState, data);
        }
    }
}
