package com.huawei.hiresearch.sensorprosdk.provider.interfaces;

/**
 * 升级接口类
 */
public interface IUpgradeProvider { }
