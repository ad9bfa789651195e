/*
 * Parses a hex string of atrial-fibrillation RRI data into sample points. parse skips the header
 * and cuts the rest into fixed 528-character records. doParse reads each record field by field
 * with the little-endian and per-byte helpers below. Records are kept in a run only while each one
 * starts exactly where the previous one ended. Every twelve contiguous records are handed to
 * DataAssembler.composeSamplePoint, and the resulting points are returned in input order.
 */
package com.huawei.hiresearch.sensorprosdk.utils.atrial;

import com.google.gson.Gson;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRI4sData;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.RRISamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 房颤 RRI 数据解析工具
 */
public class RRIParser {
    private static final String TAG = "RRIParser";

    /**
     * 文件头部的字符长度
     */
    private static final int FILE_HEADER_LENGTH = 64;

    /**
     * 索引信息长度:16个2字节整数，每字节2个字符
     */
    private static final int INDEX_LENGTH = 64;

    /**
     * 幅值信息长度:16个4字节整数，每字节2个字符
     */
    private static final int AMP_LENGTH = 128;

    /**
     * SQI 信息长度:16个字节，每字节2个字符
     */
    private static final int SQI_LENGTH = 32;

    /**
     * 运动状态标签:4*(1个字节)个字符*2
     */
    private static final int MOTION_STATE_LENGTH = 8;

    /**
     * 单个字节占用的字符个数
     */
    private static final int ONE_BYTE_LENGTH = 2;

    /**
     * 16 进制：用于 16->10
     */
    private static final int RADIX = 16;

    /**
     * 时间戳长度:8个字节，每字节2个字符
     */
    private static final int TIMESTAMP_LENGTH = 16;

    /**
     * 保留字段的字符长度
     */
    private static final int RESERVED_LENGTH = 4;

    /**
     * 波形算法输出静态类别内容所占的字符长度，16个字节
     */
    private static final int WAVE_CLASS_LENGTH = 32;

    /**
     * 4s 波形特征数据字节长度
     */
    private static final int RRI_4S_DADA_LENGTH = 264;

    /**
     * 最大一天房颤的个数
     */
    private static final int MAX_ONE_DAY_COUNT = 10;

    /**
     * 最大的 4s 房颤数据的时间间隔： 单位毫秒
     */
    private static final int MAX_TIME_DELTA = 0;

    /**
     * 集合长度，表示多少个 4s 进行一次输出
     */
    private static final int CAPACITY = 12;

    /**
     * 每个 RRI4s 数据解析后控制的结果数量，16 个
     */
    private static final int RESULT_COUNT = 16;

    /**
     * 运动状态标签的个数
     */
    private static final int MOTION_STATE_COUNT = 4;

    /**
     * Private, so the class is used only through its static parse method.
     */
    private RRIParser() {

    }

