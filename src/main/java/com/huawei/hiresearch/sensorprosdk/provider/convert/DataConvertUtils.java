/*
 * Turns binary payloads from a wearable device into lists of typed records, with one static method
 * per data kind: wear status, heart rate, sedentary, intensity, sleep, RRI, PPG, respiration,
 * temperature, audio, gait, SpO2, blood pressure, battery, GPS and barometer. Many methods skip a
 * 32-byte header and then walk the rest of the array in fixed-size steps, reading fields at fixed
 * offsets through ParaserUtil. The sleep and PPG parsers instead read a type byte, length or count
 * field to decide how far each record reaches. The SpO2 methods all start from getSpo2RawDataList;
 * one passes its records to the shared Spo2FilterUtils instance for averaging, another expands
 * them into one entry per sample. The class holds no mutable state, only constants.
 */
package com.huawei.hiresearch.sensorprosdk.provider.convert;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.datatype.Respiration.RespirationData;
import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.audio.AudioData;
import com.huawei.hiresearch.sensorprosdk.datatype.barometer.BarometerData;
import com.huawei.hiresearch.sensorprosdk.datatype.battery.BatteryInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.bloodpressure.BloodPressureInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.gps.GpsData;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.GaitPostureHistoryData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterAvgData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;
import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PPGBasicPoint;
import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PPGSamplePoint;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRISamplePoint;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataPoint;
import com.huawei.hiresearch.sensorprosdk.datatype.sedentary.SedentaryData;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.DsStateT;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.SleepAccStruct;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.SleepPpgDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sleep.SleepPpgStruct;
import com.huawei.hiresearch.sensorprosdk.datatype.wearable.WearStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.Intensity;
import com.huawei.hiresearch.sensorprosdk.jni.Spo2FilterUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DataConvertUtils
 *
 */
public class DataConvertUtils {
    /**
     * Log tag for most LogUtils calls here; the blood pressure, battery and barometer parsers pass
     * their own tag strings instead.
     */
    private static final String TAG = "DataConvertUtils";

    /**
     * Type byte that opens an accelerometer record in the sleep stream. getSleepDataList also uses
     * it, together with SLEEP_PPG_TYPE_STR, to find where the current records begin.
     */
    private static final byte SLEEP_ACC_TYPE_STR = (byte) 0x01;

    /**
     * Type byte that opens a length-prefixed PPG record in the sleep stream.
     */
    private static final byte SLEEP_PPG_TYPE_STR = (byte) 0x02;

    /**
     * Number of leading bytes that the header-based parsers jump over. None of the header's
     * contents are read in this class.
     */
    private static final int HEADER = 32;

    /**
     * Size of one RRI pack in getRriSamplePoint: a 4-byte timestamp, 240 two-byte peak indexes and
     * 60 one-byte quality values, 4 + 480 + 60 = 544.
     */
    private static final int RRI_SAMPLE_SIZE = 544;

    /**
     * Number of one-byte quality or state entries at the end of each RRI pack. Both RRI parsers
     * use it.
     */
    private static final int MOTION_DATA_SIZE = 60;

    /**
     * Number of samples in one SpO2 raw record. It sizes both the 60-byte quality block and the
     * 120-byte value block.
     */
    private static final int SPO2_DATA_SIZE = 60;

    private static final int PPG_SAMPLE_SIZE = 544;

    private static final int RRI_DATA_SIZE = 240;

    /**
     * Bytes per record in getDsStateTList: 4 for the start time, 4 for the end time, 2 for the
     * index, 1 for the end type and 5 reserved, which makes 16.
     */
    private static final int DS_STATE_DATA_SIZE = 16;

    /**
     * getWearStatus
     *
     * @param data data
     * @return List<WearStatus>
     */
    public static List<WearStatus> getWearStatus(byte[] data) {
        // Null input, or input shorter than the header, gives null rather than an empty list. An
        // array of exactly 32 bytes passes the check and yields an empty list.
        if (data == null || data.length < HEADER) {
            return null;
        }
        List<WearStatus> resultList = new ArrayList<>();
        final int unitLength = 5;
        // Each 5-byte record is a 4-byte start time followed by a 1-byte status. The index steps
        // by 5 while it is below the length, so 42 bytes give records at offsets 32 and 37.
        for (int i = HEADER; i < data.length; i = i + unitLength) {
            int startTime = ParaserUtil.byteArrayToInt4(i, data);
            int status = ParaserUtil.byte2Int(i + 4, data);
            resultList.add(new WearStatus(startTime, status));
        }

        return resultList;
    }

    /**
     * getHrData
     *
     * @param data data
     * @return List<HrData>
     */
    public static List<HrData> getHrData(byte[] data) {
        // Same null and short-input rule as getWearStatus: null for less than 32 bytes, an empty
        // list for exactly 32.
        if (data == null || data.length < HEADER) {
            return null;
        }
        List<HrData> resultList = new ArrayList<>();
        final int unitLength = 5;
        // Only whole 5-byte records are read; a record may end exactly at the end of the array.
        for (int i = HEADER; i + unitLength <= data.length; i = i + unitLength) {
            HrData hrData = new HrData();
            // The timestamp is the 4-byte field at the start of the record. The heart rate is the
            // byte that follows it, read with byte2UnsignedInt.
            hrData.setDataStamp(ParaserUtil.byteArrayToInt4(i, data));
            hrData.setHrValue(ParaserUtil.byte2UnsignedInt(i + 4, data));
            // Readings of 0 or less and of 250 or more are dropped, so 255 is skipped while 249 is
            // kept. The index still advances past a skipped record, which keeps later records
            // aligned.
            if (hrData.getHrValue() >= 250 || hrData.getHrValue() <= 0) {
                // exception data
                continue;
            }
            resultList.add(hrData);
        }
        return resultList;
    }

    /**
     * getSedentaryData
     *
     * @param data data
     * @param hasHeader hasHeader
     * @return List<SedentaryData>
     */
    public static List<SedentaryData> getSedentaryData(byte[] data, boolean hasHeader) {
        // Input must hold at least one 5-byte record. With hasHeader set, that check does not
        // cover the header: a 10-byte array starts at 32, the loop never runs, and an empty list
        // is returned.
        if (data == null || data.length < 5) { // 数据内容错误
            return null;
        }
        final int unitLength = 5; // 一个单位数据 5 个字节
        List<SedentaryData> resultList = new ArrayList<>(); // 返回结果
        int startIndex;
        if (hasHeader) { // 前 32 个字节是 header
            startIndex = HEADER;
        } else {
            startIndex = 0;
        }
        // The layout matches getWearStatus: a 4-byte start time, then a 1-byte score. For example,
        // 10 bytes with no header give records at offsets 0 and 5.
        for (int i = startIndex; i < data.length; i = i + unitLength) {
            int startTime = ParaserUtil.byteArrayToInt4(i, data);
            int sedentaryScore = ParaserUtil.byte2Int(i + 4, data);
            SedentaryData sedentaryData = new SedentaryData(startTime, sedentaryScore);
            resultList.add(sedentaryData);
        }

        return resultList;
    }

