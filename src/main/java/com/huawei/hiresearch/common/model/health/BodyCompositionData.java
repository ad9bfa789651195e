/*
 * Holds one body-composition measurement from a device and turns it into a single BodyComposition
 * record. Callers fill the fields through the setters, then call convert, which reads them back
 * through the getters. convert rounds each value to a fixed number of decimals and wraps masses as
 * kilograms, rates as percent and the basal rate as kcal per day. The record's unique id joins the
 * package name with the timestamp, so two measurements with the same package and timestamp get the
 * same id.
 */
package com.huawei.hiresearch.common.model.health;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDeviceData;
import com.huawei.hiresearch.common.model.metadata.health.BodyComposition;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BodyCompositionIndex;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.FatDetail;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.MassUnitValueFactory;
import com.huawei.hiresearch.common.model.metadata.schemas.units.BasalMetabolicRateUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.MassUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.OxygenSaturationUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BodyCompositionData extends BaseDeviceData implements IMetadataConvertExt {

    /**
     * 时间
     **/
    private long timeStamp;

    /**
     * 身体年龄
     **/
    private int bodyAge;
    /**
     * 体质指数值
     **/
    private double bmi;
    /**
     * 肌肉含量(Kg)
     * */
    private double muscles;
    /**
     * 水分率(%)
     **/
    private double moistureRate;
    /**
     * 水分含量(Kg)
     */
    private double moisture;
    /**
     * 骨矿物含量(Kg)
     */
    private double boneMineral;
    /**
     * 蛋白质(Kg)
     * */
    private double protein;
    /**
     * 体成分得分
     */
    private int bodyScore;
    /**
     * 基础代谢
     */
    private double bmr;
    /**
     * 内脏脂肪等级
     **/
    private double fatLevel;
    /**
     * 骨骼肌含量(Kg)
     **/
    private double skeletalMuscle;
    /**
     * 阻抗
     */
    private double impedance;
    /**
     * 体重(Kg)
     */
    private double weight;
    /**
     * 脂肪率(%)
     */
    private double bodyFat;

    /**
     * Rounds half up to the given number of decimals. Going through String.valueOf starts from the
     * shortest decimal text of the double, so 2.45 at one decimal gives 2.5 rather than following
     * its binary value just below 2.45. NaN or an infinite value makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    private double getValueByDecimal(double value, int decimal) {
        BigDecimal b = new BigDecimal(String.valueOf(value));
        return b.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Always returns a list with exactly one record. No field is checked for zero, so a
     * measurement that was never set is sent as 0 rather than left out.
     */
    @Override
    public List<BodyComposition> convert(String packageName) {
        ArrayList<BodyComposition> data = new ArrayList<>();
        BodyComposition bodyComposition = new BodyComposition();
        // The record time is the stored timestamp as is; it is not parsed from a date string as in
        // the daily records.
        bodyComposition.setRecordtime(getTimeStamp());
        BodyCompositionIndex bodyIndex = new BodyCompositionIndex();
        bodyIndex.setMoisture(MassUnitValueFactory.newUnitValue(getValueByDecimal(getMoisture(), 1), MassUnit.KILOGRAM));
        // The water rate is tagged with the percent unit taken from the oxygen-saturation unit
        // set.
        bodyIndex.setWaterRate(new UnitValue<>(getValueByDecimal(getMoistureRate(), 1), OxygenSaturationUnit.PERCENT));
        bodyIndex.setMuscles(MassUnitValueFactory.newUnitValue(getValueByDecimal(getMuscles(), 1), MassUnit.KILOGRAM));
        // Bone mineral content keeps two decimals, while the other masses keep one.
        bodyIndex.setBoneMineralContent(MassUnitValueFactory
            .newUnitValue(getValueByDecimal(getBoneMineral(), 2), MassUnit.KILOGRAM));
        bodyIndex.setProtein(
            MassUnitValueFactory.newUnitValue(getValueByDecimal(getProtein(), 1), MassUnit.KILOGRAM));
        bodyIndex.setBMI(getValueByDecimal(getBmi(), 1));
        bodyIndex.setFatRate(getValueByDecimal(getBodyFat(), 1));
        // Math.round rounds half up to a whole long, so 1502.5 kcal becomes 1503.
        bodyIndex.setBasalMetabolicRate(
            new UnitValue<>(Math.round(getBmr()), BasalMetabolicRateUnit.K_CAL_DAY));
        // The int score passes through the helper with zero decimals, so only its type changes,
        // for example 85 becomes 85.0.
        bodyIndex.setBodyScore(getValueByDecimal(getBodyScore(), 0));
        bodyIndex.setBodyAge(getBodyAge());
        bodyIndex.setWeight(getValueByDecimal(getWeight(), 1));
        bodyIndex
            .setSkeletalMuscleMass(MassUnitValueFactory
                .newUnitValue(getValueByDecimal(getSkeletalMuscle(), 1), MassUnit.KILOGRAM));
        bodyComposition.setBodyComposition(bodyIndex);
        FatDetail fatDetail = new FatDetail();
        // The level is cast to float and then rounded to an int, so 9.5 becomes 10 and 9.49
        // becomes 9.
        fatDetail.setVisceralFatLevel(Math.round((float) getFatLevel()));
        bodyComposition.setFatDetailComposition(fatDetail);
        // String concatenation is used, so a null package name puts the text "null" at the start
        // of the id.
        bodyComposition.setUniqueid(packageName + getTimeStamp());
        data.add(bodyComposition);
        return data;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBmr() {
        return bmr;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public double getBoneMineral() {
        return boneMineral;
    }

    public double getFatLevel() {
        return fatLevel;
    }

    /**
     * Impedance is stored and exposed here, but convert does not copy it into the record.
     */
    public double getImpedance() {
        return impedance;
    }

    public double getMoisture() {
        return moisture;
    }

    public double getMoistureRate() {
        return moistureRate;
    }

    public double getMuscles() {
        return muscles;
    }

    public double getProtein() {
        return protein;
    }

    public double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public double getWeight() {
        return weight;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public void setBoneMineral(double boneMineral) {
        this.boneMineral = boneMineral;
    }

    public void setFatLevel(double fatLevel) {
        this.fatLevel = fatLevel;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public void setMoisture(double moisture) {
        this.moisture = moisture;
    }

    public void setMoistureRate(double moistureRate) {
        this.moistureRate = moistureRate;
    }

    public void setMuscles(double muscles) {
        this.muscles = muscles;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setSkeletalMuscle(double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
