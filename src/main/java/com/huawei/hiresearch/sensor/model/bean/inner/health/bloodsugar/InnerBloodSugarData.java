/*
 * Holds one blood sugar record for sample id 10001, one float field per time of day, each tagged
 * with dataType 4 and its own KitDataField id. Readings are set directly or through the setters,
 * equality and hashing depend only on the inherited start and end times, and convert() builds a
 * common BloodSugarData carrying the date, measure time, device details and readings.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health.bloodsugar;

import com.huawei.hiresearch.common.model.health.BloodSugarData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

import java.util.Objects;

@KitDataSample(id = 10001)
public class InnerBloodSugarData extends InnerDeviceBasicData implements IConvert {

    /**
     * Each reading defaults to 0 until set; the setters assign without any range check.
     */
    @KitDataField(dataType = 4, id = 2015)
    public float earlyMorning;

    @KitDataField(dataType = 4, id = 2008)
    public float beforeBreakfast;

    @KitDataField(dataType = 4, id = 2009)
    public float afterBreakfast;

    @KitDataField(dataType = 4, id = 2010)
    public float beforeLunch;

    @KitDataField(dataType = 4, id = 2011)
    public float afterLunch;

    @KitDataField(dataType = 4, id = 2012)
    public float beforeDinner;

    @KitDataField(dataType = 4, id = 2013)
    public float afterDinner;

    @KitDataField(dataType = 4, id = 2014)
    public float beforeSleep;

    @KitDataField(dataType = 4, id = 2106)
    public float random;

    public float getEarlyMorning() {
        return earlyMorning;
    }

    public float getBeforeBreakfast() {
        return beforeBreakfast;
    }

    public float getAfterBreakfast() {
        return afterBreakfast;
    }

    public float getBeforeLunch() {
        return beforeLunch;
    }

    public float getAfterLunch() {
        return afterLunch;
    }

    public float getBeforeDinner() {
        return beforeDinner;
    }

    public float getAfterDinner() {
        return afterDinner;
    }

    public float getBeforeSleep() {
        return beforeSleep;
    }

    public void setEarlyMorning(float earlyMorning) {
        this.earlyMorning = earlyMorning;
    }

    public void setBeforeBreakfast(float beforeBreakfast) {
        this.beforeBreakfast = beforeBreakfast;
    }

    public void setAfterBreakfast(float afterBreakfast) {
        this.afterBreakfast = afterBreakfast;
    }

    public void setBeforeLunch(float beforeLunch) {
        this.beforeLunch = beforeLunch;
    }

    public void setAfterLunch(float afterLunch) {
        this.afterLunch = afterLunch;
    }

    public void setBeforeDinner(float beforeDinner) {
        this.beforeDinner = beforeDinner;
    }

    public void setAfterDinner(float afterDinner) {
        this.afterDinner = afterDinner;
    }

    public void setBeforeSleep(float beforeSleep) {
        this.beforeSleep = beforeSleep;
    }

    /**
     * Equality ignores every reading: two records with matching start and end times are equal, and
     * hashCode below hashes the same two values so hashed collections stay consistent.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof InnerBloodSugarData)) {
            return false;
        }
        InnerBloodSugarData otherSpo2Data = (InnerBloodSugarData) otherObject;
        return (Long.valueOf(getDataStartTime()).equals(otherSpo2Data.getDataStartTime()))
                && (Long.valueOf(getDataEndTime()).equals(otherSpo2Data.getDataEndTime()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDataStartTime(), getDataEndTime());
    }

    @Override
    public BloodSugarData convert() {
        // A new BloodSugarData is built on every call and this record is not modified.
        BloodSugarData bloodSugarData = new BloodSugarData();
        // Both the date and the measure time come from getDataStartTime(); for a start time T,
        // measureTime is T itself and the date is DateUtil's integer form of T.
        bloodSugarData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        bloodSugarData.setMeasureTime(getDataStartTime());
        InnerDeviceInfo deviceInfo = getDeviceInfo();
        // Device info is optional; when it is null the device code, name and model on the result
        // stay unset.
        if (deviceInfo != null) {
            bloodSugarData.setDeviceUniqueCode(deviceInfo.getDeviceUniqueCode());
            bloodSugarData.setDeviceName(deviceInfo.getDeviceName());
            bloodSugarData.setDeviceModel(deviceInfo.getDeviceModel());
        }
        // Eight readings are copied one to one, each into the field of the same name.
        bloodSugarData.setBeforeBreakfast(getBeforeBreakfast());
        bloodSugarData.setAfterBreakfast(getAfterBreakfast());
        bloodSugarData.setBeforeLunch(getBeforeLunch());
        bloodSugarData.setAfterLunch(getAfterLunch());
        bloodSugarData.setBeforeDinner(getBeforeDinner());
        bloodSugarData.setAfterDinner(getAfterDinner());
        bloodSugarData.setBeforeSleep(getBeforeSleep());
        bloodSugarData.setEarlyMorning(getEarlyMorning());
        return bloodSugarData;
    }
}
