/*
 * Collects, for one upload data type check, the field ids that are missing and the ones that are
 * redundant. Each add method keeps its list free of repeats.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字段检查的结果（缺失字段与多余字段）
 *
 */
public class UploadDataTypeCheckResultInfo {
    public List<String> missingFields = new ArrayList<>();
    public List<String> redundantFields = new ArrayList<>();


    public UploadDataTypeCheckResultInfo() {
    }

    /**
     * Appends the id only if a linear contains check finds no match, so adding "a" twice leaves
     * one entry. Returns this so calls can be chained, and a null id is kept once like any other
     * value.
     */
    public UploadDataTypeCheckResultInfo addMissingField (String id) {
        if (!missingFields.contains(id)) {
            missingFields.add(id);
        }
        return this;
    }

    /**
     * Same rule as addMissingField, applied to the redundant list.
     */
    public UploadDataTypeCheckResultInfo addRedundantField(String id) {
        if (!redundantFields.contains(id)) {
            redundantFields.add(id);
        }
        return this;
    }

    public List<String> getMissingFields() {
        return missingFields;
    }

    public List<String> getRedundantFields() {
        return redundantFields;
    }

    public void setMissingFields(List<String> missingFields) {
        this.missingFields = missingFields;
    }

    public void setRedundantFields(List<String> redundantFields) {
        this.redundantFields = redundantFields;
    }
}
