/*
 * Static helpers for device identity, number parsing, four-decimal rounding and masking strings.
 * The identity path in getPhoneUdid(Context, boolean) is a chain of fallbacks: a UDID read by
 * reflection, then the IMEI or a serial-number digest, and finally the Android ID. Along that
 * chain null and the empty string mean different things. System values are read by reflection, and
 * the lookups turn failures into null, empty strings, 0 or -1 instead of throwing. The static
 * phoneUdid field is only a holder filled by setPhoneUdid; none of the Context-based lookups write
 * it.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * 公共工具类
 */
public class CommonUtil {
    /**
     * Radix used by the one-argument parse helpers, so "ff" parses to 255.
     */
    public static final int CONVERT_RADIX_16 = 16;
    public static final int INVALID_NUMBER_TYPE = -1;
    public static final String W1_NAME = "HUAWEI WATCH";
    private static final String TAG = CommonUtil.class.getSimpleName();
    /**
     * Class and method names resolved by reflection in getEmuiVersionCodeExImpl to reach the
     * static get(String) property reader.
     */
    private static final String SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties";
    private static final String GET_METHOD_NAME = "get";
    // 检查是否是emui系统 获取键值
    private static final String EMUI_VERSION_KEY = "ro.build.version.emui";
    /**
     * Mutable shared holder written by setPhoneUdid and read by getPhoneUdid(); it starts empty
     * and the Context-based lookups never touch it.
     */
    public static String phoneUdid = "";

    /**
     * 检测是否为鸿蒙系统
     *
     * @return <code>true</code> 为鸿蒙系统
     * <code>false</code> 不为鸿蒙系统
     */
    public static boolean isHarmony() {
        return SystemInfo.isHarmonySystem();
    }

    /**
     * 判断是否华为设备(emui或者鸿蒙)
     *
     * @return 是否华为设备
     */
    public static boolean isHuaweiSystem() {
        // True when either SystemInfo check or isHarmony reports the vendor system; getPhoneUdid
        // uses this to choose between the reflected UDID and the serial-number path.
        return SystemInfo.isEmuiSystem() || isHarmony();
    }

