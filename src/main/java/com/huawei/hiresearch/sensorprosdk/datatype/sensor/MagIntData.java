/*
 * Holds one magnetometer sample as three integer axis values, built either empty or from all three
 * at once.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

public class MagIntData {
    private int magX;
    private int magY;
    private int magZ;


    public int getMagX() {
        return magX;
    }
    public int getMagY() {
        return magY;
    }
    public int getMagZ() {
        return magZ;
    }

    public void setMagX(int magX) {
        this.magX = magX;
    }
    public void setMagY(int magY) {
        this.magY = magY;
    }
    public void setMagZ(int magZ) {
        this.magZ = magZ;
    }

    public MagIntData(int magX, int magY, int magZ) {
        this.magX = magX;
        this.magY = magY;
        this.magZ = magZ;
    }

    /**
     * All three axes stay zero until they are set.
     */
    public MagIntData() {

    }

    @Override
    public String toString() {
        // The output is labelled MagData, not MagIntData.
        return "MagData{" +
                "magX=" + magX +
                ", magY=" + magY +
                ", magZ=" + magZ +
                '}';
    }
}
