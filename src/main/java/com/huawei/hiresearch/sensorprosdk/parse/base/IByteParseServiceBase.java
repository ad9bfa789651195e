package com.huawei.hiresearch.sensorprosdk.parse.base;

/**
 * 领域服务基础接口
 *
 */
public interface IByteParseServiceBase {
    /**
     * 解析
     *
     * @param fragment byte[] 字节数据
     */
    void parse(byte[] fragment);

    /**
     * 完成解析流程
     */
    void finish();
}
