/*
 * Callback that ThreadManager runs after one of its named worker threads dies and is replaced.
 */
package com.huawei.hiresearch.sensorprosdk.thread;

public interface SensorProCrashHandler {
    void handlerExcetion();
}
