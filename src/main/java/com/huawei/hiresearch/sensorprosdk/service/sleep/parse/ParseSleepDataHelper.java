/*
 * Decodes a binary sleep-detail file into a SleepAlgDetailData holding per-sequence statistics and
 * minute-by-minute status strings. parse rejects input under 32 bytes, then parseDataHead skips
 * the 32-byte file header and walks a chain of sequences, each made of a 32-byte header, a summary
 * block and a detail block, checking every length against the remaining bytes before use.
 * parseDataHeadInfo reads each header. parseSummaryData turns the summary into text, with TLV
 * summaries flattened to JSON through processTlv and the HiHealth field dictionary, and
 * parseDetailData turns the detail block into a status string. addSampleDetail then appends both
 * to lists on the shared result object, and parsing stops at the first malformed sequence, keeping
 * whatever was already added.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse;

import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictField;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv.Tlv;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv.TlvException;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv.TlvFather;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.tlv.TlvUtils;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils.HiJsonUtil;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.SleepAlgDetailData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgSampleData;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep.SleepAlgStatisticData;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析代理类
 */
public class ParseSleepDataHelper {
    private static final String TAG = "ParseSleepDataHelper";

    /**
     * 深睡状态
     */
    private static final int DETAIL_DATA_STATUS_DEEP = 3;

    /**
     * 浅睡状态
     */
    private static final int DETAIL_DATA_STATUS_SHALLOW = 1;

    /**
     * 醒来状态
     */
    private static final int DETAIL_DATA_STATUS_WAKE = 4;

    /**
     * 午睡状态
     */
    private static final int DETAIL_DATA_STATUS_NOON = 5;

    /**
     * 梦觉状态
     */
    private static final int DETAIL_DATA_STATUS_DREAM = 2;

    private static final int INDEX_0 = 0;

    private static final int INDEX_2 = 2;

    private static final int INDEX_4 = 4;

    private static final int INDEX_6 = 6;

    private static final int INDEX_8 = 8;

    private static final int INDEX_10 = 10;

    private static final int HEX = 16;

    /**
     * Hex characters per detail record: 8 bytes become 16 hex digits, so this reuses HEX.
     */
    private static final int SLEEP_STATUS_LENGTH = HEX;

    private static final int SECONDS_OF_MINUTE = 60;

    private static final int MINUTE_OF_DAY = 24 * 60;

    /**
     * Status codes accepted in a detail record; parseDetailData logs and skips any other nonzero
     * code. All are single digits, so each appended minute adds exactly one character to the
     * status string.
     */
    private static final Set<Integer> STATUS_TO_TYPE_MAP = new HashSet<>(Arrays.asList(DETAIL_DATA_STATUS_SHALLOW,
            DETAIL_DATA_STATUS_DREAM, DETAIL_DATA_STATUS_DEEP, DETAIL_DATA_STATUS_WAKE, DETAIL_DATA_STATUS_NOON));

    /**
     * Byte size of one detail record; its hex form is SLEEP_STATUS_LENGTH characters long.
     */
    public static final int SLEEP_STATUS_BYTE_LENGTH = 8;

    /**
     * 解析睡眠明细数据，前32字节为文件头
     *
     * @param data 原始数据
     * @see SleepAlgDetailData
     */
    public static SleepAlgDetailData parse(byte[] data) {
        // An empty object rather than null comes back when the header can't be read, so callers
        // get a result on both paths.
        SleepAlgDetailData detailData = new SleepAlgDetailData();
        if (data.length < 32) {
            LogUtils.warn(TAG, "Unable to read header data");
            return detailData;
        }

        parseDataHead(data, detailData);
        return detailData;
    }

