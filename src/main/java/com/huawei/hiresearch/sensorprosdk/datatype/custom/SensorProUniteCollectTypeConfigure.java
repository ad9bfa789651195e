/*
 * Collects the on/off switches for each kind of data to gather, together with the RRI interval,
 * wear-check, file-storage, parsing and timeout options and optional period settings for PPG,
 * accelerometer and gyroscope. Every switch starts false, rriInterval starts at 10, the timeout at
 * -1 and each period config at null, so a fresh object asks for nothing. Callers set what they
 * need through setters; some return this for chaining and others return void. The getters hand
 * back the stored values without any checking.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class SensorProUniteCollectTypeConfigure {

    //Acc开关	false：关闭采集	true：开启采集
    private boolean isCollectAcc = false;
    //PPG开关	false：关闭采集	true：开启采集
    private boolean isCollectPpg = false;
    //陀螺仪(Gyroscope)开关	false：关闭采集	true：开启采集
    private boolean isCollectGyro = false;
    //ECG开关	false：关闭采集	true：开启采集
    private boolean isCollectEcg = false;
    //LightParam开关	false：关闭采集	true：开启采集
    private boolean isCollectLightParam = false;
    //HR开关	false：关闭采集	true：开启采集
    private boolean isCollectHr = false;
    //SPO2开关	false：关闭采集	true：开启采集
    private boolean isCollectSpo2 = false;
    //Wear开关	false：关闭采集	true：开启采集
    private boolean isCollectWear = false;

    //RRI开关	false：关闭采集	true：开启采集
    private boolean isCollectRRI = false;
    //体温开关	false：关闭采集	true：开启采集
    private boolean isCollectTemperature = false;

    //呼吸率开关	false：关闭采集	true：开启采集
    private boolean isCollectRespiration = false;
    //微泵操作开关	false：关闭采集	true：开启采集
    private boolean isCollectMicropumpOperation = false;
    //连续血压开关	false：关闭采集	true：开启采集
    private boolean isCollectBloodPressure = false;
    //地磁开关	false：关闭采集	true：开启采集
    private boolean isCollectMag = false;
    //跑姿分析	false：关闭采集	true：开启采集
    private boolean isCollectRunPosture = false;
    //步态数据开关	false：关闭采集	true：开启采集
    private boolean isCollectGaitPosture = false;

    /**
     * RRI采集间隔
     */
    private int rriInterval = 10;
    /**
     * 是否捕捉中穿戴失败
     */
    private boolean checkWearCollect = false;


    // 是否保存文件。false:不保存
    private boolean isStorageFile = false;
    /**
     * 是否解析数据
     */
    private boolean parseData = false;

    /**
     * 实时测量手动测量最大时长
     */
    private long realtimeMesureTimeOut = -1;

    /**
     * These three stay null until their setters run, so readers of the getters must expect null.
     * There is no setter named for the gyroscope; gyroPeriodConfig is assigned only by the
     * setAccPeriodConfig overload that takes a GYROPeriodConfig.
     */
    private PPGPeriodConfig ppgPeriodConfig = null;
    private  ACCPeriodConfig accPeriodConfig = null;
    private GYROPeriodConfig gyroPeriodConfig = null;


    public ACCPeriodConfig getAccPeriodConfig() {
        return accPeriodConfig;
    }

    public GYROPeriodConfig getGyroPeriodConfig() {
        return gyroPeriodConfig;
    }

    public PPGPeriodConfig getPpgPeriodConfig() {
        return ppgPeriodConfig;
    }

    /**
     * Returns the stored value as is, which is -1 unless setRealtimeMesureTimeOut was called.
     */
    public long getRealtimeMesureTimeOut() {
        return realtimeMesureTimeOut;
    }

    /**
     * Returns 10 unless changed. No unit or bounds are enforced in this class.
     */
    public int getRriInterval() {
        return rriInterval;
    }

    public boolean isCheckWearCollect() {
        return checkWearCollect;
    }

    public boolean isCollectAcc() {
        return isCollectAcc;
    }

    public boolean isCollectBloodPressure() {
        return isCollectBloodPressure;
    }

    public boolean isCollectEcg() {
        return isCollectEcg;
    }

    public boolean isCollectGaitPosture() {
        return isCollectGaitPosture;
    }

    public boolean isCollectGyro() {
        return isCollectGyro;
    }

    public boolean isCollectHr() {
        return isCollectHr;
    }

    public boolean isCollectLightParam() {
        return isCollectLightParam;
    }

    public boolean isCollectMag() {
        return isCollectMag;
    }

    public boolean isCollectMicropumpOperation() {
        return isCollectMicropumpOperation;
    }

    public boolean isCollectPpg() {
        return isCollectPpg;
    }

    public boolean isCollectRRI() {
        return isCollectRRI;
    }

    public boolean isCollectRespiration() {
        return isCollectRespiration;
    }

    public boolean isCollectRunPosture() {
        return isCollectRunPosture;
    }

    public boolean isCollectSpo2() {
        return isCollectSpo2;
    }

    public boolean isCollectTemperature() {
        return isCollectTemperature;
    }

    public boolean isCollectWear() {
        return isCollectWear;
    }

    public boolean isParseData() {
        return parseData;
    }

    public boolean isStorageFile() {
        return isStorageFile;
    }

    /**
     * Chainable. Because a second setAccPeriodConfig overload accepts GYROPeriodConfig, the
     * argument's static type decides which field is written. A bare null literal matches both
     * overloads and will not compile without a cast.
     */
    public SensorProUniteCollectTypeConfigure setAccPeriodConfig(ACCPeriodConfig accPeriodConfig) {
        this.accPeriodConfig = accPeriodConfig;
        return this;
    }

    /**
     * Unlike most switch setters this returns void, so it cannot sit inside a call chain. It must
     * be called as a separate statement on the object.
     */
    public void setCheckWearCollect(boolean checkWearCollect) {
        this.checkWearCollect = checkWearCollect;
    }

    public SensorProUniteCollectTypeConfigure setCollectAcc(boolean collectAcc) {
        isCollectAcc = collectAcc;
        return this;
    }

    /**
     * Returns void like the setters for gait, magnetometer, micropump, run posture, parseData and
     * timeout. A chain has to stop before any of them.
     */
    public void setCollectBloodPressure(boolean collectBloodPressure) {
        isCollectBloodPressure = collectBloodPressure;
    }

    public SensorProUniteCollectTypeConfigure setCollectEcg(boolean collectEcg) {
        isCollectEcg = collectEcg;
        return this;
    }

    public void setCollectGaitPosture(boolean collectGaitPosture) {
        isCollectGaitPosture = collectGaitPosture;
    }

    public SensorProUniteCollectTypeConfigure setCollectGyro(boolean collectGyro) {
        isCollectGyro = collectGyro;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectHr(boolean collectHr) {
        isCollectHr = collectHr;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectLightParam(boolean collectLightParam) {
        isCollectLightParam = collectLightParam;
        return this;
    }

    public void setCollectMag(boolean collectMag) {
        isCollectMag = collectMag;
    }

    public void setCollectMicropumpOperation(boolean collectMicropumpOperation) {
        isCollectMicropumpOperation = collectMicropumpOperation;
    }

    public SensorProUniteCollectTypeConfigure setCollectPpg(boolean collectPpg) {
        isCollectPpg = collectPpg;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectRRI(boolean collectRRI) {
        isCollectRRI = collectRRI;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectRespiration(boolean collectRespiration) {
        isCollectRespiration = collectRespiration;
        return this;
    }

    public void setCollectRunPosture(boolean collectRunPosture) {
        isCollectRunPosture = collectRunPosture;
    }

    public SensorProUniteCollectTypeConfigure setCollectSpo2(boolean collectSpo2) {
        isCollectSpo2 = collectSpo2;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectTemperature(boolean collectTemperature) {
        isCollectTemperature = collectTemperature;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setCollectWear(boolean collectWear) {
        isCollectWear = collectWear;
        return this;
    }

    /**
     * Chainable. The method name uses uppercase PPG while the getter is getPpgPeriodConfig, so
     * search for both spellings when renaming.
     */
    public SensorProUniteCollectTypeConfigure setPPGPeriodConfig(PPGPeriodConfig ppgPeriodConfig) {
        this.ppgPeriodConfig = ppgPeriodConfig;
        return this;
    }

    public void setParseData(boolean parseData) {
        this.parseData = parseData;
    }

    /**
     * Stores any long without checking it, including negatives. The default is -1.
     */
    public void setRealtimeMesureTimeOut(long realtimeMesureTimeOut) {
        this.realtimeMesureTimeOut = realtimeMesureTimeOut;
    }

    /**
     * Chainable. Any int, including zero or a negative value, is stored without checking.
     */
    public SensorProUniteCollectTypeConfigure setRriInterval(int rriInterval) {
        this.rriInterval = rriInterval;
        return this;
    }

    public SensorProUniteCollectTypeConfigure setStorageFile(boolean storageFile) {
        isStorageFile = storageFile;
        return this;
    }

    /**
     * Lists every switch, option and period config in field order. Null period configs print as
     * "null", and the non-null ones use their own toString, for example
     * PPGPeriodConfig{PeriodConfig{collectPeriodTime=…, waitTime=…}}.
     */
    @Override
    public String toString() {
        return "SensorProUniteCollectTypeConfigure{" +
                "isCollectAcc=" + isCollectAcc +
                ", isCollectPpg=" + isCollectPpg +
                ", isCollectGyro=" + isCollectGyro +
                ", isCollectEcg=" + isCollectEcg +
                ", isCollectLightParam=" + isCollectLightParam +
                ", isCollectHr=" + isCollectHr +
                ", isCollectSpo2=" + isCollectSpo2 +
                ", isCollectWear=" + isCollectWear +
                ", isCollectRRI=" + isCollectRRI +
                ", isCollectTemperature=" + isCollectTemperature +
                ", isCollectRespiration=" + isCollectRespiration +
                ", isCollectMicropumpOperation=" + isCollectMicropumpOperation +
                ", isCollectBloodPressure=" + isCollectBloodPressure +
                ", isCollectMag=" + isCollectMag +
                ", isCollectRunPosture=" + isCollectRunPosture +
                ", isCollectGaitPosture=" + isCollectGaitPosture +
                ", rriInterval=" + rriInterval +
                ", checkWearCollect=" + checkWearCollect +
                ", isStorageFile=" + isStorageFile +
                ", parseData=" + parseData +
                ", realtimeMesureTimeOut=" + realtimeMesureTimeOut +
                ", ppgPeriodConfig=" + ppgPeriodConfig +
                ", accPeriodConfig=" + accPeriodConfig +
                ", gyroPeriodConfig=" + gyroPeriodConfig +
                '}';
    }

    /**
     * This overload writes gyroPeriodConfig, not accPeriodConfig. Java picks it over the
     * ACCPeriodConfig version at compile time when the argument's declared type is
     * GYROPeriodConfig.
     */
    public SensorProUniteCollectTypeConfigure setAccPeriodConfig(GYROPeriodConfig gyroPeriodConfig) {
        this.gyroPeriodConfig = gyroPeriodConfig;
        return this;
    }
}
