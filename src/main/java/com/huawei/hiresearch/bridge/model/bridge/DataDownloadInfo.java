/*
 * Groups an otsInstanceName, an otsTableName and a list of TableSchemaInfo entries into a plain
 * Gson-mapped object with getters and setters. It is not Parcelable, and its text form comes from
 * GsonUtils rather than from hand-built output.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.List;

/**
 * 数据下载信息
 *
 */
public class DataDownloadInfo {

    @SerializedName("otsInstanceName")
    public String otsInstanceName;

    @SerializedName("otsTableName")
    public String otsTableName;

    /**
     * The constructor and setter store the caller's list reference itself, so later changes to
     * that list are visible through this object.
     */
    @SerializedName("tableSchema")
    public List<TableSchemaInfo> tableSchema;

    /**
     * 默认构造函数
     */
    public DataDownloadInfo() {
    }

    /**
     * 有参构造函数
     *
     * @param otsInstanceName ots实例名
     * @param otsTableName    ots表名
     * @param tableSchema     表结构数据
     */
    public DataDownloadInfo(String otsInstanceName, String otsTableName, List<TableSchemaInfo> tableSchema) {
        this.otsInstanceName = otsInstanceName;
        this.otsTableName = otsTableName;
        this.tableSchema = tableSchema;
    }

    /**
     * 获取ots实例名
     *
     * @return ots实例名
     */
    public String getOtsInstanceName() {
        return otsInstanceName;
    }

    /**
     * 设置ots实例名
     *
     * @param otsInstanceName ots实例名
     */
    public void setOtsInstanceName(String otsInstanceName) {
        this.otsInstanceName = otsInstanceName;
    }

    /**
     * 获取ots表名
     *
     * @return ots表名
     */
    public String getOtsTableName() {
        return otsTableName;
    }

    /**
     * 设置ots表名
     *
     * @param otsTableName ots表名
     */
    public void setOtsTableName(String otsTableName) {
        this.otsTableName = otsTableName;
    }

    /**
     * 获取结构信息
     *
     * @return 获取结构信息
     */
    public List<TableSchemaInfo> getTableSchema() {
        return tableSchema;
    }

    /**
     * 设置结构信息
     *
     * @param tableSchema 结构信息
     */
    public void setTableSchema(List<TableSchemaInfo> tableSchema) {
        this.tableSchema = tableSchema;
    }

    @Override
    public String toString() {
        // Delegates to GsonUtils.toString, so the text form depends on that helper and not on any
        // formatting in this class.
        return GsonUtils.toString(this);
    }
}
