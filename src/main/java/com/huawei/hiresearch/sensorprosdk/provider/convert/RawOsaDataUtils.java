/*
 * Parses byte buffers returned by the band into heart-rate, RRI and SpO2 records. Most parsers
 * walk packets that start with two HEADER bytes (the signed value of 0xAB) and a 2-byte payload
 * length, then decode typed records inside: type 5 carries RRI data and type 6 carries SpO2 data.
 * process sends each packet through getBasicRawData and returns both lists in a RawData.
 * filterOldAvgData, and filterAvgData by way of getSpo2RawDataBand, collect Spo2RawData through
 * setFilterSpo2Data after calling the Spo2FilterUtils singleton's init, pass the whole batch to
 * callSpo2App, and reduce each result to an average of its positive values. getOsaRriData and
 * getOsaSpo2RawData read fixed-size groups after a 32-byte prefix, and the two heart-rate methods
 * read 5-byte timestamp and value entries.
 */
package com.huawei.hiresearch.sensorprosdk.provider.convert;

import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.RRIRawFeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.RawData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterAvgData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2RawFeatureData;
import com.huawei.hiresearch.sensorprosdk.jni.Spo2FilterUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 原始数据解析
 */
public class RawOsaDataUtils {
    private static final String TAG = "RawOsaDataUtils";
    /**
     * Bytes in front of a packet's payload: two header bytes plus a 2-byte payload length. Packet
     * sizes add it to the stored length, and HEADERLENTH / 2 = 2 is the position of the length
     * field.
     */
    private static final int HEADERLENTH = 4;
    /**
     * Signed value of the header byte 0xAB, which the heart-rate parsers compare against directly.
     * Each packet must begin with two of these bytes.
     */
    private static final int HEADER = -85;

    /**
     * Walks the records of one packet (header included) and appends type 5 records to the RRI list
     * and type 6 records to the SpO2 list. Each record is a type byte, a 2-byte length, a 1-byte
     * count, then count SQI bytes, count 2-byte values and an 8-byte timestamp, so cnt = 10 takes
     * 4 + 10 + 20 + 8 = 42 bytes. A record of any other type advances only past its 4-byte header,
     * so the bytes after it are read as a new record.
     */
    private static void getBasicRawData(byte[] data, List<RRIRawFeatureData> rriRawFeatureDataList, List<Spo2RawFeatureData> spo2RawFeatureDataList) {

        int length = data.length;
        //跳过包头2字节和长度2字节
        int offset = HEADERLENTH;
        int type = -1;
        int cnt = 0;
        long timeStamp = 0;
        while (offset < length) {
            type = data[offset];
            offset += 1;
            int packLen = 0;
            packLen = ParaserUtil.byteArrayToInt2(offset, data);
            offset = offset + 2;
            // The count is a single unsigned byte here, so counts up to 255 are read.
            cnt = data[offset] & 0xFF;
            offset += 1;
            // The payload needs cnt * 3 + 8 bytes: one SQI byte and two value bytes per sample,
            // plus the timestamp. A record that would run past the packet ends parsing of the
            // whole packet, not just that record.
            if (cnt < 0 || offset + cnt * 3 + 8 > length) {
                break;
            }
            if (type == 5) {
                RRIRawFeatureData rriRawFeatureData = new RRIRawFeatureData();
                rriRawFeatureData.setCnt(cnt);
                int[] sqis = new int[cnt];
                int[] rris = new int[cnt];
                for (int i = 0; i < cnt; i++) {
                    sqis[i] = ParaserUtil.byte2Int(offset + i, data);
                }
                offset += cnt;
                for (int i = 0; i < cnt; i++) {
                    rris[i] = ParaserUtil.byteArrayToInt2(offset + 2 * i, data);
                }
                offset += cnt * 2;
                rriRawFeatureData.setRriDatas(rris);
                rriRawFeatureData.setSqiResults(sqis);
                timeStamp = ParaserUtil.hex_to_dec8(offset, data);
                offset += 8;
                rriRawFeatureData.setStartTimeStamp(timeStamp);
                rriRawFeatureDataList.add(rriRawFeatureData);
            } else if (type == 6) {
                Spo2RawFeatureData spo2RawFeatureData = new Spo2RawFeatureData();
                spo2RawFeatureData.setCnt(cnt);
                int[] sqis = new int[cnt];
                int[] data1s = new int[cnt];
                for (int i = 0; i < cnt; i++) {
                    sqis[i] = ParaserUtil.byte2Int(offset + i, data);
                }
                offset += cnt;
                for (int i = 0; i < cnt; i++) {
                    data1s[i] = ParaserUtil.byteArrayToInt2(offset + 2 * i, data);
                }
                offset += cnt * 2;
                spo2RawFeatureData.setSpo2SqiArray(sqis);
                spo2RawFeatureData.setSpo2DataArray(data1s);
                timeStamp = ParaserUtil.hex_to_dec8(offset, data);
                offset += 8;
                spo2RawFeatureData.setStartTimeStamp(timeStamp);
                spo2RawFeatureDataList.add(spo2RawFeatureData);
            }
        }
    }