    /**
     * getIntensity
     *
     * @param data data
     * @param hasHeader hasHeader
     * @return List<Intensity>
     */
    public static List<Intensity> getIntensity(byte[] data, boolean hasHeader) {
        // Input must hold at least one 8-byte record. As in getSedentaryData, hasHeader only moves
        // the starting offset to 32.
        if (data == null || data.length < 8) {
            return null;
        }
        final int unitLength = 8; //每个单位的数据 8 字节
        final int levelCount = 15; // 每个 2 bit 一个强度等级
        List<Intensity> resultList = new ArrayList<>();
        int startIndex;
        if (hasHeader) {
            startIndex = HEADER;
        } else {
            startIndex = 0;
        }
        try {
            // Any exception thrown by the reads ends parsing, and the records built so far are
            // returned. A bad tail therefore shortens the list instead of failing the whole call.
            for (int i = startIndex; i < data.length; i = i + unitLength) {
                int startTime = ParaserUtil.byteArrayToInt4(i, data);
                // The second 4-byte word packs 15 two-bit activity levels, lowest bits first. Bits
                // 30 and 31 are not read.
                int intensity = ParaserUtil.byteArrayToInt4(i + 4, data);
                int temp;
                int[] activeLevels = new int[levelCount];
                for (int i1 = 0; i1 < levelCount; i1++) {
                    // Java precedence makes this (intensity >> (i1 * 2)) & 3. For example,
                    // intensity 14 (binary 1110) gives level 2 for i1 = 0, 3 for i1 = 1 and 0 for
                    // i1 = 2.
                    temp = intensity >> i1 * 2 & 3;
                    activeLevels[i1] = temp;
                }
                Intensity intensitys = new Intensity(startTime, activeLevels);

                resultList.add(intensitys);
            }
        } catch (Exception e) {
        }

        return resultList;
    }

    /**
     * getDsStateTList
     *
     * @param data data
     * @return List<DsStateT>
     */
    public static List<DsStateT> getDsStateTList(byte[] data) {
        // Unlike most parsers here, this one takes no header and checks nothing: records start at
        // offset 0, and callers must pass a non-null array.
        List<DsStateT> resultList = new ArrayList<>();
        int i = 0;
        // Each pass reads one 16-byte record: start time at 0, end time at 4, a 2-byte index at 8,
        // a 1-byte end type at 10, and five reserved bytes at 11 to 15.
        while (i < data.length) {
            DsStateT dsStateT = new DsStateT();
            dsStateT.setStartTime(ParaserUtil.byteArrayToInt4(i, data));
            dsStateT.setEndTime(ParaserUtil.byteArrayToInt4(i + 4, data));
            dsStateT.setIndex(ParaserUtil.byteArrayToInt2(i + 8, data));
            dsStateT.setEndType(ParaserUtil.byte2Int(i + 10, data));
            // 5 字节保留位
            int[] reserved = new int[5];
            for (int j = 0; j < 5; j++) {
                reserved[j] = ParaserUtil.byte2Int(i + 11 + j, data);
            }
            dsStateT.setReserved(reserved);
            resultList.add(dsStateT);
            // Stepping by DS_STATE_DATA_SIZE keeps the next record aligned, so a 48-byte array
            // gives records at 0, 16 and 32.
            i += DS_STATE_DATA_SIZE;
        }
        return resultList;
    }

    /**
     * getRriSamplePoint
     *
     * @param contentBytes contentBytes
     * @return List<RRISamplePoint>
     */
    public static List<RRISamplePoint> getRriSamplePoint(byte[] contentBytes) {
        // The list is returned even for null or empty input, so every path yields a non-null list.
        // Callers need not null-check, unlike with the header-based parsers above.
        List<RRISamplePoint> rriSamplePointList = new ArrayList<>();

        if (contentBytes == null || contentBytes.length <= 0) {
            return rriSamplePointList;
        }

        // One 544-byte buffer is reused for every pack. Each copy overwrites it completely before
        // parsing, and the parsed numbers go into new objects, so earlier results do not change.
        byte[] mEnvelopeData = new byte[544]; // 单包数据
        int dataLength = contentBytes.length;

        int startIndex = HEADER; // 分包数据起始位置
        // Only whole packs are parsed and a trailing partial pack is ignored. For example, 32 +
        // 544 + 100 bytes yield exactly one sample point.
        while ((startIndex + RRI_SAMPLE_SIZE) <= dataLength) {

            System.arraycopy(contentBytes, startIndex, mEnvelopeData, 0, RRI_SAMPLE_SIZE);

            // Advancing before parsing is harmless because the parsing below reads only from the
            // buffer copy, never from contentBytes.
            startIndex += RRI_SAMPLE_SIZE;

            RRISamplePoint rriSamplePoint = new RRISamplePoint();
            int arrayIndex = 0; // 本包数据读取位置

            int timeStamp = ParaserUtil.byteArrayToInt4(arrayIndex, mEnvelopeData);

            arrayIndex += 4;

            rriSamplePoint.setTimeStamp(timeStamp);

            List<Integer> peakIdxes = new ArrayList<>(); // peak
            // The 240 two-byte peak indexes fill buffer bytes 4 to 483, so the quality bytes start
            // at 484.
            int itemSize = 240; // peak 大小
            for (int i = 0; i < itemSize; i++) {
                int temp_reslut = ParaserUtil.byteArrayToInt2(arrayIndex, mEnvelopeData);

                arrayIndex += 2;

                peakIdxes.add(temp_reslut);
            }
            rriSamplePoint.setPeakIdxes(peakIdxes);

            // data 数组，宽度是 1 个 int，高度是 60 个
            List<RRIBasicPoint> dataArray = new ArrayList<>(); // data 数组
            for (int i = 0; i < MOTION_DATA_SIZE; i++) {
                // 高四位是 ACCSQI 值，低四位是 PPGSQI 值
                RRIBasicPoint rriBasicPoint = new RRIBasicPoint();
                // Each quality byte is split into nibbles through its hex text. The first
                // character becomes the ACC value and the second the PPG value, so a byte printed
                // as 3A gives ACC 3 and PPG 10.
                String hexString = HEXUtils.byteToStr(mEnvelopeData[arrayIndex]); // 一个字节
                int accsqiValue = Integer.parseInt(hexString.substring(0, 1), 16); // 高四位
                int ppgsqiValue = Integer.parseInt(hexString.substring(1, 2), 16); // 低四位

                arrayIndex += 1;

                rriBasicPoint.setSqiACC(accsqiValue);

                rriBasicPoint.setSqiPPG(ppgsqiValue);

                dataArray.add(rriBasicPoint);
            }

            rriSamplePoint.setDataArray(dataArray);

            rriSamplePointList.add(rriSamplePoint);
        }

        return rriSamplePointList;
    }

