/*
 * Holds one process-wide Context in a static field for code that has none of its own. onCreate
 * stores the application context there, and SensorProManager.init also calls setContext, so the
 * last non-null call wins.
 */
package com.huawei.hiresearch.sensorprosdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * SensorApplication
 *
 */
public class SensorApplication extends Application {
    private static final String TAG = "SensorApplication";

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Defaults to false; only the setter below changes it.
     */
    private boolean isProductionVersion = false;

    public SensorApplication() {
    }

    /**
     * 获取context
     *
     * @return Context 上下文
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 设置context
     *
     * @param context 上下文
     */
    public static void setContext(Context context) {
        // Null is ignored, so a stored context is never cleared through this method.
        if (context != null) {
            SensorApplication.context = context;
        }
    }

    /**
     * 判断当前版本是否是正式版本
     *
     * @return 如果返回ture, 是正式版本，否则为非正式版本
     */
    public boolean isProductionVersion() {
        return isProductionVersion;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(getApplicationContext());
    }

    public void setProductionVersion(boolean isProductionVersion) {
        this.isProductionVersion = isProductionVersion;
    }
}