    /**
     * 新缓存部分读取
     *
     * @param data 原始数组
     * @return 血氧均值缓存数据
     */
    public static List<Spo2FilterAvgData> filterAvgData(byte[] data) {
        List<Spo2FilterAvgData> spo2FilterAvgDataList = new ArrayList<>();
        // getSpo2RawDataBand returns null for null or short input, and the check below turns that
        // into an empty list. filterOldAvgData returns null in the same case.
        List<Spo2RawData> spo2RawDataList = getSpo2RawDataBand(data);
        if (spo2RawDataList != null && !spo2RawDataList.isEmpty()) {
            //传入RawSpo2数据, 返回过滤结果
            Spo2FilterData[] spo2FilterDataArray = Spo2FilterUtils.
                    getInstance().callSpo2App(spo2RawDataList.toArray(new Spo2RawData[spo2RawDataList.size()]));
            //缓存数据已计算完成，清除缓存数据
            spo2RawDataList.clear();
            if (spo2FilterDataArray != null) {
                for (Spo2FilterData spo2FilterData : spo2FilterDataArray) {
                    if (spo2FilterData != null) {
                        Spo2FilterAvgData data1 = new Spo2FilterAvgData();
                        data1.setSpo2DataLen(spo2FilterData.getSpo2DataLen());
                        data1.setStartTimeStamp(spo2FilterData.getStartTimeStamp());
                        // A result whose view data is null is left out of the list, even though
                        // its length and timestamp were already set.
                        if (spo2FilterData.getSpo2ViewData() != null) {
                            int spo2Temp = 0;
                            int spo2Cnt = 0;
                            for (int spo2Int : spo2FilterData.getSpo2ViewData()) {
                                if (spo2Int > 0) {
                                    spo2Temp += spo2Int;
                                    spo2Cnt++;
                                }
                            }
                            // Averages only the positive view values, using integer division. For
                            // example, [95, 0, 97, -1] gives 192 / 2 = 96, and if no value is
                            // positive the average is 0.
                            data1.setSpo2AVGViewData(spo2Cnt == 0 ? 0 : spo2Temp / spo2Cnt);
                            spo2FilterAvgDataList.add(data1);
                        }
                    }
                }
            }
        }
        return spo2FilterAvgDataList;
    }

