/*
 * Merges one accelerometer, one PPG and one gyroscope sample into a single record and formats it
 * as a tab-separated text line. The three setXxxData methods take the sample as Object, cast it to
 * its own bean type and copy its fields in. Acceleration and gyroscope samples whose three axes
 * are all zero are rejected, which leaves the earlier values in place. toString writes the three
 * timestamps, then the PPG columns from getPpgStr, then the six motion axes, and the PPG column
 * count depends on a static flag of PackageOriginalDataParseService read at formatting time.
 */
package com.huawei.hiresearch.sensorprosdk.parse.bean;

import com.huawei.hiresearch.sensorprosdk.parse.parser.ppg.PpgChannelType;
import com.huawei.hiresearch.sensorprosdk.parse.service.PackageOriginalDataParseService;

import java.util.List;

public class OriginalLineData {
    /**
     * Each source keeps its own timestamp because the three samples are set separately and each
     * records its own time.
     */
    private long accTime;
    private long ppgTime;
    private long gyroTime;

    public long getAccTime() {
        return accTime;
    }

    public int getAccX() {
        return accX;
    }

    public int getAccY() {
        return accY;
    }

    public int getAccZ() {
        return accZ;
    }

    public int getAmbg1() {
        return ambg1;
    }

    public int getAmbg2() {
        return ambg2;
    }

    public int getAmbg3() {
        return ambg3;
    }

    public int getAmbg4() {
        return ambg4;
    }

    public List<PpgChannelType> getChannelType() {
        return channelType;
    }

    public int getGreen1() {
        return green1;
    }

    public int getGreen2() {
        return green2;
    }

    public int getGreen3() {
        return green3;
    }

    public int getGreen4() {
        return green4;
    }

    public int getGreen5() {
        return green5;
    }

    public int getGreen6() {
        return green6;
    }

    public int getGreen7() {
        return green7;
    }

    public int getGreen8() {
        return green8;
    }

    public long getGyroTime() {
        return gyroTime;
    }

    public int getGyroX() {
        return gyroX;
    }

    public int getGyroY() {
        return gyroY;
    }

    public int getGyroZ() {
        return gyroZ;
    }

    public int getIr() {
        return ir;
    }

    /**
     * Writes eight base PPG columns, each followed by a tab, in the order ambient 1, green 1,
     * green 2, ambient 2, ambient 3, infrared, red, ambient 4. This order is not the field order,
     * so changing it changes the output columns.
     */
    public String getPpgStr() {
        StringBuilder sb = new StringBuilder();
        sb.append(ambg1 + "\t");
        sb.append(green1 + "\t");
        sb.append(green2 + "\t");
        sb.append(ambg2 + "\t");
        sb.append(ambg3 + "\t");
        sb.append(ir + "\t");
        sb.append(red + "\t");
        sb.append(ambg4).append("\t");
        // The flag is read on every call, so records formatted before and after it changes have
        // different column counts: 8 PPG columns without it and 24 with it.
        if (PackageOriginalDataParseService.isPpg6()) {
            sb.append(green3 + "\t");
            sb.append(green4 + "\t");
            sb.append(green5 + "\t");
            sb.append(green6 + "\t");
            sb.append(green7 + "\t");
            sb.append(green8 + "\t");
            sb.append(infraredLight1 + "\t");
            sb.append(infraredLight2 + "\t");
            sb.append(infraredLight3 + "\t");
            sb.append(infraredLight4 + "\t");
            sb.append(infraredLight5 + "\t");
            sb.append(redLight1 + "\t");
            sb.append(redLight2 + "\t");
            sb.append(redLight3 + "\t");
            sb.append(redLight4 + "\t");
            // The extended set adds 16 columns: green 3 to 8, infrared 1 to 5 and red 1 to 5.
            sb.append(redLight5).append("\t");
        }
        return sb.toString();
    }

    public long getPpgTime() {
        return ppgTime;
    }

    public int getRed() {
        return red;
    }

    private int accX;
    private int accY;
    private int accZ;
    private int gyroX;
    private int gyroY;
    private int gyroZ;

    /**
     * setPpgData fills this field, but neither getPpgStr nor toString writes it.
     */
    private List<PpgChannelType> channelType;

    private int ambg1;
    private int ambg2;
    private int ambg3;
    private int ambg4;
    private int ir;
    private int infraredLight1;
    private int infraredLight2;
    private int infraredLight3;
    private int infraredLight4;
    private int infraredLight5;
    private int red;
    private int redLight1;
    private int redLight2;
    private int redLight3;
    private int redLight4;
    private int redLight5;
    private int green1;
    private int green2;
    private int green3;
    private int green4;
    private int green5;
    private int green6;
    private int green7;
    private int green8;

    /**
     * Returns false without touching any field when X, Y and Z are all 0, so a zero sample never
     * overwrites the previous acceleration or its time. A non-zero sample replaces all four
     * values.
     */
    public boolean setAccData(Object originalData) {
        // Passing anything other than an OriginalAccData throws ClassCastException, and a null
        // argument throws NullPointerException at the first getter.
        OriginalAccData data = (OriginalAccData) originalData;
        if (data.getAccX() == 0 && data.getAccY() == 0 && data.getAccZ() == 0) {
            return false;
        }
        setAccTime(data.getTimestamp());
        setAccX(data.getAccX());
        setAccY(data.getAccY());
        setAccZ(data.getAccZ());
        return true;
    }

    public void setAccTime(long accTime) {
        this.accTime = accTime;
    }

    public void setAccX(int accX) {
        this.accX = accX;
    }

    public void setAccY(int accY) {
        this.accY = accY;
    }

    public void setAccZ(int accZ) {
        this.accZ = accZ;
    }

