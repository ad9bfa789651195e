/*
 * Holds a set of body composition figures as a plain mutable bean, with a public no-argument
 * constructor and a getter and setter for each field. Unlike the Measure subclasses, it has no
 * builder and no SchemaId. Mass figures use MassUnitValue with any unit type, and the water and
 * metabolic rates use the general UnitValue. Scores, BMI, fat rate, age and weight are bare
 * numbers that carry no unit object.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.MassUnitValue;

/** 身体成分指标。 */
public class BodyCompositionIndex {
    /** 水分。 */
    private MassUnitValue<?> moisture;

    /** 水分率（百分比）。 */
    private UnitValue<?, ?> waterRate;

    /** 肌肉量。 */
    private MassUnitValue<?> muscles;

    /** 骨盐量。 */
    private MassUnitValue<?> boneMineralContent;

    /** 蛋白质。 */
    private MassUnitValue<?> protein;

    /** BMI。 */
    private Double BMI;

    /** 体脂率。 */
    private Double fatRate;

    /** 基础代谢率。 */
    private UnitValue<?, ?> basalMetabolicRate;

    /** 身体得分。 */
    private Double bodyScore;

    /** 身体年龄。 */
    private Integer bodyAge;

    /** 体重（千克）。 */
    private Double weight;

    /** 骨骼肌量。 */
    private MassUnitValue<?> skeletalMuscleMass;

    /**
     * Every field starts null, so each getter returns null until its setter has been called.
     */
    public BodyCompositionIndex() {
    }

    public MassUnitValue<?> getMoisture() {
        return moisture;
    }

    /**
     * Setters store the passed reference itself and accept null, which sets the field back to
     * unset.
     */
    public void setMoisture(MassUnitValue<?> moisture) {
        this.moisture = moisture;
    }

    /**
     * Both UnitValue type arguments are wildcards, so this getter gives callers no compile-time
     * unit information.
     */
    public UnitValue<?, ?> getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(UnitValue<?, ?> waterRate) {
        this.waterRate = waterRate;
    }

    public MassUnitValue<?> getMuscles() {
        return muscles;
    }

    public void setMuscles(MassUnitValue<?> muscles) {
        this.muscles = muscles;
    }

    public MassUnitValue<?> getBoneMineralContent() {
        return boneMineralContent;
    }

    public void setBoneMineralContent(MassUnitValue<?> boneMineralContent) {
        this.boneMineralContent = boneMineralContent;
    }

    public MassUnitValue<?> getProtein() {
        return protein;
    }

    public void setProtein(MassUnitValue<?> protein) {
        this.protein = protein;
    }

    /**
     * A bare Double, unlike the mass fields, so no unit travels with the value.
     */
    public Double getBMI() {
        return BMI;
    }

    public void setBMI(Double BMI) {
        this.BMI = BMI;
    }

    public Double getFatRate() {
        return fatRate;
    }

    public void setFatRate(Double fatRate) {
        this.fatRate = fatRate;
    }

    public UnitValue<?, ?> getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public void setBasalMetabolicRate(UnitValue<?, ?> basalMetabolicRate) {
        this.basalMetabolicRate = basalMetabolicRate;
    }

    public Double getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(Double bodyScore) {
        this.bodyScore = bodyScore;
    }

    /**
     * The only Integer field. Null means unset, not zero.
     */
    public Integer getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(Integer bodyAge) {
        this.bodyAge = bodyAge;
    }

    /**
     * Weight is a bare Double, while the other mass figures carry a MassUnitValue, so this value
     * has no unit object attached.
     */
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public MassUnitValue<?> getSkeletalMuscleMass() {
        return skeletalMuscleMass;
    }

    /**
     * Like the other mass fields, this setter accepts a MassUnitValue of any unit type.
     */
    public void setSkeletalMuscleMass(MassUnitValue<?> skeletalMuscleMass) {
        this.skeletalMuscleMass = skeletalMuscleMass;
    }
}
