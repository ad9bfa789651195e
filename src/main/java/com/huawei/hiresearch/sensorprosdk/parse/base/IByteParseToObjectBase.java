/*
 * Contract for turning one byte array into a typed object.
 */
package com.huawei.hiresearch.sensorprosdk.parse.base;

/**
 * 原始数据转换基类接口，输入字节数据输出Java对象
 *
 */
public interface IByteParseToObjectBase<T> extends IByteParseConvertBase {
    T parse(byte[] tlvBytes);
}
