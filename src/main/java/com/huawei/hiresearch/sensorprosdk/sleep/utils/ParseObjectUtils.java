/*
 * Converts a JSON string produced by the sleep algorithm into a SleepAlgDetailData. The public
 * entry method reads the required top-level errCode, then passes each optional array (errCodeArr,
 * statusInDayArr, statusInMinuteArr) to a list parser, which calls a per-element parser. Element
 * parsers catch their own JSONException, log it and return null, so one bad element is dropped
 * while the rest of its array is kept. A JSONException that reaches the entry method makes the
 * whole result null, for example from invalid JSON, a missing errCode, or an array element that is
 * not an object.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.utils;

import android.util.Log;

import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.AlgErrorCode;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgSampleData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgStatisticData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseObjectUtils {
    private static final String TAG = "ParseObjectUtils";
    /**
     * All three keys are required. If any is missing or can't be read as a number, the exception
     * is logged and null is returned, which makes the list parser skip this entry.
     */
    private static AlgErrorCode parseAlgErrCodeObject(JSONObject jsonObject) {
        if(jsonObject == null) {
            return null;
        }
        try {
            int errCode = jsonObject.getInt("errCode");
            long startTime = jsonObject.getLong("startTime");
            long endTime = jsonObject.getLong("endTime");
            AlgErrorCode object = new AlgErrorCode();
            object.setErrCode(errCode);
            object.setStartTime(startTime);
            object.setEndTime(endTime);
            return object;
        } catch (JSONException exception) {
            Log.e(TAG, "json parseAlgErrCodeObject error:" + exception.getMessage());
        }
        return null;
    }

    /**
     * Example: for three objects where the second lacks endTime, the result is a list of two. If
     * all three fail, the list is empty and null is returned instead.
     */
    private static List<AlgErrorCode> parseAlgErrCodeObjectList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null){
            return null;
        }
        List<AlgErrorCode> list = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            // getJSONObject throws for an element that is not an object. That exception is not
            // caught here and aborts the whole parse in parseDetailSleepObjectFromString.
            JSONObject jsonObj = jsonArray.getJSONObject(index);
            AlgErrorCode object = parseAlgErrCodeObject(jsonObj);
            if(object != null) {
                list.add(object);
            }
        }
        int size = list.size();
        // Returning null rather than an empty list lets the caller leave the field unset when
        // nothing usable was parsed.
        return size > 0 ? list : null;
    }

    private static SleepAlgStatisticData parseDayStatusObject(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        Log.i("parseDayStatusObject", jsonObject.toString());
        try {
            SleepAlgStatisticData object = new SleepAlgStatisticData();
            // All eleven keys below are required. One missing or unreadable key discards the whole
            // day entry rather than leaving a partly filled object.
            object.setGoBedTime(jsonObject.getLong("goBedTime"));
            object.setStartTime(jsonObject.getLong("startTime"));
            object.setFallAsleepTime(jsonObject.getLong("fallAsleepTime"));
            object.setWakeUpTime(jsonObject.getLong("wakeUpTime"));

            object.setDeepSleepPartCnt(jsonObject.getInt("deepSleepPartCnt"));
            object.setSleepEfficiency(jsonObject.getInt("sleepEfficiency"));
            object.setSleepLatency(jsonObject.getInt("sleepLatency"));
            object.setSleepScore(jsonObject.getInt("sleepScore"));
            object.setSleepScoreOrign(jsonObject.getInt("sleepScoreOrign"));
            object.setSnoreFreq(jsonObject.getInt("snoreFreq"));
            // validData is the only value here read as a double; the counters and scores above are
            // read as ints.
            object.setValidData(jsonObject.getDouble("validData"));
            return object;
        }catch (JSONException exception) {
            Log.e(TAG, "json parseDayStatusObject error:" + exception.getMessage());
        }
        return null;
    }

    /**
     * Uses the same keep-valid, drop-invalid, null-if-empty rules as parseAlgErrCodeObjectList.
     */
    private static List<SleepAlgStatisticData> parseDayStatusObjectList(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null){
            return null;
        }
        List<SleepAlgStatisticData> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);

            SleepAlgStatisticData object = parseDayStatusObject(jsonObj);
            if (object != null) {
                list.add(object);
            }
        }
        int size = list.size();
        return size > 0 ? list : null;
    }

    /**
     * Returns null for null or empty input and for any JSONException that reaches this method.
     * Otherwise errorCode is always set, and each of the three lists is set only when its key
     * exists and at least one element parsed.
     */
    public static SleepAlgDetailData parseDetailSleepObjectFromString(String statusInfo) {
        if (statusInfo == null || statusInfo.isEmpty()) {
            return null;
        }
        try {
            SleepAlgDetailData sleepAlgDetailData = new SleepAlgDetailData();
            JSONObject jsonObject = new JSONObject(statusInfo);
            // errCode is mandatory: without it the whole string is rejected, even if the arrays
            // are valid.
            int errCode = jsonObject.getInt("errCode");
            sleepAlgDetailData.setErrorCode(errCode);
            // The has() check makes each array optional. An absent key leaves the matching field
            // untouched, but a present key whose value is not an array throws and rejects
            // everything.
            if (jsonObject.has("errCodeArr")) {
                JSONArray errCodeArray = jsonObject.getJSONArray("errCodeArr");
                List<AlgErrorCode> list = parseAlgErrCodeObjectList(errCodeArray);
                if (list != null) {
                    sleepAlgDetailData.setErrCodeArr(list);
                }
            }
            if (jsonObject.has("statusInDayArr")) {
                JSONArray sleepDayStatusArray = jsonObject.getJSONArray("statusInDayArr");
                List<SleepAlgStatisticData> list = parseDayStatusObjectList(sleepDayStatusArray);
                if (list != null) {
                    sleepAlgDetailData.setSleepAlgStatisticDataArray(list);
                }
            }
            if (jsonObject.has("statusInMinuteArr")) {
                JSONArray sleepDayStatusArray = jsonObject.getJSONArray("statusInMinuteArr");
                List<SleepAlgSampleData> list = parseMinuteStatusObjectList(sleepDayStatusArray);
                if(list != null) {
                    sleepAlgDetailData.setSleepAlgSampleDataArray(list);
                }
            }
            return sleepAlgDetailData;
        } catch (JSONException exception) {
            Log.e(TAG, "json transfer error:" + exception.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Each minute sample needs startTime, endTime and status. Any missing key drops only this
     * sample.
     */
    private static SleepAlgSampleData parseMinuteStatusObject(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        SleepAlgSampleData sleepAlgSampleData = new SleepAlgSampleData();
        try {
            sleepAlgSampleData.setStartTime(jsonObject.getLong("startTime"));
            sleepAlgSampleData.setEndTime(jsonObject.getLong("endTime"));
            sleepAlgSampleData.setStatus(jsonObject.getString("status"));
            return sleepAlgSampleData;
        } catch (JSONException exception) {
            Log.e(TAG, "json transfer error:" + exception.getMessage());
        }
        return null;
    }

    /**
     * Same filtering and null-if-empty behaviour as the other two list parsers.
     */
    private static List<SleepAlgSampleData> parseMinuteStatusObjectList(JSONArray jsonArray) throws JSONException {
        if(jsonArray == null) {
            return null;
        }
        List<SleepAlgSampleData> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);

            SleepAlgSampleData sleepAlgSampleData = parseMinuteStatusObject(jsonObj);
            if (sleepAlgSampleData != null) {
                list.add(sleepAlgSampleData);
            }
        }
        int size = list.size();
        return size > 0 ? list : null;
    }
}
