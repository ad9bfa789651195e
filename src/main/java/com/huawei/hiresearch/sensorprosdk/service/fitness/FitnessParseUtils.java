/*
 * Builds request byte arrays for a fitness device and turns its TLV-encoded replies into fitness
 * data objects. Request builders put hex strings together with HEXUtils and convert them to bytes.
 * Each reply parser converts the reply to hex, drops the first two bytes, passes the rest to
 * TLVUtils.builderTlvList and walks the resulting TLVFather tree by tag number. There are builders
 * for a frame-count request and for a single-frame request by index, for both sample and status
 * frames. The frame parsers stamp every point with a second-based time made from a base timestamp
 * plus minute offsets, and the static methods share no mutable state.
 */
package com.huawei.hiresearch.sensorprosdk.service.fitness;

import android.util.Log;

import com.huawei.hiresearch.sensorprosdk.datatype.fitness.Duration;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessUserInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.HeartRateZone;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.SampleFrame;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.SamplePoint;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.StatusFrame;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.StatusPoint;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.TodayMotionData;
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.TodayMotionDataArray;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.util.ArrayList;
import java.util.List;

public class FitnessParseUtils {
    /**
     * These bit values are the same literals that parseBaseParameter tests in the first bitmap
     * byte; 0x80 is the continuation bit checked in its loop.
     */
    private static final int BASE_PARA_BITMAP_CALORIES = 0x04;

    private static final int BASE_PARA_BITMAP_CONTINUE = 0x80;

    private static final int BASE_PARA_BITMAP_DISTANCE = 0x08;

    private static final int BASE_PARA_BITMAP_DURATION = 0x01;

    private static final int BASE_PARA_BITMAP_HEIGHT = 0x10;

    private static final int BASE_PARA_BITMAP_REST_HR = 0x20;

    private static final int BASE_PARA_BITMAP_SPORT_HR = 0x40;

    private static final int BASE_PARA_BITMAP_STEPS = 0x02;

    /**
     * Four equals the hex-character count that every reply parser strips with substring(0x04),
     * which is two header bytes.
     */
    private static final int COMMAND_HEAD_LENGTH = 0x04;

    /**
     * Hex-digit widths: two digits per byte, so a 2-byte field is 4 digits and a 4-byte field is
     * 8, as in the 4- and 8-digit slices used by the parsers.
     */
    private static final int DOUBLE_BYTE_STRING_LEN = 0x04;

    private static final int FOUR_BYTE_STRING_LEN = 0x08;

    /**
     * Matches the literal 60 used when minutes are turned into seconds for status and sample
     * timestamps.
     */
    private static final int SECOND_PER_MIN = 0x3c;

    private static final int SINGLE_BYTE_STRING_LEN = 0x02;

    private static final String TAG = "FitnessParseUtils";

    public FitnessParseUtils() {
    }

