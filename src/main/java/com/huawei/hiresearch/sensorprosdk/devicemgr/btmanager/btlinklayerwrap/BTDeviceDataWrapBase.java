package com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.btlinklayerwrap;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceSliceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 链路层组包与解包的基类
 */
public abstract class BTDeviceDataWrapBase {
    /**
     * 将命令组成链路层数据包
     *
     * @param length 命令长度
     * @param data 命令
     * @return 数据包列表
     */
    public abstract ArrayList<byte[]> wrapCommandPackets(int length, byte[] data);

    /**
     * 解析设备回复的链路层数据包
     *
     * @param length 数据包长度
     * @param data 数据包
     * @return 切片结果
     */
    public abstract List<BTDeviceSliceResponse> parseResponsePacket(int length, byte[] data);
}
