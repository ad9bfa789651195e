/*
 * Groups the upload results of one metadata field under that field's name. Equality and hashing
 * use the name alone, so each field appears once in sets or contains checks. getObjectKeys and
 * getRequestIds project the result list in its order, and toString prints only the object keys.
 */
package com.huawei.hiresearch.bridge.model.dataupload.attatchment;

import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 说明: 针对度量项上传结果的信息封装.
 */
public class AttatchmentFieldUploadResultInfo {

    /**
     * 度量项字段名
     */
    public String fieldName;

    /**
     * 上传结果信息.
     */
    public List<DataUploadResultInfo> dataUploadResultInfos = new ArrayList<>();

    public AttatchmentFieldUploadResultInfo() {
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two instances with null names equal; the result lists are never
        // compared.
        if (o == null || !(o instanceof AttatchmentFieldUploadResultInfo)) {
            return false;
        }
        AttatchmentFieldUploadResultInfo that = (AttatchmentFieldUploadResultInfo) o;
        return Objects.equals(fieldName, that.getFieldName());
    }

    public List<DataUploadResultInfo> getDataUploadResultInfos() {
        return dataUploadResultInfos;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Builds a new list on each call, and element i comes from result i; for example, two results
     * give two keys in the same order. A null result list makes the loop throw
     * NullPointerException.
     */
    public List<String> getObjectKeys() {
        List<String> objectKeys = new ArrayList<>();
        for (DataUploadResultInfo dataUploadResultInfo : dataUploadResultInfos) {
            objectKeys.add(dataUploadResultInfo.getObjectKey());
        }
        return objectKeys;
    }

    /**
     * Same projection as getObjectKeys, taking each result's request id.
     */
    public List<String> getRequestIds() {
        List<String> objectKeys = new ArrayList<>();
        for (DataUploadResultInfo dataUploadResultInfo : dataUploadResultInfos) {
            objectKeys.add(dataUploadResultInfo.getRequestId());
        }
        return objectKeys;
    }

    @Override
    public int hashCode() {
        if (null == fieldName) {
            return 0;
        }
        return fieldName.hashCode();
    }

    public void setDataUploadResultInfos(List<DataUploadResultInfo> dataUploadResultInfos) {
        this.dataUploadResultInfos = dataUploadResultInfos;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String toString() {
        // Shows the object keys only, such as "[k1, k2]", not the field name.
        return getObjectKeys().toString();
    }

    public AttatchmentFieldUploadResultInfo(String fieldName, List<DataUploadResultInfo> dataUploadResultInfos) {
        this.fieldName = fieldName;
        this.dataUploadResultInfos = dataUploadResultInfos;
    }
}
