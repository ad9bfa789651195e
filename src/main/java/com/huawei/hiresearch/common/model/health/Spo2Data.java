/*
 * Holds one day's maximum, minimum, mean and latest blood-oxygen readings and converts them into a
 * single DailyBloodOxygenSaturation record. convert parses the inherited date as yyyyMMdd for the
 * record time and sets maximum, minimum and mean as percent values. It sets a unique id of package
 * name plus date only when the package name is non-empty.
 */
package com.huawei.hiresearch.common.model.health;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseData;
import com.huawei.hiresearch.common.model.metadata.health.DailyBloodOxygenSaturation;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.OxygenSaturationUnit;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class Spo2Data extends BaseData implements IMetadataConvertExt {
    private int maxSpo2;
    private int minSpo2;
    private int meanSpo2;
    private int lastSpo2;

    public Spo2Data() {
    }

    /**
     * Arguments are taken in the order maximum, minimum, mean, last.
     */
    public Spo2Data(int maxSpo2, int minSpo2, int meanSpo2, int lastSpo2) {
        this.maxSpo2 = maxSpo2;
        this.minSpo2 = minSpo2;
        this.meanSpo2 = meanSpo2;
        this.lastSpo2 = lastSpo2;
    }

    /**
     * Returns a one-element list. Readings are passed through as whole percent values with no zero
     * check, so an unset reading is sent as 0%.
     */
    @Override
    public List<DailyBloodOxygenSaturation> convert(String packageName) {
        ArrayList<DailyBloodOxygenSaturation> data = new ArrayList<>();
        DailyBloodOxygenSaturation spo2Log = new DailyBloodOxygenSaturation();
        spo2Log.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
        // max
        spo2Log.setMaxOxygenSaturation(new UnitValue<>(getMaxSpo2(), OxygenSaturationUnit.PERCENT));
        // min
        spo2Log.setMinOxygenSaturation(new UnitValue<>(getMinSpo2(), OxygenSaturationUnit.PERCENT));
        // mean
        spo2Log.setAvgOxygenSaturation(new UnitValue<>(getMeanSpo2(), OxygenSaturationUnit.PERCENT));
        spo2Log.setExternalid(getExternalId());
        if (!TextUtils.isEmpty(packageName)) {
            spo2Log.setUniqueid(packageName + getDate());
        }
        data.add(spo2Log);
        return data;
    }

    /**
     * The last reading is stored and exposed, but convert does not put it in the record.
     */
    public int getLastSpo2() {
        return lastSpo2;
    }

    public int getMaxSpo2() {
        return maxSpo2;
    }

    public int getMeanSpo2() {
        return meanSpo2;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public void setLastSpo2(int lastSpo2) {
        this.lastSpo2 = lastSpo2;
    }

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public void setMeanSpo2(int meanSpo2) {
        this.meanSpo2 = meanSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }
}
