/*
 * Holds a device support profile: a Bluetooth type, an item type, two flag ints that start at 0,
 * an array of name filters and an array of channel strings. copy builds a new instance from part
 * of these values.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.device;

public class SupportVersion {
    private int isApp = 0;

    private int noAuth = 0;

    private int BTType;

    private String[] filterNames;

    private String[] goWatchChannels;

    private int deviceItemType;

    public int getBTType() {
        return BTType;
    }

    public int getDeviceItemType() {
        return deviceItemType;
    }

    public int getIsApp() {
        return isApp;
    }

    public int getNoAuth() {
        return noAuth;
    }

    public String[] getFilterNames() {
        return filterNames;
    }

    public String[] getGoWatchChannels() {
        return goWatchChannels;
    }

    public void setBTType(int BTType) {
        this.BTType = BTType;
    }

    public void setDeviceItemType(int deviceItemType) {
        this.deviceItemType = deviceItemType;
    }

    public void setIsApp(int isApp) {
        this.isApp = isApp;
    }

    public void setNoAuth(int noAuth) {
        this.noAuth = noAuth;
    }

    public void setFilterNames(String[] filterNames) {
        this.filterNames = filterNames;
    }

    public void setGoWatchChannels(String[] goWatchChannels) {
        this.goWatchChannels = goWatchChannels;
    }

    /**
     * The copy gets its own clone of filterNames, so replacing an element in one array leaves the
     * other unchanged. The String elements themselves are shared, which is harmless because
     * strings are immutable. getFilterNames() must not be null at this point, or clone throws
     * NullPointerException.
     */
    public SupportVersion copy() {
        SupportVersion supportVersionCopy = new SupportVersion();
        supportVersionCopy.setBTType(getBTType());
        supportVersionCopy.setDeviceItemType(getDeviceItemType());
        supportVersionCopy.setFilterNames(getFilterNames().clone());
        return supportVersionCopy;
    }

}