    /**
     * 旧缓存获取与全读取
     *
     * @param data 原始缓存数据
     * @return 血氧均值缓存数据
     */
    public static List<Spo2FilterAvgData> filterOldAvgData(byte[] data) {
        if (data == null) {
            return null;
        }
        int length = data.length;
        if (length < HEADERLENTH) {
            return null;
        }
        // The first packet's payload length is at bytes 2 and 3. Each later length is read from
        // the header at the new offset, at the end of the loop.
        int packEveryLength = ParaserUtil.byteArrayToInt2(HEADERLENTH / 2, data);
        List<Spo2RawData> spo2RawDataList = new ArrayList<>();
        //血氧过滤算法初始化
        Spo2FilterUtils.getInstance().init();
        int offset = 0;
        while (offset < length) {
            // Stops when the declared payload plus its 4-byte header would run past the buffer.
            // For example, a length of 100 at offset 0 needs at least 104 bytes.
            if (packEveryLength < 0 || length < offset + packEveryLength + HEADERLENTH) {
                break;
            }
            packEveryLength += HEADERLENTH;
            byte[] oneData = new byte[packEveryLength];
            System.arraycopy(data, offset, oneData, 0, packEveryLength);
            // A packet that does not start with two HEADER bytes ends parsing. Records already
            // collected are still filtered.
            if (oneData[0] != HEADER || oneData[1] != HEADER) {
                break;
            }
            //普通缓存
            setFilterSpo2Data(oneData, spo2RawDataList);
            offset += packEveryLength;
            // The loop continues only when at least 5 bytes remain after the packet, so the next
            // length field at offset + 2 and offset + 3 lies inside the buffer.
            if (offset + HEADERLENTH >= length) {
                break;
            }
            packEveryLength = ParaserUtil.byteArrayToInt2(offset + HEADERLENTH / 2, data);
        }
        List<Spo2FilterAvgData> spo2FilterAvgDataList = new ArrayList<>();
        // The filter runs once over the records from every packet, in packet order.
        if (!spo2RawDataList.isEmpty()) {
            Spo2FilterData[] spo2FilterDataArray = Spo2FilterUtils.
                    getInstance().callSpo2App(spo2RawDataList.toArray(new Spo2RawData[spo2RawDataList.size()]));
            //缓存数据已计算完成，清除缓存数据
            spo2RawDataList.clear();
            if (spo2FilterDataArray != null) {
                for (Spo2FilterData spo2FilterData : spo2FilterDataArray) {
                    if (spo2FilterData != null) {
                        Spo2FilterAvgData data1 = new Spo2FilterAvgData();
                        data1.setSpo2DataLen(spo2FilterData.getSpo2DataLen());
                        data1.setStartTimeStamp(spo2FilterData.getStartTimeStamp());
                        if (spo2FilterData.getSpo2ViewData() != null) {
                            int spo2Temp = 0;
                            int spo2Cnt = 0;
                            for (int spo2Int : spo2FilterData.getSpo2ViewData()) {
                                if (spo2Int > 0) {
                                    spo2Temp += spo2Int;
                                    spo2Cnt++;
                                }
                            }
                            data1.setSpo2AVGViewData(spo2Cnt == 0 ? 0 : spo2Temp / spo2Cnt);
                            spo2FilterAvgDataList.add(data1);
                        }
                    }
                }
            }
        }
        return spo2FilterAvgDataList;
    }

    /**
     * Keeps only entries whose value is 1 to 254; getHrDataListCommon runs the same loop without
     * that filter. Each packet is two 0xAB bytes, a 2-byte payload length, then 5-byte entries
     * made of a 4-byte timestamp and a 1-byte unsigned heart rate. A 15-byte payload therefore
     * yields three entries.
     */
    public static List<HrData> getHrDataList(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        List<HrData> hrDatas = new ArrayList<>();
        /**
         * 数据协议
         *包头1        包头2     缓存总长度         时间戳             HR       时间戳             HR                 时间戳          HR ........
         *(1byte)     （1byte）    (2byte)         （4bytes）      (1byte)    （4bytes）    （1byte）           (4byte)        （1byte）
         *
         */
        int packageLen = 0;
        int offset = 0;

        int everyHrPackageLen = 5;
        while (offset < data.length) {
            // Parsing stops at the first position that does not start with two 0xAB bytes, and the
            // entries already read are returned.
            if (data[offset] != (byte) 0XAB || data[offset + 1] != (byte) 0XAB) {
                break;
            }
            packageLen = ParaserUtil.byteArrayToInt2(offset + 2, data);
            offset += 4;
            // A length that would run past the buffer ends parsing rather than reading part of a
            // packet.
            if (packageLen < 0 || offset + packageLen > data.length) {
                break;
            }
            byte[] hrDataByte = new byte[packageLen];
            System.arraycopy(data, offset, hrDataByte, 0, packageLen);
            int tempOffset = 0;
            while (tempOffset < packageLen) {
                HrData hrData = new HrData();
                hrData.setDataStamp(ParaserUtil.byteArrayToInt4(tempOffset, hrDataByte));
                hrData.setHrValue(ParaserUtil.byte2UnsignedInt(tempOffset + 4, hrDataByte));
                // The value is read unsigned, so it lies in 0 to 255; this check drops 0 and 255.
                if (hrData.getHrValue() < 255 && hrData.getHrValue() > 0) {
                    hrDatas.add(hrData);
                }
                tempOffset += everyHrPackageLen;
            }
            // The next packet header starts right after this payload.
            offset += packageLen;
        }
        return hrDatas;
    }