    /**
     * getRriSamplePointCustom
     *
     * @param contentBytes contentBytes
     * @return List<RriDataArray>
     */
    public static List<RriDataArray> getRriSamplePointCustom(byte[] contentBytes) {
        // Empty or null input is logged and gives an empty list, never null.
        List<RriDataArray> rriDataArrayList = new ArrayList<>();
        if (contentBytes == null || contentBytes.length == 0) {
            LogUtils.info(TAG, "getRriSamplePointCustom contentBytes == null || contentBytes.length == 0");
            return rriDataArrayList;
        }
        LogUtils.info(TAG, "getRriSamplePointCustom contentBytes.length " + contentBytes.length);
        // A pack is a 4-byte timestamp, a 4-byte count, 240 two-byte RRI values, 240 one-byte SQI
        // values and 60 state bytes: 4 + 4 + 480 + 240 + 60 = 788.
        final int rriByteLength = 788; // RRISampleByte 长度
        final int pointCount = 240; // rri 点个数

        byte[] mEnvelopeData = new byte[rriByteLength]; // 单包数据
        int dataLength = contentBytes.length;

        int startIndex = HEADER; // 分包数据起始位置
        int openPackLength = dataLength - HEADER;
        // Both conditions track the same remaining length, so only whole packs after the header
        // are read. For example, 32 + 1600 bytes give two packs and leave 24 bytes unread.
        while ((openPackLength >= rriByteLength) && ((startIndex + rriByteLength) <= dataLength)) {
            System.arraycopy(contentBytes, startIndex, mEnvelopeData, 0, rriByteLength);

            // 本包数据读取位置
            int arrayIndex = 0;

            RriDataArray rriDataArray = new RriDataArray();

            // 起止时间 4 字节
            int timeStamp = ParaserUtil.byteArrayToInt4(arrayIndex, mEnvelopeData);
            rriDataArray.setTimeStamp(timeStamp);

            arrayIndex += 4;

            // Records the quantity of this pack of data 4 字节
            int rriDataLength = ParaserUtil.byteArrayToInt4(arrayIndex, mEnvelopeData);
            rriDataArray.setLength(rriDataLength);

            arrayIndex += 4;

            // 2 * 240
            List<Integer> rriValue = new ArrayList<>();
            for (int i = 0; i < pointCount; i++) {
                int temp_reslut = ParaserUtil.byteArrayToInt2(arrayIndex, mEnvelopeData);
                arrayIndex += 2;
                rriValue.add(temp_reslut);
            }

            // 1 * 240
            List<Integer> rriSqi = new ArrayList<>();
            for (int i = 0; i < pointCount; i++) {
                int temp_reslut = ParaserUtil.byteArrayToInt(arrayIndex, mEnvelopeData);
                arrayIndex += 1;
                rriSqi.add(temp_reslut);
            }

            // mergeRRIData pairs the i-th value with the i-th SQI. Both lists always hold 240
            // entries here, so the merge never falls back to an empty result.
            List<RriDataPoint> rriData = mergeRRIData(rriValue, rriSqi);

            rriDataArray.setRriData(rriData);

            // 1 * 60 高 4 位
            List<Integer> highBit = new ArrayList<>();
            // 1 * 60 低 4 位
            List<Integer> lowBit = new ArrayList<>();
            for (int i = 0; i < MOTION_DATA_SIZE; i++) {
                // Each state byte is split in two: the high four bits become the motion state and
                // the low four bits the PPG state. Both halves are read before arrayIndex moves
                // on.
                int temp_reslut = ParaserUtil.highBitToInt(arrayIndex, mEnvelopeData);
                highBit.add(temp_reslut);

                int temp_lowBit = ParaserUtil.lowBitToInt(arrayIndex, mEnvelopeData);
                lowBit.add(temp_lowBit);

                arrayIndex += 1;
            }
            rriDataArray.setMotionState(highBit);
            rriDataArray.setPpgState(lowBit);

            rriDataArrayList.add(rriDataArray);

            // Both counters move by one pack together, so the two halves of the loop condition
            // stay in step.
            startIndex += rriByteLength;
            openPackLength -= rriByteLength;
        }
        return rriDataArrayList;
    }

    /**
     * Pairs the value and quality lists index by index into RriDataPoint objects. A null list, or
     * lists of different sizes, gives an empty list instead of a partial merge.
     */
    private static List<RriDataPoint> mergeRRIData(List<Integer> rriValue, List<Integer> rriSqi) {
        List<RriDataPoint> temp = new ArrayList<>();
        if (rriValue == null || rriSqi == null || rriValue.size() != rriSqi.size()) {
            return temp;
        }
        for (int i = 0; i < rriValue.size(); i++) {
            RriDataPoint rriDataPoint = new RriDataPoint();
            rriDataPoint.setRriValue(rriValue.get(i));
            rriDataPoint.setSqiValue(rriSqi.get(i));
            temp.add(rriDataPoint);
        }
        return temp;
    }

    /**
     * getSleepDataList
     *
     * @param contentBytes contentBytes
     * @return SleepPpgDataArray
     */
    public static SleepPpgDataArray getSleepDataList(byte[] contentBytes) {
        // Null or empty input gives null. Any other input gives a result object, possibly with
        // both lists empty.
        if (null == contentBytes || contentBytes.length <= 0) {
            return null;
        }
        // The default is the array length, so input that contains no 0x01 or 0x02 byte skips the
        // loop and returns an object with two empty lists.
        int dataEndIndex = contentBytes.length;
        // 请求的数据可能包含了其他数据的尾部，需要找到当前 DS 开始的第一个 0x01 或 0x02
        for (int i = 0; i < contentBytes.length; i++) {
            // The first byte equal to either type marker is taken as the start of the current
            // records. Bytes before it are treated as the tail of earlier data and skipped.
            if (SLEEP_ACC_TYPE_STR == contentBytes[i] || SLEEP_PPG_TYPE_STR == contentBytes[i]) { dataEndIndex = i;
                break; }
        }

        List<SleepAccStruct> sleepAccStructList = new ArrayList<>();
        List<SleepPpgStruct> sleepPpgStruct = new ArrayList<>();
        int dataLength = contentBytes.length;

        int startIndex = dataEndIndex; // 分包数据起始位置
        final int sleepDataLength = 7;
        while (startIndex < dataLength) {
            int everyLength = 0;
            // The post-increment leaves startIndex just past the type byte. A byte that is neither
            // marker leaves everyLength at 0, so the scan moves on one byte at a time until it
            // meets the next marker.
            byte flg = contentBytes[startIndex++];
            if (SLEEP_ACC_TYPE_STR == flg) {
                int sleepAccStructLength = 1; // accTag 1 字节
                // An ACC record body is one tag byte followed by the 7-byte struct, 8 bytes in
                // all. Parsing stops when fewer than 8 bytes remain after the type byte.
                if (startIndex + sleepAccStructLength + sleepDataLength > dataLength) {
                    break;
                }
                byte[] sleepAccStruct = new byte[sleepDataLength];
                // The copy starts one byte in, so the tag byte is skipped and is not stored
                // anywhere.
                System.arraycopy(contentBytes, startIndex + 1, sleepAccStruct, 0, sleepDataLength);
                everyLength = sleepAccStructLength + sleepDataLength;
                SleepAccStruct sleepAccStruct1 = getSleepAccStruct(sleepAccStruct);

                if (sleepAccStruct1 != null) {
                    sleepAccStructList.add(sleepAccStruct1);
                }
            } else if (SLEEP_PPG_TYPE_STR == flg) {
                final int ppgEveryHeadLength = 2;
                int offSet = 0;
                if (startIndex + ppgEveryHeadLength > dataLength) {
                    break;
                }
                // A PPG record body is a 2-byte length followed by that many bytes. For example, a
                // length of 20 makes the record take 22 bytes after its type byte.
                int unitLength = ParaserUtil.byteArrayToInt2(startIndex + offSet, contentBytes);

                offSet += ppgEveryHeadLength;

                // A negative length, or one longer than the bytes left, ends the whole parse. A
                // truncated final record is dropped along with anything after it.
                if (unitLength < 0 || unitLength > dataLength - startIndex - offSet) {
                    break;
                }

                int allLength = unitLength + ppgEveryHeadLength;
                byte[] ppgArray = new byte[unitLength];
                System.arraycopy(contentBytes, startIndex + offSet, ppgArray, 0, unitLength);

                // getSleepPpgStruct returns null when a body is too short for its peak count. Such
                // records are left out, but their bytes are still consumed, so the next record
                // stays aligned.
                SleepPpgStruct ppgStruct = getSleepPpgStruct(ppgArray);
                if (ppgStruct != null) {
                    sleepPpgStruct.add(ppgStruct);
                }
                everyLength = allLength;
            }
            startIndex += everyLength;
        }
        // Both lists are set even when empty, so callers get empty lists rather than unset fields.
        SleepPpgDataArray sleepPpgDataArray = new SleepPpgDataArray();
        sleepPpgDataArray.setSleepAccStructs(sleepAccStructList);
        sleepPpgDataArray.setSleepPpgStructList(sleepPpgStruct);
        return sleepPpgDataArray;
    }

