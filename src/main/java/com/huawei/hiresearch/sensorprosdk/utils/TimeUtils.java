package com.huawei.hiresearch.sensorprosdk.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * time tuils
 */
public class TimeUtils {

    /**
     * 时间格式化格式 简写
     */
    public static final String DATE_FORMAT_THREE = "yyyyMMddHHmmss";

    /**
     * format time
     *
     * @param timeStamp timestamp
     * @return format string
     */
    public static String formatTime(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        // Uses the device's default time zone, so output matches the device's local time.
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(timeStamp));
    }

    /**
     * 根据设置的时间格式将时间字符串转为时间戳
     *
     * @param time    例如: 20210211162100(yyyyMMddHHmmss形式)
     * @param pattern 时间格式化格式
     * @return long 成功返回转换的时间戳 失败返回0
     */
    public static long parseTime(String time, String pattern) {
        long timeStamp = 0;
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ROOT);
            try {
                timeStamp = simpleDateFormat.parse(time).getTime();
            } catch (ParseException e) {
                return timeStamp;
            }
        }
        return timeStamp;
    }
}
