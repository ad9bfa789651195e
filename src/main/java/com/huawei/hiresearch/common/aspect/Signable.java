/*
 * Contract for objects that can check their own signature.
 */
package com.huawei.hiresearch.common.aspect;

/**
 * 可做签名校验的对象
 */
public interface Signable {
    void signatureVerify();
}
