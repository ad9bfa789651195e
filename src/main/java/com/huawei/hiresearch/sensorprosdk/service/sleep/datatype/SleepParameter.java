package com.huawei.hiresearch.sensorprosdk.service.sleep.datatype;

/**
 * Sleep Parameter
 */
public class SleepParameter {
    private byte[] dataArray;

    private byte[] stateArray;

    /**
     * This is the value the getter returns if setZoneTime is never called.
     */
    private int zoneTime = 800;

    /**
     * GetDataArray
     *
     * @return byte[]
     */
    public byte[] getDataArray() {
        return dataArray;
    }

    /**
     * getStateArray
     *
     * @return byte[]
     */
    public byte[] getStateArray() {
        return stateArray;
    }

    /**
     * getZoneTime
     *
     * @return int
     */
    public int getZoneTime() {
        return zoneTime;
    }

    /**
     * set DataArray
     *
     * @param dataArray byte[]
     */
    public void setDataArray(byte[] dataArray) {
        // The caller's array reference is stored as is, so changes the caller makes to it later
        // are seen through getDataArray.
        this.dataArray = dataArray;
    }

    /**
     * set StateArray
     *
     * @param stateArray byte[]
     */
    public void setStateArray(byte[] stateArray) {
        // The reference is kept as given, so a null state array is stored and returned unchanged.
        this.stateArray = stateArray;
    }

    /**
     * set ZoneTime
     *
     * @param zoneTime int
     */
    public void setZoneTime(int zoneTime) {
        this.zoneTime = zoneTime;
    }
}