    /**
     * Reads the error code from a reply, mapping 0x186A0 (100000) to 0 and returning any other
     * code unchanged. The value comes from index 0 of unTLVGetErrorCode's array. If the TLV list
     * is empty, that array has length zero and the index throws ArrayIndexOutOfBoundsException.
     */
    public static int getErrorCode(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        int errorCode = FitnessParseUtils.unTLVGetErrorCode(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())))[0x00];
        return errorCode == 0x186A0 ? 0x00 : errorCode;
    }

    public static byte[] getHealthDataCurrentDay() {
        // Produces the two bytes 0x01, 0x00 with no further payload, as the request counterpart of
        // the byte[] overload below that parses the reply.
        return HEXUtils.hexToBytes(new StringBuilder().append(HEXUtils.intToHex(0x01)).append(HEXUtils.intToHex(0x00)).toString());
    }

    /**
     * Each zone field is written as a tag byte (0x02 through 0x0C), a length of 1 and the value,
     * followed by a fixed hex tail. The whole body is then wrapped under tag 0x81 with a length
     * equal to the hex-digit count divided by two. The fixed tail alone is 30 digits, or 15 bytes.
     * Each getter value should fit one byte for the layout to stay in step.
     */
    public static String getHeartRangeConfigHexStr(HeartRateZone zone) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(HEXUtils.intToHex(0x02));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getFitnessThreshold()));
        buffer.append(HEXUtils.intToHex(0x03));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getWarmUpThreshold()));
        buffer.append(HEXUtils.intToHex(0x04));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getFatBurnThreshold()));
        buffer.append(HEXUtils.intToHex(0x05));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getAerobicThreshold()));
        buffer.append(HEXUtils.intToHex(0x06));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getAnaerobicThreshold()));
        buffer.append(HEXUtils.intToHex(0x07));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getMaximumThreshold()));
        buffer.append(HEXUtils.intToHex(0x08));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getHRWarnSwitch()));
        buffer.append(HEXUtils.intToHex(0x09));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getHRWarnMax()));
        buffer.append(HEXUtils.intToHex(0x0A));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getHRClassifyMethod()));
        buffer.append(HEXUtils.intToHex(0x0B));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getHRMaxValue()));
        buffer.append(HEXUtils.intToHex(0x0C));
        buffer.append(HEXUtils.intToHex(0x01));
        buffer.append(HEXUtils.intToHex(zone.getHRRestValue()));
        buffer.append("0D01730E01910F01A51001AB1101B9");
        // The length byte counts bytes, not characters, so buffer.length() must be even. This
        // holds only while every appended piece has an even number of hex digits.
        return new StringBuilder().append(HEXUtils.intToHex(0x81)).append(HEXUtils.intToHex(buffer.length() / 2)).append(buffer.toString()).toString();
    }

    public static byte[] getSampleFrame(int frameIndex) {
        // Layout: 0x81, length 4, then tag 0x02 with length 2 and the frame index as an unsigned
        // 16-bit value. For example, index 5 gives 81 04 02 02 followed by the uint16 hex of 5.
        return HEXUtils.hexToBytes(new StringBuilder(HEXUtils.intToHex(129)).append(HEXUtils.intToHex(4)).append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(2)).append(HEXUtils.int2Uint16Hex(frameIndex)).toString());
    }

    public static byte[] getSampleFrameCount(long startTime, long endTime) {
        // Starts with 0x81 and a zero length byte. The optional time fields are appended after it,
        // and the length byte is not updated.
        String hex = HEXUtils.intToHex(0x81) + HEXUtils.intToHex(0x00);
        // A start time of 0 means no range at all: endTime is appended only inside this branch.
        // For example, start 0 and end 500 yield just the two header bytes.
        if(0x00 != startTime) {
            hex = new StringBuilder(hex).append(HEXUtils.intToHex(0x03)).append(HEXUtils.intToHex(0x04)).append(HEXUtils.int2Uint32Hex(startTime)).toString();
            if(0x00 != endTime) {
                hex = new StringBuilder(hex).append(HEXUtils.intToHex(0x04)).append(HEXUtils.intToHex(0x04)).append(HEXUtils.int2Uint32Hex(endTime)).toString();
            }
        }

        return HEXUtils.hexToBytes(hex);
    }

    public static int getSetSwitchCode(byte[] data) {
        // Replies shorter than 8 bytes yield the fixed code 201000; otherwise the int at byte
        // offset 4 is read with the false flag (big-endian).
        return data.length < 8 ? 201000 : ParaserUtil.byteArrayToInt4(0x04, data, false);
    }

    public static byte[] getStatusFrame(int frameIndex) {
        // Produces exactly the same bytes as getSampleFrame for the same index.
        return HEXUtils.hexToBytes(new StringBuilder(HEXUtils.intToHex(129)).append(HEXUtils.intToHex(4)).append(HEXUtils.intToHex(2))
                .append(HEXUtils.intToHex(2)).append(HEXUtils.int2Uint16Hex(frameIndex)).toString());
    }

    /**
     * Same construction as getSampleFrameCount: tag 0x03 start and tag 0x04 end, each 4 bytes, and
     * the end is written only when the start is non-zero.
     */
    public static byte[] getStatusFrameCount(long startTime, long endTime) {
        String hex = HEXUtils.intToHex(0x81) + HEXUtils.intToHex(0x00);
        if(0x00 != startTime) {
            hex = new StringBuilder(hex).append(HEXUtils.intToHex(0x03)).append(HEXUtils.intToHex(0x04)).append(HEXUtils.int2Uint32Hex(startTime)).toString();
            if(0x00 != endTime) {
                hex = new StringBuilder(hex).append(HEXUtils.intToHex(0x04)).append(HEXUtils.intToHex(0x04)).append(HEXUtils.int2Uint32Hex(endTime)).toString();
            }
        }

        return HEXUtils.hexToBytes(hex);
    }

    // One status point per minute of the duration.
    private static List<StatusPoint> getStatusList(int type, Duration duration) {
        ArrayList<StatusPoint> points = new ArrayList<StatusPoint>();
        // A zero type or a missing duration yields an empty list, and so does an offset of 0.
        // Example: start 1000 with offset 3 gives timestamps 1000, 1060 and 1120, all of the same
        // type.
        if(type != 0x00 && duration != null) {
            for(int minute = 0x00; minute < duration.getOffset(); ++minute) {
                StatusPoint point = new StatusPoint();
                point.setType(type);
                Log.i("DURATION", "time is " + duration.getStartTime() + duration.getOffset() * 60);
                point.setTimeStamp(duration.getStartTime() + minute * 60);
                points.add(point);
            }
        }

        return points;
    }

    // Bitmap bytes with the high bit set continue into the next byte; the first bitmap selects the values that follow.
    private static List<SamplePoint> parseBaseParameter(String hex) {
        SamplePoint point;
        // The offset counts hex characters, so 2 steps over one byte. It begins after the first
        // bitmap byte.
        int offset = 0x02;
        ArrayList<Integer> bitmaps = new ArrayList<Integer>();
        ArrayList<SamplePoint> points = new ArrayList<SamplePoint>();
        int bitmap = Integer.parseInt(hex.substring(0x00, 0x02), 0x10);
        bitmaps.add(Integer.valueOf(bitmap));
        while(true) {
            if((bitmap & 128) == 0) {
                break;
            }

            // Stops collecting bitmaps when the string ends, even if the last bitmap still has its
            // high bit set.
            if(hex.length() < offset + 2) {
                break;
            }

            bitmap = Integer.parseInt(hex.substring(offset, offset + 2), 0x10);
            bitmaps.add(Integer.valueOf(bitmap));
            offset += 2;
        }

        // Only bits of the first bitmap pick fields, in the fixed order 1, 2, 4, 8, 16, 32, 64.
        // Any extra bitmap bytes are only skipped over. Trace for "03000A0014": the bitmap is 0x03
        // with no continuation. Bit 1 reads "000A" as type 4, value 10, and bit 2 reads "0014" as
        // type 1, value 20.
        if(bitmaps.size() >= 1) {
            // Each field is read only when enough hex remains. A field that is too short is
            // skipped without moving the offset, and later bits are still checked from the same
            // position.
            if((bitmaps.get(0).intValue() & 1) != 0 && hex.length() >= offset + 4) {
                point = new SamplePoint(4, Integer.parseInt(hex.substring(offset, offset + 4), 0x10));
                points.add(point);
                offset += 4;
            }

            if((bitmaps.get(0).intValue() & 2) != 0 && hex.length() >= offset + 4) {
                point = new SamplePoint(1, Integer.parseInt(hex.substring(offset, offset + 4), 0x10));
                points.add(point);
                offset += 4;
            }

            if((bitmaps.get(0).intValue() & 4) != 0 && hex.length() >= offset + 4) {
                point = new SamplePoint(2, Integer.parseInt(hex.substring(offset, offset + 4), 0x10));
                points.add(point);
                offset += 4;
            }

            if((bitmaps.get(0).intValue() & 8) != 0 && hex.length() >= offset + 4) {
                point = new SamplePoint(3, Integer.parseInt(hex.substring(offset, offset + 4), 0x10));
                points.add(point);
                offset += 4;
            }

            if((bitmaps.get(0).intValue() & 16) != 0 && hex.length() >= offset + 4) {
                point = new SamplePoint(5, Integer.parseInt(hex.substring(offset, offset + 4), 0x10));
                points.add(point);
                offset += 4;
            }

            // Bits 32 and 64 carry one-byte values (2 hex digits), while the lower bits carry
            // two-byte values.
            if((bitmaps.get(0).intValue() & 32) != 0 && hex.length() >= offset + 2) {
                point = new SamplePoint(6, Integer.parseInt(hex.substring(offset, offset + 2), 0x10));
                points.add(point);
                offset += 2;
            }

            if((bitmaps.get(0).intValue() & 64) != 0 && hex.length() >= offset + 2) {
                point = new SamplePoint(7, Integer.parseInt(hex.substring(offset, offset + 2), 0x10));
                points.add(point);
            }
        }

        return points;
    }

    private static int parseIntegerWithDefaultValue(String hex, int defaultValue) {
        try {
            // Any parse failure gives the default, such as an empty string, a non-hex digit, or
            // eight digits above 7FFFFFFF that overflow int.
            return Integer.parseInt(hex, 0x10);
        }
        catch(Exception e) {
            LogUtils.error("FitnessParseUtils", "parse integer Exception:" + e.getMessage() + ", default value:" + defaultValue);
            return defaultValue;
        }
    }

    public static Duration parseStatusDuration(int type, String hex) {
        Duration duration = new Duration();
        // Exactly 12 hex digits are expected: 8 for the start time and 4 for the minute offset.
        // Any other length returns a Duration left at its defaults.
        if(hex.length() != 12) {
            Log.i("FitnessParseUtils", "parseStatusDuration invalid duration" + hex);
            return duration;
        }

        String startHex = hex.substring(0x00, 0x08);
        String offsetHex = hex.substring(0x08, 12);
        // Example: "0000003C0005" gives start 60 and offset 5. If parsing fails, such as a start
        // above 7FFFFFFF, the exception is logged and the Duration keeps whatever was set before
        // the failure.
        try {
            int startTime = Integer.parseInt(startHex, 0x10);
            int offset = Integer.parseInt(offsetHex, 0x10);
            duration.setStartTime(startTime);
            duration.setOffset(offset);
        }
        catch(Exception e) {
            Log.e("FitnessParseUtils", "parseStatusDuration parse time error" + e);
        }

        duration.toString();
        return duration;
    }

    private static TodayMotionData parseTodayMotionData(List<TLV> tlvs) {
        TodayMotionData data = new TodayMotionData();
        // Tags 4 to 7 fill motion type, steps, calories and distance, and other tags are ignored.
        // A repeated tag overwrites the earlier value. Each field has its own fallback when its
        // value cannot be parsed.
        for(int i = 0x00; i < tlvs.size(); ++i) {
            TLV tlv = tlvs.get(i);
            switch(Integer.parseInt(tlv.getTag(), 0x10)) {
                case 4: {
                    data.setMotion_type(FitnessParseUtils.parseIntegerWithDefaultValue(tlv.getValue(), 0));
                    break;
                }
                case 5: {
                    data.setStep(FitnessParseUtils.parseIntegerWithDefaultValue(tlv.getValue(), 999999));
                    break;
                }
                case 6: {
                    data.setCalorie(FitnessParseUtils.parseIntegerWithDefaultValue(tlv.getValue(), 999990000));
                    break;
                }
                case 7: {
                    data.setDistance(FitnessParseUtils.parseIntegerWithDefaultValue(tlv.getValue(), 999900000));
                    break;
                }
            }
        }

        return data;
    }

    public static TodayMotionDataArray procGetTodayFitnessData(byte[] data) {
        TodayMotionDataArray array = new TodayMotionDataArray();
        try {
            // Byte index 2 equal to 127 (0x7F) marks an error reply. In that case the empty array
            // is returned. Any exception, including one from a reply shorter than three bytes, is
            // logged and also yields the array as it stood.
            if(data[2] == 127) {
                FitnessParseUtils.getErrorCode(data);
            }
            else {
                array = FitnessParseUtils.getHealthDataCurrentDay(data);
            }

            return array;
        }
        catch(Exception e) {
            LogUtils.error("FitnessParseUtils", " Exception :" + e.getMessage());
            return array;
        }
    }

    public static FitnessUserInfo unGetFitnessUserInfo(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        // Drops the two header bytes and maps the remaining TLV tree to user info.
        return FitnessParseUtils.unPackGetUserInfo(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static SampleFrame unGetSampleFrame(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        return FitnessParseUtils.unTLVGetSampleFrame(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static int unGetSampleFrameCount(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        return FitnessParseUtils.unTLVGetSampleFrameCount(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static StatusFrame unGetStatusFrame(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        return FitnessParseUtils.unTLVGetStatusFrame(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static int unGetStatusFrameCount(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        return FitnessParseUtils.unTLVGetStatusFrameCount(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static FitnessUserInfo unPackGetUserInfo(TLVFather father) {
        FitnessUserInfo info = new FitnessUserInfo();
        // Only the TLVs of child nodes are read; TLVs directly on the root node are not examined.
        // A later tag overwrites an earlier one, and an unparsable value throws
        // NumberFormatException to the caller.
        for(TLVFather child : father.tlvfathers) {
            List<TLV> tlvs = child.tlvs;
            for(int i = 0x00; i < tlvs.size(); ++i) {
                TLV tlv = tlvs.get(i);
                String value = tlv.getValue();
                switch(Integer.parseInt(tlv.getTag(), 0x10)) {
                    case 3: {
                        info.setHeight(Integer.parseInt(value, 0x10));
                        break;
                    }
                    case 4: {
                        info.setWeight(Integer.parseInt(value, 0x10));
                        break;
                    }
                    case 6: {
                        // Birthday is encoded as year (2 bytes), month and day (1 byte each).
                        if(8 == value.length()) {
                            // Example: "07D00102" becomes "2000-1-2". Parts are not zero-padded,
                            // and a value of any other length leaves the birthday unset.
                            info.setBirthday(String.format("%d-%d-%d", Integer.parseInt(value.substring(0x00, 0x04), 0x10), Integer.parseInt(value.substring(4, 6), 0x10), Integer.parseInt(value.substring(6, 8), 0x10)));
                        }

                        break;
                    }
                    case 7: {
                        info.setGender(Integer.parseInt(value, 0x10));
                        break;
                    }
                }
            }
        }

        return info;
    }

    public static int[] unTLVGetErrorCode(TLVFather father) {
        List<TLV> tlvs = father.tlvs;
        int size = tlvs.size();
        // The array has one slot per TLV, but only slot 0 is ever written. It holds the value of
        // the last 0x7F tag, or stays 0 when there is none.
        int[] codes = new int[size];
        for(int i = 0x00; i < size; ++i) {
            TLV tlv = tlvs.get(i);
            String value = tlv.getValue();
            if(Integer.parseInt(tlv.getTag(), 0x10) == 127 && size > 0) {
                codes[0x00] = Integer.parseInt(value, 0x10);
            }
        }

        return codes;
    }

    private static SampleFrame unTLVGetSampleFrame(TLVFather father) {
        SampleFrame frame = new SampleFrame();
        ArrayList<SamplePoint> samples = new ArrayList<SamplePoint>();
        List<TLVFather> fathers = father.tlvfathers;
        // Declared outside the group loop, so a group without a tag 3 reuses the previous group's
        // timestamp, or 0 for the first.
        int timeStamp = 0x00;
        for(int i = 0x00; i < fathers.size(); ++i) {
            List<TLV> tlvs = fathers.get(i).tlvs;
            for(int j = 0x00; j < tlvs.size(); ++j) {
                TLV tlv = tlvs.get(j);
                String value = tlv.getValue();
                if(Integer.parseInt(tlv.getTag(), 0x10) == 3) {
                    timeStamp = Integer.parseInt(value, 0x10);
                    frame.setTimeStamp(timeStamp);
                }
            }

            List<TLVFather> children = fathers.get(i).tlvfathers;
            for(int j = 0x00; j < children.size(); ++j) {
                List<TLV> childTlvs = children.get(j).tlvs;
                ArrayList<SamplePoint> points = new ArrayList<SamplePoint>();
                int minuteOffset = 0x00;
                for(int k = 0x00; k < childTlvs.size(); ++k) {
                    TLV tlv = childTlvs.get(k);
                    String value = tlv.getValue();
                    int tag = Integer.parseInt(tlv.getTag(), 0x10);
                    // Tag 5 sets the group's minute offset and tag 6 is expanded by
                    // parseBaseParameter. Both use continue to skip the generic add below, and any
                    // other tag becomes a SamplePoint with its tag as the type and its hex value.
                    switch(tag) {
                        case 5: {
                            minuteOffset = Integer.parseInt(value, 0x10);
                            continue;
                        }
                        case 6: {
                            points.addAll(FitnessParseUtils.parseBaseParameter(value));
                            continue;
                        }
                    }

                    points.add(new SamplePoint(tag, Integer.parseInt(value, 0x10)));
                }

                // Timestamps are applied only after every TLV of the group has been read, so tag 5
                // may come before or after the values it dates.
                FitnessParseUtils.updateSampleListTimeAndFlag(points, timeStamp, minuteOffset);
                samples.addAll(points);
            }
        }

        frame.setDataRawSample(samples);
        return frame;
    }

    private static int unTLVGetSampleFrameCount(TLVFather father) {
        // Returns the value of the last tag 2 found among the child nodes, or 0 if none appears.
        int count = 0x00;
        List<TLVFather> fathers = father.tlvfathers;
        for(int i = 0x00; i < fathers.size(); ++i) {
            List<TLV> tlvs = fathers.get(i).tlvs;
            for(int j = 0x00; j < tlvs.size(); ++j) {
                TLV tlv = tlvs.get(j);
                String value = tlv.getValue();
                if(Integer.parseInt(tlv.getTag(), 0x10) == 2) {
                    count = Integer.parseInt(value, 0x10);
                }
            }
        }

        return count;
    }

    public static StatusFrame unTLVGetStatusFrame(TLVFather father) {
        StatusFrame frame = new StatusFrame();
        ArrayList<StatusPoint> statuses = new ArrayList<StatusPoint>();
        List<TLVFather> fathers = father.tlvfathers;
        for(int i = 0x00; i < fathers.size(); ++i) {
            List<TLV> tlvs = fathers.get(i).tlvs;
            for(int j = 0x00; j < tlvs.size(); ++j) {
                TLV tlv = tlvs.get(j);
                String value = tlv.getValue();
                if(Integer.parseInt(tlv.getTag(), 0x10) == 3) {
                    frame.setTimeStamp(Integer.parseInt(value, 0x10));
                }
            }

            List<TLVFather> children = fathers.get(i).tlvfathers;
            for(int j = 0x00; j < children.size(); ++j) {
                List<TLV> childTlvs = children.get(j).tlvs;
                // Type and duration are collected separately and combined after the loop, so the
                // final tag 4 and the final tag 5 in the group are the ones used. A group without
                // tag 5 adds no points.
                Duration duration = null;
                int type = 0x00;
                for(int k = 0x00; k < childTlvs.size(); ++k) {
                    TLV tlv = childTlvs.get(k);
                    String value = tlv.getValue();
                    switch(Integer.parseInt(tlv.getTag(), 0x10)) {
                        case 4: {
                            type = Integer.parseInt(value, 0x10);
                            break;
                        }
                        case 5: {
                            duration = FitnessParseUtils.parseStatusDuration(type, value);
                            break;
                        }
                    }
                }

                List<StatusPoint> statusList = FitnessParseUtils.getStatusList(type, duration);
                Log.i("FitnessParseUtils", "get status:" + statusList);
                statuses.addAll(statusList);
            }
        }

        frame.setDataRawStatus(statuses);
        return frame;
    }

    private static int unTLVGetStatusFrameCount(TLVFather father) {
        int count = 0x00;
        List<TLVFather> fathers = father.tlvfathers;
        for(int i = 0x00; i < fathers.size(); ++i) {
            List<TLV> tlvs = fathers.get(i).tlvs;
            for(int j = 0x00; j < tlvs.size(); ++j) {
                TLV tlv = tlvs.get(j);
                String value = tlv.getValue();
                if(Integer.parseInt(tlv.getTag(), 0x10) == 2) {
                    count = Integer.parseInt(value, 0x10);
                }
            }
        }

        return count;
    }

    public static TodayMotionDataArray unTlvGetHealthDataCurrentDay(TLVFather father) {
        TodayMotionDataArray array = new TodayMotionDataArray();
        // Each grandchild node becomes one TodayMotionData, added in tree order. TLVs on the root
        // and child nodes themselves are not read.
        List<TLVFather> fathers = father.tlvfathers;
        for(int i = 0x00; i < fathers.size(); ++i) {
            List<TLVFather> children = fathers.get(i).tlvfathers;
            for(int j = 0x00; j < children.size(); ++j) {
                array.getDataTotalMotions().add(FitnessParseUtils.parseTodayMotionData(children.get(j).tlvs));
            }
        }

        return array;
    }

    private static List<SamplePoint> updateSampleListTimeAndFlag(List<SamplePoint> points, long baseTime, int minuteOffset) {
        // Every point in the group gets the same time, base plus minutes × 60. For example, base
        // 1000 and offset 2 give 1120. The product is computed in int before it is widened to
        // long.
        long timeStamp = baseTime + minuteOffset * 60;
        for(SamplePoint point : points) {
            point.setTimeStamp(timeStamp);
        }

        return points;
    }

    public static TodayMotionDataArray getHealthDataCurrentDay(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        // The byte[] overload parses the device reply, while the no-argument form above builds the
        // request.
        return FitnessParseUtils.unTlvGetHealthDataCurrentDay(TLVUtils.builderTlvList(hex.substring(0x04, hex.length())));
    }

    public static void parse(int command, byte[] data) {
    }
}
