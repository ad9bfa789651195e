package com.huawei.hiresearch.bridge.listeners;

/**
 * Told how a session refresh ended.
 */
public interface OnRefreshToken {
    /**
     * The session was refreshed.
     */
    void onSuccess();

    /**
     * The refresh was refused.
     */
    void onFailure();
}
