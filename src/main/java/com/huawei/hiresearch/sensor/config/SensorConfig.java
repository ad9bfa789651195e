/*
 * Holds one timeout value, 60 * 1000 = 60000 by default, which a constructor argument or
 * setTimeout replaces without any range check.
 */
package com.huawei.hiresearch.sensor.config;

/**
 * 传感器配置类
 */
public class SensorConfig {
    public static final int TIMEOUT = 60 * 1000;
    public int timeout = TIMEOUT;

    public int getTimeout() {
        return timeout;
    }

    public SensorConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public SensorConfig(int timeout) {
        this.timeout = timeout;
    }

    public SensorConfig() {
    }
}