    /**
     * 跳过32字节文件头，依次解析SampleSequenceData序列
     *
     * @param bytes 原始数据
     * @param result 解析结果
     */
    private static void parseDataHead(byte[] bytes, SleepAlgDetailData result) {
        // The first 32 bytes are the file header and are not read; sequences start right after
        // them.
        int offset = 32;
        while (offset < bytes.length) {
            // Stops rather than throws when fewer than 32 bytes remain for a header; sequences
            // already parsed stay in result.
            if (bytes.length - offset < 32) {
                LogUtils.warn(TAG, "Sequence header exceeds data length: " + offset);
                return;
            }

            // 每个序列头长32字节
            byte[] buf = new byte[32];
            System.arraycopy(bytes, offset, buf, 0, 32);
            SampleSequenceData dataHead = parseDataHeadInfo(buf, 32);
            if (dataHead == null) {
                LogUtils.warn(TAG, "sequenceData is null");
                return;
            }

            offset += 32;
            // The summary must fit in the bytes left after the header; a negative or oversized
            // length ends parsing before arraycopy could throw.
            if (dataHead.getSummaryLength() < 0 || dataHead.getSummaryLength() > bytes.length - offset) {
                LogUtils.warn(TAG, "Summary length exceeds data length: " + dataHead.getSummaryLength());
                return;
            }

            parseSummaryData(dataHead, bytes, offset);
            offset += dataHead.getSummaryLength();
            // A negative detail length can arrive here because parseRawDataLength passes
            // nonpositive values through unchanged; this check rejects it. Zero passes and yields
            // an empty status string.
            if (dataHead.getDetailDataLength() < 0 || dataHead.getDetailDataLength() > bytes.length - offset) {
                LogUtils.warn(TAG, "Detail length exceeds data length: " + dataHead.getDetailDataLength());
                return;
            }

            String status = parseDetailData(dataHead.getDetailDataLength(), bytes, offset);
            addSampleDetail(status, dataHead, result);
            // Example: a sequence at offset 32 with summary length 20 and detail length 16 has its
            // header at 32..63, summary at 64..83 and detail at 84..99, so the next header is read
            // at 100.
            offset += dataHead.getDetailDataLength();
            LogUtils.info(TAG, "start parsing next status " + status);
        }

        LogUtils.warn(TAG, "Profile data length mismatch: " + offset);
    }

    /**
     * parse data head to SampleSequenceData object.
     *
     * @param bytes 原始数据
     * @param length 数量
     * @return the parsed SampleSequenceData object.
     */
    private static SampleSequenceData parseDataHeadInfo(byte[] bytes, int length) {
        SampleSequenceData dataHead = null;

        if (!isValid(bytes, length)) {
            return dataHead;
        }

        dataHead = new SampleSequenceData();
        LogUtils.info(TAG, "sequence dataHead:" + Arrays.toString(bytes));
        // Header layout: bytes 0–3 start time, 4–7 end time, 8 summary flag, 9 summary format,
        // 10–11 summary length; each field is turned into hex text and then into a number.
        int pos = 0;
        dataHead.setStartTime(CommonUtil.parseIntByRadix(byteToString(bytes, pos, pos + 4)));
        pos += 4;
        dataHead.setEndTime(CommonUtil.parseIntByRadix(byteToString(bytes, pos, pos + 4)));
        pos += 4;
        dataHead.setSummaryFlag(CommonUtil.parseIntByRadix(byteToString(bytes, pos, pos + 1)));
        pos += 1;
        dataHead.setSummaryFormat(CommonUtil.parseIntByRadix(byteToString(bytes, pos, pos + 1)));
        pos += 1;
        dataHead.setSummaryLength(CommonUtil.parseIntByRadix(byteToString(bytes, pos, pos + 2)));
        pos += 2;
        // Bytes 12–15 hold the detail length; header bytes 16–31 are not read.
        dataHead.setDetailDataLength(parseRawDataLength(byteToString(bytes, pos, pos + 4)));
        LogUtils.info(TAG, "parseDataHeadInfo: " + dataHead);

        return dataHead;
    }

