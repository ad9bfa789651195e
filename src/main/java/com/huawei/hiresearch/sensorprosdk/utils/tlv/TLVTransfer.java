package com.huawei.hiresearch.sensorprosdk.utils.tlv;

import java.util.ArrayList;
import java.util.List;

/**
 * A flattened TLV record: byte offset in the stream, type code and name; the root collects the
 * records in stream order in tlvtransfers.
 */
public class TLVTransfer {
    public List<TLVTransfer> tlvtransfers = new ArrayList<>();

    public final int position;

    public final String typeCode;

    public final String name;

    /**
     * TLVTransfer
     *
     * @param position byte offset of the record
     * @param typeCode decimal type code
     * @param name     name of the record
     */
    public TLVTransfer(int position, String typeCode, String name) {
        this.position = position;
        this.typeCode = typeCode;
        this.name = name;
    }
}
