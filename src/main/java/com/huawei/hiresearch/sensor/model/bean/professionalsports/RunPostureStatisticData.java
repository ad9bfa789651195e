/*
 * Holds the averaged running-posture figures for a whole run as public String fields, each with a
 * getter and setter that read and write it directly. Unlike RunPostureDetailData, even the start
 * and end timestamps are Strings here. No value is parsed, checked or computed, so the averages
 * must be filled in by whoever builds the object. Most field names carry an avg prefix, while the
 * three foot strike shares do not. The class extends BaseDeviceData and implements
 * IMetadataConvertExt.
 */
package com.huawei.hiresearch.sensor.model.bean.professionalsports;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDeviceData;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

/**
 * 动作统计数据结构
 */
public class RunPostureStatisticData extends BaseDeviceData implements IMetadataConvertExt {
    /**
     * 平均触地时长
     */
    public String avgGroundContactTime;

    /**
     * vertical-Impact-rate 垂直冲击率
     */
    public String avgVerticalImpactRate;

    /**
     * average time of vertical amplitude 垂直振幅
     */
    public String avgVerticalOscillation;

    /**
     *  vertical ratio 垂直幅度比
     */
    public String avgVerticalRatio;

    /**
     * ground Contact Time Balance 支撑时间比
     */
    public String avgGcTimeBalance;

    /**
     * hang time 腾空时间
     */
    public String avgHangTime;

    /**
     * GroundHangTimeRate 腾地跳跃时间比
     */
    public String avgGroundHangTimeRate;

    /**
     * swing angle 跑动角度
     */
    public String avgSwingAngle;

    /**
     * wholeFootStrikePattern 全脚型占比
     */
    public String wholeFootStrikePattern;

    /**
     * foreFootStrikePattern 前脚型占比
     */
    public String foreFootStrikePattern;

    /**
     * hindFootStrikePattern 后脚型占比
     */
    public String hindFootStrikePattern;

    /**
     * eversionExcursion 内外翻角度
     */
    public String avgEversionExcursion;

    /**
     * impactPeak 触地平均冲击力峰值
     */
    public String avgImpactPeak;

    /**
     * groundImpactAcceleration 触地平均冲击加速度
     */
    public String avgGroundImpactAcceleration;

    /**
     * 触地开始时间戳
     */
    public String startTimeStamp;

    /**
     * 触地结束时间戳
     */
    public String endTimeStamp;

    /**
     * The average ground contact time is not derived here from RunPostureDetailData records, so it
     * stays null until it is set.
     */
    public String getAvgGroundContactTime() {
        return avgGroundContactTime;
    }

    public void setAvgGroundContactTime(String avgGroundContactTime) {
        this.avgGroundContactTime = avgGroundContactTime;
    }

    /**
     * The vertical impact rate appears only in this class, with no matching field in
     * RunPostureDetailData.
     */
    public String getAvgVerticalImpactRate() {
        return avgVerticalImpactRate;
    }

    public void setAvgVerticalImpactRate(String avgVerticalImpactRate) {
        this.avgVerticalImpactRate = avgVerticalImpactRate;
    }

    public String getAvgVerticalOscillation() {
        return avgVerticalOscillation;
    }

    public void setAvgVerticalOscillation(String avgVerticalOscillation) {
        this.avgVerticalOscillation = avgVerticalOscillation;
    }

    /**
     * The vertical ratio is stored independently of avgVerticalOscillation, and no relation
     * between the two is enforced.
     */
    public String getAvgVerticalRatio() {
        return avgVerticalRatio;
    }

    public void setAvgVerticalRatio(String avgVerticalRatio) {
        this.avgVerticalRatio = avgVerticalRatio;
    }

    public String getAvgGcTimeBalance() {
        return avgGcTimeBalance;
    }

    public void setAvgGcTimeBalance(String avgGcTimeBalance) {
        this.avgGcTimeBalance = avgGcTimeBalance;
    }

    public String getAvgHangTime() {
        return avgHangTime;
    }

    public void setAvgHangTime(String avgHangTime) {
        this.avgHangTime = avgHangTime;
    }

    public String getAvgGroundHangTimeRate() {
        return avgGroundHangTimeRate;
    }

    public void setAvgGroundHangTimeRate(String avgGroundHangTimeRate) {
        this.avgGroundHangTimeRate = avgGroundHangTimeRate;
    }

    public String getAvgSwingAngle() {
        return avgSwingAngle;
    }

    public void setAvgSwingAngle(String avgSwingAngle) {
        this.avgSwingAngle = avgSwingAngle;
    }

    /**
     * These three share their names with the per-contact fields in RunPostureDetailData, while the
     * other averages add an avg prefix, so mapping between the classes differs for these three.
     */
    public String getWholeFootStrikePattern() {
        return wholeFootStrikePattern;
    }

    public void setWholeFootStrikePattern(String wholeFootStrikePattern) {
        this.wholeFootStrikePattern = wholeFootStrikePattern;
    }

    public String getForeFootStrikePattern() {
        return foreFootStrikePattern;
    }

    public void setForeFootStrikePattern(String foreFootStrikePattern) {
        this.foreFootStrikePattern = foreFootStrikePattern;
    }

    public String getHindFootStrikePattern() {
        return hindFootStrikePattern;
    }

    public void setHindFootStrikePattern(String hindFootStrikePattern) {
        this.hindFootStrikePattern = hindFootStrikePattern;
    }

    /**
     * The average eversion excursion; the per-contact value lives in RunPostureDetailData as
     * eversionExcursion.
     */
    public String getAvgEversionExcursion() {
        return avgEversionExcursion;
    }

    public void setAvgEversionExcursion(String avgEversionExcursion) {
        this.avgEversionExcursion = avgEversionExcursion;
    }

    /**
     * The average impact peak is kept apart from avgVerticalImpactRate, and neither is computed
     * from the other.
     */
    public String getAvgImpactPeak() {
        return avgImpactPeak;
    }

    public void setAvgImpactPeak(String avgImpactPeak) {
        this.avgImpactPeak = avgImpactPeak;
    }

    public String getAvgGroundImpactAcceleration() {
        return avgGroundImpactAcceleration;
    }

    public void setAvgGroundImpactAcceleration(String avgGroundImpactAcceleration) {
        this.avgGroundImpactAcceleration = avgGroundImpactAcceleration;
    }

    /**
     * The start and end timestamps are Strings here but longs in RunPostureDetailData, so
     * comparing or copying them across the classes needs parsing or formatting.
     */
    public String getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(String startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    /**
     * No order between start and end is checked, so an end before the start is stored as given.
     */
    public String getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(String endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    @Override
    public <T extends HiResearchBaseMetadata> List<T> convert(String s) {
        return null;
    }
}