    /**
     * 解析序列的摘要数据
     *
     * @param dataHead 序列头
     * @param bytes 原始数据
     * @param offset 摘要数据起始位置
     */
    private static void parseSummaryData(SampleSequenceData dataHead, byte[] bytes, int offset) {
        if (dataHead == null) {
            return;
        }

        // Only flag 1 means a summary is present; otherwise summaryData stays unset and
        // addSampleDetail drops this sequence.
        if (dataHead.getSummaryFlag() != 1) {
            LogUtils.warn(TAG, "parseSummaryData getSummaryFlag " + dataHead.getSummaryFlag());
            return;
        }

        String summaryData;
        byte[] buf3 = new byte[dataHead.getSummaryLength()];
        System.arraycopy(bytes, offset, buf3, 0, dataHead.getSummaryLength());
        // The summary is converted to hex text first, because every format below works on the hex
        // form.
        String summaryDataString = byteToString(buf3, 0, buf3.length);
        LogUtils.info(TAG, "parseSummaryData format:" + dataHead.getSummaryFormat() + ",summaryDataString:");
        // Format 1 decodes the hex back to text, format 2 is a TLV tree flattened to JSON, and
        // format 3 keeps the hex text itself; any other format leaves summaryData unset.
        if (dataHead.getSummaryFormat() == 1) {
            summaryData = HEXUtils.hexToString(summaryDataString);
            dataHead.setSummaryData(summaryData);
        } else if (dataHead.getSummaryFormat() == 2) {
            summaryData = processTlv(summaryDataString);
            dataHead.setSummaryData(summaryData);
        } else if (dataHead.getSummaryFormat() == 3) {
            summaryData = summaryDataString;
            dataHead.setSummaryData(summaryData);
        } else {
            LogUtils.warn(TAG, "parseSummaryData format exception");
        }

        LogUtils.warn(TAG, "parseSummaryData summaryData: ");
    }

    private static String parseDetailData(int rawDataLength, byte[] bytes, int offset) {
        if (rawDataLength <= 0) {
            LogUtils.warn(TAG, "parseDetailData detailLength is 0 or Less than 0");
            return "";
        }

        byte[] buf = new byte[0];
        // A failed allocation is caught, so the method returns an empty status instead of
        // crashing; parseRawDataLength already caps lengths at 50 MiB.
        try {
            buf = new byte[rawDataLength];
        } catch (OutOfMemoryError e) {
            LogUtils.error(TAG, "parseDetailData OutOfMemoryError detailLength:" + rawDataLength);
            return "";
        }
        System.arraycopy(bytes, offset, buf, 0, rawDataLength);

        LogUtils.info(TAG, "parseDetailData");
        String dataString = byteToString(buf, 0, buf.length);
        LogUtils.info(TAG, "parseDetailData dataString: ");

        // Hands the hex form to the String overload, which expands records into per-minute
        // statuses.
        return parseDetailData(dataString);
    }

