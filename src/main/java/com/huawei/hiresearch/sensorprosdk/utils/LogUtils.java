/*
 * Static logging facade: each public level method funnels into logInner, which does nothing while
 * the open flag is false, lazily starts a LogFileHandler, filters by level and tag through
 * AccessManager, prefixes the app-version string and splits the text into 1000-character chunks.
 * Each chunk goes to logcat for info, warn and error, and is timestamped, buffered and handed to
 * the file handler under the class lock. setOpen(true) must be called before any output happens.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUtils {
    static final String TAG = "LogUtils";

    private static final String LOGPRE_SPLIT = "|";
    private static final String LOGPRE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS|";
    /**
     * Chunk size for logInner: a 2500-character message is emitted as chunks of 1000, 1000 and
     * 500, each sent to logcat and the file separately.
     */
    private static final int LOGCAT_MESSAGE_MAX_LENTH = 1000;

    private static boolean open;
    private static String APP_VERSION = "UNSETTED";
    /**
     * Built once at class initialisation and never reassigned here, so every message begins with
     * "UNSETTED|".
     */
    private static String LOGPRE_APPVER = APP_VERSION + LOGPRE_SPLIT;

    /**
     * Set true in the static block and never changed here, so info, debug and verbase always go
     * through the AccessManager check.
     */
    private static boolean checkable;
    private static AccessManager accessManager = new AccessManager();
    private static LogFileHandler logFileHandler;

    private static StringBuffer logFileBuffer = new StringBuffer();

    public static void init() {

    }

    static {
        checkable = true;
    }

    /**
     * Record level enumeration
     *
     */
    public static class LOGTYPE {
        static int UNDEF = 10;

        // V小于I
        static int V = 0;

        static int D = 1;

        static int I = 2;

        static int W = 3;

        static int E = 4;
    }

    /**
     * Warn and error also pass true, so they are still checked; their level is above I, so only a
     * null tag drops them.
     */
    public static void warn(String tag, Object... args) {
        logInner(true, LOGTYPE.W, tag, args);
    }

    public static void error(String tag, Object... args) {
        logInner(true, LOGTYPE.E, tag, args);
    }

    public static void info(String tag, Object... args) {
        logInner(checkable, LOGTYPE.I, tag, args);
    }

    /**
     * Level D is below I, so with checkable true every debug call is dropped; verbase with level V
     * likewise.
     */
    public static void debug(String tag, Object... args) {
        logInner(checkable, LOGTYPE.D, tag, args);
    }

    public static void verbase(String tag, Object... args) {
        logInner(checkable, LOGTYPE.V, tag, args);
    }

    /**
     * 判断日志是否已开启
     *
     * @return 开启返回true
     */
    public static boolean isOpen() {

        return open;
    }

    /**
     * 设置日志模块开关<br>
     * 关闭后,控制台输出,日志文件输出等功能将失效
     *
     * @param open 开关开启为true
     */
    public static void setOpen(boolean open) {
        LogUtils.open = open;
    }

    /**
     * Only I, W and E reach logcat; any other level is skipped here, though saveToFile is still
     * called for it.
     */
    private static void log2Cat(int type, String tag, String message) {
        if (type == LOGTYPE.I) {
            Log.i(tag, message);
        } else if (type == LOGTYPE.W) {
            Log.w(tag, message);
        } else if (type == LOGTYPE.E) {
            Log.e(tag, message);
        }
    }

    /**
     * 日志主体
     *
     * @param checkable 是否进行权限检查
     * @param type 日志类型 {@link LOGTYPE}
     * @param tag 日志标签
     * @param args Object数组,依次拼接为日志内容
     */
    private static void logInner(boolean checkable, int type, String tag, Object... args) {
        // When logging is closed nothing happens, not even starting the file handler.
        if (isOpen() == false) {
            return;
        }
        // Created and started on the first log call while logging is open. The check is made under
        // the class lock.
        synchronized (LogUtils.class) {
            if (logFileHandler == null) {
                logFileHandler = new LogFileHandler();
                logFileHandler.start();
            }
        }

        if (checkable == true) {
            if (!accessManager.check(type, tag)) {
                return;
            }
        }

        // Null only when no args are given, in which case nothing is logged.
        String message = buildMessage(args, LOGPRE_APPVER);
        if (message != null) {
            String iterRet = "";
            int currentLength = message.length();

            // Each pass logs the head of message and keeps the rest in iterRet; the else branch
            // sets currentLength to zero, so the last chunk of at most 1000 characters ends the
            // loop after being logged.
            while (currentLength != 0) {
                if (message.length() > LOGCAT_MESSAGE_MAX_LENTH) {
                    iterRet = message.substring(LOGCAT_MESSAGE_MAX_LENTH);
                    message = message.substring(0, LOGCAT_MESSAGE_MAX_LENTH);
                    currentLength = iterRet.length();
                } else {
                    iterRet = "";
                    currentLength = iterRet.length();
                }

                log2Cat(type, tag, message);
                saveToFile(tag, message);

                // prepare for the next.
                message = iterRet;
            }
        }
    }

    private static void saveToFile(String tag, String message) {
        try {
            StringBuilder builder = new StringBuilder();
            // Each line reads timestamp|tag|message; the time format already ends with the
            // separator.
            String timePre = getTimePrefix();

            builder.append(timePre).append(tag).append(LOGPRE_SPLIT)
                    .append(message);

            if (logFileBuffer == null) {
                {
                    Log.e(TAG, "logFileBuffer null");
                }
                return;
            } else {
                logFileBuffer.append(builder.toString() + "\n");

                String msgbody;
                // Reading, clearing and forwarding under the class lock keeps two threads from
                // sending the same text; delete removes only the length just read, so a line
                // appended after toString stays for the next drain. logFileHandler is non-null
                // because logInner created it first.
                synchronized (LogUtils.class) {
                    msgbody = logFileBuffer.toString();
                    logFileBuffer.delete(0, msgbody.length());
                    logFileHandler.handleMessage(msgbody);
                }
            }
        } catch (OutOfMemoryError error) {
            {
                // On out-of-memory this line is dropped and only reported to logcat.
                Log.e(TAG, "logFileBuffer outofmemoryerror");
            }
        }
    }

    /**
     * 块级权限控制<br>
     * 将日志进行分类,输出前进行插口条件检查
     *
     */
    public static class AccessManager {
        /**
         * Only a null tag is refused.
         */
        private boolean checkBlankList(String tag) {
            if (tag == null) {
                return false;
            }
            return true;
        }

        /**
         * Rejects V and D, whose values are below I.
         */
        private boolean checkLevel(int level) {
            if (level < LOGTYPE.I) {
                return false;
            }
            return true;
        }

        /**
         * 判断此类日志在当前环境是否应该输出
         *
         * @param type 日志类型 {@link LOGTYPE}
         * @param tag  日志标签
         * @return 判断结果
         */
        public boolean check(int type, String tag) {
            if (!checkLevel(type)) {
                return false;
            }
            if (!checkBlankList(tag)) {
                return false;
            }
            return true;
        }
    }

    ;

    /**
     * 日志消息的前缀为日志的产生时间<br>
     * 格式默认```yyyy-MM-dd HH:mm:ss:SSS|```
     *
     * @return 返回当前时间，ENGLISH时间格式
     */
    private static String getTimePrefix() {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe and
        // logging may come from several threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(LOGPRE_TIME_FORMAT, Locale.ENGLISH);
        return simpleDateFormat.format(System.currentTimeMillis());
    }

    private static String buildMessage(Object[] args, String... prefixs) {
        if (args == null || args.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Prefixes are used only when the first is non-null; null args are appended as the text
        // null.
        if (prefixs != null && prefixs[0] != null) {
            for (String string : prefixs) {
                builder.append(string);
            }
        }
        for (Object object : args) {
            builder.append(object);
        }
        return builder.toString();
    }

    public static String getLogDirPath() {
        return LogFileHandler.getLogDirPath();
    }
}
