/*
 * Collects the records that failed in an upload. The list is created only when the first failure
 * is added, so a result with no failures holds a null list.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传结果
 */
public class PutDataRecordsResult {

    public List<ErrorRecord> failedRecords;

    public PutDataRecordsResult() {
    }

    public void addFailedRecord(ErrorRecord record) {
        if (failedRecords == null) {
            failedRecords = new ArrayList<>();
        }
        failedRecords.add(record);
    }

    /**
     * 上传失败的项数
     */
    public int getFailedRecordCount() {
        // Treats a null list as zero failures, so callers can read the count without checking for
        // null first.
        return failedRecords == null ? 0 : failedRecords.size();
    }

    public List<ErrorRecord> getFailedRecords() {
        return failedRecords;
    }

    public void setFailedRecords(List<ErrorRecord> failedRecords) {
        this.failedRecords = failedRecords;
    }

    public PutDataRecordsResult(List<ErrorRecord> failedRecords) {
        this.failedRecords = failedRecords;
    }
}