    private static void addSampleDetail(String status, SampleSequenceData dataHead, SleepAlgDetailData detailData) {
        SleepAlgStatisticData statisticData = new SleepAlgStatisticData();
        // Header times are multiplied by 1000, turning seconds into milliseconds; for example,
        // 3600 becomes 3600000.
        statisticData.setFallAsleepTime(dataHead.getStartTime() * 1000L);
        statisticData.setWakeUpTime(dataHead.getEndTime() * 1000L);

        // Without a summary, neither a statistic nor a sample is added for this sequence.
        if (dataHead.getSummaryData() == null) {
            LogUtils.error(TAG, "addSampleDetail summaryData is null");
            return;
        }

        try {
            // Any JSON failure, including the empty string that processTlv returns on error or a
            // missing validData key, discards the whole sequence.
            JSONObject jsonObject = new JSONObject(dataHead.getSummaryData());
            double validData = jsonObject.getDouble("validData");
            statisticData.setValidData(validData);
            // A validData of -1 marks the summary as unusable: only validData is stored and the
            // four other fields are not read.
            if (validData != -1) {
                statisticData.setSleepScore(jsonObject.getInt("sleepScore"));
                statisticData.setDeepSleepPartCnt(jsonObject.getInt("deepPart"));
                statisticData.setSnoreFreq(jsonObject.getInt("snoreFreq"));
                statisticData.setSleepEfficiency(jsonObject.getInt("sleepEfficiency"));
            }
        } catch (JSONException jsonException) {
            LogUtils.error(TAG, "addSampleDetail metadata jsonException e " + jsonException);
            return;
        }

        // The getter may return null for the first sequence, so a list is created and set back;
        // later sequences append to the same list.
        List<SleepAlgStatisticData> statisticDataArray = detailData.getSleepAlgStatisticDataArray();
        if (statisticDataArray == null) {
            statisticDataArray = new ArrayList<>();
        }

        statisticDataArray.add(statisticData);
        detailData.setSleepAlgStatisticDataArray(statisticDataArray);

        // The statistic stays even when the detail block produced no statuses; only the sample
        // entry is skipped.
        if (TextUtils.isEmpty(status)) {
            LogUtils.error(TAG, "addSampleDetail status isEmpty");
            return;
        }

        SleepAlgSampleData sampleData = new SleepAlgSampleData();
        sampleData.setStartTime(dataHead.getStartTime() * 1000L);
        sampleData.setEndTime(dataHead.getEndTime() * 1000L);
        sampleData.setStatus(status);

        List<SleepAlgSampleData> sampleDataArray = detailData.getSleepAlgSampleDataArray();
        if (sampleDataArray == null) {
            sampleDataArray = new ArrayList<>();
        }

        sampleDataArray.add(sampleData);
        detailData.setSleepAlgSampleDataArray(sampleDataArray);

        LogUtils.error(TAG, "addSampleDetail end");
    }

    /**
     * Walks two levels of the TLV tree: the children of each top-level entry carry the Tlv lists.
     * An entry without a nested list ends the walk, and its later siblings are not processed.
     */
    private static void createSequenceSummaryFieldsData(List<TlvFather> tlvFatherList,
                                                        HashMap<String, Object> fieldMap) {
        if (tlvFatherList != null) {
            for (TlvFather tlvTypeFather : tlvFatherList) {
                List<TlvFather> tlvFatherList1 = tlvTypeFather.getTlvFatherList();
                if (tlvFatherList1 == null) {
                    return;
                } else {
                    processSequenceSummaryFieldData(tlvFatherList1, fieldMap);
                }
            }
        } else {
            return;
        }
    }

    /**
     * A null Tlv list ends the loop, and the remaining entries are not processed.
     */
    private static void processSequenceSummaryFieldData(List<TlvFather> tlvFatherList, HashMap<String, Object> fieldMap) {
        for (TlvFather tlvTypeFather : tlvFatherList) {
            List<Tlv> headList = tlvTypeFather.getTlvList();
            if (headList == null) {
                return;
            } else {
                LogUtils.info(TAG, "processSequenceSummaryFieldData headList.size:" + headList.size());
                processSequenceSummaryFieldValue(headList, fieldMap);
            }
        }
    }

    /**
     * Tags form key/format/value groups read in order: tag 3 sets the current key name, tag 4 sets
     * the value format, and tag 5 stores a value using the key and format seen last. Key and
     * format carry over to later tag-5 entries in the same list and start fresh (null key, format
     * 0) for each new list.
     */
    private static void processSequenceSummaryFieldValue(List<Tlv> tlvList, HashMap<String, Object> fieldMap) {
        String tempKey = null;
        int keyValueFormat = 0;
        for (Tlv tlvType : tlvList) {
            int getTag = CommonUtil.parseIntByRadix(tlvType.getTag());
            String getValue = tlvType.getValue();
            LogUtils.info(TAG, "processSequenceSummaryFieldValue data-getTag:" + getTag + "data-getValue:"
                    + getValue);

            switch (getTag) {
                case 3:
                    int keyFromDevice = CommonUtil.parseIntByRadix(getValue);

                    // Device keys missing from the dictionary map to the empty string, so their
                    // values share that key and later ones overwrite earlier ones.
                    tempKey = getKeyStrFromHiHealth(keyFromDevice);

                    LogUtils.info(TAG, "parseSequenceSummaryKeyTlv: keyFromDevice " + keyFromDevice);
                    break;
                case 4:
                    keyValueFormat = CommonUtil.parseIntByRadix(getValue);

                    LogUtils.info(TAG, "parseSequenceSummaryKeyTlv value format:" + tempKey);
                    break;
                case 5:
                    addValue(keyValueFormat, tempKey, getValue, fieldMap);
                    break;
                default:
                    LogUtils.info(TAG, "no recognize getTag:" + getTag + "data-getValue:" + getValue);
                    break;
            }
        }
    }

