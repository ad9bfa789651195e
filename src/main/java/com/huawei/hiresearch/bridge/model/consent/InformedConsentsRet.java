/*
 * Receives a list of informed consents, which Gson reads from the JSON key
 * userLatestInformedConsentsRet into informedConsentList.
 */
package com.huawei.hiresearch.bridge.model.consent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Defined an informed consent list returned by the server.
 *
 */
public class InformedConsentsRet {
    /**
     * Starts null, so input without that key leaves the list null rather than empty. Check for
     * null before iterating.
     */
    @SerializedName("userLatestInformedConsentsRet")
    public List<InformedConsent> informedConsentList = null;

    public List<InformedConsent> getInformedConsentList() {
        return informedConsentList;
    }

    public void setInformedConsentList(List<InformedConsent> informedConsentList) {
        this.informedConsentList = informedConsentList;
    }
}
