/*
 * Gson target for the whole dictionary file; both lists start empty, so a file omitting "fields"
 * or "stats" gives empty lists rather than null, and the getters return the live lists.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据字典：字段与统计项
 */
public class HiHealthDictionary {
    @SerializedName("fields")
    private List<HiHealthDictField> fields = new ArrayList<>();

    @SerializedName("stats")
    private List<HiHealthDictStat> stats = new ArrayList<>();

    public List<HiHealthDictField> getFields() {
        return fields;
    }

    public List<HiHealthDictStat> getStats() {
        return stats;
    }
}
