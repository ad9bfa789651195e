/*
 * Plain holder for link-level settings: link layer version, maximum frame size and transmission
 * unit, interval, and authentication fields including a RandA string. Getters and setters store
 * and return values directly, with no checks or copying.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

public class BTDeviceLinkParameter {

    /**
     * Stays -1 until its setter runs, as do the next three fields; this -1 matches
     * LinkLayerVersion.LINK_LAYER_UNKNOWN.
     */
    private int mBTLinkLayerVersion = -1;

    private int mMaxFrameSize = -1;

    private int mMaxTransmissionUnit = -1;

    private int mInterval = -1;

    /**
     * The authentication and path fields start at 0 instead of -1, so 0 is what a reader sees
     * before any setter runs.
     */
    private int mAuthenticVersion = 0;

    /**
     * Null until setRandA is called.
     */
    private String mRandA = null;

    private int mPathExtendNum = 0;

    private int mSupportAuthType = 0;

    private int mAuthAlgorithm = 0;

    public int getAuthAlgorithm() {
        return mAuthAlgorithm;
    }

    public int getAuthenticVersion() {
        return mAuthenticVersion;
    }

    public int getBTLinkLayerVersion() {
        return mBTLinkLayerVersion;
    }

    public int getInterval() {
        return mInterval;
    }

    public int getMaxFrameSize() {
        return mMaxFrameSize;
    }

    public int getMaxTransmissionUnit() {
        return mMaxTransmissionUnit;
    }

    public int getPathExtendNum() {
        return mPathExtendNum;
    }

    public String getRandA() {
        return mRandA;
    }

    public int getSupportAuthType() {
        return mSupportAuthType;
    }

    public void setAuthAlgorithm(int paramInt) {
        mAuthAlgorithm = paramInt;
    }

    public void setAuthenticVersion(int paramInt) {
        mAuthenticVersion = paramInt;
    }

    public void setBTLinkLayerVersion(int paramInt) {
        mBTLinkLayerVersion = paramInt;
    }

    public void setInterval(int paramInt) {
        mInterval = paramInt;
    }

    public void setMaxFrameSize(int paramInt) {
        mMaxFrameSize = paramInt;
    }

    public void setMaxTransmissionUnit(int paramInt) {
        mMaxTransmissionUnit = paramInt;
    }

    public void setPathExtendNum(int paramInt) {
        mPathExtendNum = paramInt;
    }

    public void setRandA(String paramString) {
        mRandA = paramString;
    }

    public void setSupportAuthType(int paramInt) {
        mSupportAuthType = paramInt;
    }
}