    /**
     * Formats 1, 2 and 4 are stored as int, 3 as long, 5 as text decoded from hex, and 6 as a
     * double built from the long's raw IEEE-754 bits (bits 0x3FF0000000000000 give 1.0). Any other
     * format keeps the hex string unchanged.
     */
    private static void addValue(int format, String key, String getValue, HashMap<String, Object> fieldMap) {
        if (format == 1 || format == 2 || format == 4) {
            fieldMap.put(key, CommonUtil.parseIntByRadix(getValue));
        } else if (format == 3) {
            fieldMap.put(key, CommonUtil.parseLongByRadix(getValue));
        } else if (format == 5) {
            fieldMap.put(key, HEXUtils.hexToString(getValue));
        } else if (format == 6) {
            double doublevalue = Double.longBitsToDouble(CommonUtil.parseLongByRadix(getValue));

            fieldMap.put(key, doublevalue);
        } else {
            LogUtils.info(TAG, "parseSequenceSummaryKeyTlv value array");
            fieldMap.put(key, getValue);
        }
    }

    /**
     * Nonpositive values are logged but returned unchanged for parseDataHead to reject. Values
     * above 52428800 bytes (50 MiB) become 0, so that detail block is parsed as empty.
     */
    private static int parseRawDataLength(String rawDataLengthString) {
        int rawDataLength = CommonUtil.parseIntByRadix(rawDataLengthString);
        if (rawDataLength >= Integer.MAX_VALUE || rawDataLength <= 0) {
            LogUtils.warn(TAG, "rawDataLength is invalid:");
        } else if (rawDataLength > 52428800) {
            // 超过50MB视为异常长度
            LogUtils.warn(TAG, "rawDataLength is too large:0");
            rawDataLength = 0;
        } else {
            return rawDataLength;
        }

        return rawDataLength;
    }

    private static String processTlv(String dataString) {
        String result = "";
        TlvUtils tlvUtils = new TlvUtils();
        TlvFather tlvFather = null;
        try {
            // A TlvException is only logged; tlvFather then stays null and the method returns the
            // empty string.
            tlvFather = tlvUtils.builderTlvList(dataString);
        } catch (TlvException e) {
            LogUtils.error(TAG, "parseSummaryData TlvException");
        }

        if (tlvFather == null) {
            LogUtils.warn(TAG, "parseSummaryData tlv tlvFather is null");
            return result;
        }

        List<TlvFather> metaDataTlvs = tlvFather.getTlvFatherList();
        if (metaDataTlvs == null) {
            LogUtils.warn(TAG, "parseSummaryData tlv metaDataTlvs is null");
            return result;
        }

        HashMap<String, Object> needField = new HashMap<>(0);
        createSequenceSummaryFieldsData(metaDataTlvs, needField);
        // HiJsonUtil serializes the map into the JSON text that addSampleDetail later reads with
        // JSONObject.
        result = HiJsonUtil.toJson(needField);

        LogUtils.info(TAG, "processTlv tlv data:");
        return result;
    }

