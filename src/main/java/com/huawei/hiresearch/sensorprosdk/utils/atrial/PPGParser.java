/*
 * Parses a hex string of PPG records into PPGSamplePointClone objects. parse skips a 64-character
 * file header, then walks through records. Each record has a 16-character header (timestamp, value
 * count, version flag) followed by basic points sized by that flag. The record length computed
 * from the header both cuts the substring and moves the start to the next record. parseBasicData
 * turns one record into PPGBasicPoint objects, and composeBasicPoint splits each 15-value point
 * into three 5-value points. Every multi-byte field is stored low byte first, so doByteReverse
 * reverses the byte pairs before hex parsing.
 */
package com.huawei.hiresearch.sensorprosdk.utils.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PPGBasicPoint;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * PPG数据解析
 */
public class PPGParser {
    /*
     * 文件头长度
     */
    private static final int FILE_HEADER_LENGTH = 64;

    /*
     * 时间戳长度
     */
    private static final int TIME_STAMP_LENGTH = 8;

    /*
     * 个数长度
     */
    private static final int PPG_COUNT_LENGTH = 4;

    private static final int ONE_BYTE_LENGTH = 2;

    /*
     * systick长度
     */
    private static final int SYSTICK_LENGTH = 16;

    /*
     * 单条数据头部长度：时间戳+个数+版本标识
     */
    private static final int PPG_SAMPLE_HEADER = 16;

    /*
     * 单个ppg值长度
     */
    private static final int PPG_VALUE_LENGTH = 8;

    /*
     * 基本点数据长度，旧版本，时间戳+5单个ppg值 16+8*5 = 56
     */
    private static final int PPG_BASIC_LENGTH = (SYSTICK_LENGTH + 5 * PPG_VALUE_LENGTH);

    /*
     * 基本点数据长度，新版本，时间戳+15单个ppg值 16+8*15 = 136
     */
    private static final int PPG_BASIC_LENGTH_V2 = (SYSTICK_LENGTH + 15 * PPG_VALUE_LENGTH);

    /*
     * 旧版本，一个基本点中包含的ppg点数量
     */
    private static final int PPG_VALUE_COUNT = 5;

    /*
     * 新版本，一个基本点中包含的ppg点数量
     */
    private static final int PPG_VALUE_COUNT_V2 = 15;

    /*
     * 十六进制
     */
    private static final int RADIX = 16;

    /*
     * 每5个ppg点对应的systick增量
     */
    private static final int DELTA_PPG_SYSTICK = 200;
    private static final String TAG = "PPGParser";

    /*==============================================================================================
     * Private Constructor Method
     *=============================================================================================*/
    private PPGParser() {}

    /*==============================================================================================
     * PUBLIC Static Method
     *=============================================================================================*/

