/*
 * Static helpers that build strings in fixed orders, fill caller-supplied HashMaps with pairs or
 * colours, write log lines ending in a number or message, and wrap PluginError values through
 * Failure.of. Two of them pass the wrapped failure on through SensorFrame.dispatch. No state is
 * kept between calls; methods that mutate change only the map or builder the caller passes in.
 */
package app.util;

import app.parcel.Logger2;

import com.google.common.collect.ImmutableList;

import callback.Callback;
import callback.CallbackAdapter;

import diagnostics.Checks;

import webview.PluginError;
import webview.SensorFrame;

import decode.Failure;

import android.graphics.Color;
import android.util.Log;

import com.huawei.secure.android.common.encrypt.utils.b_2;

import java.util.Collections;
import java.util.HashMap;

import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

import results.ResultHolder;

import registry.CallbackRegistry;

// Shared routines for string building, map filling, logging and error replies.
public abstract class AppHelpers {

    public static void makeUnmodifiable(HashMap map) {
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Keys go in A then B, so if keyA equals keyB the map ends up holding valueB; valueB is boxed
     * to Integer on insertion.
     */
    public static void putTwoEntries(HashMap map, String keyA, Integer valueA, int valueB, String keyB) {
        map.put(keyA, valueA);
        map.put(keyB, valueB);
    }

    public static void logError(int code, String prefix, String tag) {
        // The message is the prefix followed by the decimal code, e.g. prefix "status " and code
        // 404 give "status 404".
        Log.e(tag, new StringBuilder(prefix).append(code).toString());
    }

    public static void postErrorEvent(String message, String code, String details) {
        Failure.of(new PluginError(message, code, details));
    }

    public static int combineHash(int left, int multiplier, String right) {
        // Adds left to the string's hash before multiplying, and int overflow wraps silently; e.g.
        // right "a" (hash 97), left 1 and multiplier 31 give (97 + 1) * 31 = 3038. A null right
        // throws NullPointerException.
        return (right.hashCode() + left) * multiplier;
    }

    public static ClassCastException createCastException(Object value) {
        // getClass() throws NullPointerException for a null value, so a null fails here instead of
        // getting the ClassCastException back.
        value.getClass();
        return new ClassCastException();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithInts(String prefix, String middle, String suffix, int first, int second) {
        // The ints sit between the strings: prefix "(", first 3, middle ",", second 4 and suffix
        // ")" give "(3,4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatWithThrowable(String a, String b, String c, Throwable d) {
        // The throwable's toString text goes right after a and before b and c, not last as the
        // parameter order suggests.
        return new StringBuilder(a).append(d).append(b).append(c).toString();
    }

    public static StringBuilder newBuilderWithLong(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static StringBuilder newBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static StringBuilder newBuilder3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * existing keeps its old text plus index and separator; only a copy of its text goes into
     * target, and the caller gets a fresh empty builder to continue with. E.g. existing "x", index
     * 2 and separator ";" append "x2;" to target.
     */
    public static StringBuilder appendAndReset(StringBuilder existing, int index, String separator, StringBuilder target) {
        existing.append(index);
        existing.append(separator);
        target.append(existing.toString());
        return new StringBuilder();
    }

    public static HashMap mapOf(Class type, ProtobufConfig value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static HashMap newClassMap(Class type, ProtobufConfig value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static ImmutableList registerAndGet(int id, IntEncoding watcher, ImmutableList.Builder series) {
        // The builder keeps the new config after build, so later calls on the same builder return
        // a list that still contains it.
        series.add(new ProtobufConfig(id, watcher));
        return series.build();
    }

    public static void validateAll(int a, int b, int c, int d, int e) {
        Checks.check(a);
        Checks.check(b);
        Checks.check(c);
        Checks.check(d);
        Checks.check(e);
    }

    public static void putColor(int red, int green, int blue, HashMap map, String key) {
        // Color.rgb packs the components into an opaque ARGB int, e.g. 255, 0, 0 give 0xFFFF0000;
        // each component is expected in 0 to 255.
        map.put(key, Color.rgb(red, green, blue));
    }

    public static void appendFields(int first, int second, String sep1, String sep2, StringBuilder builder) {
        builder.append(first);
        builder.append(sep1);
        builder.append(second);
        builder.append(sep2);
    }

    public static void logWarning(int code, String prefix, String tag) {
        Logger2.warn(tag, new StringBuilder(prefix).append(code).toString());
    }

    public static void putIntPair(int value, HashMap map, String keyA, int valueB, String keyB) {
        map.put(keyA, value);
        map.put(keyB, valueB);
    }

    public static void registerListener(Callback listener, CallbackRegistry builder) {
        builder.add(new CallbackAdapter(listener));
    }

    public static void sendEvent(PluginError error, String messageId, Object errorContext) {
        SensorFrame.dispatch(messageId, errorContext, ResultHolder.wrap(Failure.of(error)));
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        // Appends to the caller's builder, which keeps the exception text afterwards; a null
        // message is appended as "null".
        message.append(e.getMessage());
        b_2.b(tag, message.toString());
    }

    public static void requireNull(Object value) {
        // Only null passes; any other value ends in ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logMessage(String prefix, String message, String tag) {
        Logger2.warn(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void postEvent(String message, String code, String details, String messageId, Object errorContext) {
        // Same dispatch path as sendEvent, except that the PluginError is built here from the
        // three strings.
        SensorFrame.dispatch(messageId, errorContext, ResultHolder.wrap(Failure.of(new PluginError(message, code, details))));
    }
}
