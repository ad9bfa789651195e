/*
 * Holds the running-posture measurements for one ground contact as public fields with matching
 * getters and setters. The contact window is kept as two long timestamps. Every measured value,
 * from vertical oscillation to ground impact acceleration, is kept as a String with no parsing or
 * validation, so callers must turn the text into numbers themselves. The class extends
 * BaseDeviceData and implements IMetadataConvertExt.
 */
package com.huawei.hiresearch.sensor.model.bean.professionalsports;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDeviceData;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

/**
 * 跑姿数据结构
 */
public class RunPostureDetailData extends BaseDeviceData implements IMetadataConvertExt {
    /**
     * 触地开始时间戳
     */
    public long startTimeStamp;

    /**
     * 触地结束时间戳
     */
    public long endTimeStamp;

    /**
     * 垂直振幅
     */
    public String verticalOscillation;

    /**
     * 触地时长
     */
    public String groundContactTime;


    /**
     * 触地冲击力峰值
     */
    public String impactPeak;

    /**
     *  vertical ratio 垂直幅度比
     */
    public String verticalRatio;

    /**
     * ground Contact Time Balance 支撑时间比
     */
    public String gcTimeBalance;

    /**
     * hang time 腾空时间
     */
    public String hangTime;

    /**
     * GroundHangTimeRate 腾地跳跃时间比
     */
    public String groundHangTimeRate;

    /**
     * swing angle 跑动角度
     */
    public String swingAngle;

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
    public String eversionExcursion;

    /**
     * groundImpactAcceleration 触地冲击加速度
     */
    public String groundImpactAcceleration;

    /**
     * Takes a long, unlike RunPostureStatisticData, whose start and end timestamps are Strings;
     * copying between the two classes needs an explicit conversion.
     */
    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    /**
     * Nothing ties the end timestamp to the start, so an end earlier than the start is stored as
     * given.
     */
    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    /**
     * The vertical oscillation here is for one contact; RunPostureStatisticData keeps the average
     * in avgVerticalOscillation.
     */
    public void setVerticalOscillation(String verticalOscillation) {
        this.verticalOscillation = verticalOscillation;
    }

    public void setGroundContactTime(String groundContactTime) {
        this.groundContactTime = groundContactTime;
    }

    /**
     * The peak impact force of this contact; RunPostureStatisticData carries the average as
     * avgImpactPeak.
     */
    public void setImpactPeak(String impactPeak) {
        this.impactPeak = impactPeak;
    }


    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    /**
     * The ground impact acceleration of this contact; the statistic class keeps the average in
     * avgGroundImpactAcceleration.
     */
    public String getGroundImpactAcceleration() {
        return groundImpactAcceleration;
    }

    public void setGroundImpactAcceleration(String groundImpactAcceleration) {
        this.groundImpactAcceleration = groundImpactAcceleration;
    }

    public String getVerticalOscillation() {
        return verticalOscillation;
    }

    public String getGroundContactTime() {
        return groundContactTime;
    }

    public String getImpactPeak() {
        return impactPeak;
    }

    public String getVerticalRatio() {
        return verticalRatio;
    }

    public void setVerticalRatio(String verticalRatio) {
        this.verticalRatio = verticalRatio;
    }

    /**
     * The balance value is kept as text with no format imposed, so its scale is whatever the
     * producer wrote.
     */
    public String getGcTimeBalance() {
        return gcTimeBalance;
    }

    public void setGcTimeBalance(String gcTimeBalance) {
        this.gcTimeBalance = gcTimeBalance;
    }

    public String getHangTime() {
        return hangTime;
    }

    public void setHangTime(String hangTime) {
        this.hangTime = hangTime;
    }

    /**
     * groundHangTimeRate and hangTime are set independently; the rate is not computed here from
     * the hang and contact times.
     */
    public String getGroundHangTimeRate() {
        return groundHangTimeRate;
    }

    public void setGroundHangTimeRate(String groundHangTimeRate) {
        this.groundHangTimeRate = groundHangTimeRate;
    }

    public String getSwingAngle() {
        return swingAngle;
    }

    public void setSwingAngle(String swingAngle) {
        this.swingAngle = swingAngle;
    }

    /**
     * The whole, fore and hind foot strike shares are three independent fields; nothing here makes
     * them add up to a total, so each must be set separately.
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

    public String getEversionExcursion() {
        return eversionExcursion;
    }

    public void setEversionExcursion(String eversionExcursion) {
        this.eversionExcursion = eversionExcursion;
    }

    @Override
    public <T extends HiResearchBaseMetadata> List<T> convert(String s) {
        return null;
    }
}