    /**
     * getSleepPpgStruct
     *
     * @param contentBytes contentBytes
     * @return SleepPpgStruct
     */
    public static SleepPpgStruct getSleepPpgStruct(byte[] contentBytes) {
        // Body layout: a 4-byte timestamp, a 1-byte peak count, 1 unread byte, a 2-byte first
        // offset, count - 1 delta bytes, 1 unread byte, then count 2-byte peak values, which
        // totals 8 + 3 * count bytes.
        SleepPpgStruct ppgStructTemp = new SleepPpgStruct();

        int arrayIndex = 0; // 本包数据读取位置

        // 起止时间 4 字节
        int timeStamp = ParaserUtil.byteArrayToInt4(arrayIndex, contentBytes);

        arrayIndex += 4;

        ppgStructTemp.setTimeStamp(timeStamp);

        // Records the quantity of this pack of data 1 字节
        int ppgPeakAmpArrayLen = ParaserUtil.byteArrayToInt(arrayIndex, contentBytes);

        arrayIndex += 2; // 长度 1 字节，之后跳过 1 字节

        // A count of 0 returns null before the length check, since peak 0 needs a base value and
        // an empty array would have nothing to hold it.
        if (ppgPeakAmpArrayLen < 1) {
            return null;
        }

        ppgStructTemp.setLength(ppgPeakAmpArrayLen);
        int headLength = 8;
        int parameterInt = 3;
        // The minimum length is 8 header bytes plus 3 bytes per peak. Reading stops before any
        // offset is used if the array is shorter than that. For example, 4 peaks need at least 20
        // bytes.
        int checkLength = parameterInt * ppgPeakAmpArrayLen + headLength;

        if (contentBytes.length < checkLength) {
            return null;
        }

        long[] ppgPeakAmpArray = new long[ppgPeakAmpArrayLen]; // PPG 2 字节
        for (int i = 0; i < ppgPeakAmpArrayLen; i++) {
            ppgPeakAmpArray[i] = 0;
        }
        int tempPpgPeakAmpArray = ParaserUtil.byteArrayToInt2(arrayIndex, contentBytes);
        int temp10 = 10;
        // The first peak time is the timestamp in milliseconds plus ten times the 2-byte offset,
        // so timestamp 100 with offset 5 gives 100050. The 1000L makes the product long, which
        // avoids int overflow for large second counts.
        ppgPeakAmpArray[0] = timeStamp * 1000L + temp10 * tempPpgPeakAmpArray;

        arrayIndex += 2;

        // Records the quantity of this pack of data ppg peak 1 - ppgPeakAmpArray.length 个 byte
        for (int i = 1; i < ppgPeakAmpArrayLen; i++) {
            int temp_reslut = ParaserUtil.byteArrayToInt(arrayIndex, contentBytes);
            arrayIndex += 1;
            // Each later peak time is the previous one plus ten times its delta byte, so the times
            // form a running sum. After 100050, deltas 3 and 4 give 100080 and 100120.
            ppgPeakAmpArray[i] = ppgPeakAmpArray[i - 1] + (long) temp10 * temp_reslut;
        }

        int[] ppgPeakArray = new int[ppgPeakAmpArrayLen]; // 1 字节 LEN
        for (int i = 0; i < ppgPeakAmpArrayLen; i++) {
            ppgPeakArray[i] = 0;
        }

        final int ppgLen = 1;
        // One byte is skipped between the delta bytes and the 2-byte peak values. The header
        // length of 8 in the check above takes this byte into account.
        arrayIndex += ppgLen;

        // 2 字节 LEN
        for (int i = 0; i < ppgPeakAmpArrayLen; i++) {
            // The peak values follow the unread byte and fill ppgPeakArray in order. With the
            // length check above, the last one ends at byte 8 + 3 * count - 1, inside the array.
            int temp_reslut = ParaserUtil.byteArrayToInt2(arrayIndex, contentBytes);
            arrayIndex += 2;
            ppgPeakArray[i] = temp_reslut;
        }

        ppgStructTemp.setPpgPeakAmpArray(ppgPeakAmpArray);
        ppgStructTemp.setPpgPeakArray(ppgPeakArray);

        return ppgStructTemp;
    }

    /**
     * getSleepAccStruct
     *
     * @param sleepAccStruct sleepAccStruct
     * @return SleepAccStruct
     */
    public static SleepAccStruct getSleepAccStruct(byte[] sleepAccStruct) {
        // Only an array of exactly 7 bytes is parsed: a 4-byte timestamp, a 2-byte activity tag
        // and a 1-byte code. Null or any other length gives null.
        if (null != sleepAccStruct && sleepAccStruct.length == 7) {
            SleepAccStruct dataTemp = new SleepAccStruct();

            int arrayIndex = 0; // 本包数据读取位置

            //起止时间 4 字节
            int accTimeStamp = ParaserUtil.byteArrayToInt4(arrayIndex, sleepAccStruct);
            arrayIndex += 4;
            dataTemp.setAccTimeStamp(accTimeStamp);
            //活动标签 2 字节
            int sleepAccActivityTag = ParaserUtil.byteArrayToInt2(arrayIndex, sleepAccStruct);

            arrayIndex += 2;

            dataTemp.setAccActivityTag(sleepAccActivityTag);

            // 校验码 1 字节
            int sleepAccVerifyCode = ParaserUtil.byteArrayToInt(arrayIndex, sleepAccStruct);

            arrayIndex += 1;

            dataTemp.setAccVerifyCode(sleepAccVerifyCode);

            return dataTemp;
        } else {
            return null;
        }
    }

    /**
     * getPpgBasicPointList
     *
     * @param contentBytes contentBytes
     */
    private static PPGBasicPoint getPpgBasicPointList(byte[] contentBytes) {
        // Parses one 28-byte PPG point: an 8-byte system tick, then five 4-byte values, 8 + 5 * 4
        // = 28. This matches ppgBySize in getPpgSamplePoint.
        PPGBasicPoint itemTemp = new PPGBasicPoint();

        int arrayIndex = 0; // 本包数据读取位置

        // 起止时间 8 字节
        long sysTick = ParaserUtil.hex_to_dec8(arrayIndex, contentBytes);

        arrayIndex += 8;

        itemTemp.setSysTick(sysTick);

        List<Integer> mems = new ArrayList<>(5); // 5 * 4
        for (int i = 0; i < 5; i++) {
            int temp_reslut = ParaserUtil.byteArrayToInt4(arrayIndex, contentBytes);
            arrayIndex += 4;
            mems.add(temp_reslut);
        }
        itemTemp.setDataArray(mems);
        return itemTemp;
    }

    /**
     * getPpgSamplePoint
     *
     * @param contentBytes contentBytes
     * @return List<PPGSamplePoint>
     */
    public static List<PPGSamplePoint> getPpgSamplePoint(byte[] contentBytes) {
        // Null input gives null, but input shorter than 64 bytes is logged and gives an empty
        // list, so callers must handle both outcomes.
        if (null == contentBytes) {
            return null;
        }
        List<PPGSamplePoint> rriSamplePointList = new ArrayList<>();
        int dataLength = contentBytes.length;
        final int ppgSamplePointSize = 64;
        if (contentBytes.length < ppgSamplePointSize) {
            LogUtils.error(TAG, "data error!");
            return rriSamplePointList;
        }

        final int ppgBySize = 28;

        // One buffer is reused for every point. getPpgBasicPointList reads numbers out of it into
        // new objects, so the next copy does not change points already stored.
        byte[] mEnvelopeData = new byte[ppgBySize]; // 单包数据

        final int ppgIndexSize = 8; // PPGSample 头部大小 8
        int startIndex = HEADER; // 分包数据起始位置

        // Each sample is an 8-byte header (timestamp, value count) followed by a variable number
        // of 28-byte points. The next sample starts where the previous one's points ended.
        while ((startIndex + ppgIndexSize) <= dataLength) {
            PPGSamplePoint ppgBasicPoint = new PPGSamplePoint();
            int arrayIndex = startIndex;
            // 起止时间 4 字节
            long timeStamp = ParaserUtil.byteArrayToInt4(arrayIndex, contentBytes);

            LogUtils.info(TAG, "ppgSamplePoint time == " + timeStamp);

            arrayIndex += 4;

            ppgBasicPoint.setTimeStamp(timeStamp);

            // 4 字节
            int ppgBasicDataValueCount = ParaserUtil.byteArrayToInt4(arrayIndex, contentBytes);

            arrayIndex += 4;

            LogUtils.info(TAG, "ppgBasicDataValueCount==" + ppgBasicDataValueCount);
            // A zero count, or a header that ends exactly at the array end, stops the whole scan
            // rather than skipping just this sample.
            if (ppgBasicDataValueCount == 0 || arrayIndex >= dataLength) {
                break;
            }

            // 按数量从数据中加载出 ppgBasicPoint
            int itemSize = ppgBasicDataValueCount / 5;

            List<PPGBasicPoint> dataList = new ArrayList<>();

            for (int i = 0; i < itemSize; i++) {
                // A point that would run past the end stops this sample early. The partial list is
                // still stored, and the outer loop carries on from the current position.
                if ((arrayIndex + ppgBySize) > dataLength) {
                    break;
                }
                System.arraycopy(contentBytes, arrayIndex, mEnvelopeData, 0, ppgBySize);

                arrayIndex += ppgBySize;
                PPGBasicPoint ppgBasicPointTemp = getPpgBasicPointList(mEnvelopeData);

                dataList.add(ppgBasicPointTemp);
            }
            ppgBasicPoint.setDataArray(dataList);
            rriSamplePointList.add(ppgBasicPoint);

            startIndex = arrayIndex;
        }
        return rriSamplePointList;
    }

