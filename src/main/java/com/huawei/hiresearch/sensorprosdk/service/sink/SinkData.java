/*
 * Bundles a chunk of bytes with the folder and file name it should be written to, plus a stop
 * flag.
 */
package com.huawei.hiresearch.sensorprosdk.service.sink;

public class SinkData {
    private String sinkPath;
    private String fileName;
    private byte[] data;
    /**
     * Starts false; neither constructor sets it, and only setStop changes it.
     */
    private boolean isStop;

    public SinkData(String sinkPath, String fileName, byte[] data) {
        this.fileName = fileName;
        this.sinkPath = sinkPath;
        this.data = data;
    }

    public SinkData(String sinkPath, int serviceId, String commonFileName, byte[] data) {
        // The name is built from the offset from 8, so id 12 gives collect_data04.bin. Both
        // branches then set the sink path and data the same way.
        if (serviceId >= 8 && serviceId <= 17) {//If service id is in 8-17, then use the file name 'collect_data00'-'collect_data09'
            this.fileName = "collect_data0" + (serviceId - 8) + ".bin";
        } else {
            this.fileName = commonFileName;
        }
        this.sinkPath = sinkPath;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSinkPath() {
        return sinkPath;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSinkPath(String sinkPath) {
        this.sinkPath = sinkPath;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }
}
