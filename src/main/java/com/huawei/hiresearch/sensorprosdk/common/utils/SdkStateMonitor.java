/*
 * Holds one process-wide OTA flag in a singleton that the holder class creates on the first
 * getInstance call. While the flag is set, CheckUtils.isAppChannel treats every named device as an
 * app channel.
 */
package com.huawei.hiresearch.sensorprosdk.common.utils;

/**
 * Sdk状态的监测
 *
 */
public class SdkStateMonitor {
    private boolean isOta;

    private SdkStateMonitor() {

    }

    public static SdkStateMonitor getInstance() {
        return SingletonInnerHolder.INSTANCE;
    }

    public boolean isOta() {
        return isOta;
    }

    public void setOta(boolean flag) {
        isOta = flag;
    }

    public static class SingletonInnerHolder {
        private static final SdkStateMonitor INSTANCE = new SdkStateMonitor();

        private SingletonInnerHolder() {
        }
    }
}
