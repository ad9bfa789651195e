/*
 * Bundles one PPGDataArray, one GyroDataArray and one AccDataArray, each of which may be unset. It
 * holds references only and does no merging or timestamp alignment.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

public class SensorData {
    private PPGDataArray ppgDataArray;
    private GyroDataArray gyroDataArray;
    private AccDataArray accDataArray;

    public PPGDataArray getPpgDataArray() {
        return ppgDataArray;
    }

    public GyroDataArray getGyroDataArray() {
        return gyroDataArray;
    }

    public AccDataArray getAccDataArray() {
        return accDataArray;
    }

    public void setPpgDataArray(PPGDataArray ppgDataArray) {
        this.ppgDataArray = ppgDataArray;
    }

    public void setGyroDataArray(GyroDataArray gyroDataArray) {
        this.gyroDataArray = gyroDataArray;
    }

    public void setAccDataArray(AccDataArray accDataArray) {
        this.accDataArray = accDataArray;
    }

    @Override
    public String toString() {
        // Nests each part's own toString, so the output chains the full contents of all three
        // arrays; a missing part prints as "null".
        return "SensorData{" +
                "ppgDataArray=" + ppgDataArray +
                ", gyroDataArray=" + gyroDataArray +
                ", accDataArray=" + accDataArray +
                '}';
    }
}
