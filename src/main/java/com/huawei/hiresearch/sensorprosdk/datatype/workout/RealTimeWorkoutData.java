/*
 * Holds one real-time workout snapshot of eighteen int values. Each field is tagged with TLVChild
 * as data type INT, with a two-digit hex typeValue from 02 to 13. The tags run up in declaration
 * order with no gaps or repeats. The accessors copy values in and out with no checks. toString
 * writes all eighteen values as one comma-separated line in the same tag order. Changing a field's
 * typeValue, type or position therefore affects both the tag mapping and the column layout of the
 * string form.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

import com.huawei.hiresearch.sensorprosdk.datatype.TLVChild;

/**
 * All fields are int and default to 0, so a field that is never set reads and prints as 0.
 */
public class RealTimeWorkoutData {
    //运动中实时总时长
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "02")
    private int duration;
    //心率
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "03")
    private int hr;
    //心率区间
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "04")
    private int hr_zone;
    /**
     * step takes tag 05, between the heart-rate zone at 04 and cadence at 06.
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "05")
    private int step;
    /**
     * cadence takes tag 06. The typeValue strings are hex, so after 09 come 0A to 0F, then 10 to
     * 13.
     */
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "06")
    private int cadence;
    //实时配速
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "07")
    private int pace;
    //实时距离
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "08")
    private int distance;
    //实时卡路里
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "09")
    private int calorie;
    //总累计上升
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0A")
    private int total_rise;
    //总累计下降
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0B")
    private int total_descend;
    //海拔
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0C")
    private int total_altitude;
    //有氧效果
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0D")
    private int aerobic_te;
    //无氧效果
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0E")
    private int anaerobic_te;
    //身体状态级别
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "0F")
    private int performance_condition;
    //时间信息
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "10")
    private int time_info;
    //操作信息
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "11")
    private int operator_type;
    //恢复时间
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "12")
    private int recovery_time;
    //最大代谢（Max MET）
    @TLVChild(dataType = TLVChild.DataType.INT, typeValue = "13")
    private int maxMET;

    /**
     * Accessor names keep the fields' underscores, as in getHr_zone, and are sorted by name rather
     * than by tag. Each getter returns its field as stored.
     */
    public int getAerobic_te() {
        return aerobic_te;
    }

    public int getAnaerobic_te() {
        return anaerobic_te;
    }

    public int getCadence() {
        return cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getHr() {
        return hr;
    }

    public int getHr_zone() {
        return hr_zone;
    }

    public int getMaxMET() {
        return maxMET;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public int getPace() {
        return pace;
    }

    public int getPerformance_condition() {
        return performance_condition;
    }

    public int getRecovery_time() {
        return recovery_time;
    }

    public int getStep() {
        return step;
    }

    public int getTime_info() {
        return time_info;
    }

    public int getTotal_altitude() {
        return total_altitude;
    }

    public int getTotal_descend() {
        return total_descend;
    }

    public int getTotal_rise() {
        return total_rise;
    }

    /**
     * Setters store values as given, with no range or sign check.
     */
    public void setAerobic_te(int aerobic_te) {
        this.aerobic_te = aerobic_te;
    }

    public void setAnaerobic_te(int anaerobic_te) {
        this.anaerobic_te = anaerobic_te;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setHr_zone(int hr_zone) {
        this.hr_zone = hr_zone;
    }

    public void setMaxMET(int maxMET) {
        this.maxMET = maxMET;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPerformance_condition(int performance_condition) {
        this.performance_condition = performance_condition;
    }

    public void setRecovery_time(int recovery_time) {
        this.recovery_time = recovery_time;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime_info(int time_info) {
        this.time_info = time_info;
    }

    public void setTotal_altitude(int total_altitude) {
        this.total_altitude = total_altitude;
    }

    public void setTotal_descend(int total_descend) {
        this.total_descend = total_descend;
    }

    public void setTotal_rise(int total_rise) {
        this.total_rise = total_rise;
    }

    @Override
    public String toString() {
        // Column k, counting from 0, holds the field with tag k+2. So column 8 is total_rise with
        // tag 0A, and column 17 is maxMET with tag 13.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.duration).append(",");
        stringBuffer.append(this.hr).append(",");
        stringBuffer.append(this.hr_zone).append(",");
        stringBuffer.append(this.step).append(",");
        stringBuffer.append(this.cadence).append(",");
        stringBuffer.append(this.pace).append(",");
        stringBuffer.append(this.distance).append(",");
        stringBuffer.append(this.calorie).append(",");
        stringBuffer.append(this.total_rise).append(",");
        stringBuffer.append(this.total_descend).append(",");
        stringBuffer.append(this.total_altitude).append(",");
        stringBuffer.append(this.aerobic_te).append(",");
        stringBuffer.append(this.anaerobic_te).append(",");
        stringBuffer.append(this.performance_condition).append(",");
        stringBuffer.append(this.time_info).append(",");
        stringBuffer.append(this.operator_type).append(",");
        stringBuffer.append(this.recovery_time).append(",");
        // maxMET is appended without a following comma, so the eighteen values are joined by
        // seventeen separators. Unlike SleepPpgStruct, the line has no trailing comma.
        stringBuffer.append(this.maxMET);
        return stringBuffer.toString();
    }
}
