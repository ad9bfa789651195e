/*
 * One blood pressure reading from a device (systolic, diastolic, pulse and a timestamp), combined
 * with inherited device fields such as the date, device name, model and external id. convert turns
 * it into a single-element list of BloodPressure metadata records. Each record holds a heart rate
 * only when the pulse is positive, a record time parsed from the date, the two pressure values
 * tagged with sitting posture and the timestamp, and a data source built from the device name and
 * model. The unique id is set only when convert gets a non-empty prefix.
 */
package com.huawei.hiresearch.common.model.health;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.base.BaseDeviceData;
import com.huawei.hiresearch.common.model.metadata.health.BloodPressure;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.BodyPosture;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodPressureUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodPressureUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.HeartRateUnit;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压model
 */
public class BloodPressureData extends BaseDeviceData implements IMetadataConvertExt {
    private String dataSource;
    private int systolic;
    private int diastolic;
    private int pulse;
    private long timeStamp;

    public BloodPressureData() {
    }

    public BloodPressureData(int systolic, int diastolic, int pulse) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
    }

    @Override
    public List<BloodPressure> convert(String uniqueIdPrefix) {
        List<BloodPressure> bpList = new ArrayList<>();
        BloodPressure bpModel = new BloodPressure();
        // A pulse of 0, the default, or any negative value counts as no reading, so the heart rate
        // is left null instead of 0 bpm.
        HeartRateUnitValue<Integer> unitValue = getPulse() > 0 ? new HeartRateUnitValue<>(getPulse(), HeartRateUnit.BEATS_PER_MINUTE): null;
        bpModel.setHeartRate(unitValue);
        // The date is turned into text and parsed with yyyyMMdd, so getDate must yield an
        // eight-digit year-month-day number.
        bpModel.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));

        // The int readings are widened to double, because the unit value types take doubles.
        BloodPressureUnitValue systolicUnit = new BloodPressureUnitValue(Integer.valueOf(getSystolic()).doubleValue());
        BloodPressureUnitValue diastolicUnit = new BloodPressureUnitValue(Integer.valueOf(getDiastolic()).doubleValue(), BloodPressureUnit.MM_OF_MERCURY);
        // Posture is always SITTING and the time frame is the stored timestamp. For the data
        // source, name A with model B gives A_B, an empty name with model B gives _B, and name A
        // with no model gives A.
        com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodPressure unitBloodPressure
                = new com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodPressure.Builder(systolicUnit, diastolicUnit)
                .setBodyPosture(BodyPosture.SITTING)
                .setTimeFrame(getTimeStamp())
                .setDataSource(((TextUtils.isEmpty(getDeviceName()) ? "" : getDeviceName()) + ((!TextUtils.isEmpty(getDeviceModel()) ? "_" + getDeviceModel() : ""))))
                .build();
        Logger.i("common", "sync", "process BloodPressureData  dbdbdb DeviceName() = " + getDeviceName() + "; DeviceModel() = " + getDeviceModel());
        bpModel.setBloodpressure(unitBloodPressure);
        bpModel.setExternalid(getExternalId());
        // TextUtils.isEmpty treats null and "" alike. For example, prefix bp_ with timestamp 1000
        // gives the unique id bp_1000, and otherwise the id is left unset.
        if (!TextUtils.isEmpty(uniqueIdPrefix)) {
            bpModel.setUniqueid(uniqueIdPrefix + getTimeStamp());
        }
        // The list always holds exactly one record.
        bpList.add(bpModel);
        return bpList;
    }

    public String getDataSource() {
        // Uses the same rule as the data source in convert: name and model joined by an
        // underscore, and the underscore only when a model exists.
        return (TextUtils.isEmpty(getDeviceName()) ? "" : getDeviceName()) + ((!TextUtils.isEmpty(getDeviceModel()) ? "_" + getDeviceModel() : ""));
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getPulse() {
        return pulse;
    }

    public int getSystolic() {
        return systolic;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
