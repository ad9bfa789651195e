/*
 * Holds one gait and posture record as a mutable bean: a long timestamp plus 29 float measures,
 * each with a plain getter and setter. Values arrive either all at once through the 30-argument
 * constructor or one by one through setters after the no-argument constructor. Nothing is checked,
 * scaled or derived on the way in or out. toString renders every field for logging. Instances
 * share no state, and the only order that matters is setting a field before reading it if its
 * default of zero is not wanted.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

/**
 * 描述： 描述GaitPostureHistoryData属性
 *
 */
public class GaitPostureHistoryData {


    //UTC时间 UTC time
    private long timeStamp;
    //运动状态 Motion State
    private float runningStatus;
    //是否为有效步数 Whether it is the number of steps
    private float validStride;
    //速度 Speed
    private float speed;
    //步频 Step frequency
    private float cadence;
    //步幅长度 Stride length
    private float strideLength;
    //触地时间 Touchdown time
    private float stanceTime;
    //腾空时间 Takeoff time
    private float swingTime;
    //双脚支撑时间 Both feet support time
    private float bipedalTime;
    //悬空时间 Floating time
    private float flightTime;
    //着地角 Landing angle
    private float touchAngle;
    //脱落角 Takeoff angle
    private float toeoffAngle;
    //着地瞬间横滚角 Screw angle at the moment of touchdown 
    private float touchRoll;
    //离地瞬间横滚角 Screw angle at the moment of lift
    private float toeoffRoll;
    //平均横滚角 Average Transverse Angle
    private float platformRoll;
    //着地加速度 Touch down acceleration
    private float touchImpact;
    //蹬地加速度 Earth pushing acceleration
    private float toeoffImpact;
    //峰值合加速度 Peak closing acceleration
    private float activePeak;
    //x轴加速度区间[0-2] 平均 x-axis acceleration interval [0-2] average
    private float g2Impact;
    //x轴加速度区间[0-2] 步数 x axis acceleration interval [0-2] steps
    private float g2ImpactTimes;
    //y轴加速度区间[0-2] 平均 y-axis acceleration interval [0-2] average
    private float g4Impact;
    //y轴加速度区间[0-2] 步数 y-axis acceleration interval [0-2] number of steps
    private float g4ImpactTimes;
    //z轴加速度区间[0-2] 平均 z-axis acceleration interval [0-2] average
    private float g6Impact;
    //z轴加速度区间[0-2] 步数 z-axis acceleration interval [0-2] number of steps
    private float g6ImpactTimes;
    //x轴加速度区间[2-4] 平均 x-axis acceleration interval [2-4] average
    private float g8Impact;
    //x轴加速度区间[2-4] 步数 x-axis acceleration interval [2-4] number of steps
    private float g8ImpactTimes;
    //x轴加速度>=4 平均 x-axis acceleration>=4 average
    private float g10Impact;
    //x轴加速度>=4 步数 x-axis acceleration>=4 number of steps
    private float g10ImpactTimes;
    //膝盖hr值 Knee hr value
    private float kneeLoad;
    //平台时间 Platform time
    private float platformTime;

    /**
     * Returns the timestamp exactly as stored, with no time-zone or unit conversion here, so its
     * unit is whatever the caller supplied.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Accepts any long, including zero or a negative value, without checking.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Arguments are positional and all but the first are float, so swapping two of them still
     * compiles and silently stores values in the wrong fields. The order here is the order
     * toString prints, not the alphabetical order of the getters below. Counts such as
     * g2ImpactTimes are taken as float, which holds whole numbers exactly only up to 16777216
     * (2^24).
     */
    public GaitPostureHistoryData(long timeStamp, float runningStatus, float validStride, float speed, float cadence, float strideLength, float stanceTime, float swingTime, float bipedalTime, float flightTime, float touchAngle, float toeoffAngle, float touchRoll, float toeoffRoll, float platformRoll, float touchImpact, float toeoffImpact, float activePeak, float g2Impact, float g2ImpactTimes, float g4Impact, float g4ImpactTimes, float g6Impact, float g6ImpactTimes, float g8Impact, float g8ImpactTimes, float g10Impact, float g10ImpactTimes, float kneeLoad, float platformTime) {
        // timeStamp is the only long parameter, so an int passed here widens to long without
        // complaint.
        this.timeStamp = timeStamp;
        this.runningStatus = runningStatus;
        this.validStride = validStride;
        this.speed = speed;
        this.cadence = cadence;
        this.strideLength = strideLength;
        this.stanceTime = stanceTime;
        this.swingTime = swingTime;
        this.bipedalTime = bipedalTime;
        this.flightTime = flightTime;
        this.touchAngle = touchAngle;
        this.toeoffAngle = toeoffAngle;
        this.touchRoll = touchRoll;
        this.toeoffRoll = toeoffRoll;
        this.platformRoll = platformRoll;
        this.touchImpact = touchImpact;
        this.toeoffImpact = toeoffImpact;
        this.activePeak = activePeak;
        // The g-prefixed parameters alternate a value and its count (g2Impact then g2ImpactTimes,
        // and so on up to g10), so an off-by-one slip in the caller's argument list shifts every
        // later pair along with kneeLoad and platformTime.
        this.g2Impact = g2Impact;
        this.g2ImpactTimes = g2ImpactTimes;
        this.g4Impact = g4Impact;
        this.g4ImpactTimes = g4ImpactTimes;
        this.g6Impact = g6Impact;
        this.g6ImpactTimes = g6ImpactTimes;
        this.g8Impact = g8Impact;
        this.g8ImpactTimes = g8ImpactTimes;
        this.g10Impact = g10Impact;
        this.g10ImpactTimes = g10ImpactTimes;
        this.kneeLoad = kneeLoad;
        this.platformTime = platformTime;
    }

