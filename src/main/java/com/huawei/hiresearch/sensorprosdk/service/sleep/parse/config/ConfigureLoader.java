package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.config;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictionary;

/**
 * 配置文件加载类
 *
 */
public interface ConfigureLoader {
    /**
     * 获取配置名称
     *
     */
    public String getName();

    /**
     * 加载配置文件
     *
     */
    public HiHealthDictionary loadConfig(Context context);
}
