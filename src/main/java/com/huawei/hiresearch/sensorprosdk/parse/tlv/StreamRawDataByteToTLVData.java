/*
 * A stream reassembler wired to the raw-data single-packet parser; its parseToTLVList override
 * only defers to the base class.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.List;

public class StreamRawDataByteToTLVData extends AbsStreamByteToTLVDataServiceBase{
    public StreamRawDataByteToTLVData() {
        super(new RawDataByteToTLVData());
    }

    @Override
    public List<List<TLVDataBean>> parseToTLVList(byte[] data) {
        return super.parseToTLVList(data);
    }
}
