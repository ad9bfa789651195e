package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

/**
 * Stand-in for the link layer's device helper that the HiChain pairing code (which nothing in the
 * build calls) declares; as far as needed to compile it.
 */
public class BTDeviceMgrUtil {
}
