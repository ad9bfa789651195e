package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

/**
 * Stand-in for the link layer's reconnect helper that the HiChain pairing code (which nothing in the
 * build calls) holds; as far as needed to compile it (the SDK's reconnects are
 * service.devicemanager.DeviceStatusMonitor's).
 */
public class BLEReconnectManager {
}
