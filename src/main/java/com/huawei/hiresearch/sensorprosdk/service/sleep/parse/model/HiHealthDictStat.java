/*
 * Describes one statistic field of a health dictionary, which Gson fills through the
 * SerializedName keys. After loading, genId derives an integer id from the app type and field name
 * when none was given. selfCheck then rejects the entry if its name or policy fails the DictUtils
 * or HealthDataStatPolicy checks, and logs the reason.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

import com.google.gson.annotations.SerializedName;

import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils.DictUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 健康数据统计字段字典
 *
 */

public class HiHealthDictStat {

    // 日志标签
    private static final String LOG_TAG = "HiHealthDictStat";

    // 统计字段名称定义
    @SerializedName("statFieldName")
    private String mStatFieldName;

    // 数值格式定义
    @SerializedName("format")
    private String mFormat;

    // 统计字段数值序号定义
    @SerializedName("statType")
    private int mStatType;

    // 统计字段数值计算方式定义
    @SerializedName("statPolicy")
    private String mStatPolicy;

    // 同一天同端侧应用相同维度数据合并策略
    @SerializedName("mergePolicy")
    private String mMergePolicy;

    /**
     * 生成ID(序号)，如果没有指定类型，使用 字段名称 生成唯一的ID
     *
     */
    public void genId(int appType) {
        // Zero means no statType came from the config, because an absent JSON key leaves the int
        // at its default. Any nonzero value is kept, so repeated calls do not change it.
        if (mStatType == 0) {
            mStatType = DictUtils.genStringToIntId(appType, mStatFieldName);
        }
    }

    /**
     * 获取数值格式
     *
     */
    public String getFormat() {
        return mFormat;
    }

    /**
     * 获取合并策略
     *
     */
    public String getMergePolicy() {
        return mMergePolicy;
    }

    /**
     * 获取统计字段名称
     *
     */
    public String getStatFieldName() {
        return mStatFieldName;
    }

    /**
     * 获取统计字段数值计算方式
     *
     */
    public String getStatPolicy() {
        return mStatPolicy;
    }

    /**
     * 获取统计字段数值序号
     *
     */
    public int getStatType() {
        return mStatType;
    }

    /**
     * 自检函数，校验数据的合法性
     *
     */
    public boolean selfCheck() {
        // The name is checked before the policy, so only the first failure is logged. Format and
        // merge policy are not checked here.
        if (!DictUtils.checkNameFormat(mStatFieldName)) {
            LogUtils.error(LOG_TAG, "statFieldName is illegal: " + mStatFieldName);
            return false;
        }

        if (!HealthDataStatPolicy.validate(mStatPolicy)) {
            LogUtils.error(LOG_TAG, "statPolicy is illegal: " + mStatPolicy);
            return false;
        }

        return true;
    }

    /**
     * 设置数值格式
     *
     */
    public void setFormat(String format) {
        mFormat = format;
    }

    /**
     * 设置合并策略
     *
     */
    public void setMergePolicy(String mergePolicy) {
        mMergePolicy = mergePolicy;
    }

    /**
     * 设置统计字段名称
     *
     */
    public void setStatFieldName(String statFieldName) {
        mStatFieldName = statFieldName;
    }

    /**
     * 设置统计字段数值计算方式
     *
     */
    public void setStatPolicy(String statPolicy) {
        mStatPolicy = statPolicy;
    }

    /**
     * 设置统计字段数值序号
     *
     */
    public void setStatType(int statType) {
        // Setting a nonzero value here makes a later genId call keep it.
        mStatType = statType;
    }
}
