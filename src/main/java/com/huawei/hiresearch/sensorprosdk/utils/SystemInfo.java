/*
 * Detects at class load whether the device runs EMUI or HarmonyOS, reads their version properties
 * and the fold flags once, and caches them in static finals before logging a one-line summary. The
 * constants are computed in declaration order, each helper reading only fields declared above it:
 * BuildEx presence, EMUI flag, API level, EMUI version string, Harmony flag, then Harmony version.
 * System properties come through SystemProperties and hidden classes through ReflectionUtils. The
 * public getters return the cached values, except the brand, Nova and HiAI checks, which read live
 * on each call.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 工具类-获取系统信息
 *
 */
public class SystemInfo {
    private static final String TAG = "HAF_SystemInfo";

    /**
     * 华为标识
     */
    public static final String HUAWEI_TAG = "HUAWEI";

    /**
     * 荣耀标识
     */
    public static final String HONOR_TAG = "HONOR";

    /**
     * Emui标识
     */
    private static final String EMOTION_UI = "EmotionUI";

    /**
     * Resolved first because isEmuiBuildEx reads it; null when the class cannot be found, which
     * makes the EMUI and Harmony checks below fall back to false, 0 or an empty string.
     */
    private static final Class EMUI_BUILD_EX = getEmuiBuildEx();

    /**
     * Static finals are initialized top to bottom, so moving any of these above a field its helper
     * reads would make that helper see null, false or 0 instead of the real value;
     * IS_HARMONY_SYSTEM needs EMUI_VERSION_CODE_EX and HARMONY_VERSION needs IS_HARMONY_SYSTEM.
     */
    private static final boolean IS_EMUI_SYSTEM = isEmuiSystemImpl();

    private static final int EMUI_VERSION_CODE_EX = getEmuiVersionCodeExImpl();

    private static final String EMUI_VERSION = getEmuiVersionImpl();

    private static final boolean IS_HARMONY_SYSTEM = isHarmonySystemImpl();

    private static final String HARMONY_VERSION = getHarmonyVersionImpl();

    // 可折叠屏幕标志
    private static final boolean IS_FOLDABLE = !(SystemProperties.get("ro.config.hw_fold_disp", "")).isEmpty()
        || !(SystemProperties.get("persist.sys.fold.disp.size", "")).isEmpty();

    // static code block
    static {
        // Runs after every static field above, so the logged summary shows the computed values
        // rather than defaults.
        initSystemInfo();
    }

    /**
     * 将系统信息追加到给定buffer中
     *
     * @param stringBuilder 给定buffer内容
     */
    public static void fillSystemInfo(final StringBuilder stringBuilder) {
        stringBuilder.append("isEmui=").append(isEmuiSystem());
        // The EMUI and Harmony checks are independent, so a device passing both gets sysVer
        // appended twice, once per system.
        if (isEmuiSystem()) {
            stringBuilder.append(", sysVerCode=").append(getEmuiVersionCodeEx());
            stringBuilder.append(", sysVer=").append(getEmuiVersion());
        }
        if (isHarmonySystem()) {
            stringBuilder.append(", sysVerName=").append("harmony");
            stringBuilder.append(", sysVer=").append(getHarmonyVersion());
        }
        stringBuilder.append(", manufacturer=").append(Build.MANUFACTURER);
        stringBuilder.append(", brand=").append(Build.BRAND);
        stringBuilder.append(", locale=").append(Locale.getDefault().toString());
        stringBuilder.append(", sdkVer=").append(Build.VERSION.SDK_INT);
    }

    private static Class getEmuiBuildEx() {
        try {
            return ReflectionUtils.findClass("com.huawei.android.os.BuildEx");
        } catch (ClassNotFoundException ex) {
            LogUtils.error(TAG, "getEmuiBuildEx ex=" + ex);
            return null;
        }
    }

    // 制造商为HONOR时视为新荣耀设备
    public static boolean isNewHonor() {
        // Exact, case-sensitive match on the manufacturer, unlike isHonor, which compares the
        // brand ignoring case.
        return HONOR_TAG.equals(Build.MANUFACTURER);
    }

    public static boolean isNova() {
        return SystemProperties.getBoolean("ro.config.hw_novaThemeSupport", false);
    }

    public static String getEmuiVersion() {
        return EMUI_VERSION;
    }

    /**
     * 获取Emui版本
     *
     * @return 通过对返回值的比较，可获取Emui版本
     */
    public static int getEmuiVersionCodeEx() {
        return EMUI_VERSION_CODE_EX;
    }