    /**
     * 心率数据解析（不过滤无效值）
     *
     * @param data 手环返回数据
     * @return 心率数据
     */
    public static List<HrData> getHrDataListCommon(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        List<HrData> hrDatas = new ArrayList<>();
        /**
         * 数据协议
         *包头1        包头2     缓存总长度         时间戳             HR       时间戳             HR                 时间戳          HR ........
         *(1byte)     （1byte）    (2byte)         （4bytes）      (1byte)    （4bytes）    （1byte）           (4byte)        （1byte）
         *
         */
        int packageLen = 0;
        int offset = 0;
        //所占字节数
        int everyHrPackageLen = 5;
        while (offset < data.length) {
            //包头校验
            if (data[offset] != (byte) 0XAB || data[offset + 1] != (byte) 0XAB) {
                break;
            }
            packageLen = ParaserUtil.byteArrayToInt2(offset + 2, data);
            offset += 4;
            if (packageLen < 0 || offset + packageLen > data.length) {
                break;
            }
            byte[] hrDataByte = new byte[packageLen];
            System.arraycopy(data, offset, hrDataByte, 0, packageLen);
            int tempOffset = 0;

            while (tempOffset < packageLen) {
                HrData hrData = new HrData();
                hrData.setDataStamp(ParaserUtil.byteArrayToInt4(tempOffset, hrDataByte));
                hrData.setHrValue(ParaserUtil.byte2UnsignedInt(tempOffset + 4, hrDataByte));
                // Every entry is kept, including the values 0 and 255.
                hrDatas.add(hrData);
                tempOffset += everyHrPackageLen;
            }
            offset += packageLen;
        }
        return hrDatas;
    }

    /**
     * Reads RRI groups that start after a 32-byte prefix. A buffer shorter than 32 bytes gives an
     * empty list, and any bytes after the last whole group are ignored.
     */
    public static List<RRIRawFeatureData> getOsaRriData(byte[] data1) {
        List<RRIRawFeatureData> rriRawFeatureDatas = new ArrayList<RRIRawFeatureData>();
        if (data1.length < 32) {
            return rriRawFeatureDatas;
        }
        //每组552字节（数量、sqi、rri和时间戳）
        int offset = 32;
        // A group is 552 bytes: a 4-byte count, 180 SQI bytes, 180 two-byte RRIs and an 8-byte
        // timestamp. The loop needs at least 552 bytes left.
        while (!(offset + 552 > data1.length)) {
            RRIRawFeatureData rriRawFeatureData = new RRIRawFeatureData();

            int cnt = ParaserUtil.byteArrayToInt4(offset, data1);
            rriRawFeatureData.setCnt(cnt);
            offset += 4;
            // A count outside 0 to 180 skips the rest of the group (552 - 4 = 548 bytes) without
            // adding a record.
            if (cnt < 0 || cnt > 180) {
                offset += 548;
                continue;
            }
            int[] sqis = new int[cnt];
            // All 180 slots are stepped over so the next field stays aligned, but only the first
            // cnt values are stored. With cnt = 3, sqis holds 3 values and offset still moves 180
            // bytes.
            for (int i = 0; i < 180; i++) {
                if (i < cnt) {
                    sqis[i] = ParaserUtil.byte2Int(offset, data1);
                }
                offset++;
            }
            rriRawFeatureData.setSqiResults(sqis);
            int[] rris = new int[cnt];
            // The same rule applies to the RRI slots: offset always moves 360 bytes, and only cnt
            // values are stored.
            for (int i = 0; i < 180; i++) {
                if (i < cnt) {
                    rris[i] = ParaserUtil.byteArrayToInt2(offset, data1);
                }
                offset += 2;
            }
            rriRawFeatureData.setRriDatas(rris);
            long timeStamp = ParaserUtil.hex_to_dec8(offset, data1);
            rriRawFeatureData.setStartTimeStamp(timeStamp);
            offset += 8;
            // A group with a timestamp of zero or below is dropped. Offset has already moved to
            // the next group either way.
            if (timeStamp > 0) {
                rriRawFeatureDatas.add(rriRawFeatureData);
            }
        }
        return rriRawFeatureDatas;
    }

