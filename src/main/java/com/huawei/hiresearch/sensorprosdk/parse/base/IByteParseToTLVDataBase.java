/*
 * Contract for splitting a byte array into a list of TLVDataBean entries, with the byte-number
 * helpers inherited.
 */
package com.huawei.hiresearch.sensorprosdk.parse.base;

import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.List;

/**
 * 查表转换基类接口，输入字节数据输出TLV数据结构
 *
 */
public interface IByteParseToTLVDataBase extends IByteParseConvertBase {
    List<TLVDataBean> parseToTLV(byte[] bytes);
}