    /**
     * 将浮点数组元素变成4位浮点数
     *
     * @param src 待处理的数组
     * @return 处理后的数组
     */
    public static double[] double2Four(double[] src) {
        double[] dst = new double[src.length];
        for (int i = 0; i < src.length; i++) {
            // new BigDecimal(double) takes the exact binary value, and HALF_UP at scale 4 then
            // rounds it, e.g. 1.23456 becomes 1.2346. A NaN or infinite element makes the
            // constructor throw NumberFormatException, and src must not be null.
            BigDecimal bigDecimal = new BigDecimal(src[i]);
            bigDecimal = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP);
            dst[i] = bigDecimal.doubleValue();
        }
        return dst;
    }

    /**
     * 将浮点数组元素变成4位浮点数
     *
     * @param src 待处理的数组
     * @return 处理后的数组
     */
    public static float[] float2Four(float[] src) {
        float[] dst = new float[src.length];
        for (int i = 0; i < src.length; i++) {
            // Same rounding as double2Four, but the float is widened to double first and the
            // rounded value is narrowed back to float, so it may not print as exactly four
            // decimals.
            BigDecimal bigDecimal = new BigDecimal(src[i]);
            bigDecimal = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP);
            dst[i] = bigDecimal.floatValue();
        }
        return dst;
    }

    /**
     * 关键字模糊化保护
     *
     * @param data        原始关键字
     * @param firstNumber 前面不改变的位数
     * @param endNumber   后面不改变的位数
     * @return 处理后字符串
     */
    private static String fuzzy(String data, int firstNumber, int endNumber) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        int dataLength = data.length();

        // Negative counts, or too few characters to leave anything between the kept prefix and
        // suffix, give a fixed mask. For example, length 4 with 2 and 2 kept returns "***".
        if (firstNumber < 0 || endNumber < 0 || dataLength <= firstNumber + endNumber) {
            return "***";
        }
        StringBuilder builder = new StringBuilder(data);
        // Only the starting capacity; the builder grows when more than 16 characters are masked.
        final int maxFuzzyLength = 16;
        StringBuilder fuzzyBuilder = new StringBuilder(maxFuzzyLength);
        for (int i = 0; i < dataLength - firstNumber - endNumber; i++) {
            fuzzyBuilder.append("*");
        }
        String str = fuzzyBuilder.toString();
        // Replaces the span [firstNumber, length - endNumber) with the same number of asterisks,
        // so the length is kept: "abcdefghi" with 3 and 4 becomes "abc**fghi".
        builder.replace(firstNumber, dataLength - endNumber, str);
        return builder.toString();
    }

    /**
     * 模糊化字符串，保留首尾部分字符
     *
     * @param data 待模糊的字符串
     * @return 模糊的字符串
     */
    public static String fuzzyData(String data) {
        final int size2 = 2;
        final int size3 = 3;
        final int size8 = 8;
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        int length = data.length();
        // Length 1 or 2 always yields two asterisks, whatever the input.
        if (length <= size2) {
            return "**";
        } else if (length <= size8) {
            // Keeps one leading and length/3 - 1 trailing characters. Length 6 keeps 1 and 1
            // ("abcdef" becomes "a****f"), and length 3 keeps 1 and 0 ("abc" becomes "a**").
            return fuzzy(data, 1, length / size3 - 1);
        } else {
            // Nine or more characters keep the first 3 and the last 4, so at least 2 are masked.
            return fuzzy(data, size3, 4);
        }
    }

    /**
     * 获取android id
     *
     * @param context android.content.Context
     * @return android id
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取华为BuildEx类中的udid
     *
     * @return 华为emui设备返回UDID，非华为emui设备返回null
     */
    public static String getEmuiDeviceUdid() {
        // Contract relied on by getPhoneUdid. The result is null when the class or a method is
        // missing, or when the getters return null. It is the value read on success. It stays the
        // initial empty string when the invoked getter throws or another error occurs.
        String udid = "";
        try {
            Class cls = Class.forName("com.huawei.android.os.BuildEx");

            Method method = cls.getMethod("getUDID");
            // invoke(null) because the getter is static.
            String deviceUdid = (String) method.invoke(null);
            // The second getter is tried only when the first yields nothing and isHarmony is true;
            // its result replaces the first even if it is also empty.
            if (TextUtils.isEmpty(deviceUdid) && isHarmony()) {
                Method harmonyMethod = cls.getMethod("getHarmonyUDID");
                deviceUdid = (String) harmonyMethod.invoke(null);
            }
            LogUtils.info(TAG, "getEmuiDeviceUdid = " + deviceUdid);

            LogUtils.info(TAG, "getEmuiDeviceUdid deviceUdid");
            udid = deviceUdid;
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "getEmuiDeviceUdid(),ClassNotFoundException," + e.getMessage());
            udid = null;
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "getEmuiDeviceUdid(),NoSuchMethodException," + e.getMessage());
            udid = null;
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "getEmuiDeviceUdid(),InvocationTargetException," + e.getMessage());
        } catch (Exception e) {
            LogUtils.error(TAG, "getEmuiDeviceUdid(),others:");
        }
        LogUtils.error(TAG, "getEmuiDeviceUdid(),others:" + udid);
        return udid;
    }

    /**
     * 获取emui的版本号
     *
     * @return emui的版本号
     * 如果不是emui系统，返回0
     */
    public static int getEmuiVersionCodeExImpl() {
        try {
            // The key read is this literal, not the one held in EMUI_VERSION_KEY.
            Object[] paramsObj = {"ro.build.hw_emui_api_level"};
            Class cls = Class.forName(SYSTEM_PROPERTIES_CLASS);

            Method getMethod = cls.getDeclaredMethod(GET_METHOD_NAME, String.class);
            // get is static, so the receiver passed to invoke is ignored; an empty or blank
            // property value becomes 0 through getInteger.
            String emui = (String) getMethod.invoke(cls, paramsObj);
            LogUtils.debug(TAG, "emui:" + emui);
            if (emui != null) {
                return getInteger(emui, 0);
            }
        } catch (ClassNotFoundException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (NoSuchMethodException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (InvocationTargetException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.debug(TAG, e.getMessage());
        } catch (Exception e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        // Reached on every failure and on a null value, so 0 covers both a non-matching device and
        // an unreadable property.
        return 0;
    }

    /**
     * 获取手机imei
     *
     * @param context android.content.Context
     * @return imei
     */
    public static String getImei(Context context) {
        String imei = null;
        // A null context yields an empty string without touching the telephony service.
        if (context == null) {
            return "";
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Without phone-state permission getDeviceId throws SecurityException, which is caught
            // and turned into an empty string.
            imei = telephonyManager.getDeviceId();
            LogUtils.debug(TAG, "getImei() imei = " + imei);

            if (imei == null) {
                return "";
            }
            LogUtils.info(TAG, "getImei ok..");
        } catch (SecurityException e) {
            imei = "";
            LogUtils.error(TAG, "getImei() SecurityException ");
        } catch (Exception e) {
            imei = "";
            LogUtils.error(TAG, "getImei() Exception");
        }

        // Never null here: every path returns the IMEI or "", which getPhoneUdid treats as the
        // signal to try the Android ID.
        return imei;
    }

    /**
     * 获取Integer类型值
     *
     * @param stringValue 输入的字符串
     * @param defaultInt  若发生异常，返回的默认值
     * @return Integer 值
     */
    public static int getInteger(String stringValue, int defaultInt) {
        // Null, empty and whitespace-only input return the default unchanged.
        if (stringValue == null || stringValue.trim().length() == 0) {
            return defaultInt;
        }
        String str = stringValue.trim();
        try {
            // defaultInt doubles as the result, so only a successful parse overwrites it.
            defaultInt = Integer.parseInt(str);
        } catch (Exception e) {
            LogUtils.error(TAG, "getInteger()->Integer.valueOf(" + str + ") Exception=" + e.getMessage());
            try {
                // Fallback for decimal or exponent text: "12.7" gives 12 and "-3.9" gives -3,
                // since intValue truncates toward zero. Non-numeric text keeps the default.
                defaultInt = Float.valueOf(Float.parseFloat(str)).intValue();
            } catch (Exception er) {
                LogUtils.error(TAG, "getInteger()->Float.valueOf(" + str + ") Exception=" + er.getMessage());
            }
        }
        return defaultInt;
    }

    /**
     * 获取手机标识，android id和imei作为手机唯一ID标识信息
     *
     * @param context android.content.Context
     * @return 手机标识
     */
    public static String getPhoneUdid(Context context) {
        // Includes the Android ID fallback.
        return getPhoneUdid(context, true);
    }

    /**
     * 获取手机标识，android id和imei作为手机唯一ID标识信息
     *
     * @param context      android.content.Context
     * @param isAddAndroid 是否增加androidid
     * @return 手机标识
     */
    public static String getPhoneUdid(Context context, boolean isAddAndroid) {
        String deviceId;
        // On the vendor system, null from the reflected lookup means it was unavailable, so the
        // IMEI is used. An empty string means it ran but found nothing, so the serial digest is
        // used. Any other value is kept.
        if (isHuaweiSystem()) {
            deviceId = getEmuiDeviceUdid();
            if (deviceId == null) {
                deviceId = getImei(context);
            } else if ("".equals(deviceId)) {
                deviceId = getUdidBySn();
            } else {
                // Reached when the reflected UDID is non-empty; the value is kept and only a
                // warning is logged.
                LogUtils.warn(TAG, "deviceId is not null but equals failed");
            }
        } else {
            deviceId = getUdidBySn();
        }
        // Only an empty result is replaced by the Android ID; with isAddAndroid false an empty
        // string is returned as is. For example, a device whose serial cannot be read ends up with
        // its Android ID.
        if (isAddAndroid) {
            if ("".equals(deviceId)) {
                deviceId = getAndroidId(context);
            }
        }
        LogUtils.debug(TAG, "getDeviceId():" + deviceId);

        return deviceId;
    }

    private static String getSerialNumber() {
        // Up to API level 26 the static SERIAL field is read. Later levels need READ_PHONE_STATE
        // before Build.getSerial, and return "" when the permission is missing or the call is
        // refused.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return Build.SERIAL;
        }
        if (CheckAndRequestPermissionUtil.isHasPermissions(SensorApplication.getContext(),
                new String[]{ Manifest.permission.READ_PHONE_STATE })) {
            try {
                return Build.getSerial();
            } catch (SecurityException e) {
                LogUtils.error(TAG, "getSerialNumber SecurityException:" + e.getMessage());
            }
            return "";
        }
        return "";
    }

    /**
     * 获取非华为手机的UDID
     *
     * @return 基于sn生成UDID
     */
    public static String getUdidBySn() {
        try {
            String SerialNumberIncludeDot = CommonUtil.getSerialNumber();
            if (!TextUtils.isEmpty(SerialNumberIncludeDot)) {
                // Build reports an unreadable serial as the text "unknown", which is handled like
                // no serial instead of being digested into a value shared by all such devices.
                if ("unknown".equals(SerialNumberIncludeDot)) {
                    return "";
                }
                // The serial's UTF-8 bytes go through SHA256.digest and then HEXUtils.byteToHex,
                // so the raw serial itself is not returned.
                byte[] snbytebeforsha = SerialNumberIncludeDot.getBytes("UTF-8");
                byte[] digest = SHA256.digest(snbytebeforsha);
                return HEXUtils.byteToHex(digest);
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils.error(TAG, "getUdidBySn UnsupportedEncodingException:" + e.getMessage());
        } catch (Exception e) {
            LogUtils.error(TAG, "getUdidBySn Exception");
        }
        // Empty for a missing or "unknown" serial or any error, which getPhoneUdid turns into the
        // Android ID fallback.
        return "";
    }

    /**
     * 解析16进制字符串为整数
     *
     * @param str 输入字符串
     * @return 整数
     */
    public static int parseIntByRadix(String str) {
        return parseIntByRadix(str, CONVERT_RADIX_16);
    }

    /**
     * 按指定进制解析字符串为整数
     *
     * @param str   输入字符串
     * @param radix 进制
     * @return 整数
     */
    public static int parseIntByRadix(String str, int radix) {
        int ret;
        try {
            // Null, empty, malformed or out-of-range input throws NumberFormatException. With
            // radix 16, "ff" gives 255, while "80000000" overflows int and gives -1.
            ret = Integer.parseInt(str, radix);
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "parseIntByRadix exception, input is : " + str);
            return -1;
        }
        return ret;
    }

    /**
     * 解析16进制字符串为长整数
     *
     * @param str 输入字符串
     * @return 整数
     */
    public static long parseLongByRadix(String str) {
        long ret;
        try {
            // Same rule over the long range: "7fffffffffffffff" parses, but one more digit or a
            // non-hex character returns -1.
            ret = Long.parseLong(str, CONVERT_RADIX_16);
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "parseLongByRadix exception");
            return -1;

        }
        return ret;
    }

    /**
     * 将输入的手机标识符存储
     *
     * @param phoneUdid 输入的手机标识符
     */
    public static void setPhoneUdid(String phoneUdid) {
        // Any string, null included, is stored as given and seen by every later reader.
        CommonUtil.phoneUdid = phoneUdid;
    }

    /**
     * Returns the stored value only; it starts empty and does not fall back to the Context lookup.
     */
    public static String getPhoneUdid() {
        return phoneUdid;
    }

    /**
     * 根据字符串结束符，取输入字符串数组的有效长度
     *
     * @param bytes 输入字节数组
     * @return 有效长度
     */
    public static int stringLen(byte[] bytes) {
        // Stops at the first zero byte, as with a C string terminator: {65, 66, 0, 67} gives 2,
        // and an array with no zero byte gives its full length.
        for (int i = 0; i < bytes.length; i++) {
            if (0 == bytes[i]) {
                return i;
            }
        }
        return bytes.length;
    }

}
