/*
 * Holds one day's maximum, minimum and resting heart rate and converts them into a single
 * DailyHeartRate record. The record time comes from the inherited date, parsed as a yyyyMMdd
 * string. The unique id joins the package name with that date.
 */
package com.huawei.hiresearch.common.model.health;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseData;
import com.huawei.hiresearch.common.model.metadata.health.DailyHeartRate;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValueFactory;
import com.huawei.hiresearch.common.utli.DecimalFormatUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartRateData extends BaseData implements IMetadataConvertExt {
    private int maxHeartRate;
    private int minHeartRate;
    private float restHeartRate;

    public HeartRateData() {
    }

    /**
     * Arguments are taken in the order maximum, minimum, resting.
     */
    public HeartRateData(int maxHeartRate, int minHeartRate, float restHeartRate) {
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.restHeartRate = restHeartRate;
    }

    /**
     * Returns a one-element list. Maximum and minimum are always set, even when they are zero.
     */
    @Override
    public List<DailyHeartRate> convert(String packageName) {
        ArrayList<DailyHeartRate> data = new ArrayList<>();
        DailyHeartRate heartRate = new DailyHeartRate();
        // Appending "" turns the date into text before parsing, so the date must hold its yyyyMMdd
        // digits, for example 20240115.
        heartRate.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
        //max
        heartRate.setMaxHeartRate(HeartRateUnitValueFactory
            .newUnitValue(Integer.valueOf(getMaxHeartRate())));
        //min
        heartRate.setMinHeartRate(HeartRateUnitValueFactory
            .newUnitValue(Integer.valueOf(getMinHeartRate())));
        //rest
        if (Math.abs(getRestHeartRate()) > 0.00001) {
            // Only reached when the resting rate is more than 0.00001 away from zero; a zero
            // resting rate means absent and leaves the field unset. The value is passed to the
            // shared helper with one decimal place.
            heartRate.setRestHeartRate(HeartRateUnitValueFactory
                .newUnitValue(Double.valueOf(DecimalFormatUtils.getValueByDecimal(getRestHeartRate(), 1))));
        }
        heartRate.setExternalid(getExternalId());
        // With a null or empty package name, no unique id is set at all.
        if (!TextUtils.isEmpty(packageName)) {
            heartRate.setUniqueid(packageName + getDate());
        }
        data.add(heartRate);
        return data;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public float getRestHeartRate() {
        return restHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setRestHeartRate(float restHeartRate) {
        this.restHeartRate = restHeartRate;
    }
}
