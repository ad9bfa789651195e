/*
 * Wraps a list of byte-array packets; the constructor keeps the given list, uncopied.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

import java.util.ArrayList;

public class BTDeviceLinkCommand {

    public ArrayList<byte[]> packets;

    public BTDeviceLinkCommand(ArrayList<byte[]> list, boolean bool) {
        packets = list;
    }
}
