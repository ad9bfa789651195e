/*
 * Signable implementation that keeps the given context, starts with isVerified false, and builds
 * an HsfSignValidator from that context at construction.
 */
package com.huawei.hiresearch.common.aspect;

import android.content.Context;

import com.huawei.hiresearch.common.security.sign.HsfSignValidator;

public class SignatureVerify implements Signable {
    private Context applicationContext;

    private boolean isVerified;

    private final HsfSignValidator hsfSignValidator;

    public SignatureVerify(Context context) {
        applicationContext = context;
        isVerified = false;
        // The context field is assigned first because the validator is built from it.
        hsfSignValidator = new HsfSignValidator(applicationContext);
    }

    /**
     * Performs no check.
     */
    @Override
    public void signatureVerify() {
    }
}
