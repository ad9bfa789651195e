/*
 * Base for ACC parsers that read TLV-encoded packets. It names the four ACC type tags and, through
 * getDataLengthBits, supplies for each tag the length figure that the inherited TLV handling asks
 * for, leaving parse to subclasses.
 */
package com.huawei.hiresearch.sensorprosdk.parse.parser.acc;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.tlv.AbsPackageByteToTLVDataServiceBase;

public abstract class AbsRawDataAccDetailTlvParserBase<T> extends AbsPackageByteToTLVDataServiceBase
        implements IByteParseToObjectBase<T> {
    /**
     * Tags 0x02 to 0x05 as they appear in TLV items; subclasses compare TLVDataBean types against
     * them.
     */
    static final byte TYPE_ACC_TIME = 0x02;
    static final byte TYPE_ACC_CHANNEL = 0x03;
    static final byte TYPE_ACC_CHANNEL_LENGTH = 0x04;
    static final byte TYPE_ACC_DATA = 0x05;

    static final int LENGTH_ACC_TIME = 1;
    static final int LENGTH_ACC_CHANNEL = 1;
    static final int LENGTH_ACC_CHANNEL_LENGTH = 1;
    static final int LENGTH_ACC_DATA = 2;

    /**
     * Maps each known ACC tag to its LENGTH_ constant; any tag not listed, such as 0x01, returns
     * 0.
     */
    @Override
    public int getDataLengthBits(byte type) {
        int length = 0;
        switch (type) {
            case TYPE_ACC_TIME:
                length = LENGTH_ACC_TIME;
                break;
            case TYPE_ACC_CHANNEL:
                length = LENGTH_ACC_CHANNEL;
                break;
            case TYPE_ACC_CHANNEL_LENGTH:
                length = LENGTH_ACC_CHANNEL_LENGTH;
                break;
            case TYPE_ACC_DATA:
                length = LENGTH_ACC_DATA;
                break;
            default:
                break;
        }

        return length;
    }

    @Override
    public abstract T parse(byte[] dataBytes);
}