    /**
     * 解析设备端生成的房颤数据：跳过文件头后，每条 4s 数据依次包含
     * 1）起止时间戳
     * 2）谷、峰所在位置的幅值
     * 3）谷、峰所在的索引
     * 4）SQI
     * 5）运动状态标签
     * 6）谷点个数与超时标记
     * 7）保留字段
     * 8）波形算法输出静态类别内容
     * 多字节字段按字节逆序后转 10 进制；时间上连续的 12 条 4s 数据组装成一个采样点
     *
     * @param strData 16 进制字符串
     * @return List
     */
    public static List<RRISamplePointClone> parse(String strData) {
        // The capacity is only an initial size; more than 10 points can still be added.
        List<RRISamplePointClone> rriSamplePoints = new ArrayList<>(MAX_ONE_DAY_COUNT);
        Gson gson = new Gson();

        List<RRI4sData> resultList = new ArrayList<>(0);

        // This is the current run of time-contiguous records; its size always equals count, which
        // the continuity check relies on when it reads the last element.
        List<RRI4sData> rri4sDataList = new ArrayList<>(CAPACITY);

        LogUtils.info(TAG, "rriDataLen:" + strData.length());
        // Each record is 264 bytes, or 528 hex characters. The widths read in doParse sum to
        // exactly 528 (16+16+128+128+64+64+32+32+8+2+2+4+32), so a change to any field width must
        // be matched here.
        int step = RRI_4S_DADA_LENGTH * ONE_BYTE_LENGTH;
        // The 64-character header is skipped without being read.
        int sIndex = FILE_HEADER_LENGTH;
        int eIndex;
        int rawDataLength = strData.length();
        int count = 0;
        while (sIndex < rawDataLength) {
            eIndex = sIndex + step;
            // With 64 + 13·528 + 100 characters, 13 records are read and the trailing 100
            // characters are ignored.
            if (eIndex > rawDataLength) {
                //最后一批数据不够组成一份 4s 数据
                break;
            }
            String data = strData.substring(sIndex, eIndex);
            try {
                RRI4sData oriData = doParse(data);
                resultList.add(oriData);

                // The first record of a run has no predecessor to compare with.
                if (count > 0) {
                    RRI4sData lastData = rri4sDataList.get(rri4sDataList.size() - 1);
                    // A break in time drops the whole incomplete run, and the current record
                    // starts a new one; with 5 records held, a jump discards those 5.
                    if (invalidData(oriData, lastData)) {
                        //如果判定无效，则从本条开始清零
                        rri4sDataList.clear();
                        count = 0;
                    }
                }

                rri4sDataList.add(oriData);
                count++;
                // After twelve contiguous records the run becomes one point and count returns to
                // 0, so the next record is not checked against the end of the previous group.
                if (count >= CAPACITY) {
                    RRISamplePointClone point = DataAssembler.composeSamplePoint(rri4sDataList);
                    // A null point ends parsing at once: points already built are returned and the
                    // remaining records are never read.
                    if (point == null) {
                        LogUtils.error(TAG, "本次测量数据无效");
                        return rriSamplePoints;
                    }
                    rriSamplePoints.add(point); //clone 方式
                    rri4sDataList.clear();
                    count = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info(TAG, "本条数据解析失败->直接跳过");
            }
            sIndex = eIndex;
        }
        LogUtils.debug(TAG, "房颤RRI集合: " + gson.toJson(rriSamplePoints));
        // Records in a final run shorter than twelve are not returned.
        return rriSamplePoints;
    }

    /**
     * 本条数据和前一条数据进行比较，
     * 如果：本条数据的开始时间戳与上一条数据的结束时间戳不相等，即时间上不连续
     * 认为【以本条数据开始】数据无效，重新开始计数
     *
     * @param data1 本条数据
     * @param data2 上一条数据
     * @return if true, 则认为数据无效，立即舍弃，
     */
    private static boolean invalidData(RRI4sData data1, RRI4sData data2) {
        // Equality is exact, so any difference at all between the two timestamps counts as a
        // break.
        return data1.getStartTimestamp() != data2.getEndTimestamp();
    }

    /**
     * A cursor [sIndex, eIndex) moves forward by each field's width in a fixed order; the data
     * carries no field markers, so the order of these blocks defines the layout.
     */
    private static RRI4sData doParse(String data) {
        int sIndex = 0;
        int eIndex = 0;

        RRI4sData oriData = new RRI4sData();
        sIndex = eIndex;
        eIndex += TIMESTAMP_LENGTH; // 8个字节*2
        String sStr = data.substring(sIndex, eIndex);
        long sTime = parseTimestamp(sStr);
        oriData.setStartTimestamp(sTime);

        sIndex = eIndex;
        eIndex += TIMESTAMP_LENGTH; // 8个字节*2
        String eStr = data.substring(sIndex, eIndex);
        long eTime = parseTimestamp(eStr);
        oriData.setEndTimestamp(eTime);

        // The first 128-character amplitude block goes to the valley list and the second to the
        // peak list. The index pair below follows the same order, and the SQI pair goes first to
        // sqiOthers, then to sqiAf.
        sIndex = eIndex;
        eIndex += AMP_LENGTH;
        String ampStrMax = data.substring(sIndex, eIndex);
        List<Integer> ampMaxValues = parseAmp(ampStrMax);
        oriData.setValleyAmpResult(ampMaxValues);

        sIndex = eIndex;
        eIndex += AMP_LENGTH;
        String ampStrMin = data.substring(sIndex, eIndex);
        List<Integer> ampMinValues = parseAmp(ampStrMin);
        oriData.setPeakAmpResult(ampMinValues);

        sIndex = eIndex;
        eIndex += INDEX_LENGTH;
        String idxStrMax = data.substring(sIndex, eIndex);
        List<Integer> idxMaxValues = parseIdx(idxStrMax);
        oriData.setValleyIdxResult(idxMaxValues);

        sIndex = eIndex;
        eIndex += INDEX_LENGTH;
        String idxStrMin = data.substring(sIndex, eIndex);
        List<Integer> idxMinValues = parseIdx(idxStrMin);
        oriData.setPeakIdxResult(idxMinValues);

        sIndex = eIndex;
        eIndex += SQI_LENGTH;
        String sqiStrMax = data.substring(sIndex, eIndex);
        List<Byte> sqiValuesMax = parseSqi(sqiStrMax);
        oriData.setSqiOthers(sqiValuesMax);

        sIndex = eIndex;
        eIndex += SQI_LENGTH;
        String sqiStrMin = data.substring(sIndex, eIndex);
        List<Byte> sqiValuesMin = parseSqi(sqiStrMin);
        oriData.setSqiAf(sqiValuesMin);

        sIndex = eIndex;
        eIndex += MOTION_STATE_LENGTH;
        String motionStr = data.substring(sIndex, eIndex);
        List<RRIBasicPoint> motionStateList = parseMotionState(motionStr);
        oriData.setAccState(motionStateList);

        //读取本帧中有效的谷点个数
        sIndex = eIndex;
        eIndex += ONE_BYTE_LENGTH;
        String count = data.substring(sIndex, eIndex);

        // A single byte is parsed as 0..255 and then cast, so 0x80 and above become negative; for
        // example "C8" gives -56.
        byte max = (byte) Integer.parseInt(count, RADIX);
        oriData.setValleyNum(max);

        sIndex = eIndex;
        eIndex += ONE_BYTE_LENGTH;
        String peakStr = data.substring(sIndex, eIndex);

        byte bPeak = (byte) Integer.parseInt(peakStr, RADIX);
        oriData.setOverTimeFlag(bPeak);

        //跳过保留字段
        sIndex = eIndex;
        eIndex += RESERVED_LENGTH;

        sIndex = eIndex;
        eIndex += WAVE_CLASS_LENGTH;
        String waveClassStr = data.substring(sIndex, eIndex);
        List<Byte> waveClassList = parseWaveClass(waveClassStr);
        oriData.setWaveClass(waveClassList);
        return oriData;
    }

    /**
     * 解析幅值
     *
     * @return
     */
    private static List<Integer> parseAmp(String data) {
        // Splits the 128 characters into 16 little-endian 4-byte values. Each 8-character slice is
        // byte-reversed and read as hex, and intValue keeps the low 32 bits, so "10000000" gives
        // 16 and "FFFFFFFF" gives -1.
        List<Integer> amp = new ArrayList<>(RESULT_COUNT);
        StringBuilder teapot = new StringBuilder(8);
        String num = "";
        int step = 8;
        int sIndex = 0;
        int eIndex = 0;
        int count = AMP_LENGTH / step;
        for (int i = 0; i < count; i++) {
            sIndex = eIndex;
            eIndex = sIndex + step;

            String amp10String = data.substring(sIndex, eIndex);
            num = doByteReverse(teapot, amp10String);
            BigInteger bigInteger = new BigInteger(num, RADIX);
            amp.add(bigInteger.intValue());
            // doByteReverse appends rather than overwrites, so the builder must be emptied before
            // the next slice or the values would run together.
            teapot.delete(0, teapot.length());
        }

        return amp;
    }

    /**
     * 解析索引上的数据
     *
     * @param data
     * @return
     */
    private static List<Integer> parseIdx(String data) {
        // Reads 16 little-endian unsigned 2-byte values, so results stay within 0..65535; for
        // example "3412" is reversed to "1234" and gives 4660.
        List<Integer> idx = new ArrayList<>(RESULT_COUNT);
        StringBuilder teapot = new StringBuilder(4);
        String num = "";
        int step = 4;
        int sIndex = 0;
        int eIndex = 0;
        int count = INDEX_LENGTH / step;
        for (int i = 0; i < count; i++) {
            sIndex = eIndex;
            eIndex = sIndex + step;

            String amp10String = data.substring(sIndex, eIndex);
            num = doByteReverse(teapot, amp10String);
            BigInteger bigInteger = new BigInteger(num, RADIX);
            idx.add(bigInteger.intValue());
            teapot.delete(0, teapot.length());
        }

        return idx;
    }

    /**
     * 解析 SQI 上的数据
     *
     * @param data
     * @return
     */
    private static List<Byte> parseSqi(String data) {
        List<Byte> sqis = parseByteUnits(data);
        return (sqis);
    }

    /**
     * 波形算法输出静态类别内容
     *
     * @param data
     * @return
     */
    private static List<Byte> parseWaveClass(String data) {
        List<Byte> waveClassList = parseByteUnits(data);
        return (waveClassList);
    }

    /**
     * 每个字节为一个单元，
     *
     * @param data：传输的字符串
     * @return 返回字节转换后的集合
     */
    private static List<Byte> parseByteUnits(String data) {
        // Two characters make one byte; a trailing odd character is ignored because len rounds
        // down. The 32-character SQI and wave-class fields each yield 16 bytes.
        int step = 2;
        int len = data.length() / step;
        List<Byte> bytes = new ArrayList<>(len);

        int sIndex = 0;
        int eIndex = 0;

        for (int i = 0; i < len; i++) {
            sIndex = eIndex;
            eIndex = sIndex + step;
            String amp10String = data.substring(sIndex, eIndex);
            int temp = Integer.parseInt(amp10String, RADIX);
            byte b = (byte) temp;
            bytes.add(b);
        }

        return bytes;
    }

    /**
     * 按字节（2个字符）逆序，将结果追加到 teapot 中并返回其内容
     *
     * @param teapot
     * @param strData
     * @return
     */
    private static String doByteReverse(StringBuilder teapot, String strData) {
        // Walks from the last 2-character pair back to the first, so "A1B2C3" becomes "C3B2A1".
        // With odd-length input the first character is dropped. The returned text includes
        // anything already in teapot.
        String dst = "0";

        int step = 2;
        for (int i = strData.length() - step; i >= 0; i -= step) {
            String sPart = strData.substring(i, i + step);
            teapot.append(sPart);
        }

        dst = teapot.toString();
        return dst;
    }

    /**
     * 解析运动状态标签：每个字节高 4 位为 ACC，低 4 位为 PPG
     *
     * @param data
     * @return
     */
    private static List<RRIBasicPoint> parseMotionState(String data) {
        // Each byte splits into its high hex digit (ACC) and its low hex digit (PPG), each 0..15;
        // for example "3A" gives ACC 3 and PPG 10. The 8-character field yields 4 points.
        String strACC;
        int ACC = 0;
        int PPG = 0;
        List<RRIBasicPoint> POINT = new ArrayList<>(MOTION_STATE_COUNT);
        int step = ONE_BYTE_LENGTH;
        int sIndex = 0;
        int eIndex = 0;
        int count = data.length() / step;
        for (int i = 0; i < count; i++) {
            RRIBasicPoint displayData = new RRIBasicPoint();
            sIndex = eIndex;
            eIndex = sIndex + step;
            String amp10String = data.substring(sIndex, eIndex);
            strACC = amp10String.substring(0, amp10String.length() / 2);
            ACC = Integer.parseInt(strACC, RADIX);
            PPG = Integer.parseInt(amp10String.substring(amp10String.length() / 2), 16);
            displayData.setSqiACC(ACC);
            displayData.setSqiPPG(PPG);
            POINT.add(displayData);
        }
        return POINT;
    }

    /**
     * 解析 采样点的时间戳
     *
     * @param data
     * @return
     */
    private static long parseTimestamp(String data) {
        // The 8 bytes are little-endian, so "0100000000000000" gives 1. Long.parseLong reads the
        // reversed text as signed, so a value with the top bit set throws, and parse then skips
        // the record.
        StringBuilder teapot = new StringBuilder(data.length());
        String num = doByteReverse(teapot, data);

        return Long.parseLong(num, RADIX);
    }
}
