/*
 * Carries the values that HiChainCommandUtil.resolveHiChainData reads from TLV tags 1 to 4: raw
 * HiChain bytes, a HiChain3 type, a request id and an auth-finish flag. Tags missing from a frame
 * leave the matching field null or zero.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

/**
 * Hichain数据实体类
 */
public class HiChainInfo {
    private byte[] mHiChainData;
    private int mHiChain3Type;
    private long mRequestId;
    private int mAuthFinishFlag;

    public int getAuthFinishFlag() {
        return this.mAuthFinishFlag;
    }

    public int getHiChain3Type() {
        return this.mHiChain3Type;
    }

    public byte[] getHiChainData() {
        return this.mHiChainData;
    }

    public long getRequestId() {
        return this.mRequestId;
    }

    public void setAuthFinishFlag(int authFinishFlag) {
        this.mAuthFinishFlag = authFinishFlag;
    }

    public void setHiChain3Type(int hiChain3Type) {
        this.mHiChain3Type = hiChain3Type;
    }

    /**
     * Stores the given array itself, so later changes to that array show through getHiChainData.
     */
    public void setHiChainData(byte[] hiChainData) {
        this.mHiChainData = hiChainData;
    }

    public void setRequestId(long requestId) {
        this.mRequestId = requestId;
    }
}
