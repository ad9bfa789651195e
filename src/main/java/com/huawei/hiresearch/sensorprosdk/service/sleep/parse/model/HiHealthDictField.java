/*
 * Gson target for one dictionary entry, read from the JSON keys "type" and "name";
 * HiHealthDictManager keys its lookup map by type.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

import com.google.gson.annotations.SerializedName;

/**
 * 字典中的一个字段：设备上报时用的类型号与字段名
 */
public class HiHealthDictField {
    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
