/*
 * Pairs the storage settings and the OCR settings that make up one OCR report upload
 * configuration, read from JSON by Gson.
 */
package com.huawei.hiresearch.bridge.model.dataupload.ocr;

import com.google.gson.annotations.SerializedName;

/**
 * 说明: OCR检查单上传配置
 */
public class MedicalReportOcrConfig {
    /**
     * Gson reads these from the JSON keys "storageInfo" and "ocrInfo"; an absent key leaves the
     * field null.
     */
    @SerializedName("storageInfo")
    public StorageInfo storageInfo;

    @SerializedName("ocrInfo")
    public OcrInfo ocrInfo;

    public MedicalReportOcrConfig() {
    }

    public OcrInfo getOcrInfo() {
        return ocrInfo;
    }

    public StorageInfo getStorageInfo() {
        return storageInfo;
    }

    public void setOcrInfo(OcrInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
    }

    public void setStorageInfo(StorageInfo storageInfo) {
        this.storageInfo = storageInfo;
    }

    public MedicalReportOcrConfig(StorageInfo storageInfo, OcrInfo ocrInfo) {
        this.storageInfo = storageInfo;
        this.ocrInfo = ocrInfo;
    }
}
