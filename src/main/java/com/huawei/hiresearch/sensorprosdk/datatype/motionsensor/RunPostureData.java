package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

/**
 * Running posture data
 */
public class RunPostureData {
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
     * Current window step force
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
     * Current fly time
     */
    private float curFlightTime;

    /**
     * Current window following and ramp angle
     */
    private float curWinTouchAngle;

    /**
     * Current window stepping angle
     */
    private float curWinToeOffAngle;

    /**
     * Current window warping Angle
     */
    private float curEversionAngle;

    /**
     * Current vertical oscillation
     */
    private float curVerticalOscill;

    /**
     * Current posture balance
     */
    private float curContactBalance;

    /**
     * Current motion peak
     */
    private float curActivePeak;

    /**
     * Default constructor
     */
    public RunPostureData() {
    }

    /**
     * All fields are primitive floats, so an unset value reads as 0.0f rather than null, and a
     * real zero can't be told apart from a missing one.
     */
    public float getCurActivePeak() {
        return curActivePeak;
    }

    /**
     * No range is enforced on any field; whatever the setter or constructor got is returned
     * unchanged.
     */
    public float getCurContactBalance() {
        return curContactBalance;
    }

    public float getCurEversionAngle() {
        return curEversionAngle;
    }

    public float getCurFlightTime() {
        return curFlightTime;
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

    public float getCurVerticalOscill() {
        return curVerticalOscill;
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

    public float getCurWinTouchAngle() {
        return curWinTouchAngle;
    }

    public float getCurWinTouchMg() {
        return curWinTouchMg;
    }

    /**
     * Setters accept any float, including NaN and infinities, and store it unchanged.
     */
    public void setCurActivePeak(float curActivePeak) {
        this.curActivePeak = curActivePeak;
    }

    public void setCurContactBalance(float curContactBalance) {
        this.curContactBalance = curContactBalance;
    }

    public void setCurEversionAngle(float curEversionAngle) {
        this.curEversionAngle = curEversionAngle;
    }

    /**
     * This field holds flight time, whereas the walking class keeps bipedal time in the same slot
     * of its constructor.
     */
    public void setCurFlightTime(float curFlightTime) {
        this.curFlightTime = curFlightTime;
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

    public void setCurVerticalOscill(float curVerticalOscill) {
        this.curVerticalOscill = curVerticalOscill;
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

    public void setCurWinTouchAngle(float curWinTouchAngle) {
        this.curWinTouchAngle = curWinTouchAngle;
    }

    public void setCurWinTouchMg(float curWinTouchMg) {
        this.curWinTouchMg = curWinTouchMg;
    }

    /**
     * Fields are listed in constructor order, not in getter order, so the output lines up with the
     * constructor's argument list.
     */
    @Override
    public String toString() {
        // Float concatenation uses Float.toString, so values print as "0.0", "NaN" or "Infinity"
        // rather than in a fixed format.
        return "RunPostureData{" + "curValidStride=" + curValidStride + ", curInstSpeed=" + curInstSpeed
            + ", curInstCadence=" + curInstCadence + ", curWinTouchMg=" + curWinTouchMg + ", curWinToeOffMg="
            + curWinToeOffMg + ", curStrideLength=" + curStrideLength + ", curWinStanceTime=" + curWinStanceTime
            + ", curWinSwingTime=" + curWinSwingTime + ", curFlightTime=" + curFlightTime + ", curWinTouchAngle="
            + curWinTouchAngle + ", curWinToeOffAngle=" + curWinToeOffAngle + ", curEversionAngle=" + curEversionAngle
            + ", curVerticalOscill=" + curVerticalOscill + ", curContactBalance=" + curContactBalance
            + ", curActivePeak=" + curActivePeak + '}';
    }

    /**
     * Constructor
     *
     * @param curValidStride Current valid stride
     * @param curInstSpeed Current instantaneous speed
     * @param curInstCadence Current instantaneous cadence
     * @param curWinTouchMg Current window landing force
     * @param curWinToeOffMg Current window step force
     * @param curStrideLength Current stride length
     * @param curWinStanceTime Current window support time
     * @param curWinSwingTime Current window swing time
     * @param curFlightTime Current fly time
     * @param curWinTouchAngle Current window following and ramp angle
     * @param curWinToeOffAngle Current window stepping angle
     * @param curEversionAngle Current window warping Angle
     * @param curVerticalOscill Vertical oscillation
     * @param curContactBalance Current posture balance
     * @param curActivePeak Current motion peak
     */
    public RunPostureData(float curValidStride, float curInstSpeed, float curInstCadence, float curWinTouchMg,
        float curWinToeOffMg, float curStrideLength, float curWinStanceTime, float curWinSwingTime,
        float curFlightTime, float curWinTouchAngle, float curWinToeOffAngle, float curEversionAngle,
        float curVerticalOscill, float curContactBalance, float curActivePeak) {
        // The arguments are fifteen floats in a row, so the compiler can't catch a swapped pair;
        // keep callers in exactly this order.
        this.curValidStride = curValidStride;
        this.curInstSpeed = curInstSpeed;
        this.curInstCadence = curInstCadence;
        // Touch force comes before stride length in the argument order, which differs from getter
        // order; check carefully when mapping parsed values.
        this.curWinTouchMg = curWinTouchMg;
        this.curWinToeOffMg = curWinToeOffMg;
        this.curStrideLength = curStrideLength;
        this.curWinStanceTime = curWinStanceTime;
        this.curWinSwingTime = curWinSwingTime;
        // Ninth argument is flight time; in WalkPostureData this slot takes bipedal time, so code
        // shared between the two must not treat it as the same quantity.
        this.curFlightTime = curFlightTime;
        this.curWinTouchAngle = curWinTouchAngle;
        this.curWinToeOffAngle = curWinToeOffAngle;
        this.curEversionAngle = curEversionAngle;
        this.curVerticalOscill = curVerticalOscill;
        this.curContactBalance = curContactBalance;
        this.curActivePeak = curActivePeak;
    }
}
