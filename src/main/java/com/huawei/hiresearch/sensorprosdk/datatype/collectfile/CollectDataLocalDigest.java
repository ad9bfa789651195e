/*
 * Pairs a collect file name with a start time, an end time and an MD5 digest string, all set
 * through setters after the no-argument constructor.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.collectfile;

public class CollectDataLocalDigest {
    private String fileName;
    private int startTime;
    private int endTime;
    private String MD5Digest;

    /**
     * Fields start as null and 0; nothing here computes the digest, and the class only keeps the
     * string it is given.
     */
    public CollectDataLocalDigest() {
    }

    public int getEndTime() {
        return endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMD5Digest() {
        return MD5Digest;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMD5Digest(String MD5Digest) {
        this.MD5Digest = MD5Digest;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
