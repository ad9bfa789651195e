/*
 * Carries one reported chunk of a file transfer: the file id, a long offset starting at 0, an
 * index and the chunk bytes.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.transfer;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

public class CommonFileTransferActiveReport {

    private int fileId;

    private long offset = 0x00;

    private int index = 0;

    private byte[] value = null;

    public int getFileId() {
        return fileId;
    }

    public int getIndex() {
        // The index passes through ResultUtils.commonFunc both when stored and when read back. So
        // getIndex returns commonFunc applied twice to the value given to setIndex.
        return ResultUtils.commonFunc(index);
    }

    public long getOffset() {
        return offset;
    }

    public byte[] getValue() {
        return value;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setIndex(int index) {
        this.index = ResultUtils.commonFunc(index);
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
