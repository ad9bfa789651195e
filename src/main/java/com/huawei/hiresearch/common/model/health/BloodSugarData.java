/*
 * Turns one day's blood sugar readings, kept as one float per meal, sleep or random slot, into a
 * list of blood glucose metadata records. convert visits the slots in a fixed order and skips any
 * slot whose value is not above zero, so fields left at their default of 0 produce nothing. Each
 * record's value comes from one of three createBloodSugar overloads. All three wrap the reading in
 * millimoles per liter, use measureTime as the time frame and mark capillary blood, and they
 * differ only in setting a meal relationship, a sleep relationship or neither. Record time comes
 * from the inherited date, and the unique id joins the caller's prefix, that date and a slot
 * suffix.
 */
package com.huawei.hiresearch.common.model.health;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDeviceData;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.SpecimenSource;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToMeal;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToSleep;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodGlucose;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodGlucoseUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BloodGlucoseUnit;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖 model
 */
public class BloodSugarData extends BaseDeviceData implements IMetadataConvertExt {
    /**
     * Becomes the time frame of every value that is built, while each record's record time is
     * taken from the inherited date instead.
     */
    private long measureTime;
    /**
     * Readings in millimoles per liter, one per slot; 0 marks an empty slot, because convert only
     * emits values above zero.
     */
    private float afterBreakfast;
    private float beforeBreakfast;
    private float afterLunch;
    private float beforeLunch;
    private float afterDinner;
    private float beforeDinner;
    private float beforeSleep;
    private float earlyMorning;
    private float random;

    @Override
    public List<com.huawei.hiresearch.common.model.metadata.health.BloodGlucose> convert(String uniqueIdPrefix) {
        // Starts empty and is returned as is when no slot holds a positive reading, so the result
        // is never null.
        List<com.huawei.hiresearch.common.model.metadata.health.BloodGlucose> bsList = new ArrayList<>();
        // The > 0f test also drops negative readings and NaN, since every comparison with NaN is
        // false.
        if (getBeforeBreakfast() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose beforeBreakfast = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            beforeBreakfast.setBloodGlucose(createBloodSugar(getBeforeBreakfast(), TemporalRelationshipToMeal.BEFORE_BREAKFAST));
            // The inherited date is turned into text and parsed with the yyyyMMdd pattern, so it
            // must be an eight-digit year-month-day number; every record from one call gets the
            // same record time.
            beforeBreakfast.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            // The id is the prefix, then the date digits, then the enum constant's text, so within
            // one date only the suffix tells the slots apart.
            beforeBreakfast.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.BEFORE_BREAKFAST.toString());
            bsList.add(beforeBreakfast);
        }

