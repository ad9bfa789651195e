/*
 * Body composition sample. It holds masses in kilograms (moisture, muscle, weight, body fat, bone,
 * protein, skeletal muscle), ratios and scores (BMI, BMR, moisture rate, visceral fat level, body
 * age, body score) and impedance. Each field is tagged with a KitDataField id. Device info and the
 * time window are inherited from InnerDeviceBasicData. With only the implicit no-argument
 * constructor, values arrive through the setters or public fields, and convert copies them all
 * into the common BodyCompositionData model.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.BodyCompositionData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

/**
 * 身体成分数据
 */
@KitDataSample(id = 10006)
public class InnerBodyCompositionData extends InnerDeviceBasicData implements IConvert {
    /**
     * 水分（千克)
     */
    @KitDataField(id = 2025, dataType = 3)
    public double moisture;

    /**
     * 肌肉（千克)
     */
    @KitDataField(id = 2023, dataType = 3)
    public double muscles;

    /**
     * 体重（千克)
     */
    @KitDataField(id = 2004, dataType = 3)
    public double weight;

    /**
     * 身体质量指数
     */
    @KitDataField(id = 2022, dataType = 3)
    public double bmi;

    /**
     * 体脂（千克)
     */
    @KitDataField(id = 2031, dataType = 3)
    public double bodyFat;

    /**
     * 基础代谢率
     */
    @KitDataField(id = 2024, dataType = 3)
    public double bmr;

    /**
     * 水分率（百分率单位）
     */
    @KitDataField(id = 2033, dataType = 3)
    public double moistureRate;

    /**
     * 内脏脂肪等级
     */
    @KitDataField(id = 2026, dataType = 3)
    public double fatLevel;

    /**
     * 骨量（千克)
     */
    @KitDataField(id = 2027, dataType = 3)
    public double boneMineral;

    /**
     * 蛋白质（千克)
     */
    @KitDataField(id = 2028, dataType = 3)
    public double protein;

    /**
     * 身体年龄
     */
    @KitDataField(id = 2030, dataType = 1)
    public int bodyAge;

    /**
     * 身体分数
     */
    @KitDataField(id = 2029, dataType = 1)
    public int bodyScore;

    /**
     * 阻抗
     */
    @KitDataField(id = 2032, dataType = 3)
    public double impedance;

    /**
     * 骨骼肌（千克)
     */
    @KitDataField(id = 2053, dataType = 3)
    public double skeletalMuscle;

    public double getMoisture() {
        return moisture;
    }

    public double getMuscles() {
        return muscles;
    }

    public double getWeight() {
        return weight;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public double getBmr() {
        return bmr;
    }

    public double getMoistureRate() {
        return moistureRate;
    }

    public double getFatLevel() {
        return fatLevel;
    }

    public double getBoneMineral() {
        return boneMineral;
    }

    public double getProtein() {
        return protein;
    }

    /**
     * Body age and body score are the only int measurements in this class; every other one is a
     * double.
     */
    public int getBodyAge() {
        return bodyAge;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public double getImpedance() {
        return impedance;
    }

    public double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public void setMoisture(double moisture) {
        this.moisture = moisture;
    }

    public void setMuscles(double muscles) {
        this.muscles = muscles;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public void setMoistureRate(double moistureRate) {
        this.moistureRate = moistureRate;
    }

    public void setFatLevel(double fatLevel) {
        this.fatLevel = fatLevel;
    }

    public void setBoneMineral(double boneMineral) {
        this.boneMineral = boneMineral;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public void setSkeletalMuscle(double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    /**
     * Builds a fresh BodyCompositionData on each call. DateUtil derives the date from the data
     * start time, and the timestamp is that start time itself. Device unique code, name and model
     * are copied only if device info is present. Each of the fourteen measurements is then copied
     * through its getter.
     */
    @Override
    public BodyCompositionData convert() {
        BodyCompositionData bodyCompositionData = new BodyCompositionData();
        // The date comes from the start time, so it reflects when the record began rather than
        // when it ended.
        bodyCompositionData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        InnerDeviceInfo deviceInfo = getDeviceInfo();
        // Without device info, the three device fields of the result are not set here.
        if (deviceInfo != null) {
            bodyCompositionData.setDeviceUniqueCode(deviceInfo.getDeviceUniqueCode());
            bodyCompositionData.setDeviceName(deviceInfo.getDeviceName());
            bodyCompositionData.setDeviceModel(deviceInfo.getDeviceModel());
        }
        // Fields are copied one by one, so a new measurement field needs its own setter call added
        // to this list or it will not reach the result.
        bodyCompositionData.setTimeStamp(getDataStartTime());
        bodyCompositionData.setMoisture(getMoisture());
        bodyCompositionData.setMuscles(getMuscles());
        bodyCompositionData.setWeight(getWeight());
        bodyCompositionData.setBmi(getBmi());
        bodyCompositionData.setBodyFat(getBodyFat());
        bodyCompositionData.setBmr(getBmr());
        bodyCompositionData.setMoistureRate(getMoistureRate());
        bodyCompositionData.setFatLevel(getFatLevel());
        bodyCompositionData.setBoneMineral(getBoneMineral());
        bodyCompositionData.setProtein(getProtein());
        bodyCompositionData.setBodyAge(getBodyAge());
        bodyCompositionData.setBodyScore(getBodyScore());
        bodyCompositionData.setImpedance(getImpedance());
        bodyCompositionData.setSkeletalMuscle(getSkeletalMuscle());
        return bodyCompositionData;
    }
}