    /**
     * 数据解析成ppg特征集合
     *
     * @param ppgData ppgData
     * @return Sample List
     */
    public static List<PPGSamplePointClone> parse(String ppgData) {
        // Input shorter than 80 characters (file header plus one record header) skips the loop and
        // returns this empty list.
        List<PPGSamplePointClone> sampleList = new ArrayList<>(0);

        int ppgValueCount;
        int totalCount;
        // 版本标识
        int isPpgCount$;
        int singlePpgLength;
        int ppgSampleSize;
        int start$ =
                FILE_HEADER_LENGTH; // 跳过文件头；前一条数据的end为后一条数据的start
        LogUtils.info(TAG, "ppgData.length==" + ppgData.length());
        while (start$ < ppgData.length() && start$ + PPG_SAMPLE_HEADER <= ppgData.length()) {
            // The count is the four characters after the eight-character timestamp; for example
            // "0a00" reverses to "000a", which is 10.
            String ppgCountHex =
                    ppgData.substring(
                            start$ + TIME_STAMP_LENGTH, start$ + TIME_STAMP_LENGTH + PPG_COUNT_LENGTH);
            ppgValueCount = parsePpgCount(ppgCountHex);

            // 如果这个地方为0就 不用再继续往下解析，直接跳出
            if (ppgValueCount == 0) {
                break;
            }

            // 解析版本标识
            String isPpgCountHex =
                    ppgData.substring(
                            start$ + TIME_STAMP_LENGTH + PPG_COUNT_LENGTH,
                            start$ + PPG_SAMPLE_HEADER);
            // 判断是否为新版本的ppg数据
            isPpgCount$ = parsePpgCount(isPpgCountHex);

            /*
             * 版本标识为0（旧版本）：每个基本点包含5个ppg值
             * 版本标识为1（新版本）：每个基本点包含15个ppg值
             * 其他：不解析基本点
             */
            if (isPpgCount$ == 0) {
                // Integer division drops leftover values: a count of 12 with flag 0 gives 2 basic
                // points of 56 characters.
                singlePpgLength = ppgValueCount / PPG_VALUE_COUNT;
                totalCount = PPG_BASIC_LENGTH;
            } else if (isPpgCount$ == 1) {
                singlePpgLength = ppgValueCount / PPG_VALUE_COUNT_V2;
                totalCount = PPG_BASIC_LENGTH_V2;
            } else {
                // With an unknown flag the record is just its 16-character header: parsing moves
                // to the next record, and the sample gets an empty data array.
                singlePpgLength = 0;
                totalCount = 0;
            }

            // 此条数据的长度
            ppgSampleSize = PPG_SAMPLE_HEADER + singlePpgLength * totalCount;

            // 根据长度截取出单条数据
            if (start$ + ppgSampleSize > ppgData.length()) {
                LogUtils.info(TAG, "本条数据长度不足->停止解析");
                break;
            }
            String ppgSampleHex = ppgData.substring(start$, start$ + ppgSampleSize);
            // The start advances before the try, so a record that fails to parse is skipped rather
            // than read again from the same offset.
            start$ = start$ + ppgSampleSize;
            try {
                PPGSamplePointClone ppgSamplePoint = new PPGSamplePointClone();
                ppgSamplePoint.setTimeStamp(parseTimestamp(ppgSampleHex.substring(0, TIME_STAMP_LENGTH)));
                ppgSamplePoint.setDataArray(
                        parseBasicData(isPpgCount$, singlePpgLength, totalCount, ppgSampleHex));
                sampleList.add(ppgSamplePoint);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info(TAG, "本条数据解析失败->直接跳过");
            }
        }
        return sampleList;
    }

    /*==============================================================================================
     * PRIVATE Static Method
     *=============================================================================================*/

    private static List<PPGBasicPoint> parseBasicData(
            int isPpgCount$, int singlePpgLength, int totalCount, String ppgSampleHex) {
        // 0为低版本的PPG数据，1为高版本的PPG数据
        boolean isOldVersion = isPpgCount$ == 0;
        // Any non-zero flag takes the 15-value path, but for unknown flags singlePpgLength is 0,
        // so nothing is read.
        int ppgValueCount;
        if (isOldVersion) {
            ppgValueCount = PPG_VALUE_COUNT;
        } else {
            ppgValueCount = PPG_VALUE_COUNT_V2;
        }
        int index$ = 0;
        int subStart;
        long sysTick;
        String sysTickHex;
        String ppgValueHex;
        List<Integer> ppgBasicHex;
        List<PPGBasicPoint> basicPoints = new ArrayList<>(singlePpgLength);
        // The guard only checks the header offset. parse already cut the record to exactly 16 +
        // singlePpgLength * totalCount characters, so the last point ends at the record's end and
        // every substring fits.
        while (index$ < singlePpgLength && !((index$ * totalCount) + SYSTICK_LENGTH > ppgSampleHex.length())) {
            subStart = index$ * totalCount;
            // Point i starts at subStart + 16 because the record's 16-character header comes
            // first, and SYSTICK_LENGTH equals that size; the point's 16-character systick is
            // followed by its values of 8 characters each.
            sysTickHex = ppgSampleHex.substring(subStart + SYSTICK_LENGTH, subStart + 2 * SYSTICK_LENGTH);
            sysTick = parseSysTick(sysTickHex);
            ppgValueHex =
                    ppgSampleHex.substring(
                            subStart + 2 * SYSTICK_LENGTH,
                            subStart + 2 * SYSTICK_LENGTH + ppgValueCount * PPG_VALUE_LENGTH);
            ppgBasicHex = parsePpgValue(ppgValueHex, ppgValueCount);
            index$++;
            // 针对不同ppg版本转换的处理
            if (isOldVersion) {
                PPGBasicPoint basicPoint = new PPGBasicPoint();
                basicPoint.setSysTick(sysTick);
                basicPoint.setDataArray(ppgBasicHex);
                basicPoints.add(basicPoint);
            } else {
                // 解析出来为15个点，为适配旧版本报告，转为5个点，原理见compose接口
                List<PPGBasicPoint> singlePoints = composeBasicPoint(sysTick, ppgBasicHex);
                basicPoints.addAll(singlePoints);
            }
        }
        return basicPoints;
    }

