/*
 * Keeps the Android Context given at construction in a final field; the class exposes nothing
 * else.
 */
package com.huawei.hiresearch.common.security.sign;

import android.content.Context;

/**
 * 应用签名校验器，持有校验所用的应用上下文
 */
public class HsfSignValidator {
    private final Context context;

    public HsfSignValidator(Context context) {
        this.context = context;
    }
}
