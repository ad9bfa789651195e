/*
 * Turns one raw ACC packet into a list of OriginalAccData samples. The inherited TLV splitter
 * yields the items, the time, channel-length and data items are picked out, and the data bytes are
 * cut into X, Y, Z triples that all share the packet timestamp.
 */
package com.huawei.hiresearch.sensorprosdk.parse.parser.acc;

import com.huawei.hiresearch.sensorprosdk.parse.bean.OriginalAccData;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.ArrayList;
import java.util.List;

public class OriginalToAccJsonParser extends AbsRawDataAccDetailTlvParserBase<List> {
    private static final String accTempLate = "%s,%s,%s,%s;";

    @Override
    public List parse(byte[] raw) {
        List<TLVDataBean> tlvs = parseToTLV(raw);
        List<OriginalAccData> data = new ArrayList<>();

        TLVDataBean timeBean = null;
        TLVDataBean valueBean = null;
        int channelLength = 0;

        // When a tag occurs more than once, the last item wins; channel items are not read here.
        for (TLVDataBean bean : tlvs) {
            if (bean.getType() == TYPE_ACC_TIME) {
                timeBean = bean;
            } else if (bean.getType() == TYPE_ACC_DATA) {
                valueBean = bean;
            } else if (bean.getType() == TYPE_ACC_CHANNEL_LENGTH) {
                channelLength = bytesToIntValue(bean.getValue());
            }
        }

        // Stays 0 when the packet has no time item.
        long timestamp = 0;
        if (timeBean != null) {
            timestamp = bytesToLongValue(timeBean.getValue());
        }

        // With no data item or no positive channel length the result is an empty list, not null.
        if (valueBean != null && channelLength > 0) {
            byte[] data_byts = valueBean.getValue();
            int pos = 0;

            // Each sample needs 3 * channelLength bytes, so a trailing partial sample is dropped:
            // channelLength 2 with 14 data bytes gives 2 samples and leaves 2 bytes unread.
            while (pos + channelLength * 3 <= data_byts.length) {
                OriginalAccData accData = new OriginalAccData();
                accData.setTimestamp(timestamp);
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        accData.setAccX(bytesToShort(data_byts, pos, channelLength));
                    } else if (i == 1) {
                        accData.setAccY(bytesToShort(data_byts, pos, channelLength));
                    } else {
                        accData.setAccZ(bytesToShort(data_byts, pos, channelLength));
                    }
                    pos += channelLength;
                }
                data.add(accData);
            }
        }
        return data;
    }
}
