/*
 * Blood pressure sample with systolic, diastolic and pulse values, with KitDataSample and
 * KitDataField annotations attaching ids to the class and to each field. convert turns it into the
 * common BloodPressureData model. It takes the time from the inherited start time and the device
 * details from the inherited device info.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.BloodPressureData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

/**
 * 血压数据
 */
@KitDataSample(id = 10002)
public class InnerBloodPressureData extends InnerDeviceBasicData implements IConvert {
    /**
     * 收缩压
     */
    @KitDataField(id = 2006, dataType = 1)
    public int systolic;

    /**
     * 舒张压
     */
    @KitDataField(id = 2007, dataType = 1)
    public int diastolic;

    /**
     * 脉率
     */
    @KitDataField(id = 2018, dataType = 1)
    public int pulse;

    public InnerBloodPressureData() {
    }

    /**
     * Pulse is not a parameter here and stays 0 until setPulse is called.
     */
    public InnerBloodPressureData(int systolic, int diastolic) {
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getPulse() {
        return pulse;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    /**
     * Both the timestamp and the date come from the data start time, with DateUtil deriving the
     * date. Device model, name and unique code are copied only when device info is set; otherwise
     * this method leaves them unset.
     */
    @Override
    public BloodPressureData convert() {
        BloodPressureData bloodPressureData = new BloodPressureData(systolic, diastolic, pulse);
        bloodPressureData.setTimeStamp(getDataStartTime());
        bloodPressureData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        InnerDeviceInfo deviceInfo = this.getDeviceInfo();
        if (deviceInfo != null) {
            bloodPressureData.setDeviceModel(deviceInfo.getDeviceModel());
            bloodPressureData.setDeviceName(deviceInfo.getDeviceName());
            bloodPressureData.setDeviceUniqueCode(deviceInfo.getDeviceUniqueCode());
        }
        return bloodPressureData;
    }
}
