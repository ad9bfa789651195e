/*
 * Decodes the device's reply to an alarm query into AlarmClock objects, reversing the encoding in
 * AlarmService.configAlarmClock. getClock checks the error code, converts the bytes to hex, finds
 * the 0x81 record, splits it into per-clock records and passes each one to buildAlarmClock, which
 * reads the field tags. getCycle turns the repeat bitmask back into day numbers. Results come back
 * as a ReturnObject with a code: the device's error code on failure, 100000 on success, and 500001
 * when the reply is too short or its TLV structure cannot be parsed.
 */
package com.huawei.hiresearch.sensorprosdk.service.alarm;

import com.huawei.hiresearch.sensorprosdk.datatype.alarm.AlarmClock;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;

import java.util.ArrayList;
import java.util.List;

/**
 * ClockUtils.
 */
public class ClockUtils {
    /**
     * Tags are parsed from hex. Unknown tags are ignored, and any field the record omits keeps the
     * AlarmClock default.
     */
    private static AlarmClock buildAlarmClock(String value) throws TLVException {
        AlarmClock alarmClock = new AlarmClock();
        List<TLV> clockList = TLVUtils.builderOneLayerTLV(value);
        for (TLV tlv : clockList) {
            if (Integer.parseInt(tlv.getTag(), 16) == 0X3) {
                alarmClock.setIndex(Integer.parseInt(tlv.getValue(), 16));
            } else if (Integer.parseInt(tlv.getTag(), 16) == 0X4) {
                alarmClock.setAlarmEnable(Integer.parseInt(tlv.getValue(), 16) == 0X1);
            } else if (Integer.parseInt(tlv.getTag(), 16) == 0X5) {
                // The two-byte time value is split at the hex characters, with characters 0-2
                // giving the hour and 2-4 giving the minute, so 071E gives 7:30.
                alarmClock.setAlarmClockHour(Integer.parseInt(tlv.getValue().substring(0X0, 0X2), 16));
                alarmClock.setAlarmClockMin(Integer.parseInt(tlv.getValue().substring(0X2, 0X4), 16));
            } else if (Integer.parseInt(tlv.getTag(), 16) == 0X6) {
                alarmClock.setAlarmCycle(getCycle(Integer.parseInt(tlv.getValue(), 16)));
            } else if (Integer.parseInt(tlv.getTag(), 16) == 0X7) {
                alarmClock.setAlarmName(HEXUtils.hexToString(tlv.getValue()));
            }
        }
        return alarmClock;
    }

    /**
     * getClock.
     *
     * @param resultData 结果数据.
     * @return alarm clock
     */
    public static ReturnObject<List<AlarmClock>> getClock(byte[] resultData) {
        int code = UnPackageUtils.getBTErrorCode(resultData);
        // Any code other than 100000 returns that code with no list, before the payload is looked
        // at.
        if (code != 100000) {
            return new ReturnObject<>(code, null);
        }
        String data = HEXUtils.byteToHex(resultData);
        try {
            // The first four hex characters are the reply's first two bytes, which are skipped;
            // byte 1 is the command id that AlarmService.convert dispatched on.
            if (0X4 < data.length()) {
                List<TLV> tlvList = TLVUtils.builderOneLayerTLV(data.substring(0X4,
                        data.length()));
                for (TLV tlv : tlvList) {
                    if (Integer.parseInt(tlv.getTag(), 16) == 0X81) {
                        List<AlarmClock> restList = new ArrayList<>();
                        if (tlv.getValue() != null) {
                            List<TLV> clockList = TLVUtils.builderOneLayerTLV(tlv.getValue());
                            for (TLV tlvChild : clockList) {
                                // Clock records of three bytes or less are dropped rather than
                                // decoded.
                                if (tlvChild.getValue() != null && tlvChild.getValue().length() > 0X6) {
                                    AlarmClock alarmClock = buildAlarmClock(tlvChild.getValue());
                                    restList.add(alarmClock);
                                }
                            }
                        }
                        // Returns at the first 0x81 record; any later ones are ignored.
                        return new ReturnObject<>(code, restList);
                    }
                }
                // A parsed reply with no 0x81 record counts as success but carries a null list,
                // not an empty one.
                return new ReturnObject<>(100000,
                        null);
            }
        } catch (TLVException tlvException) {
            // handled below as a parse failure
        }
        // Reached when the hex holds four characters or fewer, or when TLV parsing throws.
        return new ReturnObject<>(500001, null);
    }

    /**
     * Only bits 0 to 6 are read and any higher bits are dropped; bit k becomes day k+1, so 0x05
     * gives {1, 3}, always in ascending order.
     */
    private static int[] getCycle(int rawData) {
        List<Integer> cycleList = new ArrayList<>();
        if ((rawData & 1 << 0x0) > 0) {
            cycleList.add(0X1);
        }
        if ((rawData & 1 << 0x1) > 0) {
            cycleList.add(0X2);
        }
        if ((rawData & 1 << 0x2) > 0) {
            cycleList.add(0X3);
        }
        if ((rawData & 1 << 0x3) > 0) {
            cycleList.add(0X4);
        }
        if ((rawData & 1 << 0x4) > 0) {
            cycleList.add(0X5);
        }
        if ((rawData & 1 << 0x5) > 0) {
            cycleList.add(0X6);
        }
        if ((rawData & 1 << 0x6) > 0) {
            cycleList.add(0X7);
        }
        int[] result = new int[cycleList.size()];
        for (int i = 0; i < cycleList.size(); i++) {
            result[i] = cycleList.get(i);
        }
        return result;
    }
}
