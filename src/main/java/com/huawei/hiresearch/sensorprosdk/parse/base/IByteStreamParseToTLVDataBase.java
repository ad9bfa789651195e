package com.huawei.hiresearch.sensorprosdk.parse.base;

import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.List;

/**
 * 原始数据 字节流 转换基类接口 输入字节流数据输出TLV数据结构
 */
public interface IByteStreamParseToTLVDataBase {
    /**
     * 解析字节流
     *
     * @param stream 字节数组
     * @return 解析成功的结果list
     */
    List<List<TLVDataBean>> parseToTLVList(byte[] stream);
}
