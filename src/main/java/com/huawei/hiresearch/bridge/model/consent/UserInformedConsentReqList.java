package com.huawei.hiresearch.bridge.model.consent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Defined an informed consent list that is to be submitted to the server.
 *
 */
public class UserInformedConsentReqList {
    /**
     * Serialized under userInformedConsentReq. Null until set, so callers must assign a list
     * before submitting.
     */
    @SerializedName("userInformedConsentReq")
    public List<InformedConsent> informedConsentList = null;

    public List<InformedConsent> getInformedConsentList() {
        return informedConsentList;
    }

    public void setInformedConsentList(List<InformedConsent> informedConsentList) {
        this.informedConsentList = informedConsentList;
    }
}
