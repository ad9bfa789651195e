/*
 * Date and time helpers that all work in the device's default time zone through Calendar. They
 * turn timestamps into yyyyMMdd integers, format dates, and map a clock-time string onto today.
 */
package com.huawei.hiresearch.common.utli;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类（本地时区）
 */
public class DateUtil {
    /**
     * Held as a pattern string because a new SimpleDateFormat is built per call; SimpleDateFormat
     * is not thread-safe, so a shared instance would need locking.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * 时间戳（毫秒）所在的日期，形如 20240101 的整数
     */
    public static int getIntDateFromTimeStamp(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Calendar.MONTH counts from 0, hence the +1; for example 5 March 2024 local time gives
        // 2024*10000 + 3*100 + 5 = 20240305.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前时间，毫秒时间戳
     */
    public static long getUnixTimeByCalendar() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(Date date) {
        // Locale.ROOT keeps the digits and separators the same on every device locale.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ROOT).format(date);
    }

    /**
     * 今天的指定时刻（HH:mm 或 HH:mm:ss）的毫秒时间戳；无法解析时返回 0
     */
    public static long getSpecificTime(String time) {
        // Picks the pattern by counting colon-separated parts: 08:30 splits into 2 parts and uses
        // HH:mm, while 08:30:15 splits into 3 and uses HH:mm:ss; a null time falls through to
        // HH:mm.
        String pattern = time != null && time.split(":").length > 2 ? "HH:mm:ss" : "HH:mm";
        Calendar clock = Calendar.getInstance();
        try {
            clock.setTime(new SimpleDateFormat(pattern, Locale.ROOT).parse(time));
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
        Calendar today = Calendar.getInstance();
        // The parsed Calendar sits on the epoch date, so only its hour, minute and second are
        // copied onto today; with HH:mm the seconds copied are 0.
        today.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, clock.get(Calendar.SECOND));
        // Zeroes milliseconds so the same time string gives the same timestamp on every call
        // within the day.
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }
}
