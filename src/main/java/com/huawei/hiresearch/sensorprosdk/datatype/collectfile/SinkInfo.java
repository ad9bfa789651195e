/*
 * Carries a file name, a flag saying whether the file is a sink, and the sink path, all mutable
 * with no check tying the flag to the path.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.collectfile;

public class SinkInfo {
    private String fileName;
    private boolean isSink;
    private String sinkPath;

    public String getFileName() {
        return fileName;
    }

    public String getSinkPath() {
        return sinkPath;
    }

    public boolean isSink() {
        return isSink;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Writes the isSink field, which the getter isSink() reads back.
     */
    public void setSink(boolean sink) {
        isSink = sink;
    }

    public void setSinkPath(String sinkPath) {
        this.sinkPath = sinkPath;
    }
}
