/*
 * Maps result codes from the SDK's service layer to the codes given to SensorProCallback users.
 * Codes 100000 and 0 become 0; any other code is looked up in a static cache, and on a miss it is
 * resolved through an Android string resource named ERR_CONVERT_ plus the code, whose text is
 * parsed as the new code and cached. convertCallback wraps a caller's callback so each service
 * response passes through this conversion.
 */
package com.huawei.hiresearch.sensorprosdk.provider.convert;

import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ErrorMsgConvertUtils
 *
 */
public class ErrorMsgConvertUtils {
    private static final String TAG = "ErrorMsgConvertUtils";

    /**
     * Maps original code to converted code; a code with no resource maps to itself, so while a
     * context exists each code is resolved from resources only once.
     */
    private static Map<Integer, Integer> errorCodeMap = new HashMap<>();

    /**
     * 回调结果转换工具
     * @param code 错误码
     * @return 转换后的错误码
     */
    public static int convert(int code){
        int result = code;

        // 100000 与 0 均表示成功
        if (code == 100000 || code == 0){
            result = 0;
        } else {
            if (errorCodeMap.containsKey(code)){
                result = errorCodeMap.get(code);
            } else {
                result = getErrMsgResourceString(code);
            }
        }
        return result;
    }

    public static <T> IBaseResponseCallback<T> convertCallback(SensorProCallback<T> callback){
        return new IBaseResponseCallback<T>() {
            @Override
            public void onResponse(int code, T data) {
                if (callback != null){
                    // Only 100000 passes data through; a raw 0 goes through convert, which also
                    // yields 0 but delivers null data.
                    if (code == 100000){
                        T tdata = data;
                        callback.onResponse(0, tdata);
                    } else {
                        LogUtils.info(TAG, "convertCallback error= " + code);
                        callback.onResponse(convert(code), null);

                    }
                }
            }
        };
    }

    private String getErrCodeResourceString(int errorCode) {
        StringBuilder builder = new StringBuilder();
        builder.append("SENSORPROSDK_ERR_");
        builder.append(errorCode);
        String name = builder.toString();
        return getResourceString(name);
    }

    private static String getResourceString(String name) {
        String errorMsg = name;
        if (SensorApplication.getContext() != null) {
            // getIdentifier returns 0 when the app's package has no such string, which becomes
            // null here and leaves the caller's code unconverted.
            int resId = SensorApplication.getContext().getResources().getIdentifier(errorMsg, "string",
                SensorApplication.getContext().getPackageName());
            if (resId == 0) {
                return null;
            }
            return SensorApplication.getContext().getResources().getString(resId);
        }

        // With no context, the bare name is returned.
        return errorMsg;
    }

    private static int getErrMsgResourceString(int errorCode) {
        LogUtils.info(TAG, "origin code = " + errorCode);
        // Nothing is cached here, so a later call made with a context can still resolve this code.
        if (SensorApplication.getContext() == null) {
            return errorCode;
        }
        String name = "ERR_CONVERT_" + errorCode;
        String errorMsg = getResourceString(name);
        if (TextUtils.isEmpty(errorMsg)){
            errorCodeMap.put(errorCode, errorCode);
            return errorCode;
        } else {
            // For example, if ERR_CONVERT_2 resolves to the text 5, code 2 converts to 5 and 2 to
            // 5 is cached.
            int newCode = Integer.valueOf(errorMsg).intValue();
            errorCodeMap.put(errorCode, newCode);
            return newCode;
        }
    }
}
