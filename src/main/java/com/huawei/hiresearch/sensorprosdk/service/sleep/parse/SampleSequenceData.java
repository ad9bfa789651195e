/*
 * Holds one sequence's decoded header fields and its summary text. ParseSleepDataHelper fills it
 * from the 32-byte sequence header and uses the two lengths to step through the data. It then
 * reads the times and summary back when building result entries. toString prints only the times
 * and the summary.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse;

/**
 * 一个睡眠数据序列的头信息与摘要数据
 */
public class SampleSequenceData {
    /**
     * Start and end times in seconds; ParseSleepDataHelper multiplies them by 1000 to get
     * milliseconds.
     */
    private int mStartTime;

    private int mEndTime;

    /**
     * The summary is decoded only when this flag is 1.
     */
    private int mSummaryFlag;

    /**
     * Selects how the summary is decoded: 1 is hex to text, 2 is TLV to JSON, and 3 keeps the raw
     * hex text.
     */
    private int mSummaryFormat;

    private int mSummaryLength;

    private int mDetailDataLength;

    /**
     * JSON or other text decoded from the summary block; it stays null when the summary is not
     * decoded.
     */
    private String mSummaryData;

    public int getDetailDataLength() {
        return mDetailDataLength;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public String getSummaryData() {
        return mSummaryData;
    }

    public int getSummaryFlag() {
        return mSummaryFlag;
    }

    public int getSummaryFormat() {
        return mSummaryFormat;
    }

    public int getSummaryLength() {
        return mSummaryLength;
    }

    public void setDetailDataLength(int detailDataLength) {
        mDetailDataLength = detailDataLength;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public void setSummaryData(String summaryData) {
        mSummaryData = summaryData;
    }

    public void setSummaryFlag(int summaryFlag) {
        mSummaryFlag = summaryFlag;
    }

    public void setSummaryFormat(int summaryFormat) {
        mSummaryFormat = summaryFormat;
    }

    public void setSummaryLength(int summaryLength) {
        mSummaryLength = summaryLength;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{mStartTime:");
        stringBuilder.append(mStartTime);
        stringBuilder.append(",mEndTime:");
        stringBuilder.append(mEndTime);
        stringBuilder.append(",mSummaryData:");
        stringBuilder.append(mSummaryData);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
