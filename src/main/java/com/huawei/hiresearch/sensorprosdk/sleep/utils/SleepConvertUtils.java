/*
 * Expands the per-minute sleep samples of a SleepAlgDetailData into a flat list of
 * SleepStatusPoint, one point for each character of each sample's status string.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.utils;

import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepStatusPoint;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgSampleData;

import java.util.ArrayList;
import java.util.List;

public class SleepConvertUtils {

    private static final long ONE_MINUTE_MILLIS = 60 * 1000;

    /**
     * Never returns null: a null input or a null sample list gives an empty list.
     */
    public static List<SleepStatusPoint> convertToStatusPoint(SleepAlgDetailData sleepData) {
        List<SleepStatusPoint> list = new ArrayList<>();
        if (sleepData != null) {
            List<SleepAlgSampleData> algSampleDataList = sleepData.getSleepAlgSampleDataArray();
            if (algSampleDataList != null) {
                for (SleepAlgSampleData sleepAlgSampleData : algSampleDataList) {
                    long startTime = sleepAlgSampleData.getStartTime();
                    //endTime没有使用.
                    String statusString = sleepAlgSampleData.getStatus();
                    for (int ii = 0; ii < statusString.length(); ii++) {
                        // Subtracting '0' from a digit character gives its value, so a sample
                        // starting at T with status "302" gives the points (T,3), (T+60000,0) and
                        // (T+120000,2).
                        int statusValue = (int) (statusString.charAt(ii) - '0');
                        list.add(new SleepStatusPoint(startTime, statusValue));
                        startTime += ONE_MINUTE_MILLIS;
                    }
                }
            }

        }
        return list;
    }
}
