/*
 * Field holder for response bytes and length; defaults read as complete, successful, unsliced.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

public class BTDeviceSliceResponse {

    public byte[] data;

    public boolean receivedAll = true;

    public boolean sliced = false;

    public boolean success = true;

    public int totalLength;
}
