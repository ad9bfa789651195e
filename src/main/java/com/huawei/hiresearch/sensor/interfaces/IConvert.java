package com.huawei.hiresearch.sensor.interfaces;

/**
 * 实现数据类型转换的定义
 */
public interface IConvert {

    /**
     * 实现数据类型转换
     *
     * @param <T> convert()方法可能会有多种类型的数据，根据需求指定
     * @return 转换后的数据
     */
    <T> T convert();
}
