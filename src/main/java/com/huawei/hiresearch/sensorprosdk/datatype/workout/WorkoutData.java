/*
 * Holds one block of workout sample data: seven int header values (workout id, time stamp, frame
 * number, interval, bitmap and two sizes) plus a list of WorkoutDetailData entries. It is plain
 * storage with getters and setters, and it does no parsing or checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

import java.util.List;

public class WorkoutData {
    private int workoutId;
    private int timeStamp;
    private int frameNo;
    private int interval;
    private int bitmap;
    /**
     * dataSize and dataArraySize are stored as given and are never compared with the length of
     * detailDataList.
     */
    private int dataSize;
    private int dataArraySize;
    /**
     * This is null until setDetailDataList is called. The setter keeps the caller's list and the
     * getter returns that same list, so edits through either reference are shared.
     */
    private List<WorkoutDetailData> detailDataList;

    public int getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(int workoutId) {
        this.workoutId = workoutId;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(int frameNo) {
        this.frameNo = frameNo;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getBitmap() {
        return bitmap;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getDataArraySize() {
        return dataArraySize;
    }

    public void setDataArraySize(int dataArraySize) {
        this.dataArraySize = dataArraySize;
    }

    public List<WorkoutDetailData> getDetailDataList() {
        return detailDataList;
    }

    public void setDetailDataList(List<WorkoutDetailData> detailDataList) {
        this.detailDataList = detailDataList;
    }
}
