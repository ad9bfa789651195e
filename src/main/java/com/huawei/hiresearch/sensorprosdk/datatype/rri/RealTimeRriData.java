/*
 * Holds a real-time RRI batch: an integer time, intensity and acc state, an int array of motion
 * states, and a list of int arrays for the RRI entries.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

import java.util.List;

/**
 * No toString is defined, so printing an instance gives only the default class name and hash.
 */
public class RealTimeRriData {
    private int rriAccState;
    private int rriIntensity;
    /**
     * Each list element is a raw int array whose length and layout are not fixed by this class;
     * the list is stored and returned by reference.
     */
    private List<int[]> rriList;
    private int[] rriMotionState;
    private int rriTime;

    public int getRriAccState() {
        return rriAccState;
    }

    public int getRriIntensity() {
        return rriIntensity;
    }

    public List<int[]> getRriList() {
        return rriList;
    }

    public int[] getRriMotionState() {
        return rriMotionState;
    }

    public int getRriTime() {
        return rriTime;
    }

    public void setRriAccState(int rriAccState) {
        this.rriAccState = rriAccState;
    }

    public void setRriIntensity(int rriIntensity) {
        this.rriIntensity = rriIntensity;
    }

    public void setRriList(List<int[]> rriList) {
        this.rriList = rriList;
    }

    public void setRriMotionState(int[] rriMotionState) {
        this.rriMotionState = rriMotionState;
    }

    public void setRriTime(int rriTime) {
        this.rriTime = rriTime;
    }
}
