/*
 * Describes one informed consent as Gson reads it: the document's id and version, its title and
 * content, and whether the user signed it.
 */
package com.huawei.hiresearch.bridge.model.consent;

import com.google.gson.annotations.SerializedName;

/**
 * An informed consent of a study: which document (id and version) and whether the user signed it.
 */
public class InformedConsent {
    @SerializedName("id")
    public String id;

    @SerializedName("version")
    public String version;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * A primitive, so it stays false when the JSON has no "signed" key. setSigned lets a caller
     * mark the consent signed locally.
     */
    @SerializedName("signed")
    public boolean signed;

    public InformedConsent() {
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
