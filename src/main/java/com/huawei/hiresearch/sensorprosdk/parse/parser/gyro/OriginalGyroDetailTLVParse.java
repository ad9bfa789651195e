/*
 * Decodes one gyro packet with a fixed layout: bytes 0-1 hold the payload length and bytes 2-9 the
 * timestamp. From offset 10 on, 2-byte X, Y and Z angular velocities follow, so each 6 bytes give
 * one OriginalGyroData, and every sample carries the same timestamp.
 */
package com.huawei.hiresearch.sensorprosdk.parse.parser.gyro;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.OriginalGyroData;

import java.util.ArrayList;
import java.util.List;

public class OriginalGyroDetailTLVParse implements IByteParseToObjectBase<List> {

    @Override
    public List parse(byte[] raw) {
        List<OriginalGyroData> data = new ArrayList<>();

        int valueLength = bytesToIntValue(raw, 0, 2);
        long timestamp  = BigBytesToLongValue(raw, 2,8);
        int channelLength = 2;
        int pos = 10;

        // The bound adds the 10 header bytes, so a payload length of 12 gives samples at offsets
        // 10 and 16 and stops at 22; a remainder shorter than 6 bytes is skipped.
        while (pos + channelLength * 3 <= valueLength + 10) {
            OriginalGyroData accData = new OriginalGyroData();
            accData.setTimestamp(timestamp);
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    accData.setAngularVelocityX(bytesToShort(raw, pos, channelLength));
                } else if (i == 1) {
                    accData.setAngularVelocityY(bytesToShort(raw, pos, channelLength));
                } else {
                    accData.setAngularVelocityZ(bytesToShort(raw, pos, channelLength));
                }
                pos += channelLength;
            }
            data.add(accData);
        }

        return data;
    }
}
