/*
 * Holds the values of one workout detail entry: seven int readings (heart rate, speed, calorie,
 * altitude, walk rate, swim rate, swolf) and an int array for run posture. Each has a getter and a
 * setter, and none of them performs checks or conversion.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

public class WorkoutDetailData {
    private int hr;
    private int speed;
    private int calorie;
    private int altitude;
    private int walkRate;
    private int swimRate;
    private int swolf;
    /**
     * This is null until setRunPostureDatas runs, while the int fields start at 0.
     */
    private int[] runPostureDatas;

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getWalkRate() {
        return walkRate;
    }

    public void setWalkRate(int walkRate) {
        this.walkRate = walkRate;
    }

    public int getSwimRate() {
        return swimRate;
    }

    public void setSwimRate(int swimRate) {
        this.swimRate = swimRate;
    }

    public int getSwolf() {
        return swolf;
    }

    public void setSwolf(int swolf) {
        this.swolf = swolf;
    }

    public int[] getRunPostureDatas() {
        return runPostureDatas;
    }

    /**
     * Keeps the caller's array without copying, so later writes to it by the caller, or through
     * getRunPostureDatas, change this entry.
     */
    public void setRunPostureDatas(int[] runPostureDatas) {
        this.runPostureDatas = runPostureDatas;
    }


}
