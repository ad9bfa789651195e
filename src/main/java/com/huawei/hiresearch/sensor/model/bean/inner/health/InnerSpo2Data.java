/*
 * Holds one aggregated blood oxygen record with maximum, minimum, mean and latest readings on top
 * of the inherited device record. A copy constructor takes the type, time range and device info
 * from another InnerDeviceBasicData, equality and hashing look only at the time range, and
 * convert() turns the readings into a common Spo2Data.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.Spo2Data;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

import java.util.Objects;

/**
 * 血氧实体
 */
public class InnerSpo2Data extends InnerDeviceBasicData implements IConvert {

    /**
     * These readings carry no KitDataField tags and default to 0 until set.
     */
    public int maxSpo2;

    public int minSpo2;

    public int meanSpo2;

    public int lastSpo2;

    public InnerSpo2Data() {
    }

    /**
     * 构造器
     *
     * @param maxSpo2  最大血氧
     * @param minSpo2  最小血氧
     * @param meanSpo2 平均血氧
     * @param lastSpo2 最新血氧
     */
    public InnerSpo2Data(int maxSpo2, int minSpo2, int meanSpo2, int lastSpo2) {
        this.maxSpo2 = maxSpo2;
        this.minSpo2 = minSpo2;
        this.meanSpo2 = meanSpo2;
        this.lastSpo2 = lastSpo2;
    }

    /**
     * 构造器（从模型转Kit实体）
     *
     * @param otherModel 其他模型的数据
     */
    public InnerSpo2Data(InnerDeviceBasicData otherModel) {
        // A null source leaves every inherited field at its default; the four readings stay 0
        // either way.
        if (otherModel != null) {
            setDataType(otherModel.getDataType());
            setDataStartTime(otherModel.getDataStartTime());
            setDataEndTime(otherModel.getDataEndTime());
            InnerDeviceInfo anotherDeviceInfo = otherModel.getDeviceInfo();
            if (anotherDeviceInfo != null) {
                // A new InnerDeviceInfo is built from the source's code, name and model, so the
                // two records do not share one device info object.
                setDeviceInfo(new InnerDeviceInfo(anotherDeviceInfo.getDeviceUniqueCode(),
                        anotherDeviceInfo.getDeviceName(),
                        anotherDeviceInfo.getDeviceModel()));
            }
        }
    }

    public int getMaxSpo2() {
        return maxSpo2;
    }

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    public int getMeanSpo2() {
        return meanSpo2;
    }

    public void setMeanSpo2(int meanSpo2) {
        this.meanSpo2 = meanSpo2;
    }

    public int getLastSpo2() {
        return lastSpo2;
    }

    public void setLastSpo2(int lastSpo2) {
        this.lastSpo2 = lastSpo2;
    }

    /**
     * Two records with the same start and end time are equal even when their readings differ, so a
     * hashed set of them keeps one record per time window; hashCode below hashes the same two
     * values to stay consistent.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof InnerSpo2Data)) {
            return false;
        }
        InnerSpo2Data otherSpo2Data = (InnerSpo2Data) otherObject;
        return (Long.valueOf(getDataStartTime()).equals(otherSpo2Data.getDataStartTime()))
                && (Long.valueOf(getDataEndTime()).equals(otherSpo2Data.getDataEndTime()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDataStartTime(), getDataEndTime());
    }

    @Override
    public Spo2Data convert() {
        // Only the date and the four readings reach Spo2Data; the time range and device info are
        // not carried over.
        Spo2Data spo2Data = new Spo2Data();

        spo2Data.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        spo2Data.setLastSpo2(getLastSpo2());
        spo2Data.setMaxSpo2(getMaxSpo2());
        spo2Data.setMeanSpo2(getMeanSpo2());
        spo2Data.setMinSpo2(getMinSpo2());

        return spo2Data;
    }
}
