package com.huawei.hiresearch.bridge.model.ocr;

import com.google.gson.annotations.SerializedName;

/**
 * The raw text of a medical report sent for calibration.
 */
public class RawInfo {
    @SerializedName("raw")
    public String raw;

    public RawInfo(String raw) {
        this.raw = raw;
    }

    public String getRaw() {
        return raw;
    }
}
