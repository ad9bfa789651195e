package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

/**
 * Walking posture data
 */
public class WalkPostureData {
    /**
     * Current valid stride
     */
    private float curValidStride;

    /**
     * Current instantaneous speed
     */
    private float curInstSpeed;

    /**
     * Current instantaneous cadence
     */
    private float curInstCadence;

    /**
     * Current window landing force
     */
    private float curWinTouchMg;

    /**
     * Current footing force
     */
    private float curWinToeOffMg;

    /**
     * Current stride length
     */
    private float curStrideLength;

    /**
     * Current window support time
     */
    private float curWinStanceTime;

    /**
     * Current window swing time
     */
    private float curWinSwingTime;

    /**
     * Current biped time
     */
    private float curBipedalTime;

    /**
     * Current window-following angle
     */
    private float curWinTouchAngle;

    /**
     * Current window stepping angle
     */
    private float curWinToeOffAngle;

    /**
     * Current window following roll Angle
     */
    private float curWinTouchRollAngle;

    /**
     * Current footing roll Angle
     */
    private float curWinToeofRollAngle;

    /**
     * Current platform roll Angle
     */
    private float curWinPlatformRollAngle;

    /**
     * Current motion peak
     */
    private float curActivePeak;

    /**
     * Default constructor
     */
    public WalkPostureData() {
    }

    /**
     * Fields are primitive floats, so an unset value reads 0.0f; a zero can mean either a real
     * reading or a field that was never set.
     */
    public float getCurActivePeak() {
        return curActivePeak;
    }

    /**
     * Bipedal time sits in the ninth slot, where RunPostureData keeps flight time.
     */
    public float getCurBipedalTime() {
        return curBipedalTime;
    }

    public float getCurInstCadence() {
        return curInstCadence;
    }

    public float getCurInstSpeed() {
        return curInstSpeed;
    }

    public float getCurStrideLength() {
        return curStrideLength;
    }

    public float getCurValidStride() {
        return curValidStride;
    }

    public float getCurWinPlatformRollAngle() {
        return curWinPlatformRollAngle;
    }

    public float getCurWinStanceTime() {
        return curWinStanceTime;
    }

    public float getCurWinSwingTime() {
        return curWinSwingTime;
    }

    public float getCurWinToeOffAngle() {
        return curWinToeOffAngle;
    }

    public float getCurWinToeOffMg() {
        return curWinToeOffMg;
    }

    /**
     * Note the spelling "Toeof" with a single f in this name, unlike "ToeOff" elsewhere; any
     * reflection or JSON mapping by name must use it as spelled.
     */
    public float getCurWinToeofRollAngle() {
        return curWinToeofRollAngle;
    }

    public float getCurWinTouchAngle() {
        return curWinTouchAngle;
    }

    public float getCurWinTouchMg() {
        return curWinTouchMg;
    }

    public float getCurWinTouchRollAngle() {
        return curWinTouchRollAngle;
    }

    /**
     * Setters take any float, including NaN, and do no range checks.
     */
    public void setCurActivePeak(float curActivePeak) {
        this.curActivePeak = curActivePeak;
    }

    public void setCurBipedalTime(float curBipedalTime) {
        this.curBipedalTime = curBipedalTime;
    }

    public void setCurInstCadence(float curInstCadence) {
        this.curInstCadence = curInstCadence;
    }

    public void setCurInstSpeed(float curInstSpeed) {
        this.curInstSpeed = curInstSpeed;
    }

    public void setCurStrideLength(float curStrideLength) {
        this.curStrideLength = curStrideLength;
    }

    public void setCurValidStride(float curValidStride) {
        this.curValidStride = curValidStride;
    }

    public void setCurWinPlatformRollAngle(float curWinPlatformRollAngle) {
        this.curWinPlatformRollAngle = curWinPlatformRollAngle;
    }

    public void setCurWinStanceTime(float curWinStanceTime) {
        this.curWinStanceTime = curWinStanceTime;
    }

    public void setCurWinSwingTime(float curWinSwingTime) {
        this.curWinSwingTime = curWinSwingTime;
    }

    public void setCurWinToeOffAngle(float curWinToeOffAngle) {
        this.curWinToeOffAngle = curWinToeOffAngle;
    }