    /**
     * Reads SpO2 groups of 192 bytes after the same 32-byte prefix: a 4-byte count, 60 SQI bytes,
     * 60 two-byte values and an 8-byte timestamp (4 + 60 + 120 + 8 = 192).
     */
    public static List<Spo2RawFeatureData> getOsaSpo2RawData(byte[] data1) {
        List<Spo2RawFeatureData> spo2RawFeatureDatas = new ArrayList<>();
        if (data1.length < 32) {
            return spo2RawFeatureDatas;
        }
        //每组192字节（数量、sqi、血氧数据和时间戳）
        int offset = 32;
        while (!(offset + 192 > data1.length)) {
            Spo2RawFeatureData spo2RawFeatureData = new Spo2RawFeatureData();
            int cnt = ParaserUtil.byteArrayToInt4(offset, data1);
            spo2RawFeatureData.setCnt(cnt);
            offset += 4;
            // Unlike getOsaRriData, both arrays always hold all 60 slots, whatever cnt says.
            int[] spo2SqiArray = new int[60];
            for (int i = 0; i < 60; i++) {
                spo2SqiArray[i] = ParaserUtil.byte2Int(offset, data1);
                offset++;
            }
            spo2RawFeatureData.setSpo2SqiArray(spo2SqiArray);
            int[] spo2DataArray = new int[60];
            for (int i = 0; i < 60; i++) {
                spo2DataArray[i] = ParaserUtil.byteArrayToInt2(offset, data1);
                offset += 2;
            }
            spo2RawFeatureData.setSpo2DataArray(spo2DataArray);
            long timeStamp = ParaserUtil.hex_to_dec8(offset, data1);
            spo2RawFeatureData.setStartTimeStamp(timeStamp);
            offset += 8;
            // A group is kept only when its timestamp is positive and cnt is at most 60.
            if (timeStamp > 0 && cnt <= 60) {
                spo2RawFeatureDatas.add(spo2RawFeatureData);
            }
        }
        return spo2RawFeatureDatas;
    }

    /**
     * Works like getBasicRawData, with three differences. The count is a 4-byte field, so the
     * record header is 7 bytes. Only type 6 records are kept, as Spo2RawData. Type 5 records are
     * skipped as fixed-size blocks, and any other type advances only past its 7-byte header.
     */
    private static void setFilterSpo2Data(byte[] data1, List<Spo2RawData> dataList) {
        int length = data1.length;
        //跳过包头2字节和长度2字节
        int offset = HEADERLENTH;
        int type = -1;
        int cnt = 0;
        long timeStamp = 0;
        while (offset < length) {
            type = data1[offset];
            offset += 1;
            int packLen = 0;
            packLen = ParaserUtil.byteArrayToInt2(offset, data1);
            offset = offset + 2;
            cnt = ParaserUtil.byteArrayToInt4(offset, data1);
            offset = offset + 4;
            // The product is computed as a long so that a very large 4-byte count cannot overflow
            // and pass the bound. Once the check passes, cnt * 3 fits in an int, so the array
            // sizes and offset steps below stay in range. Type 5 records must also pass this bound
            // before they are skipped.
            if (cnt < 0 || offset + (long) cnt * 3 + 8 > length) {
                break;
            }
            if (type == 6) {
                Spo2RawData spo2RawData = new Spo2RawData();
                spo2RawData.setSpo2DataLen(cnt);
                int[] sqis = new int[cnt];
                int[] data1s = new int[cnt];
                for (int i = 0; i < cnt; i++) {
                    sqis[i] = ParaserUtil.byte2Int(offset + i, data1);
                }
                spo2RawData.setSqiData(sqis);
                offset += cnt;
                for (int i = 0; i < cnt; i++) {
                    data1s[i] = ParaserUtil.byteArrayToInt2(offset + 2 * i, data1);
                }
                offset += cnt * 2;
                spo2RawData.setSpo2Data(data1s);
                timeStamp = ParaserUtil.hex_to_dec8(offset, data1);
                spo2RawData.setStartTimeStamp(timeStamp);
                offset += 8;
                dataList.add(spo2RawData);
            } else if (type == 5) {
                //RRI数据块整体跳过（含已读的7字节共555字节）
                offset += 548;
            }
        }
    }