    /**
     * parse calls this for the count and the flag before its try block, so a non-hex value there
     * makes parse throw NumberFormatException.
     */
    private static int parsePpgCount(String ppgCountHex) {
        StringBuilder builder = new StringBuilder(ppgCountHex.length());
        ppgCountHex = doByteReverse(builder, ppgCountHex);
        return Integer.parseInt(ppgCountHex, RADIX);
    }

    private static long parseTimestamp(String timestampHex) {
        StringBuilder builder = new StringBuilder(timestampHex.length());
        timestampHex = doByteReverse(builder, timestampHex);
        // Example: "78563412" reverses to "12345678", which parses to 305419896.
        return Long.parseLong(timestampHex, RADIX);
    }

    private static long parseSysTick(String sysTickHex) {
        StringBuilder builder = new StringBuilder(sysTickHex.length());
        sysTickHex = doByteReverse(builder, sysTickHex);
        return Long.parseLong(sysTickHex, RADIX);
    }

    private static List<Integer> parsePpgValue(String ppgValueHex, int valueCount) {
        List<Integer> ppgList = new ArrayList<>(valueCount);
        StringBuilder builder = new StringBuilder(PPG_VALUE_LENGTH);
        // Each group of eight characters is one value. BigInteger accepts everything from 00000000
        // to ffffffff, where Integer.parseInt would throw above 7fffffff. intValue keeps the low
        // 32 bits, so "ffffffff" becomes -1.
        for (int i = 0; i < ppgValueHex.length(); i += PPG_VALUE_LENGTH) {
            String singleValue = ppgValueHex.substring(i, i + PPG_VALUE_LENGTH);
            // doByteReverse appends to this shared builder, which is why it is emptied after each
            // value; otherwise the next value would be parsed from the joined text.
            singleValue = doByteReverse(builder, singleValue);
            BigInteger bigInteger = new BigInteger(singleValue, RADIX);
            ppgList.add(bigInteger.intValue());
            // 清空builder
            builder.delete(0, builder.length());
        }
        return ppgList;
    }

    /*
     * 高版本的PPG数据适配旧版本报告：一个时间戳里包含15个点，分成3个时间戳，每个时间戳包含5个点
     * 后续两个时间戳依次在前一个时间戳基础上加200
     */
    private static List<PPGBasicPoint> composeBasicPoint(long sysTick, List<Integer> source) {
        // The source here always holds 15 values (120 characters / 8). That gives three points at
        // sysTick, sysTick + 200 and sysTick + 400; for index$ 5, 5 * 200 / 5 = 200.
        int size = source.size();
        List<PPGBasicPoint> basicPoints = new ArrayList<>(size / PPG_VALUE_COUNT);
        for (int index$ = 0; index$ < size; index$ += PPG_VALUE_COUNT) {
            PPGBasicPoint basicPoint = new PPGBasicPoint();
            basicPoint.setSysTick(sysTick + index$ * DELTA_PPG_SYSTICK / PPG_VALUE_COUNT);
            // subList returns a view backed by source, so the three points share one underlying
            // list.
            List<Integer> dataArray = source.subList(index$, index$ + PPG_VALUE_COUNT);
            basicPoint.setDataArray(dataArray);
            basicPoints.add(basicPoint);
        }
        return basicPoints;
    }

    private static String doByteReverse(StringBuilder builder, String source) {
        // Walks from the last byte pair to the first, so "a1b2c3" becomes "c3b2a1". With an odd
        // length the first character is dropped because the loop stops below 0. The result
        // includes whatever the builder already held, so callers pass an empty builder.
        int index$ = source.length() - 2;
        while (index$ >= 0) {
            String reserve = source.substring(index$, index$ + 2);
            builder.append(reserve);
            index$ -= 2;
        }
        return builder.toString();
    }
}
