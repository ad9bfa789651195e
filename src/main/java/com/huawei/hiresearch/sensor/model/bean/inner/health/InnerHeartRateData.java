/*
 * Heart rate summary of maximum, minimum and resting rate, where the resting rate is a float and
 * the other two are ints; convert turns it into the common HeartRateData model.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.HeartRateData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

/**
 * 心率数据。
 */
@KitDataSample(id = 10008)
public class InnerHeartRateData extends InnerDeviceBasicData implements IConvert {
    /**
     * 最大心率
     */
    @KitDataField(id = 46016, dataType = 1)
    public int maxHeartRate;

    /**
     * 最小心率
     */
    @KitDataField(id = 46017, dataType = 1)
    public int minHeartRate;

    /**
     * 静息心率
     */
    @KitDataField(id = 46018, dataType = 4)
    public float restHeartRate;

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

    /**
     * Passes the three rates to the HeartRateData constructor in max, min, rest order and sets the
     * date from the inherited data start time through DateUtil. Max and min are both ints, so
     * swapping the first two arguments would silently exchange them without a compile error.
     */
    @Override
    public HeartRateData convert() {
        HeartRateData heartRateData = new HeartRateData(maxHeartRate, minHeartRate, restHeartRate);
        heartRateData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        return heartRateData;
    }
}
