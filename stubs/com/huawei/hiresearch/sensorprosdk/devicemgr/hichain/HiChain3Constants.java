package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

/**
 * Stand-in for the HiChain 3 settings of the HiChain pairing code (which nothing in the build calls);
 * as far as needed to compile it: the phone's UDID and the peer's address.
 */
public class HiChain3Constants {
    private static String phoneUdid = "";

    private String strMax = "";

    public static String getPhoneUdid() {
        return phoneUdid;
    }

    public static void setPhoneUdid(String udid) {
        phoneUdid = udid == null ? "" : udid;
    }

    public void setStrMAX(String max) {
        strMax = max;
    }
}
