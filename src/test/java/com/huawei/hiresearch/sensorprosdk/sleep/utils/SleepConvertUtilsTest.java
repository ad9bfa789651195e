/*
 * Parses the sleep algorithm's JSON with ParseObjectUtils and expands each minute range into one
 * status point per minute with SleepConvertUtils.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepStatusPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The sleep algorithm's JSON into one status point per minute.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepConvertUtilsTest {
    @Test
    public void parsesMinuteStatusIntoPoints() {
        // The first entry spans 60000 to 240000 ms, three minutes, with one status digit per
        // minute in "123"; the second entry has only a start time and yields no points.
        String json = "{\"errCode\":0,\"statusInMinuteArr\":["
                + "{\"startTime\":60000,\"endTime\":240000,\"status\":\"123\"},"
                + "{\"startTime\":600000}]}";
        SleepAlgDetailData detail = ParseObjectUtils.parseDetailSleepObjectFromString(json);
        List<SleepStatusPoint> points = SleepConvertUtils.convertToStatusPoint(detail);
        assertEquals(3, points.size());
        // The third point is at 60000 + 2 × 60000 = 180000 and takes the digit 3.
        assertEquals(180000L, points.get(2).getTime());
        assertEquals(3, points.get(2).getStatus());
        // Text with no errCode and an empty array parses to null.
        assertNull(ParseObjectUtils.parseDetailSleepObjectFromString("{\"statusInMinuteArr\":[]}"));
    }
}
