/*
 * Records which collection tasks are running: an int master switch plus sixteen boolean flags, one
 * per data kind such as ACC, PPG, ECG, heart rate and blood pressure. Each flag starts false and
 * changes only through its own setter. No method ties the flags to switchStatus, so a flag can
 * read true whatever value the master switch holds. toString reports the switch and every flag on
 * one line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.collectfile;

/**
 * 开关结构体CollectTaskStatus
 */
public class CollectTaskStatus {
    /**
     * 总开关状态
     */
    private int switchStatus;
    /**
     * Each flag is set to false, the same value Java gives a boolean field by default, so a new
     * instance reports nothing being collected.
     */
    private boolean accCollecting = false;
    private boolean ppgCollecting = false;
    private boolean gyroCollecting = false;
    private boolean ecgCollecting = false;
    private boolean lightParamCollecting = false;
    private boolean hrCollecting = false;
    private boolean spo2Collecting = false;
    private boolean wearCollecting = false;
    private boolean rriCollecting = false;
    /**
     * Kept apart from spo2Collecting; the two flags are read and written independently and setting
     * one never changes the other.
     */
    private boolean osaSpoCollecting = false;
    private boolean temperatureCollecting = false;
    private boolean respirationCollecting = false;
    /**
     * Separate from temperatureCollecting, with its own getter and setter, so the two temperature
     * flags can differ.
     */
    private boolean temperatureOriginCollecting = false;
    private boolean micropumpOperationCollecting = false;
    private boolean bloodPressureCollecting = false;
    private boolean magCollecting = false;

    /**
     * Returns the raw master switch value, 0 until setSwitchStatus runs; this class gives no
     * meaning to particular numbers.
     */
    public int getSwitchStatus() {
        return this.switchStatus;
    }

    public boolean isAccCollecting() {
        return this.accCollecting;
    }

    public boolean isBloodPressureCollecting() {
        return this.bloodPressureCollecting;
    }

    public boolean isEcgCollecting() {
        return this.ecgCollecting;
    }

    public boolean isGyroCollecting() {
        return this.gyroCollecting;
    }

    public boolean isHrCollecting() {
        return this.hrCollecting;
    }

    public boolean isLightParamCollecting() {
        return this.lightParamCollecting;
    }

    public boolean isMagCollecting() {
        return this.magCollecting;
    }

    public boolean isMicropumpOperationCollecting() {
        return this.micropumpOperationCollecting;
    }

    public boolean isOsaSpoCollecting() {
        return this.osaSpoCollecting;
    }

    public boolean isPpgCollecting() {
        return this.ppgCollecting;
    }

    public boolean isRespirationCollecting() {
        return this.respirationCollecting;
    }

    public boolean isRriCollecting() {
        return this.rriCollecting;
    }

    public boolean isSpo2Collecting() {
        return this.spo2Collecting;
    }

    public boolean isTemperatureCollecting() {
        return this.temperatureCollecting;
    }

    public boolean isTemperatureOriginCollecting() {
        return this.temperatureOriginCollecting;
    }

    public boolean isWearCollecting() {
        return this.wearCollecting;
    }

    /**
     * Each setter writes only its own flag, with no check and no notice to anyone, so readers see
     * the change only on their next getter call.
     */
    public void setAccCollecting(boolean accCollecting) {
        this.accCollecting = accCollecting;
    }

    public void setBloodPressureCollecting(boolean bloodPressureCollecting) {
        this.bloodPressureCollecting = bloodPressureCollecting;
    }

    public void setEcgCollecting(boolean ecgCollecting) {
        this.ecgCollecting = ecgCollecting;
    }

    public void setGyroCollecting(boolean gyroCollecting) {
        this.gyroCollecting = gyroCollecting;
    }

    public void setHrCollecting(boolean hrCollecting) {
        this.hrCollecting = hrCollecting;
    }

    public void setLightParamCollecting(boolean lightParamCollecting) {
        this.lightParamCollecting = lightParamCollecting;
    }

    public void setMagCollecting(boolean magCollecting) {
        this.magCollecting = magCollecting;
    }

    public void setMicropumpOperationCollecting(boolean micropumpOperationCollecting) {
        this.micropumpOperationCollecting = micropumpOperationCollecting;
    }

    public void setOsaSpoCollecting(boolean osaSpoCollecting) {
        this.osaSpoCollecting = osaSpoCollecting;
    }

    public void setPpgCollecting(boolean ppgCollecting) {
        this.ppgCollecting = ppgCollecting;
    }

    public void setRespirationCollecting(boolean respirationCollecting) {
        this.respirationCollecting = respirationCollecting;
    }

    public void setRriCollecting(boolean rriCollecting) {
        this.rriCollecting = rriCollecting;
    }

    public void setSpo2Collecting(boolean spo2Collecting) {
        this.spo2Collecting = spo2Collecting;
    }

    /**
     * Stores the value without touching any of the sixteen per-kind flags, so changing the switch
     * here does not clear or set them.
     */
    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTemperatureCollecting(boolean temperatureCollecting) {
        this.temperatureCollecting = temperatureCollecting;
    }

    public void setTemperatureOriginCollecting(boolean temperatureOriginCollecting) {
        this.temperatureOriginCollecting = temperatureOriginCollecting;
    }

    public void setWearCollecting(boolean wearCollecting) {
        this.wearCollecting = wearCollecting;
    }

    @Override
    public String toString() {
        // Lists switchStatus first and then the sixteen flags in field declaration order, not the
        // alphabetical order of the accessors.
        return "CollectTaskStatus{" + "switchStatus=" + switchStatus + ", accCollecting=" + accCollecting
            + ", ppgCollecting=" + ppgCollecting + ", gyroCollecting=" + gyroCollecting + ", ecgCollecting="
            + ecgCollecting + ", lightParamCollecting=" + lightParamCollecting + ", hrCollecting=" + hrCollecting
            + ", spo2Collecting=" + spo2Collecting + ", wearCollecting=" + wearCollecting + ", rriCollecting="
            + rriCollecting + ", osaSpoCollecting=" + osaSpoCollecting + ", temperatureCollecting="
            + temperatureCollecting + ", respirationCollecting=" + respirationCollecting
            + ", temperatureOriginCollecting=" + temperatureOriginCollecting + ", micropumpOperationCollecting="
            + micropumpOperationCollecting + ", bloodPressureCollecting=" + bloodPressureCollecting + ", magCollecting="
            + magCollecting + '}';
    }
}