    private static int getEmuiVersionCodeExImpl() {
        // Returns 0 on HONOR-manufactured devices or when BuildEx is missing; otherwise the API
        // level property is parsed by CommonUtil.getInteger with 0 as its fallback argument.
        if (isNewHonor() || !isEmuiBuildEx()) {
            return 0;
        }
        final String hwEmuiApiLevel = "ro.build.hw_emui_api_level";
        return CommonUtil.getInteger(SystemProperties.get(hwEmuiApiLevel), 0);
    }

    private static String getEmuiVersionImpl() {
        if (!isEmuiBuildEx()) {
            return "";
        }
        final String hwEmuiVersion = "ro.build.version.emui";
        String ver = SystemProperties.get(hwEmuiVersion);
        if (TextUtils.isEmpty(ver)) {
            return "";
        }
        try {
            // Captures the version after the marker, e.g. a property value of EmotionUI_10.1.0
            // yields 10.1.0; a value without the marker falls through to the empty string.
            final String regex = "EmotionUI[ _]([0-9][0-9.]*)";
            final Pattern pattern = Pattern.compile(regex);
            final Matcher matcher = pattern.matcher(ver);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (PatternSyntaxException e) {
            LogUtils.error(TAG, "getEmuiVersionImpl ex=" + e);
        }
        return "";
    }

    public static String getHarmonyVersion() {
        return HARMONY_VERSION;
    }

    private static String getHarmonyVersionImpl() {
        // Reads the cached Harmony flag, which is already set because HARMONY_VERSION is declared
        // after IS_HARMONY_SYSTEM.
        if (!isHarmonySystem()) {
            return "";
        }
        String verCode;
        final String defRom = "hw_sc.build.platform.version";
        verCode = SystemProperties.get(defRom);
        return verCode;
    }

    /**
     * 获取hiai版本
     *
     * @return hiai版本
     */
    public static String getHiAiVersion() {
        String hiAiVerProp = "ro.vendor.hiaiversion";
        return SystemProperties.get(hiAiVerProp);
    }

    private static boolean isEmuiSystemImpl() {
        if (isNewHonor()) {
            return false;
        }
        if (!isEmuiBuildEx()) {
            return false;
        }
        String hwEmuiVer = "ro.build.version.emui";
        String ver = SystemProperties.get(hwEmuiVer);
        // True only when the property is non-empty and contains EmotionUI.
        return !(TextUtils.isEmpty(ver) || !ver.contains(EMOTION_UI));
    }

    /**
     * 判断是否可折叠
     *
     * @return true表示可折叠
     */
    public static boolean isFoldable() {
        return IS_FOLDABLE;
    }

    public static boolean isHarmonySystem() {
        return IS_HARMONY_SYSTEM;
    }

    /*
     * isHarmonySystem check by BuildEx and its osBrand
     */
    private static boolean isHarmonySystemImpl() {
        if (isNewHonor()) {
            LogUtils.warn(TAG, "isHarmonySystemImpl in new honor phone");
            return false;
        }
        // 操作系统版本号 >= 25
        final int harmonyBrandCode = 25;
        // An API level of 24, or the 0 returned on non-EMUI devices, stops here before any
        // reflection.
        if (getEmuiVersionCodeEx() < harmonyBrandCode) {
            LogUtils.warn(TAG, "isHarmonySystemImpl version code is not more than 25");
            return false;
        }

        String osBrandMethod = "getOsBrand";
        String osBrand = "";
        try {
            // A different class name from the one cached in EMUI_BUILD_EX; if it or its getOsBrand
            // method cannot be used, osBrand stays empty and the result is false.
            final String buildExClassName = "com.huawei.system.BuildEx";
            final Class clz = ReflectionUtils.findClass(buildExClassName);
            Object obj = ReflectionUtils.invokeStaticMethod(clz, osBrandMethod);
            if (obj instanceof String) {
                osBrand = (String) obj;
            }
        } catch (ClassNotFoundException ex) {
            LogUtils.error(TAG, "isHarmonySystemImpl ex=" + ex);
        } catch (Exception e) {
            LogUtils.error(TAG, "isHarmonySystemImpl ex=" + e);
        }
        final String harmonyOsBrand = "harmony";
        return harmonyOsBrand.equals(osBrand);
    }

    private static void initSystemInfo() {
        StringBuilder buffer = new StringBuilder(128);
        buffer.append("initSystemInfo:");
        fillSystemInfo(buffer);
        LogUtils.info(TAG, buffer.toString());
    }

    private static boolean isEmuiBuildEx() {
        return EMUI_BUILD_EX != null;
    }

    public static boolean isEmuiSystem() {
        return IS_EMUI_SYSTEM;
    }

    public static boolean isHonor() {
        return HONOR_TAG.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHuawei() {
        return HUAWEI_TAG.equalsIgnoreCase(Build.BRAND);
    }
}
