package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * This is heart rate zone class
 */
public class HeartRateZone {
    private int aerobicThreshold;
    private int anaerobicThreshold;
    private int fatBurnThreshold;
    private int fitnessThreshold;
    private int maximumThreshold;
    private int warmUpThreshold;

    /**
     * These five HR fields keep the uppercase prefix, and the getter and setter names follow it,
     * so renaming them changes the public accessors.
     */
    private int HRClassifyMethod;
    private int HRMaxValue;
    private int HRRestValue;
    private int HRWarnMax;
    private int HRWarnSwitch;

    /**
     * Instantiates a new heart rate zone.
     */
    public HeartRateZone(){
        // Defaults rise from 98 to 196 bpm; each zone threshold sits above the previous one, and
        // the maximum equals HRWarnMax and HRMaxValue.
        this.fitnessThreshold = 98;
        this.warmUpThreshold = 118;
        this.fatBurnThreshold = 138;
        this.aerobicThreshold = 158;
        this.anaerobicThreshold = 177;
        this.maximumThreshold = 196;

        // Warning is on by default (1); 0 turns it off.
        this.HRWarnSwitch = 1;
        // Matches maximumThreshold, so by default the warning fires at the top of the highest
        // zone.
        this.HRWarnMax = 196;

        // Classification method 0 is the default; other values are not interpreted anywhere in
        // this class.
        this.HRClassifyMethod = 0;
        this.HRMaxValue = 196;
        // Resting rate default of 69 bpm is lower than the fitness threshold of 98.
        this.HRRestValue = 69;
    }

    /**
     * Get aerobic threshold. unit is bpm. Default value is 158
     *
     * @return the aerobic threshold
     */
    public int getAerobicThreshold() {
        return this.aerobicThreshold;
    }

    /**
     * Get anaerobic threshold. unit is bpm. Default value is 177
     *
     * @return the anaerobic threshold
     */
    public int getAnaerobicThreshold() {
        return this.anaerobicThreshold;
    }

    /**
     * Get fat burn threshold. unit is bpm. Default value is 138
     *
     * @return the fat burn threshold
     */
    public int getFatBurnThreshold() {
        return this.fatBurnThreshold;
    }

    /**
     * Get fitness threshold. unit is bpm. Default value is 98
     *
     * @return the fitness threshold
     */
    public int getFitnessThreshold() {
        return this.fitnessThreshold;
    }

    /**
     * the function is warp for the future. By default, use 0
     *
     * @return the int
     */
    public int getHRClassifyMethod() {
        return this.HRClassifyMethod;
    }

    /**
     * the function is warp for the future. By default, use 196
     *
     * @return the int
     */
    public int getHRMaxValue() {
        return this.HRMaxValue;
    }

    /**
     * the function is warp for the future. By default, use 69
     *
     * @return the int
     */
    public int getHRRestValue() {
        return this.HRRestValue;
    }

    /**
     * Get HR warn max. unit is bpm. Default value is 196
     *
     * @return the HR warn max
     */
    public int getHRWarnMax() {
        return this.HRWarnMax;
    }

    /**
     * Get HR warn switch. HRWarnSwitch can be 0 or 1, 0 is closing HR warn, 1 is opening HR warn
     *
     * @return the HR warn switch
     */
    public int getHRWarnSwitch() {
        return this.HRWarnSwitch;
    }

    /**
     * Get maximum threshold. unit is bpm. Default value is 196
     *
     * @return the maximum threshold
     */
    public int getMaximumThreshold() {
        return this.maximumThreshold;
    }

    /**
     * Get warm up threshold. unit is bpm. Default value is 118
     *
     * @return the warm up threshold
     */
    public int getWarmUpThreshold() {
        return this.warmUpThreshold;
    }

    /**
     * set aerobic threshold. unit is bpm. Default value is 158
     *
     * @param aerobicThreshold the aerobic threshold
     */
    public void setAerobicThreshold(int aerobicThreshold) {
        // Setters do no range or ordering check, so thresholds can be set out of ascending order
        // or to negative values.
        this.aerobicThreshold = aerobicThreshold;
    }

    /**
     * set anaerobic threshold. unit is bpm. Default value is 177
     *
     * @param anaerobicThreshold the anaerobic threshold
     */
    public void setAnaerobicThreshold(int anaerobicThreshold) {
        this.anaerobicThreshold = anaerobicThreshold;
    }

    /**
     * set fat burn threshold. unit is bpm. Default value is 138
     *
     * @param fatBurnThreshold the fat burn threshold
     */
    public void setFatBurnThreshold(int fatBurnThreshold) {
        this.fatBurnThreshold = fatBurnThreshold;
    }

    /**
     * set fitness threshold. unit is bpm. Default value is 98
     *
     * @param fitnessThreshold the fitness threshold
     */
    public void setFitnessThreshold(int fitnessThreshold) {
        this.fitnessThreshold = fitnessThreshold;
    }

    /**
     * set HRClassifyMethod.the function is warp for the future. By default, use 0
     *
     * @param HRClassifyMethod the hr classify method
     */
    public void setHRClassifyMethod(int HRClassifyMethod) {
        this.HRClassifyMethod = HRClassifyMethod;
    }

    /**
     * set HRMaxValue.the function is warp for the future. By default, use 196
     *
     * @param HRMaxValue the hr max value
     */
    public void setHRMaxValue(int HRMaxValue) {
        this.HRMaxValue = HRMaxValue;
    }

    /**
     * set HRRestValue. the function is warp for the future. By default, use 69
     *
     * @param HRRestValue the hr rest value
     */
    public void setHRRestValue(int HRRestValue) {
        this.HRRestValue = HRRestValue;
    }

    /**
     * set HR warn max. unit is bpm. Default value is 196
     *
     * @param HRWarnMax the hr warn max
     */
    public void setHRWarnMax(int HRWarnMax) {
        this.HRWarnMax = HRWarnMax;
    }

    /**
     * set HR warn switch. 0 is closing HR warn, 1 is opening HR warn
     *
     * @param HRWarnSwitch the hr warn switch
     */
    public void setHRWarnSwitch(int HRWarnSwitch) {
        // Any int is stored, not only 0 or 1.
        this.HRWarnSwitch = HRWarnSwitch;
    }

    /**
     * set maximum threshold. unit is bpm. Default value is 196
     *
     * @param maximumThreshold the maximum threshold
     */
    public void setMaximumThreshold(int maximumThreshold) {
        this.maximumThreshold = maximumThreshold;
    }

    /**
     * set warm up threshold. unit is bpm. Default value is 118
     *
     * @param warmUpThreshold the warm up threshold
     */
    public void setWarmUpThreshold(int warmUpThreshold) {
        this.warmUpThreshold = warmUpThreshold;
    }
}
