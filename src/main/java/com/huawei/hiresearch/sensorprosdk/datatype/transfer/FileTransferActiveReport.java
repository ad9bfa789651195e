/*
 * Carries one reported chunk as an index and a byte array, the same as
 * CommonFileTransferActiveReport but without file id and offset. The index goes through
 * ResultUtils.commonFunc on both set and get.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.transfer;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

public class FileTransferActiveReport {

    private int index = 0;

    private byte[] value = null;

    public int getIndex() {
        return ResultUtils.commonFunc(index);
    }

    public byte[] getValue() {
        return value;
    }

    public void setIndex(int index) {
        this.index = ResultUtils.commonFunc(index);
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
