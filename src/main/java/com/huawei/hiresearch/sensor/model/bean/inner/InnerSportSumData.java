/*
 * Holds one summarised sport record of steps, distance in metres, calories and intensity, on top
 * of the device, type and time fields of InnerDeviceBasicData. It can be built from raw values, or
 * seeded from another base record's metadata with the sport values set afterwards. Records are
 * matched by their time window alone.
 */
package com.huawei.hiresearch.sensor.model.bean.inner;

import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

import java.util.Objects;

/**
 * 存放运动数据汇总到一条的持久化数据
 */
public class InnerSportSumData extends InnerDeviceBasicData {
    /**
     * 步数
     */
    public int steps;

    /**
     * 运动距离（米）
     */
    public int distance;

    /**
     * 卡路里
     */
    public int calories;

    /**
     * 强度
     */
    public int intensity;

    public InnerSportSumData() {
    }

    public InnerSportSumData(int steps, int distance, int calories, int intensity) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.intensity = intensity;
    }

    /**
     * Copies the data type and the start and end times, and builds a fresh InnerDeviceInfo from
     * the source's device fields, so changing either record's device info object does not affect
     * the other. The four sport values stay 0. A null source, or a null device info, leaves those
     * fields at their defaults.
     */
    public InnerSportSumData(InnerDeviceBasicData innerDeviceBasicData) {
        if (innerDeviceBasicData != null) {
            setDataType(innerDeviceBasicData.getDataType());
            setDataStartTime(innerDeviceBasicData.getDataStartTime());
            setDataEndTime(innerDeviceBasicData.getDataEndTime());
            InnerDeviceInfo deviceInfo = innerDeviceBasicData.getDeviceInfo();
            if (deviceInfo != null) {
                setDeviceInfo(new InnerDeviceInfo(deviceInfo.getDeviceUniqueCode(), deviceInfo.getDeviceName(),
                        deviceInfo.getDeviceModel()));
            }
        }
    }
    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    /**
     * Equal when the start and end times both match, whatever the steps, distance, calories,
     * intensity, device or data type. For example, two records spanning 1000 to 2000 with 50 and
     * 80 steps are equal. hashCode hashes the same two times to stay consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof InnerSportSumData) {
            InnerDeviceBasicData innerDeviceBasicData = (InnerSportSumData) obj;
            if (Long.valueOf(this.getDataStartTime()).equals(innerDeviceBasicData.getDataStartTime())
                    && Long.valueOf(this.getDataEndTime()).equals(
                    innerDeviceBasicData.getDataEndTime())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDataStartTime(), getDataEndTime());
    }
}
