package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

/**
 * Stand-in for the per-device HiChain 3 client of the HiChain pairing code (which nothing in the
 * build calls); as far as needed to compile it. It keeps the device, its group and whether HiChain 3
 * is on; with no peer to authenticate, no session key is ever agreed.
 */
public class HiChain3Client {
    private final String deviceIdentify;

    private final String groupId;

    private boolean isHiChain3On = false;

    public HiChain3Client(String deviceIdentify, String groupId) {
        this.deviceIdentify = deviceIdentify;
        this.groupId = groupId;
    }

    public String getCurrentSessionKey() {
        return "";
    }

    public void authDeviceToClient() {
    }

    public void transmitDataToClient(HiChainInfo hiChainInfo) {
    }

    public boolean isHiChain3On() {
        return isHiChain3On;
    }

    public void setIsHiChain3On(boolean isHiChain3On) {
        this.isHiChain3On = isHiChain3On;
    }
}
