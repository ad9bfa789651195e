/*
 * Holds one received-file descriptor for the OTA flow: a start offset, a length and a bitmap byte
 * array. Plain accessors set and read these values, and toString renders all three for logging.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota.domain;

import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

public class RecFileInfo {
    /**
     * 起始偏移
     */
    private int fileOffset;

    /**
     * 文件长度
     */
    private int fileLength;

    /**
     * 文件应用位图
     */
    private byte[] fileApplyBitmap;

    public byte[] getFileApplyBitmap() {
        return fileApplyBitmap;
    }

    public int getFileLength() {
        return fileLength;
    }

    public int getFileOffset() {
        return fileOffset;
    }

    public void setFileApplyBitmap(byte[] fileApplyBitmap) {
        this.fileApplyBitmap = fileApplyBitmap;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileOffset(int fileOffset) {
        this.fileOffset = fileOffset;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("fileOffset=").append(fileOffset).append(",fileLength=").append(getFileLength())
                .append(",fileApplyBitmap=");
        // The bitmap is printed as hex through HEXUtils.byteToHex. The setter and getter keep the
        // array by reference, so callers share the same array.
        return stringBuilder.append(HEXUtils.byteToHex(fileApplyBitmap)).toString();
    }
}