    /**
     * getContinuousRespirationDataWithHead
     *
     * @param data data
     * @return List<RespirationData>
     */
    public static List<RespirationData> getContinuousRespirationDataWithHead(byte[] data) {
        // The input must be longer than the header, so exactly 32 bytes gives null here, whereas
        // getWearStatus returns an empty list for that length.
        if (data == null || data.length <= HEADER) { // 数据内容错误
            return null;
        }
        final int unitLength = 8; // 一个单位数据 8 个字节
        List<RespirationData> resultList = new ArrayList<>(); // 返回结果
        // Each 8-byte record is a seconds timestamp, a 2-byte confidence and a 2-byte rate in
        // hundredths.
        for (int i = HEADER; i < data.length; i = i + unitLength) {
            RespirationData respirationData = new RespirationData();
            long timeStamp = ParaserUtil.byteArrayToInt4(i, data);
            // timeStamp is already a long, so multiplying by 1000 to get milliseconds cannot
            // overflow int.
            respirationData.setTimeStamp(timeStamp * 1000);
            int confidence = ParaserUtil.byteArrayToInt2(i + 4, data);
            respirationData.setConfidence(confidence);
            int centRespRate = ParaserUtil.byteArrayToInt2(i + 6, data);
            // The rate is kept in hundredths, so 1650 becomes 16.5f.
            respirationData.setRespRate(centRespRate / 100f);

            resultList.add(respirationData);
        }

        return resultList;
    }

    /**
     * getContinuousRespirationData
     *
     * @param data data
     * @return List<RespirationData>
     */
    public static List<RespirationData> getContinuousRespirationData(byte[] data) {
        // Same record layout as the header variant, but starting at offset 0. The check is <= 8,
        // so input of exactly one 8-byte record gives null.
        if (data == null || data.length <= 8) { // 数据内容错误
            return null;
        }
        final int unitLength = 8; // 一个单位数据 8 个字节
        List<RespirationData> resultList = new ArrayList<>(); // 返回结果
        for (int i = 0; i < data.length; i = i + unitLength) {
            RespirationData respirationData = new RespirationData();
            long timeStamp = ParaserUtil.byteArrayToInt4(i, data);
            respirationData.setTimeStamp(timeStamp * 1000);
            int confidence = ParaserUtil.byteArrayToInt2(i + 4, data);
            respirationData.setConfidence(confidence);
            int centRespRate = ParaserUtil.byteArrayToInt2(i + 6, data);
            respirationData.setRespRate(centRespRate / 100f);

            resultList.add(respirationData);
        }
        return resultList;
    }

    /**
     * getContinuousTemperatureDataWith32Head
     *
     * @param data data
     * @return List<TemperatureData>
     */
    public static List<TemperatureData> getContinuousTemperatureDataWith32Head(byte[] data) {
        if (data == null || data.length <= HEADER) { // 数据内容错误
            return null;
        }
        final int unitContinousLength = 16; // 一个单位数据 16 字节
        List<TemperatureData> resultList = new ArrayList<>(); // 返回结果
        // Each 16-byte record is a seconds timestamp, four 2-byte temperatures in tenths of a
        // degree, then a 4-byte status in hundredths.
        for (int i = HEADER; i < data.length; i = i + unitContinousLength) {
            TemperatureData temperatureData = new TemperatureData();
            long timeStamp = ParaserUtil.byteArrayToInt4(i, data);// 起始时间 秒
            temperatureData.setTimeStamp(timeStamp * 1000);
            // Dividing by 10f keeps one decimal place, so 365 becomes 36.5.
            float mainBoardTemperature = ParaserUtil.byteArrayToInt2(i + 4, data) / 10f;// 主板温度 °C
            temperatureData.setMainBoardTemperature(mainBoardTemperature);
            float skinTemperature = ParaserUtil.byteArrayToInt2(i + 6, data) / 10f;// 皮肤温度 °C
            temperatureData.setSkinTemperature(skinTemperature);
            float ambientTemperature = ParaserUtil.byteArrayToInt2(i + 8, data) / 10f;// 环境温度 °C
            temperatureData.setAmbientTemperature(ambientTemperature);
            float resrveTemperature = ParaserUtil.byteArrayToInt2(i + 10, data) / 10f;// 保留温度 °C
            temperatureData.setResrve(resrveTemperature);
            // The status is scaled as well, by 100, so 250 becomes 2.5f.
            float measureStatus = ParaserUtil.byteArrayToInt4(i + 12, data) / 100f;// 测量状态
            temperatureData.setMeasureStatus(measureStatus);

            resultList.add(temperatureData);
        }
        return resultList;
    }

    /**
     * getContinuousTemperatureData
     *
     * @param data data
     * @return List<TemperatureData>
     */
    public static List<TemperatureData> getContinuousTemperatureData(byte[] data) {
        // Headerless form of getContinuousTemperatureDataWith32Head with the same layout. The
        // check is <= 16, so input of exactly one record gives null.
        if (data == null || data.length <= 16) { // 数据内容错误
            return null;
        }
        final int unitContinousLength = 16; // 一个单位数据 16 字节
        List<TemperatureData> resultList = new ArrayList<>(); // 返回结果
        for (int i = 0; i < data.length; i = i + unitContinousLength) {
            TemperatureData temperatureData = new TemperatureData();
            long timeStamp = ParaserUtil.byteArrayToInt4(i, data);// 起始时间 秒
            temperatureData.setTimeStamp(timeStamp * 1000);
            float mainBoardTemperature = ParaserUtil.byteArrayToInt2(i + 4, data) / 10f;// 主板温度 °C
            temperatureData.setMainBoardTemperature(mainBoardTemperature);
            float skinTemperature = ParaserUtil.byteArrayToInt2(i + 6, data) / 10f;// 皮肤温度 °C
            temperatureData.setSkinTemperature(skinTemperature);
            float ambientTemperature = ParaserUtil.byteArrayToInt2(i + 8, data) / 10f;// 环境温度 °C
            temperatureData.setAmbientTemperature(ambientTemperature);
            float resrveTemperature = ParaserUtil.byteArrayToInt2(i + 10, data) / 10f;// 保留温度 °C
            temperatureData.setResrve(resrveTemperature);
            float measureStatus = ParaserUtil.byteArrayToInt4(i + 12, data) / 100f;// 测量状态
            temperatureData.setMeasureStatus(measureStatus);

            resultList.add(temperatureData);
        }
        return resultList;
    }