    /**
     * Leaves timeStamp at 0 and every float at 0.0f, so a field that was never set reads the same
     * as a real measurement of zero. Callers must set each field they rely on.
     */
    public GaitPostureHistoryData() {

    }

    /**
     * From here the getters run in alphabetical order and simply return the stored field. None of
     * them computes, rounds or converts anything.
     */
    public float getActivePeak() {
        return activePeak;
    }

    public float getBipedalTime() {
        return bipedalTime;
    }

    public float getCadence() {
        return cadence;
    }

    public float getFlightTime() {
        return flightTime;
    }

    public float getG10Impact() {
        return g10Impact;
    }

    public float getG10ImpactTimes() {
        return g10ImpactTimes;
    }

    public float getG2Impact() {
        return g2Impact;
    }

    public float getG2ImpactTimes() {
        return g2ImpactTimes;
    }

    public float getG4Impact() {
        return g4Impact;
    }

    public float getG4ImpactTimes() {
        return g4ImpactTimes;
    }

    public float getG6Impact() {
        return g6Impact;
    }

    public float getG6ImpactTimes() {
        return g6ImpactTimes;
    }

    public float getG8Impact() {
        return g8Impact;
    }

    public float getG8ImpactTimes() {
        return g8ImpactTimes;
    }

    public float getKneeLoad() {
        return kneeLoad;
    }

    public float getPlatformRoll() {
        return platformRoll;
    }

    public float getPlatformTime() {
        return platformTime;
    }

    /**
     * runningStatus is held as a float. Whole-number codes stored here compare exactly with ==,
     * since small integers are exact in float, but a value produced by arithmetic may not.
     */
    public float getRunningStatus() {
        return runningStatus;
    }

    public float getSpeed() {
        return speed;
    }

    public float getStanceTime() {
        return stanceTime;
    }

    public float getStrideLength() {
        return strideLength;
    }

    public float getSwingTime() {
        return swingTime;
    }

    public float getToeoffAngle() {
        return toeoffAngle;
    }

    public float getToeoffImpact() {
        return toeoffImpact;
    }

    public float getToeoffRoll() {
        return toeoffRoll;
    }

    public float getTouchAngle() {
        return touchAngle;
    }

    public float getTouchImpact() {
        return touchImpact;
    }

    public float getTouchRoll() {
        return touchRoll;
    }

    /**
     * validStride is a float rather than a boolean. The class gives no meaning to its values and
     * returns whatever was stored, so any threshold or flag test lives with the caller.
     */
    public float getValidStride() {
        return validStride;
    }

    /**
     * Setters are also in alphabetical order and overwrite a single field with no range check, so
     * NaN, infinities and negative values are kept as given.
     */
    public void setActivePeak(float activePeak) {
        this.activePeak = activePeak;
    }

    public void setBipedalTime(float bipedalTime) {
        this.bipedalTime = bipedalTime;
    }

    public void setCadence(float cadence) {
        this.cadence = cadence;
    }

    public void setFlightTime(float flightTime) {
        this.flightTime = flightTime;
    }

    public void setG10Impact(float g10Impact) {
        this.g10Impact = g10Impact;
    }

