package com.huawei.hiresearch.common.log;

import android.util.Log;

import java.text.MessageFormat;

/**
 * Log helper of the research SDKs on top of android.util.Log. Each line reads "method: message",
 * where the message is a MessageFormat pattern ("{0}") filled with the arguments; a Throwable as
 * the last argument is logged with its stack trace.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String method, String format, Object... args) {
        Log.d(tag, message(method, format, args), throwable(args));
    }

    public static void i(String tag, String method, String format, Object... args) {
        Log.i(tag, message(method, format, args), throwable(args));
    }

    public static void w(String tag, String method, String format, Object... args) {
        Log.w(tag, message(method, format, args), throwable(args));
    }

    public static void e(String tag, String method, String format, Object... args) {
        Log.e(tag, message(method, format, args), throwable(args));
    }

    private static String message(String method, String format, Object... args) {
        String text = format;
        if (format != null && args != null && args.length > 0) {
            try {
                text = MessageFormat.format(format, args);
            } catch (IllegalArgumentException e) {
                text = format;
            }
        }
        return method + ": " + text;
    }

    private static Throwable throwable(Object... args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