    /**
     * getContinuousAudio
     *
     * @param data data
     * @return List<AudioData>
     */
    public static List<AudioData> getContinuousAudio(byte[] data) {
        if (data == null || data.length <= HEADER) { // 数据内容错误
            return null;
        }
        List<AudioData> resultList = new ArrayList<>(); // 返回结果
        // Each packet header is an 8-byte timestamp, a 2-byte size and a 2-byte index, 12 bytes in
        // all.
        int audioHeadLength = 8 + 2 + 2; // 后面音频数据的头部大小
        int i = HEADER;
        while (i < data.length) {
            AudioData audioData = new AudioData();
            long timeStamp = ParaserUtil.hex_to_dec8(i, data); // 时间戳
            audioData.setTimeStamp(timeStamp);
            // The size field is only stored; it is not used to find the next packet, whose
            // position comes from the fixed step below.
            int size = ParaserUtil.byteArrayToInt2(i + 8, data); // 音频包数据大小。单位 byte
            audioData.setSize(size);
            int psn = ParaserUtil.byteArrayToInt2(i + 10, data); // 索引值
            audioData.setPsn(psn);

            // This tests the length of the whole input, not the bytes remaining. Above 640, every
            // packet is read as 12 header bytes plus 640 audio bytes, a 652-byte step; otherwise
            // only bare 12-byte headers are read, with no audio.
            if (data.length > 640) {
                // Arrays.copyOfRange pads with zeros when the end index passes the array length,
                // so a short last packet still gets a 640-byte array.
                byte[] singData = Arrays.copyOfRange(data, audioHeadLength + i, audioHeadLength + i + 640); // 单包音频数据
                audioData.setData(singData);

                i = i + audioHeadLength + 640;
            } else {
                i = i + audioHeadLength;
            }

            resultList.add(audioData);
        }

        return resultList;
    }

    /**
     * processGaitPostureData
     *
     * @param data data
     * @return List<GaitPostureHistoryData>
     */
    public static List<GaitPostureHistoryData> processGaitPostureData(byte[] data) {
        // The input must be non-null. Records start right after the header and follow each other
        // with no gaps.
        List<GaitPostureHistoryData> resultList = new ArrayList<>();

        // 遍历处理每个字节块
        int i = HEADER;
        // Each record is 75 bytes: an 8-byte timestamp, a 1-byte status, sixteen 2-byte fields,
        // five pairs of a 4-byte impact value and a 2-byte counter, then two more 2-byte fields. i
        // advances field by field, so resizing one field shifts every later one.
        while (i < data.length) {
            GaitPostureHistoryData gaitPostureHistoryData = new GaitPostureHistoryData();

            // 处理8字节时间戳
            long timeStamp = ParaserUtil.hex_to_dec8(i, data);
            gaitPostureHistoryData.setTimeStamp(timeStamp);
            i += 8;

            // 处理1字节运动状态
            int ret = ParaserUtil.byteArrayToInt(i, data);
            gaitPostureHistoryData.setRunningStatus(ret);
            i++;

            // 处理2字节有效步幅
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setValidStride(ret);
            i += 2;

            // 处理2字节速度
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setSpeed(ret);
            i += 2;

            // 处理2字节每分钟步频
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setCadence(ret);
            i += 2;

            // 处理2字节步幅
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setStrideLength(ret);
            i += 2;

            // 处理2字节支撑时间
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setStanceTime(ret);
            i += 2;

            // 处理2字节摆动时间
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setSwingTime(ret);
            i += 2;

            // 处理2字节双支撑时间
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setBipedalTime(ret);
            i += 2;

            // 处理2字节腾空时间
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setFlightTime(ret);
            i += 2;

            // 处理2字节触地角度
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setTouchAngle(ret);
            i += 2;

            // 处理2字节离地角度
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setToeoffAngle(ret);
            i += 2;

            // 处理2字节触地滚动角
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setTouchRoll(ret);
            i += 2;

            // 处理2字节离地滚动角
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setToeoffRoll(ret);
            i += 2;

            // 处理2字节平台期滚动角
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setPlatformRoll(ret);
            i += 2;

            // 处理2字节触地加速度
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setTouchImpact(ret);
            i += 2;

            // 处理2字节离地加速度
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setToeoffImpact(ret);
            i += 2;

            // 处理2字节触地冲击峰值
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setActivePeak(ret);
            i += 2;

            // 处理4字节大于2G加速度值
            ret = ParaserUtil.byteArrayToInt4(i, data);
            gaitPostureHistoryData.setG2Impact(ret);
            i += 4;

            // 处理2字节大于2G加速度-计数器
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setG2ImpactTimes(ret);
            i += 2;

            // 处理4字节大于4G加速度值
            ret = ParaserUtil.byteArrayToInt4(i, data);
            gaitPostureHistoryData.setG4Impact(ret);
            i += 4;

            // 处理2字节大于4G加速度-计数器
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setG4ImpactTimes(ret);
            i += 2;

            // 处理4字节大于6G加速度值
            ret = ParaserUtil.byteArrayToInt4(i, data);
            gaitPostureHistoryData.setG6Impact(ret);
            i += 4;

            // 处理2字节大于6G加速度-计数器
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setG6ImpactTimes(ret);
            i += 2;

            // 处理4字节大于8G加速度值
            ret = ParaserUtil.byteArrayToInt4(i, data);
            gaitPostureHistoryData.setG8Impact(ret);
            i += 4;

            // 处理2字节大于8G加速度-计数器
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setG8ImpactTimes(ret);
            i += 2;

            // 处理4字节大于10G加速度值
            ret = ParaserUtil.byteArrayToInt4(i, data);
            gaitPostureHistoryData.setG10Impact(ret);
            i += 4;

            // 处理2字节大于10G加速度-计数器
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setG10ImpactTimes(ret);
            i += 2;

            // 处理2字节膝关节径向负载
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setKneeLoad(ret);
            i += 2;

            // 处理2字节平台期时间
            ret = ParaserUtil.byteArrayToInt2(i, data);
            gaitPostureHistoryData.setPlatformTime(ret);
            i += 2;

            resultList.add(gaitPostureHistoryData);
        }

        return resultList;
    }

    /**
     * getSpo2RawDataList
     *
     * @param contentBytes contentBytes
     * @return List<Spo2RawData>
     */
    public static List<Spo2RawData> getSpo2RawDataList(byte[] contentBytes) {
        // Returns an empty list, not null, when no whole record fits after the header. The input
        // must be non-null.
        List<Spo2RawData> rriDataArrayList = new ArrayList<>();

        int dataLength = contentBytes.length;
        int startIndex = HEADER; // 分包数据起始位置
        // One SPO2 record is 4 + 60 + 120 + 8 = 192 bytes; every whole record is read, the last one
        // may end exactly at the end of the array.
        final int rriByteLength = 4 + SPO2_DATA_SIZE + SPO2_DATA_SIZE * 2 + 8;
        while (startIndex + rriByteLength <= contentBytes.length) {
            Spo2RawData rriDataArray = new Spo2RawData();

            // Fields are read in place from contentBytes, with no buffer copy, starting at this
            // record's offset.
            int arrayIndex = startIndex; // 本包数据读取位置
            // 数据长度 4 字节
            int rriDataLength = ParaserUtil.byteArrayToInt4(arrayIndex, contentBytes);
            rriDataArray.setSpo2DataLen(rriDataLength);
            arrayIndex += 4;
            // 1 * 60
            int[] sqiData = new int[SPO2_DATA_SIZE];
            for (int i = 0; i < SPO2_DATA_SIZE; i++) {
                // The record holds 60 quality bytes at offset 4, then 60 two-byte values at 64,
                // then the 8-byte start time at 184, which ends the 192-byte record.
                sqiData[i] = ParaserUtil.byte2UnsignedInt(arrayIndex, contentBytes);
                arrayIndex += 1;
            }
            rriDataArray.setSqiData(sqiData);

            // 2 * 60
            int[] dataValue = new int[SPO2_DATA_SIZE];
            for (int i = 0; i < SPO2_DATA_SIZE; i++) {
                dataValue[i] = ParaserUtil.byteArrayToInt2(arrayIndex, contentBytes);
                arrayIndex += 2;
            }
            rriDataArray.setSpo2Data(dataValue);

            // 起始时间 8 字节
            long timeStamp = ParaserUtil.hex_to_dec8(arrayIndex, contentBytes);
            arrayIndex += 8;
            rriDataArray.setStartTimeStamp(timeStamp);

            // Records whose start time is not positive, or whose stated length exceeds 60, are
            // skipped. startIndex still advances, so later records stay aligned.
            if (timeStamp > 0 && rriDataLength <= 60) {
                rriDataArrayList.add(rriDataArray);
            }

            startIndex = arrayIndex;
        }
        return rriDataArrayList;
    }

