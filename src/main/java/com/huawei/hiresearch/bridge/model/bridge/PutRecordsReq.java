/*
 * Builds an upload request of generic records tagged with a data type and a version. add creates
 * the list on first use, so getRecords returns null until a record is added or a list is set.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import java.util.ArrayList;
import java.util.List;

public class PutRecordsReq<T> {

    public String dataType;

    /**
     * 上传项集合
     */
    public List<T> records;

    public String version;

    public void add(T t) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(t);
    }

    public String getDataType() {
        return dataType;
    }

    public List<T> getRecords() {
        return records;
    }

    public String getVersion() {
        return version;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Arguments come as dataType, version, records, unlike the field order; the list is stored as
     * given, not copied.
     */
    public PutRecordsReq(String dataType, String version, List<T> records) {
        this.dataType = dataType;
        this.records = records;
        this.version = version;
    }

    public PutRecordsReq() {
    }
}