    /**
     * Count setters such as this one take float, so a count of 16777217 or more may be stored as a
     * neighbouring whole number; for example 16777217 becomes 16777216.
     */
    public void setG10ImpactTimes(float g10ImpactTimes) {
        this.g10ImpactTimes = g10ImpactTimes;
    }

    public void setG2Impact(float g2Impact) {
        this.g2Impact = g2Impact;
    }

    public void setG2ImpactTimes(float g2ImpactTimes) {
        this.g2ImpactTimes = g2ImpactTimes;
    }

    public void setG4Impact(float g4Impact) {
        this.g4Impact = g4Impact;
    }

    public void setG4ImpactTimes(float g4ImpactTimes) {
        this.g4ImpactTimes = g4ImpactTimes;
    }

    public void setG6Impact(float g6Impact) {
        this.g6Impact = g6Impact;
    }

    public void setG6ImpactTimes(float g6ImpactTimes) {
        this.g6ImpactTimes = g6ImpactTimes;
    }

    public void setG8Impact(float g8Impact) {
        this.g8Impact = g8Impact;
    }

    public void setG8ImpactTimes(float g8ImpactTimes) {
        this.g8ImpactTimes = g8ImpactTimes;
    }

    public void setKneeLoad(float kneeLoad) {
        this.kneeLoad = kneeLoad;
    }

    public void setPlatformRoll(float platformRoll) {
        this.platformRoll = platformRoll;
    }

    public void setPlatformTime(float platformTime) {
        this.platformTime = platformTime;
    }

    public void setRunningStatus(float runningStatus) {
        this.runningStatus = runningStatus;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStanceTime(float stanceTime) {
        this.stanceTime = stanceTime;
    }

    public void setStrideLength(float strideLength) {
        this.strideLength = strideLength;
    }

    public void setSwingTime(float swingTime) {
        this.swingTime = swingTime;
    }

    public void setToeoffAngle(float toeoffAngle) {
        this.toeoffAngle = toeoffAngle;
    }

    public void setToeoffImpact(float toeoffImpact) {
        this.toeoffImpact = toeoffImpact;
    }

    public void setToeoffRoll(float toeoffRoll) {
        this.toeoffRoll = toeoffRoll;
    }

    public void setTouchAngle(float touchAngle) {
        this.touchAngle = touchAngle;
    }

    public void setTouchImpact(float touchImpact) {
        this.touchImpact = touchImpact;
    }

    public void setTouchRoll(float touchRoll) {
        this.touchRoll = touchRoll;
    }

    /**
     * No setter touches more than one field, so setting one value never changes another, and
     * setters can be called in any order.
     */
    public void setValidStride(float validStride) {
        this.validStride = validStride;
    }

    /**
     * Prints fields in constructor order using Float.toString formatting, so 0.1f appears as 0.1,
     * an unset field as 0.0 and NaN as NaN, while the long timestamp prints with no decimal point.
     */
    @Override
    public String toString() {
        // The label reads "GaitPostureHistoryData", and ", " comes between timeStamp and
        // runningStatus, so the output looks like "timeStamp=5, runningStatus=1.0". Log parsers can
        // split this on ", ".
        return "GaitPostureHistoryData{" +
                "timeStamp=" + timeStamp +
                ", runningStatus=" + runningStatus +
                ", validStride=" + validStride +
                ", speed=" + speed +
                ", cadence=" + cadence +
                ", strideLength=" + strideLength +
                ", stanceTime=" + stanceTime +
                ", swingTime=" + swingTime +
                ", bipedalTime=" + bipedalTime +
                ", flightTime=" + flightTime +
                ", touchAngle=" + touchAngle +
                ", toeoffAngle=" + toeoffAngle +
                ", touchRoll=" + touchRoll +
                ", toeoffRoll=" + toeoffRoll +
                ", platformRoll=" + platformRoll +
                ", touchImpact=" + touchImpact +
                ", toeoffImpact=" + toeoffImpact +
                ", activePeak=" + activePeak +
                ", g2Impact=" + g2Impact +
                ", g2ImpactTimes=" + g2ImpactTimes +
                ", g4Impact=" + g4Impact +
                ", g4ImpactTimes=" + g4ImpactTimes +
                ", g6Impact=" + g6Impact +
                ", g6ImpactTimes=" + g6ImpactTimes +
                ", g8Impact=" + g8Impact +
                ", g8ImpactTimes=" + g8ImpactTimes +
                ", g10Impact=" + g10Impact +
                ", g10ImpactTimes=" + g10ImpactTimes +
                ", kneeLoad=" + kneeLoad +
                ", platformTime=" + platformTime +
                '}';
    }
}