    /**
     * getSpo2SecondsFilterData
     *
     * @param contentBytes contentBytes
     * @return List<Spo2RawData>
     */
    public static List<Spo2RawData> getSpo2SecondsFilterData(byte[] contentBytes) {
        // No filtering happens here: it returns getSpo2RawDataList's result as is and only logs
        // its size.
        LogUtils.info(TAG, "get Spo2SecondsFilterData");
        List<Spo2RawData> spo2RawDataList = getSpo2RawDataList(contentBytes);
        LogUtils.info(TAG, "get Spo2SecondsFilterData " + spo2RawDataList.size());
        return spo2RawDataList;
    }

    /**
     * getSpo2FilterDataList
     *
     * @param contentBytes contentBytes
     * @return List<Spo2FilterAvgData>
     */
    public static List<Spo2FilterAvgData> getSpo2FilterDataList(byte[] contentBytes) {
        List<Spo2FilterAvgData> rriDataArrayList = new ArrayList<>();

        LogUtils.info(TAG, "get Spo2FilterDataList contentBytes.length " + contentBytes.length);
        List<Spo2RawData> spo2RawDataList = getSpo2RawDataList(contentBytes);
        LogUtils.info(TAG, "get Spo2FilterDataList " + spo2RawDataList.size());
        if (spo2RawDataList.isEmpty()) {
            LogUtils.info(TAG, "end Spo2FilterDataList");
            return rriDataArrayList;
        }
        // init() runs on the shared Spo2FilterUtils instance right before callSpo2App, and only
        // when at least one raw record exists.
        Spo2FilterUtils.getInstance().init(); // 数据初始化
        Spo2FilterData[] filterData = null;
        // If the filter call throws, the error is logged and filterData stays null, so the method
        // returns an empty list.
        try {
            filterData = Spo2FilterUtils.getInstance()
                    .callSpo2App(spo2RawDataList.toArray(new Spo2RawData[spo2RawDataList.size()]));
        } catch (Exception e) {
            LogUtils.error(TAG, "getSpo2FilterDataList" + e.getMessage());
        }
        if (null != filterData) {
            for (Spo2FilterData spo2FilterData : filterData) {
                // Filtered entries that are null or have no view data are skipped.
                if (spo2FilterData != null && spo2FilterData.getSpo2ViewData() != null) {
                    Spo2FilterAvgData eachObj = new Spo2FilterAvgData();

                    eachObj.setSpo2DataLen(spo2FilterData.getSpo2DataLen());

                    eachObj.setStartTimeStamp(spo2FilterData.getStartTimeStamp());

                    int spo2AVGViewData = 0;
                    if (spo2FilterData.getSpo2ViewData() != null) {
                        int sum = 0;
                        int count = 0;
                        // The average leaves out values of 0 or less and uses integer division.
                        // Views 95, 0, 96 and 98 give (95 + 96 + 98) / 3 = 96.
                        for (int num : spo2FilterData.getSpo2ViewData()) {
                            if (num > 0) {
                                sum += num;
                                count++;
                            }
                        }
                        if (count > 0) {
                            spo2AVGViewData = sum / count;
                        }
                    }

                    eachObj.setSpo2AVGViewData(spo2AVGViewData);

                    // An entry whose view values are all non-positive averages to 0 and is left
                    // out of the result.
                    if (spo2AVGViewData > 0) {
                        rriDataArrayList.add(eachObj);
                    }
                }
            }
        }
        LogUtils.info(TAG, "end Spo2FilterDataList");
        return rriDataArrayList;
    }

    /**
     * getSpo2SecondsFilterDataList
     *
     * @param contentBytes contentBytes
     * @return List<Spo2FilterAvgData>
     */
    public static List<Spo2FilterAvgData> getSpo2SecondsFilterDataList(byte[] contentBytes) {
        List<Spo2FilterAvgData> rriDataArrayList = new ArrayList<>();

        LogUtils.info(TAG, "get Spo2SecondsFilterDataList contentBytes.length " + contentBytes.length);
        List<Spo2RawData> spo2RawDataList = getSpo2RawDataList(contentBytes);
        LogUtils.info(TAG, "get Spo2SecondsFilterDataList " + spo2RawDataList.size());
        if (spo2RawDataList.isEmpty()) {
            LogUtils.info(TAG, "end Spo2SecondsFilterDataList");
            return rriDataArrayList;
        }

        // Each raw record is expanded into one entry per sample, carrying that sample's value and
        // quality without any filtering or averaging.
        for (Spo2RawData spo2FilterData : spo2RawDataList) {
            if (spo2FilterData != null && spo2FilterData.getSpo2Data() != null
                    && spo2FilterData.getSpo2Data() != null) {
                int seconds = 0;

                for (int i = 0; i < spo2FilterData.getSpo2Data().length; i++) {
                    seconds++;
                    Spo2FilterAvgData eachObj = new Spo2FilterAvgData();

                    eachObj.setSpo2DataLen(spo2FilterData.getSpo2DataLen());

                    // seconds is incremented before use, so sample i is stamped startTimeStamp + i
                    // + 1. For example, 60 samples from start T run from T + 1 to T + 60.
                    eachObj.setStartTimeStamp(spo2FilterData.getStartTimeStamp() + seconds);

                    int spo2AVGViewData = 0;
                    if (spo2FilterData.getSpo2Data() != null) {
                        spo2AVGViewData = spo2FilterData.getSpo2Data()[i];
                    }

                    eachObj.setSpo2AVGViewData(spo2AVGViewData);
                    // Quality comes from the same index in sqiData. getSpo2RawDataList fills both
                    // arrays with 60 entries, so the indexes line up.
                    int sqi = spo2FilterData.getSqiData()[i];
                    eachObj.setSqi(sqi);

                    rriDataArrayList.add(eachObj);
                }
            }
        }

        LogUtils.info(TAG, "end Spo2SecondsFilterDataList");
        return rriDataArrayList;
    }

