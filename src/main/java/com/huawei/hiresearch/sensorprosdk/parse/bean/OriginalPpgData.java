/*
 * Mutable holder for one PPG sample: four ambient readings, eight green, one infrared plus five
 * more, one red plus five more, a timestamp and a list of channel types. Fields default to 0 and
 * null until set, and nothing checks ranges or consistency between them.
 * OriginalLineData.setPpgData copies every field out through the getters. Its getPpgStr always
 * prints the first green pair, the single infrared and red and the four ambient values, and prints
 * the rest only when the extended PPG flag is on.
 */
package com.huawei.hiresearch.sensorprosdk.parse.bean;

import com.huawei.hiresearch.sensorprosdk.parse.parser.ppg.PpgChannelType;

import java.util.List;

public class OriginalPpgData {
    /**
     * Kept as a reference: setChannelType stores the caller's list and getChannelType returns it
     * as is.
     */
    private List<PpgChannelType> channelType;
    // 环境光
    private int ambient1Light;
    /**
     * All four ambient readings are printed in the base column set, separated by green, infrared
     * and red columns.
     */
    private int ambient2Light;
    private int ambient3Light;
    private int ambient4Light;
    //    绿光
    private int green1Light;
    /**
     * Only green1Light and green2Light are in the base columns; green3Light to green8Light appear
     * only in the extended set.
     */
    private int green2Light;
    private int green3Light;
    private int green4Light;
    private int green5Light;
    private int green6Light;
    private int green7Light;
    private int green8Light;
    //    红外
    private int infraredLight;
    /**
     * The numbered infrared readings are separate from infraredLight. OriginalLineData receives
     * them through setIr1 to setIr5 and prints them only in the extended set.
     */
    private int infraredLight1;
    private int infraredLight2;
    private int infraredLight3;
    private int infraredLight4;
    private int infraredLight5;
    //    红光
    private int redLight;
    /**
     * Likewise, the numbered red readings are separate from redLight and reach OriginalLineData
     * through setRed1 to setRed5.
     */
    private int redLight1;
    private int redLight2;
    private int redLight3;
    private int redLight4;
    private int redLight5;
    //    时间戳
    private long timestamp;

    public int getAmbient1Light() {
        return ambient1Light;
    }

    public int getAmbient2Light() {
        return ambient2Light;
    }

    public int getAmbient3Light() {
        return ambient3Light;
    }

    public int getAmbient4Light() {
        return ambient4Light;
    }

    public List<PpgChannelType> getChannelType() {
        return channelType;
    }

    public int getGreen1Light() {
        return green1Light;
    }

    public int getGreen2Light() {
        return green2Light;
    }

    public int getGreen3Light() {
        return green3Light;
    }

    public int getGreen4Light() {
        return green4Light;
    }

    public int getGreen5Light() {
        return green5Light;
    }

    public int getGreen6Light() {
        return green6Light;
    }

    public int getGreen7Light() {
        return green7Light;
    }

    public int getGreen8Light() {
        return green8Light;
    }

    /**
     * OriginalLineData.setPpgData reads this into its ir field, which is printed as a base column
     * between ambient 3 and red.
     */
    public int getInfraredLight() {
        return infraredLight;
    }

    public int getInfraredLight1() {
        return infraredLight1;
    }

    public int getInfraredLight2() {
        return infraredLight2;
    }

    public int getInfraredLight3() {
        return infraredLight3;
    }

    public int getInfraredLight4() {
        return infraredLight4;
    }

    public int getInfraredLight5() {
        return infraredLight5;
    }

    public int getRedLight() {
        return redLight;
    }

    public int getRedLight1() {
        return redLight1;
    }

    public int getRedLight2() {
        return redLight2;
    }

    public int getRedLight3() {
        return redLight3;
    }

    public int getRedLight4() {
        return redLight4;
    }

    public int getRedLight5() {
        return redLight5;
    }

    /**
     * Becomes the ppgTime column of OriginalLineData, the second of its three timestamps.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The setters only assign, so a sample can be filled in any order.
     */
    public void setAmbient1Light(int ambient1Light) {
        this.ambient1Light = ambient1Light;
    }

    public void setAmbient2Light(int ambient2Light) {
        this.ambient2Light = ambient2Light;
    }

    public void setAmbient3Light(int ambient3Light) {
        this.ambient3Light = ambient3Light;
    }

    public void setAmbient4Light(int ambient4Light) {
        this.ambient4Light = ambient4Light;
    }

    public void setChannelType(List<PpgChannelType> channelType) {
        this.channelType = channelType;
    }

    public void setGreen1Light(int green1Light) {
        this.green1Light = green1Light;
    }

    public void setGreen2Light(int green2Light) {
        this.green2Light = green2Light;
    }

    public void setGreen3Light(int green3Light) {
        this.green3Light = green3Light;
    }

    public void setGreen4Light(int green4Light) {
        this.green4Light = green4Light;
    }

    public void setGreen5Light(int green5Light) {
        this.green5Light = green5Light;
    }

    public void setGreen6Light(int green6Light) {
        this.green6Light = green6Light;
    }

    public void setGreen7Light(int green7Light) {
        this.green7Light = green7Light;
    }

    public void setGreen8Light(int green8Light) {
        this.green8Light = green8Light;
    }

    public void setInfraredLight(int infraredLight) {
        this.infraredLight = infraredLight;
    }

    public void setInfraredLight1(int infraredLight1) {
        this.infraredLight1 = infraredLight1;
    }

    public void setInfraredLight2(int infraredLight2) {
        this.infraredLight2 = infraredLight2;
    }

    public void setInfraredLight3(int infraredLight3) {
        this.infraredLight3 = infraredLight3;
    }

    public void setInfraredLight4(int infraredLight4) {
        this.infraredLight4 = infraredLight4;
    }

    public void setInfraredLight5(int infraredLight5) {
        this.infraredLight5 = infraredLight5;
    }

    public void setRedLight(int redLight) {
        this.redLight = redLight;
    }

    public void setRedLight1(int redLight1) {
        this.redLight1 = redLight1;
    }

    public void setRedLight2(int redLight2) {
        this.redLight2 = redLight2;
    }

    public void setRedLight3(int redLight3) {
        this.redLight3 = redLight3;
    }

    public void setRedLight4(int redLight4) {
        this.redLight4 = redLight4;
    }

    public void setRedLight5(int redLight5) {
        this.redLight5 = redLight5;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
