/*
 * Holds one real-time heart-rate sample, mapped from the JSON keys hr_info, hrsqi_info and
 * time_info, and turns it into a HeartRate metadata record. convert uses the stored timestamp
 * twice: once as the record time, and once as the time frame of the standard heart-rate field
 * built from the hr value. The sqi value is kept and exposed on this object but is not copied into
 * the converted record.
 */
package com.huawei.hiresearch.common.model.health.realtime;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.RealTimeBase;
import com.huawei.hiresearch.common.model.metadata.health.HeartRate;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValueFactory;

import java.util.ArrayList;
import java.util.List;

public class HeartRateRealTimeData extends RealTimeBase implements IMetadataConvertExt {
    /**
     * 心率值
     */
    @JSONField(name = "hr_info")
    private int hr;
    /**
     * 信号QI值
     */
    @JSONField(name = "hrsqi_info")
    private int sqi;

    /**
     * 时间戳
     */
    @JSONField(name = "time_info")
    private long timeStamp;

    public HeartRateRealTimeData() {
    }

    /**
     * The arguments come in the order id, sqi, timeStamp, hr, which is not the field order, so
     * swapping the two int values still compiles; id is handed to the base class.
     */
    public HeartRateRealTimeData(int id, int sqi, long timeStamp, int hr) {
        super(id);
        this.hr = hr;
        this.sqi = sqi;
        this.timeStamp = timeStamp;
    }


    /**
     * The list always holds exactly one record, whatever the values or the deviceType.
     */
    @Override
    public List<HeartRate> convert(String deviceType) {
        List<HeartRate> list = new ArrayList<>();

        HeartRate heartRate = new HeartRate();
        heartRate.setRecordtime(getTimeStamp());
        HeartRateUnitValue value = HeartRateUnitValueFactory.newUnitValue(getHr());
        com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.HeartRate heartrateData =
            new com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.HeartRate.Builder(value)
                .setTimeFrame(getTimeStamp())
            .build();
        heartRate.setHeartrate(heartrateData);
        heartRate.setExternalid(getExternalId());
        // TextUtils.isEmpty is true for null or zero length, so without a device type the unique
        // id stays unset; otherwise it is the device type followed by the timestamp, for example
        // "X" and 1000 give "X1000".
        if (!TextUtils.isEmpty(deviceType)) {
            heartRate.setUniqueid(deviceType + getTimeStamp());
        }
        list.add(heartRate);
        return list;
    }

    public int getHr() {
        return hr;
    }

    public int getSqi() {
        return sqi;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setSqi(int sqi) {
        this.sqi = sqi;
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
