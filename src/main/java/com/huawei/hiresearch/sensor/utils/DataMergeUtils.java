/*
 * Combines per-metric health records that share a time key into single records. Spo2 and sport-sum
 * lists are folded into one result list. An entry is found by equals on a key object built from
 * each record's basic data, and the record's concrete class decides which field its point value
 * fills. Blood-sugar records are either deduplicated by equals or grouped into runs of the same
 * calendar day. In both cases they are copied field by field through reflection, where a later
 * positive value replaces an earlier one.
 */
package com.huawei.hiresearch.sensor.utils;

import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.sensor.model.bean.IPointData;
import com.huawei.hiresearch.sensor.model.bean.inner.InnerSportSumData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.InnerSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.bloodsugar.InnerBloodSugarData;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerLastSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMaxSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMeanSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.health.spo2.InnerMinSpo2Data;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerCalorie;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerDistance;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerIntensity;
import com.huawei.hiresearch.sensor.model.bean.inner.sport.sum.InnerStep;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DataMergeUtils {
    public static final String TAG = DataMergeUtils.class.getSimpleName();

    /**
     * Compares the calendar day of both start times, read as epoch milliseconds, in the device's
     * default time zone; end times are ignored. Example: starts at 23:59 and at 00:01 of the next
     * day give false.
     */
    public static <T extends InnerDeviceBasicData> boolean isSameDayData(T first, T second){
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(new Date(first.getDataStartTime()));
        c2.setTime(new Date(second.getDataStartTime()));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static List<InnerBloodSugarData> mergeBloodSugar(List<InnerBloodSugarData> data){
        List<InnerBloodSugarData> result = new ArrayList<>();
        if(null == data || data.size() < 1) {
            return result;
        }
        // Reflection covers only fields declared in InnerBloodSugarData itself, not fields
        // inherited from its superclasses.
        Field[] declaredFields = InnerBloodSugarData.class.getDeclaredFields();
        for (InnerBloodSugarData dt : data) {
            // contains and indexOf use equals, so the first element equal to dt is kept and later
            // equal ones are merged into it. The kept element is the caller's own object and is
            // changed in place.
            if (!result.contains(dt)) {
                result.add(dt);
            } else {
                InnerBloodSugarData exist = result.get(result.indexOf(dt));
                for (Field field : declaredFields) {
                    field.setAccessible(true);
                    try {
                        float value = field.getFloat(dt);
                        // Only positive values overwrite, so a zero or negative reading in a later
                        // duplicate never erases an earlier one. Example: kept values 5.2 and 0 in
                        // two fields, merged with a duplicate holding 0 and 6.1, give 5.2 and 6.1.
                        if (value > 0) {
                            field.setFloat(exist, value);
                        }
                    } catch (IllegalAccessException illegalAccessException) {
                        Logger.e(TAG,"mergeBloodSugar",illegalAccessException.toString());
                    }
                }

            }
        }
        return result;
    }

    /**
     * Handles any of the four Spo2 lists. result is filled in place and returned, and null or
     * empty data leaves it as it was.
     */
    public static List<InnerSpo2Data> mergeMaxSpo2Data(List<InnerSpo2Data> result, List<?> data){
        if(null == data || data.size() < 1) {
            return result;
        }
        for(Object max: data) {
            // Items must be both a point value and basic device data; anything else is skipped
            // without notice.
            if (!(max instanceof IPointData) || !(max instanceof InnerDeviceBasicData)) {
                continue;
            }
            // A new key object is built for every item. When an equal entry already exists, that
            // entry is updated and the new object is dropped.
            InnerSpo2Data start = new InnerSpo2Data((InnerDeviceBasicData) max);
            if (!result.contains(start)) {
                result.add(start);
            } else {
                start = result.get(result.indexOf(start));
            }
            setSpo2DataValue(max, start);
        }
        return result;
    }

    public static InnerBloodSugarData mergeOneDayData(List<InnerBloodSugarData> data){
        InnerBloodSugarData exist = new InnerBloodSugarData();
        if(null == data || data.size() < 1) {
            return exist;
        }
        // Start time comes from the first element and end time from the last, so the span covers
        // the day only when the caller passes the records in time order.
        exist.setDataStartTime(data.get(0).getDataStartTime());
        exist.setDataEndTime(data.get(data.size() - 1).getDataEndTime());

        Field[] declaredFields = InnerBloodSugarData.class.getDeclaredFields();
        // Every record is merged into a fresh object, so the inputs are not changed. For a field
        // set in several records, the last positive value wins.
        for (InnerBloodSugarData dt : data) {
            for (Field field : declaredFields) {
                field.setAccessible(true);
                try {
                    float value = field.getFloat(dt);
                    if (value > 0) {
                        field.setFloat(exist, value);
                    }
                } catch (IllegalAccessException illegalAccessException) {
                    Logger.e(TAG,"mergeBloodSugar",illegalAccessException.toString());
                }
            }
        }
        return exist;
    }

    public static List<InnerBloodSugarData> mergeSameDayBloodSugar(List<InnerBloodSugarData> data){
        // Null input gives null, while an empty list gives an empty list.
        if (data == null) {
            return null;
        }
        List<InnerBloodSugarData> result = new ArrayList<>();
        List<InnerBloodSugarData> temp = new ArrayList<>();
        for(InnerBloodSugarData dbt: data){
            if (temp.size() > 0){
                // Each record is compared with the first record of the current run, and a run
                // closes at the first record of another day. Example: days D1, D1, D2, D1 give
                // three merged records, because the last D1 is not adjacent to the first two.
                if (isSameDayData(temp.get(0), dbt)){
                    temp.add(dbt);
                } else {
                    InnerBloodSugarData data1 = mergeOneDayData(temp);
                    result.add(data1);
                    temp.clear();
                    temp.add(dbt);
                }
            } else {
                temp.add(dbt);
            }
        }
        // The final run never meets a record of another day inside the loop, so it is merged here.
        if (temp.size() > 0){
            InnerBloodSugarData data2 = mergeOneDayData(temp);
            result.add(data2);
            temp.clear();
        }
        return result;
    }

    public static List<InnerSpo2Data> mergeSpo2(List<InnerMaxSpo2Data> max,
                                                List<InnerMinSpo2Data> min,
                                                List<InnerMeanSpo2Data> mean,
                                                List<InnerLastSpo2Data> last) {
        List<InnerSpo2Data> result = new ArrayList<>();
        // Each call fills a different Spo2 field, so the call order affects only the order of
        // entries: keys first seen in max come first.
        mergeMaxSpo2Data(result, max);
        mergeMaxSpo2Data(result, min);
        mergeMaxSpo2Data(result, mean);
        mergeMaxSpo2Data(result, last);
        return result;
    }

    public static List<InnerSportSumData> mergeSportSum(List<InnerStep> step,
                                                        List<InnerDistance> distance,
                                                        List<InnerCalorie> calorie,
                                                        List<InnerIntensity> intensity) {
        List<InnerSportSumData> result = new ArrayList<>();
        // Passing true lets every list add new keys. An entry therefore exists for any key seen in
        // any of the four lists, with missing metrics left at their defaults.
        mergeSportSum(result, step, true);
        mergeSportSum(result, distance, true);
        mergeSportSum(result, calorie, true);
        mergeSportSum(result, intensity, true);
        return result;
    }

    public static InnerSpo2Data setSpo2DataValue(Object max, InnerSpo2Data start) {
        // The cast runs before the type checks, so the argument must be an IPointData. A type
        // other than the four Spo2 classes leaves start unchanged.
        int value = ((IPointData) max).getValue();
        if (max instanceof InnerMaxSpo2Data) {
            start.setMaxSpo2(value);
        } else if (max instanceof InnerMinSpo2Data) {
            start.setMinSpo2(value);
        } else if (max instanceof InnerMeanSpo2Data) {
            start.setMeanSpo2(value);
        } else if (max instanceof InnerLastSpo2Data) {
            start.setLastSpo2(value);
        }
        return start;
    }

    public static InnerSportSumData setSportSumData(Object max, int value, InnerSportSumData start) {
        // The value is written as given, so a later record for the same key and metric replaces
        // the earlier value rather than adding to it.
        if (max instanceof InnerStep) {
            start.setSteps(value);
        } else if (max instanceof InnerDistance) {
            start.setDistance(value);
        } else if (max instanceof InnerCalorie) {
            start.setCalories(value);
        } else if (max instanceof InnerIntensity) {
            start.setIntensity(value);
        }
        return start;
    }


    public static List<InnerSportSumData> mergeSportSum(List<InnerSportSumData> result, List<?> data, boolean isAddTogether) {
        if (data == null) {
            return result;
        }
        for (Object max: data) {
            if (!(max instanceof InnerDeviceBasicData) || !(max instanceof IPointData)) {
                continue;
            }
            InnerSportSumData start = new InnerSportSumData((InnerDeviceBasicData) max);
            if (!result.contains(start)) {
                // With isAddTogether false, only keys already present in result are updated, and
                // records for new keys are dropped without error.
                if (!isAddTogether) {
                    continue;
                }
                result.add(start);
            } else {
                start = result.get(result.indexOf(start));
            }
            int value = ((IPointData) max).getValue();
            setSportSumData(max, value, start);
        }
        return result;
    }


}
