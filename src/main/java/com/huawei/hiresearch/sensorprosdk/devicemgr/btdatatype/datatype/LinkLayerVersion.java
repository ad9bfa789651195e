/*
 * Int codes for Bluetooth link layer versions 0 to 2, with -1 for unknown.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

public class LinkLayerVersion {

    public static final int LINK_LAYER_UNKNOWN = -1;

    public static final int LINK_LAYER_V0 = 0;

    public static final int LINK_LAYER_V1 = 1;

    public static final int LINK_LAYER_V2 = 2;
}
