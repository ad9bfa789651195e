/*
 * Base for measurement schema values, holding a time frame, a descriptive statistic type and user
 * notes. Subclasses extend the self-typed Builder to gather these shared values through chained
 * setters. The Measure(Builder) constructor then copies the three values out of the builder.
 * toString renders the object as a JSON string through fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.TimeFrame;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.DescriptiveStatistic;

/**
 * Base class for metric measurements.
 * 该抽象类是测量值及相应实现的基类
 */
public abstract class Measure implements SchemaSupport {
    /**
     * 时间帧信息
     */
    private TimeFrame timeFrame;

    /**
     * 测量值的描述统计类型
     */
    private DescriptiveStatistic descriptiveStatistic;

    /**
     * 额外的用户注释.
     */
    private String userNotes;

    public DescriptiveStatistic getDescriptiveStatistic() {
        return descriptiveStatistic;
    }

    public TimeFrame getTimeFrame() {
        return timeFrame;
    }

    public String getUserNotes() {
        return userNotes;
    }

    public void setDescriptiveStatistic(DescriptiveStatistic descriptiveStatistic) {
        this.descriptiveStatistic = descriptiveStatistic;
    }

    public void setTimeFrame(TimeFrame timeFrame) {
        this.timeFrame = timeFrame;
    }

    public void setUserNotes(String userNotes) {
        this.userNotes = userNotes;
    }

    /**
     * The two TypeUtils options are static fastjson settings, so each call changes them for all
     * later fastjson work in the process, not just for this object.
     */
    @Override
    public String toString() {
        // 设置fastjson全局兼容选项后序列化为JSON字符串
        TypeUtils.compatibleWithJavaBean = true;
        TypeUtils.compatibleWithFieldName = true;
        return JSON.toJSONString(this);
    }

    /**
     * 默认构造函数
     */
    public Measure() {

    }

    /**
     * Constructor for the Builder class
     * @param builder builder参数
     */
    public Measure(Builder builder) {
        // Reads the builder's private fields directly, which the nested class allows; a null
        // builder throws NullPointerException here.
        this.timeFrame = builder.timeFrame;
        this.descriptiveStatistic = builder.descriptiveStatistic;
        this.userNotes = builder.userNotes;
    }

    /**
     * B is meant to be the concrete builder itself: each setter casts this to B so chained calls
     * keep the subclass's own setters, which works only when a subclass names itself as B.
     */
    public abstract static class Builder<M extends Measure, B extends Builder<M, B>> {
        private TimeFrame timeFrame;
        private DescriptiveStatistic descriptiveStatistic;
        private String userNotes;

        public B setDescriptiveStatistic(DescriptiveStatistic descriptiveStatistic) {
            this.descriptiveStatistic = descriptiveStatistic;
            return ((B) this);
        }

        /**
         * Builds a start and end range, while the overload below builds a TimeFrame from one
         * timestamp; whichever setter is called last sets the time frame.
         */
        public B setTimeFrame(long startTimestamp, long endTimestamp) {
            this.timeFrame = new TimeFrame(startTimestamp, endTimestamp);
            return ((B) this);
        }

        public B setTimeFrame(long timestamp) {
            this.timeFrame = new TimeFrame(timestamp);
            return ((B) this);
        }

        public B setUserNotes(String userNotes) {
            this.userNotes = userNotes;
            return ((B) this);
        }

        public abstract M build();
    }


}
