/*
 * Contract for converting one TLVDataBean into a typed object, with the inherited byte-number
 * helpers.
 */
package com.huawei.hiresearch.sensorprosdk.parse.base;

import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

/**
 * TLV 数据转换基类接口，输入TLV数据结构输出Java对象
 *
 */
public interface ITLVDataParseToObjectBase<T> extends IByteParseConvertBase {
    T parse(TLVDataBean tlvData);
}