        if (getAfterBreakfast() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose afterBreakfast = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            afterBreakfast.setBloodGlucose(createBloodSugar(getAfterBreakfast(), TemporalRelationshipToMeal.AFTER_BREAKFAST));
            afterBreakfast.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            afterBreakfast.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.AFTER_BREAKFAST.toString());
            bsList.add(afterBreakfast);
        }

        if (getBeforeLunch() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose beforeLunch = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            beforeLunch.setBloodGlucose(createBloodSugar(getBeforeLunch(), TemporalRelationshipToMeal.BEFORE_LUNCH));
            beforeLunch.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            beforeLunch.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.BEFORE_LUNCH.toString());
            bsList.add(beforeLunch);
        }

        if (getAfterLunch() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose afterLunch = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            afterLunch.setBloodGlucose(createBloodSugar(getAfterLunch(), TemporalRelationshipToMeal.AFTER_LUNCH));
            afterLunch.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            afterLunch.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.AFTER_LUNCH.toString());
            bsList.add(afterLunch);
        }

        if (getBeforeDinner() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose beforeDinner = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            beforeDinner.setBloodGlucose(createBloodSugar(getBeforeDinner(), TemporalRelationshipToMeal.BEFORE_DINNER));
            beforeDinner.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            beforeDinner.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.BEFORE_DINNER.toString());
            bsList.add(beforeDinner);
        }

        if (getAfterDinner() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose afterDinner = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            afterDinner.setBloodGlucose(createBloodSugar(getAfterDinner(), TemporalRelationshipToMeal.AFTER_DINNER));
            afterDinner.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            afterDinner.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToMeal.AFTER_DINNER.toString());
            bsList.add(afterDinner);
        }

        // Sleep slots use the overload that sets a sleep relationship instead of a meal
        // relationship.
        if (getBeforeSleep() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose beforeSleep = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            beforeSleep.setBloodGlucose(createBloodSugar(getBeforeSleep(), TemporalRelationshipToSleep.BEFORE_SLEEP));
            beforeSleep.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            beforeSleep.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToSleep.BEFORE_SLEEP.toString());
            bsList.add(beforeSleep);
        }

        // The early-morning reading is stored, and suffixed in its id, as BEFORE_DAWN, so the id
        // text does not match the field name.
        if (getEarlyMorning() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose earlyMorning = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            earlyMorning.setBloodGlucose(createBloodSugar(getEarlyMorning(), TemporalRelationshipToSleep.BEFORE_DAWN));
            earlyMorning.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            earlyMorning.setUniqueid(uniqueIdPrefix + getDate() + TemporalRelationshipToSleep.BEFORE_DAWN.toString());
            bsList.add(earlyMorning);
        }

        // The random slot carries no meal or sleep relationship and has its own id suffix.
        if (getRandom() > 0f) {
            com.huawei.hiresearch.common.model.metadata.health.BloodGlucose random = new com.huawei.hiresearch.common.model.metadata.health.BloodGlucose();
            random.setBloodGlucose(createBloodSugar(getRandom()));
            random.setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
            // A literal suffix is used here, because this slot has no enum constant to supply one.
            random.setUniqueid(uniqueIdPrefix + getDate() + "RANDOM");
            bsList.add(random);
        }

        // Records appear in slot order: breakfast, lunch and dinner (each before, then after),
        // then sleep, early morning and random.
        return bsList;
    }

    public float getAfterBreakfast() {
        return afterBreakfast;
    }

    public float getAfterDinner() {
        return afterDinner;
    }

    public float getAfterLunch() {
        return afterLunch;
    }

    public float getBeforeBreakfast() {
        return beforeBreakfast;
    }

    public float getBeforeDinner() {
        return beforeDinner;
    }

    public float getBeforeLunch() {
        return beforeLunch;
    }

    public float getBeforeSleep() {
        return beforeSleep;
    }

    public float getEarlyMorning() {
        return earlyMorning;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public float getRandom() {
        return random;
    }

    public void setAfterBreakfast(float afterBreakfast) {
        this.afterBreakfast = afterBreakfast;
    }

    public void setAfterDinner(float afterDinner) {
        this.afterDinner = afterDinner;
    }

    public void setAfterLunch(float afterLunch) {
        this.afterLunch = afterLunch;
    }

    public void setBeforeBreakfast(float beforeBreakfast) {
        this.beforeBreakfast = beforeBreakfast;
    }

    public void setBeforeDinner(float beforeDinner) {
        this.beforeDinner = beforeDinner;
    }

    public void setBeforeLunch(float beforeLunch) {
        this.beforeLunch = beforeLunch;
    }

    public void setBeforeSleep(float beforeSleep) {
        this.beforeSleep = beforeSleep;
    }

    public void setEarlyMorning(float earlyMorning) {
        this.earlyMorning = earlyMorning;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public void setRandom(float random) {
        this.random = random;
    }

    private BloodGlucose createBloodSugar(float sugar, TemporalRelationshipToMeal mealType) {
        // The check runs on the float's text. 5.6f prints as "5.6" and passes, but 0.0005f prints
        // as "5.0E-4" and readings from 1.0E7 upward also use exponent form, so those fail and
        // null is returned. convert then stores that null as the record's value.
        if (isNumeric(sugar + "")) {
            // Parsing the float's shortest decimal text yields the double 5.6 for 5.6f, whereas
            // widening the float directly would give 5.599999904632568.
            BloodGlucoseUnitValue breakfastUnit = new BloodGlucoseUnitValue(Double.parseDouble(sugar + ""), BloodGlucoseUnit.MILLIMOLES_PER_LITER);
            return new BloodGlucose.Builder(breakfastUnit)
                    .setTimeFrame(getMeasureTime())
                    .setBloodSpecimenType(SpecimenSource.CAPILLARY_BLOOD)
                    .setTemporalRelationshipToMeal(mealType)
                    .build();
        }
        return null;
    }

    // true when the text holds only digits and dots
    private static boolean isNumeric(String str) {
        // Walks from the last character back to the first. An empty string passes, but the text of
        // a float is never empty.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i)) && (str.charAt(i) != '.')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same steps as the meal overload, including the null result when the text check fails; only
     * the sleep relationship is set differently.
     */
    private BloodGlucose createBloodSugar(float sugar, TemporalRelationshipToSleep sleepType) {
        if (isNumeric(sugar + "")) {
            BloodGlucoseUnitValue breakfastUnit = new BloodGlucoseUnitValue(Double.parseDouble(sugar + ""), BloodGlucoseUnit.MILLIMOLES_PER_LITER);
            return new BloodGlucose.Builder(breakfastUnit)
                    .setTimeFrame(getMeasureTime())
                    .setBloodSpecimenType(SpecimenSource.CAPILLARY_BLOOD)
                    .setTemporalRelationshipToSleep(sleepType)
                    .build();
        }
        return null;
    }

    /**
     * Builds the value the same way as the other overloads, without a meal or sleep relationship.
     */
    private BloodGlucose createBloodSugar(float sugar) {
        // Uses the same text check as the other overloads, so exponent-form readings give null
        // here too.
        if (isNumeric(sugar + "")) {
            BloodGlucoseUnitValue randomUnit = new BloodGlucoseUnitValue(Double.parseDouble(sugar + ""), BloodGlucoseUnit.MILLIMOLES_PER_LITER);
            return new BloodGlucose.Builder(randomUnit)
                    .setTimeFrame(getMeasureTime())
                    .setBloodSpecimenType(SpecimenSource.CAPILLARY_BLOOD)
                    .build();
        }
        return null;
    }
}
