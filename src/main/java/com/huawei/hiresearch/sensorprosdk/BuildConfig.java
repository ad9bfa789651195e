package com.huawei.hiresearch.sensorprosdk;

/**
 * Build settings of the SDK (an Android build generates this class; this build writes it by hand).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