    public void setCurWinToeOffMg(float curWinToeOffMg) {
        this.curWinToeOffMg = curWinToeOffMg;
    }

    /**
     * Setter name keeps the same "Toeof" spelling as the field, so a bean-style mapper sees the
     * property as "curWinToeofRollAngle".
     */
    public void setCurWinToeofRollAngle(float curWinToeofRollAngle) {
        this.curWinToeofRollAngle = curWinToeofRollAngle;
    }

    public void setCurWinTouchAngle(float curWinTouchAngle) {
        this.curWinTouchAngle = curWinTouchAngle;
    }

    public void setCurWinTouchMg(float curWinTouchMg) {
        this.curWinTouchMg = curWinTouchMg;
    }

    public void setCurWinTouchRollAngle(float curWinTouchRollAngle) {
        this.curWinTouchRollAngle = curWinTouchRollAngle;
    }

    /**
     * Fields print in constructor order, with the walking-only roll angles between the toe-off
     * angle and the active peak.
     */
    @Override
    public String toString() {
        return "WalkPostureData{" + "curValidStride=" + curValidStride + ", curInstSpeed=" + curInstSpeed
            + ", curInstCadence=" + curInstCadence + ", curWinTouchMg=" + curWinTouchMg + ", curWinToeOffMg="
            + curWinToeOffMg + ", curStrideLength=" + curStrideLength + ", curWinStanceTime=" + curWinStanceTime
            + ", curWinSwingTime=" + curWinSwingTime + ", curBipedalTime=" + curBipedalTime + ", curWinTouchAngle="
            + curWinTouchAngle + ", curWinToeOffAngle=" + curWinToeOffAngle + ", curWinTouchRollAngle="
            + curWinTouchRollAngle + ", curWinToeofRollAngle=" + curWinToeofRollAngle + ", curWinPlatformRollAngle="
            + curWinPlatformRollAngle + ", curActivePeak=" + curActivePeak + '}';
    }

    /**
     * Constructor
     *
     * @param curValidStride Current valid stride
     * @param curInstSpeed Current instantaneous speed
     * @param curInstCadence Current instantaneous cadence
     * @param curWinTouchMg Current window landing force
     * @param curWinToeOffMg Current footing force
     * @param curStrideLength Current stride length
     * @param curWinStanceTime Current window support time
     * @param curWinSwingTime Current window swing time
     * @param curBipedalTime Current biped time
     * @param curWinTouchAngle Current window-following angle
     * @param curWinToeOffAngle Current window stepping angle
     * @param curWinTouchRollAngle Current window following roll Angle
     * @param curWinToeofRollAngle Current footing roll Angle
     * @param curWinPlatformRollAngle Current platform roll Angle
     * @param curActivePeak Current motion peak
     */
    public WalkPostureData(float curValidStride, float curInstSpeed, float curInstCadence, float curWinTouchMg,
        float curWinToeOffMg, float curStrideLength, float curWinStanceTime, float curWinSwingTime,
        float curBipedalTime, float curWinTouchAngle, float curWinToeOffAngle, float curWinTouchRollAngle,
        float curWinToeofRollAngle, float curWinPlatformRollAngle, float curActivePeak) {
        // Fifteen float arguments in a row, so the compiler can't catch a swapped pair; the last
        // four before the active peak are three roll angles, unlike the running class.
        this.curValidStride = curValidStride;
        this.curInstSpeed = curInstSpeed;
        this.curInstCadence = curInstCadence;
        this.curWinTouchMg = curWinTouchMg;
        this.curWinToeOffMg = curWinToeOffMg;
        this.curStrideLength = curStrideLength;
        this.curWinStanceTime = curWinStanceTime;
        this.curWinSwingTime = curWinSwingTime;
        this.curBipedalTime = curBipedalTime;
        this.curWinTouchAngle = curWinTouchAngle;
        this.curWinToeOffAngle = curWinToeOffAngle;
        // Touch, toe-off and platform roll angles must stay in this order to match the argument
        // list.
        this.curWinTouchRollAngle = curWinTouchRollAngle;
        this.curWinToeofRollAngle = curWinToeofRollAngle;
        this.curWinPlatformRollAngle = curWinPlatformRollAngle;
        this.curActivePeak = curActivePeak;
    }
}