    /**
     * Splits the buffer into 1000-byte blocks, each starting with two HEADER bytes, and parses
     * every block whole with setFilterSpo2Data. The length field inside each block is not used
     * here. Returns null for null input or input shorter than 4 bytes.
     */
    public static List<Spo2RawData> getSpo2RawDataBand(byte[] data) {
        if (data == null) {
            return null;
        }
        int length = data.length;
        if (length < HEADERLENTH) {
            return null;
        }
        List<Spo2RawData> spo2RawDataList = new ArrayList<>();
        //血氧过滤算法初始化
        Spo2FilterUtils.getInstance().init();

        //每次读取的缓存长度
        int everyReadLength = 1000;
        int offset = 0;
        while (offset < length) {
            // A trailing piece shorter than 1000 bytes is ignored.
            if (length < offset + everyReadLength) {
                break;
            }
            byte[] oneData = new byte[everyReadLength];
            System.arraycopy(data, offset, oneData, 0, everyReadLength);
            if (oneData[0] != HEADER || oneData[1] != HEADER) {
                break;
            }
            setFilterSpo2Data(oneData, spo2RawDataList);
            // Example: a 2000-byte buffer parses the blocks at 0 and 1000; after the second block,
            // 1000 + 1000 + 4 >= 2000 ends the loop.
            if (offset + everyReadLength + HEADERLENTH >= length) {
                break;
            }
            offset += everyReadLength;
        }
        return spo2RawDataList;
    }

    /**
     * Splits the buffer into packets of variable length exactly as filterOldAvgData does, but
     * decodes each one with getBasicRawData. Returns both record lists unfiltered in a RawData,
     * even when they are empty, and returns null for null input or input shorter than 4 bytes.
     */
    public static RawData process(byte[] data) {
        if (data == null) {
            return null;
        }
        int length = data.length;
        if (length < HEADERLENTH) {
            return null;
        }
        int packEveryLength = ParaserUtil.byteArrayToInt2(HEADERLENTH / 2, data);

        List<RRIRawFeatureData> rriRawFeatureDataList = new ArrayList<>();
        List<Spo2RawFeatureData> spo2RawFeatureDataList = new ArrayList<>();
        int offset = 0;

        while (offset < length) {
            if (packEveryLength < 0 || length < offset + packEveryLength + HEADERLENTH) {
                break;
            }
            packEveryLength += HEADERLENTH;
            byte[] oneData = new byte[packEveryLength];
            System.arraycopy(data, offset, oneData, 0, packEveryLength);
            if (oneData[0] != HEADER || oneData[1] != HEADER) {
                break;
            }
            //普通缓存
            getBasicRawData(oneData, rriRawFeatureDataList, spo2RawFeatureDataList);
            offset += packEveryLength;
            if (offset + HEADERLENTH >= length) {
                break;
            }
            packEveryLength = ParaserUtil.byteArrayToInt2(offset + HEADERLENTH / 2, data);
        }
        //普通数据读取
        RawData rawData = new RawData();
        rawData.setRriRawFeatureDataList(rriRawFeatureDataList);
        rawData.setSpo2RawFeatureDataList(spo2RawFeatureDataList);
        return rawData;
    }
}