    public void setAmbg1(int ambg1) {
        this.ambg1 = ambg1;
    }

    public void setAmbg2(int ambg2) {
        this.ambg2 = ambg2;
    }

    public void setAmbg3(int ambg3) {
        this.ambg3 = ambg3;
    }

    public void setAmbg4(int ambg4) {
        this.ambg4 = ambg4;
    }

    public void setChannelType(List<PpgChannelType> channelType) {
        this.channelType = channelType;
    }

    public void setGreen1(int green1) {
        this.green1 = green1;
    }

    public void setGreen2(int green2) {
        this.green2 = green2;
    }

    public void setGreen3(int green3) {
        this.green3 = green3;
    }

    public void setGreen4(int green4) {
        this.green4 = green4;
    }

    public void setGreen5(int green5) {
        this.green5 = green5;
    }

    public void setGreen6(int green6) {
        this.green6 = green6;
    }

    public void setGreen7(int green7) {
        this.green7 = green7;
    }

    public void setGreen8(int green8) {
        this.green8 = green8;
    }

    /**
     * Same rule as setAccData: an all-zero angular velocity returns false and keeps the previous
     * gyroscope values and time.
     */
    public boolean setGyroData(Object originalData) {
        OriginalGyroData data = (OriginalGyroData) originalData;
        if (data.getAngularVelocityX() == 0 && data.getAngularVelocityY() == 0 && data.getAngularVelocityZ() == 0) {
            return false;
        }
        setGyroTime(data.getTimestamp());
        setGyroX(data.getAngularVelocityX());
        setGyroY(data.getAngularVelocityY());
        setGyroZ(data.getAngularVelocityZ());
        return true;
    }

    public void setGyroTime(long gyroTime) {
        this.gyroTime = gyroTime;
    }

    public void setGyroX(int gyroX) {
        this.gyroX = gyroX;
    }

    public void setGyroY(int gyroY) {
        this.gyroY = gyroY;
    }

    public void setGyroZ(int gyroZ) {
        this.gyroZ = gyroZ;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    /**
     * setIr1 to setIr5 fill the infraredLight1 to infraredLight5 fields, which are separate from
     * the single ir field set by setIr.
     */
    public void setIr1(int infraredLight1) {
        this.infraredLight1 = infraredLight1;
    }

    public void setIr2(int infraredLight2) {
        this.infraredLight2 = infraredLight2;
    }

    public void setIr3(int infraredLight3) {
        this.infraredLight3 = infraredLight3;
    }

    public void setIr4(int infraredLight4) {
        this.infraredLight4 = infraredLight4;
    }

    public void setIr5(int infraredLight5) {
        this.infraredLight5 = infraredLight5;
    }

    /**
     * Unlike the motion setters, this has no zero check and always returns true. Every PPG field
     * is overwritten from the sample, including those used only in the extended column set.
     */
    public boolean setPpgData(Object originalData) {
        OriginalPpgData data = (OriginalPpgData) originalData;
        setPpgTime(data.getTimestamp());
        setAmbg1(data.getAmbient1Light());
        setAmbg2(data.getAmbient2Light());
        setAmbg3(data.getAmbient3Light());
        setAmbg4(data.getAmbient4Light());
        setGreen1(data.getGreen1Light());
        setGreen2(data.getGreen2Light());
        setGreen3(data.getGreen3Light());
        setGreen4(data.getGreen4Light());
        setGreen5(data.getGreen5Light());
        setGreen6(data.getGreen6Light());
        setGreen7(data.getGreen7Light());
        setGreen8(data.getGreen8Light());
        setIr(data.getInfraredLight());
        setRed(data.getRedLight());
        setIr1(data.getInfraredLight1());
        setIr2(data.getInfraredLight2());
        setIr3(data.getInfraredLight3());
        setIr4(data.getInfraredLight4());
        setIr5(data.getInfraredLight5());
        setRed1(data.getRedLight1());
        setRed2(data.getRedLight2());
        setRed3(data.getRedLight3());
        setRed4(data.getRedLight4());
        setRed5(data.getRedLight5());
        // Stores the sample's list reference itself, so both objects share the same list.
        setChannelType(data.getChannelType());
        return true;
    }

    public void setPpgTime(long ppgTime) {
        this.ppgTime = ppgTime;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public void setRed1(int redLight1) {
        this.redLight1 = redLight1;
    }

    public void setRed2(int redLight2) {
        this.redLight2 = redLight2;
    }

    public void setRed3(int redLight3) {
        this.redLight3 = redLight3;
    }

    public void setRed4(int redLight4) {
        this.redLight4 = redLight4;
    }

    public void setRed5(int redLight5) {
        this.redLight5 = redLight5;
    }

    /**
     * Produces one line: 3 timestamps, the PPG columns, then 6 axes. Without the extended flag
     * that makes 17 tab-separated columns, with it 33. For example, accTime 1000, ppgTime 1002 and
     * gyroTime 1001 start the line as 1000, 1002, 1001.
     */
    @Override
    public String toString() {
        StringBuilder stringBuffer = new StringBuilder();

        stringBuffer.append(accTime).append("\t");
        stringBuffer.append(ppgTime).append("\t");
        stringBuffer.append(gyroTime).append("\t");
        stringBuffer.append(getPpgStr());
        stringBuffer.append(accX).append("\t");
        stringBuffer.append(accY).append("\t");
        stringBuffer.append(accZ).append("\t");
        stringBuffer.append(gyroX).append("\t");
        stringBuffer.append(gyroY).append("\t");
        // Only the last column ends with the platform line separator instead of a tab, so records
        // can be written back to back as lines.
        stringBuffer.append(gyroZ).append(System.lineSeparator());
        return stringBuffer.toString();
    }
}