    /**
     * Returns the hex form of bytes[start, end), two characters per byte. Any out-of-range bound
     * gives the empty string instead of an exception.
     */
    private static String byteToString(byte[] bytes, int start, int end) {
        if (bytes == null || start > end) {
            LogUtils.warn(TAG, "byteToString bytes is null");
            return "";
        }
        if (start < 0) {
            LogUtils.warn(TAG, "Start less than zero");
            return "";
        }
        if (end > bytes.length) {
            LogUtils.warn(TAG, "End is too large");
            return "";
        }

        int length = end - start;
        try {
            byte[] oBuf = new byte[length];
            System.arraycopy(bytes, start, oBuf, 0, length);
            return HEXUtils.byteToHex(oBuf);
        } catch (OutOfMemoryError e) {
            LogUtils.error(TAG, "byteToString OutOfMemoryError Length:" + length);
            return "";
        }
    }

    private static String parseDetailData(String considerData) {
        StringBuilder dataListBuilder = new StringBuilder();
        // Steps through 16-character (8-byte) records, and a trailing partial record is ignored.
        // Each record adds one status digit per whole minute, giving a minute-resolution timeline.
        // Example: "3C00000003000000" has a duration of 60 s and status 3, so it appends a single
        // "3".
        for (int i = 0; i + SLEEP_STATUS_LENGTH <= considerData.length(); i += SLEEP_STATUS_LENGTH) {
            String sleepStatusStr = considerData.substring(i, i + SLEEP_STATUS_LENGTH);
            int status = appendStatus(sleepStatusStr);
            int duration = getDurationValue(sleepStatusStr);
            LogUtils.info(TAG, "sleepStatusStr is " + sleepStatusStr + ", duration is " + duration + ", status "
                    + status);
            if (status == 0) {
                LogUtils.warn(TAG, "index is " + i + ", status is 0");
                continue;
            }

            if (!STATUS_TO_TYPE_MAP.contains(status)) {
                LogUtils.warn(TAG, "index is " + i + ", status is error: " + status);
                continue;
            }

            // Integer division drops partial minutes: 90 seconds gives 1 minute, and anything
            // under 60 seconds adds nothing. Records longer than 1440 minutes are logged and add
            // nothing.
            int statusMint = duration / SECONDS_OF_MINUTE;
            if (statusMint > MINUTE_OF_DAY) {
                LogUtils.warn(TAG, "index is " + i + ", one day hours over 24, minute:" + duration);
            } else {
                for (int j = 0; j < statusMint; j++) {
                    dataListBuilder.append(status);
                }
            }
        }

        return dataListBuilder.toString();
    }

    private static String getKeyStrFromHiHealth(final int keyFromDevice) {
        // Field names come from the singleton HiHealthDictManager, obtained with the application
        // context.
        HiHealthDictField healthDictField =
                HiHealthDictManager.getInstance(SensorApplication.getContext()).
                        getHealthDictFieldByType(keyFromDevice);
        if (healthDictField == null) {
            LogUtils.info(TAG, "getKeyStrFromHiHealth dictField is null");
            return "";
        }

        return healthDictField.getName();
    }

    private static boolean isValid(byte[] bytes, int length) {
        // The buffer must be non-null and exactly the expected length; parseDataHeadInfo returns
        // null otherwise.
        if (bytes == null || bytes.length != length) {
            LogUtils.warn(TAG, "bytes is error argument");
            return false;
        }

        return true;
    }

    private static int appendStatus(String sleepStatusStr) {
        // The status is the record's fifth byte, hex characters 8–9, read as base 16.
        String statusStr = sleepStatusStr.substring(INDEX_8, INDEX_10);
        LogUtils.info(TAG, "statusStr is " + statusStr);
        return Integer.parseInt(statusStr, HEX);
    }

    private static int getDurationValue(String sleepStatusStr) {
        // Reverses the order of the first four bytes so they read little-endian: a record starting
        // "3C000000" gives "0000003C", which is 60 seconds.
        String durationStr = sleepStatusStr.substring(INDEX_6, INDEX_8)
                + sleepStatusStr.substring(INDEX_4, INDEX_6)
                + sleepStatusStr.substring(INDEX_2, INDEX_4) + sleepStatusStr.substring(INDEX_0, INDEX_2);
        LogUtils.info(TAG, "durationStr is " + durationStr);
        return Integer.parseInt(durationStr, HEX);
    }
}