    /**
     * getBloodPressureInfo
     *
     * @param data data
     * @return List<BloodPressureInfo>
     */
    public static List<BloodPressureInfo> getBloodPressureInfo(byte[] data) {
        // The whole input, header bytes included, is logged as JSON before the null check.
        LogUtils.info("BloodPressure info", JSON.toJSONString(data));
        if (data == null || data.length <= HEADER) {
            return null;
        }
        // Each 20-byte record holds the timestamp, systolic, diastolic and pulse as 4-byte values
        // at offsets 0, 4, 8 and 12, then label, remind type, flag and a reserved byte at 16 to
        // 19.
        final int unitLength = 20;
        int i = HEADER;
        List<BloodPressureInfo> resultList = new ArrayList<>();
        while (i < data.length) {
            BloodPressureInfo bloodPressureInfo = new BloodPressureInfo();
            int timeStamp = ParaserUtil.byteArrayToInt4(i, data);
            bloodPressureInfo.setTimeStamp(timeStamp);
            int systolicBP = ParaserUtil.byteArrayToInt4(i + 4, data);
            bloodPressureInfo.setSystolicBP(systolicBP);
            int diastolicBP = ParaserUtil.byteArrayToInt4(i + 8, data);
            bloodPressureInfo.setDiastolicBP(diastolicBP);
            int bpm = ParaserUtil.byteArrayToInt4(i + 12, data);
            bloodPressureInfo.setBpm(bpm);
            int label = ParaserUtil.byteArrayToInt(i + 16, data);
            bloodPressureInfo.setLabel(label);
            int remindType = ParaserUtil.byteArrayToInt(i + 17, data);
            bloodPressureInfo.setRemindType(remindType);
            int flag = ParaserUtil.byteArrayToInt(i + 18, data);
            bloodPressureInfo.setFlag(flag);
            int reserved = ParaserUtil.byteArrayToInt(i + 19, data);
            bloodPressureInfo.setReserved(reserved);
            i = i + unitLength;

            resultList.add(bloodPressureInfo);
        }

        return resultList;
    }

    /**
     * getBatteryInfo
     *
     * @param data data
     * @return List<BatteryInfo>
     */
    public static List<BatteryInfo> getBatteryInfo(byte[] data) {
        LogUtils.info("battery info", JSON.toJSONString(data));
        if (data == null || data.length <= HEADER) {
            return null;
        }
        // Each 8-byte record is a 4-byte timestamp, a 2-byte battery level and a 2-byte reserved
        // value. The timestamp is kept as read and not scaled.
        final int unitLength = 8;
        int i = HEADER;
        List<BatteryInfo> resultList = new ArrayList<>();
        while (i < data.length) {
            BatteryInfo batteryInfo = new BatteryInfo();
            int timeStamp = ParaserUtil.byteArrayToInt4(i, data);
            batteryInfo.setTimeStamp(timeStamp);
            int battery = ParaserUtil.byteArrayToInt2(i + 4, data);
            batteryInfo.setBattery(battery);
            int rsv = ParaserUtil.byteArrayToInt2(i + 6, data);
            batteryInfo.setReserve(rsv);
            i = i + unitLength;

            resultList.add(batteryInfo);
        }

        return resultList;
    }

    /**
     * getGpsData
     *
     * @param data data
     * @return List<GpsData>
     */
    public static List<GpsData> getGpsData(byte[] data) {
        // Input must hold at least one whole 28-byte record; shorter input gives null.
        if (data == null || data.length < 28) { // 数据内容错误
            return null;
        }
        // Each 28-byte record holds a 4-byte second timestamp and six 4-byte floats. There is no
        // header.
        final int unitLength = 28; // 一个单位数据 28 个字节
        List<GpsData> resultList = new ArrayList<>(); // 返回结果
        for (int i = 0; i < data.length; i = i + unitLength) {
            GpsData gpsData = new GpsData();
            long timestamp = ParaserUtil.byteArrayToInt4(i, data);
            gpsData.setTimestamp(timestamp);
            // timeStr is formatted from milliseconds, while timestamp keeps the seconds value as
            // read.
            gpsData.setTimeStr(TimeUtils.formatTime(timestamp * 1000));
            // The six floats are read with ParaserUtil.getFloat at offsets 4, 8, 12, 16, 20 and 24
            // within the record.
            float latitude = ParaserUtil.getFloat(i + 4, data);
            gpsData.setLatitude(latitude);
            float longitude = ParaserUtil.getFloat(i + 8, data);
            gpsData.setLongitude(longitude);
            float altitude = ParaserUtil.getFloat(i + 12, data);
            gpsData.setAltitude(altitude);
            float speed = ParaserUtil.getFloat(i + 16, data);
            gpsData.setSpeed(speed);
            float accuracy = ParaserUtil.getFloat(i + 20, data);
            gpsData.setAccuracy(accuracy);
            float bearing = ParaserUtil.getFloat(i + 24, data);
            gpsData.setBearing(bearing);

            resultList.add(gpsData);
        }

        return resultList;
    }

    /**
     * getBarometerData
     *
     * @param data data
     * @return List<BarometerData>
     */
    public static List<BarometerData> getBarometerData(byte[] data) {
        if (data == null || data.length <= HEADER) {
            LogUtils.info("getBarometerData info", " null == data || data.length <= 32");
            return null;
        }
        LogUtils.info("getBarometerData info", " length " + data.length);
        // Each 9-byte record is a 4-byte timestamp, a 4-byte pressure and a 1-byte calibration
        // status. For example, 32 + 18 bytes give records at 32 and 41.
        final int unitLength = 9;
        int i = HEADER;
        List<BarometerData> resultList = new ArrayList<>();
        while (i < data.length) {
            BarometerData barometerData = new BarometerData();
            int timeStamp = ParaserUtil.byteArrayToInt4(i, data);
            barometerData.setDataStamp(timeStamp);
            int curPressure = ParaserUtil.byteArrayToInt4(i + 4, data);
            barometerData.setCurPressure(curPressure);
            int calibratedStatus = ParaserUtil.byteArrayToInt(i + 8, data);
            barometerData.setCalibratedStatus(calibratedStatus);
            i = i + unitLength;
            resultList.add(barometerData);
        }
        LogUtils.info("getBarometerData info", " size " + resultList.size());
        return resultList;
    }

    /**
     * getTemperatureData
     *
     * @param data data
     * @return List<TemperatureData>
     */
    public static List<TemperatureData> getTemperatureData(byte[] data) {
        if (data == null || data.length <= HEADER) {
            // The rejected input is logged. Arrays.toString prints null for a null array, so this
            // line itself does not fail.
            LogUtils.info(TAG, "getTemperatureData()  data " + Arrays.toString(data));
            return null;
        }
        // Same 16-byte step as the continuous temperature parsers but a different layout: after
        // the timestamp come three 4-byte temperatures in hundredths, skin first, so 3650 becomes
        // 36.5.
        final int unitLength = 16; // 一个单位数据 16 个字节
        List<TemperatureData> resultList = new ArrayList<>(); // 返回结果
        for (int i = HEADER; i < data.length; i = i + unitLength) {
            TemperatureData temperatureData = new TemperatureData();
            long utc = ParaserUtil.byteArrayToInt4(i, data);
            temperatureData.setTimeStamp(utc * 1000);
            float skinTemperature = ParaserUtil.byteArrayToInt4(i + 4, data) / 100.0f; // 4 字节
            temperatureData.setSkinTemperature(skinTemperature);
            float mainBoardTemperature = ParaserUtil.byteArrayToInt4(i + 8, data) / 100.0f; // 4 字节
            temperatureData.setMainBoardTemperature(mainBoardTemperature);
            float ambientTemperature = ParaserUtil.byteArrayToInt4(i + 12, data) / 100.0f; // 4 字节
            temperatureData.setAmbientTemperature(ambientTemperature);
            resultList.add(temperatureData);
        }
        return resultList;
    }

    /**
     * getBandWearStatus
     *
     * @param data data
     * @return List<WearStatus>
     */
    public static List<WearStatus> getBandWearStatus(byte[] data) {
        // Headerless form of getWearStatus: the same 5-byte records starting at offset 0. At least
        // one record is required, or null is returned.
        if (data == null || data.length < 5) {
            return null;
        }
        List<WearStatus> resultList = new ArrayList<>();
        final int unitLength = 5;
        for (int i = 0; i < data.length; i = i + unitLength) {
            int startTime = ParaserUtil.byteArrayToInt4(i, data);
            int status = ParaserUtil.byte2Int(i + 4, data);
            resultList.add(new WearStatus(startTime, status));
        }

        return resultList;
    }

}
