/*
 * Decodes binary packets from a connected wearable into a FeatureData object. The two public entry
 * points skip a short header and then walk a run of tag-length-value entries. Each entry's payload
 * goes to a private decoder chosen by its tag, and the result is stored through a FeatureData
 * setter, so a later entry with the same tag replaces an earlier one. unPackageAllData also
 * decodes acceleration, PPG and gyroscope entries into one SensorData that it attaches at the end,
 * and it reads magnetometer samples as 16-bit integers where unPackageData reads them as floats.
 * The acceleration and PPG decoders run their own inner tag-length loops, while the other decoders
 * read fixed offsets through ParaserUtil.
 */
package com.huawei.hiresearch.sensorprosdk.service.custom;

import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.ContinuousTemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.GaitPostureData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.GaitPostureDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.PostureData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.RunPostureData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.RunPostureDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.WalkPostureData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.WalkPostureDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.GyroData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.GyroDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.MagData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.MagDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.MagIntData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.PPGDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.SensorData;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;

import java.util.ArrayList;

/**
 * Holds only static decoders and constants, so nothing carries over between calls and each call
 * builds fresh result objects.
 */
public class CustomPackageUtils {
    private static final String TAG = "CustomPackageUtils";

    /**
     * Width of the leading timestamp in the payloads that start with one; the decoders read it at
     * the start of the payload or sub-entry and then move past it by this amount.
     */
    private static final int TIMESTAMP_LENGTH_8 = 8;

    private static final int BYTE_LENGTH_2 = 2;

    private static final int BYTE_LENGTH_4 = 4;

    private static final int BYTE_LENGTH_6 = 6;

    private static final int BYTE_LENGTH_8 = 8;

    private static final int BYTE_LENGTH_12 = 12;

    private static final int BYTE_LENGTH_16 = 16;

    /**
     * Offset of the first entry in a packet without the 0x5A marker; procEcgInfo reuses the same
     * value as the offset of the lead field that follows its 8-byte timestamp.
     */
    private static final int HEADER = 8;

    /**
     * Samples per ECG set; each sample takes 4 bytes, so one set spans 200 bytes after the 12-byte
     * prefix.
     */
    private static final int oneSetEcgLength = 50;

    /**
     * Reads a fixed 50-byte layout: a 4-byte time at offset 0, four one-byte motion states at
     * offsets 4 to 7, fourteen 2-byte RR values at offsets 8 to 35 and fourteen one-byte quality
     * values at offsets 36 to 49. The three loops share one index that carries the position from
     * each loop into the next, so they must run in this order.
     */
    private static RRIData procRRIData(byte[] rriData) {
        int index = BYTE_LENGTH_4;
        int cnt = BYTE_LENGTH_4;
        int[] rriMovementState = new int[cnt];
        int[] rriValue = new int[14];
        int[] sqiValue = new int[14];
        RRIData rriValueArray = new RRIData();
        rriValueArray.setRriTime(ParaserUtil.byteArrayToInt4(0, rriData));
        for (int i = 0; i < cnt; ++i) {
            rriMovementState[i] = ParaserUtil.byte2UnsignedInt(index, rriData);
            index += 1;
        }
        rriValueArray.setRriMotionState(rriMovementState);
        for (int i = 0; i < 14; ++i) {
            rriValue[i] = ParaserUtil.byteArrayToInt2(index, rriData);
            index += BYTE_LENGTH_2;
        }
        rriValueArray.setRriValue(rriValue);

        for (int i = 0; i < 14; ++i) {
            sqiValue[i] = ParaserUtil.byte2UnsignedInt(index, rriData);
            index += 1;
        }
        rriValueArray.setSqiValue(sqiValue);
        return rriValueArray;
    }

    /**
     * Called only for payloads of exactly 6 bytes: a 4-byte timestamp at offset 0 followed by a
     * 2-byte value at offset 4.
     */
    private static RealTimeSpo2Data procSpo2RawData(byte[] spo2Data) {
        int spo2TimeStamp = ParaserUtil.byteArrayToInt4(0, spo2Data);
        int spo2HrStamp = ParaserUtil.byteArrayToInt2(BYTE_LENGTH_4, spo2Data);
        RealTimeSpo2Data spo2RawData = new RealTimeSpo2Data(spo2TimeStamp, spo2HrStamp);
        return spo2RawData;
    }

    /**
     * Returns null when the payload is shorter than 212 bytes (a 12-byte prefix plus 50 samples of
     * 4 bytes), and the caller stores that null as the ECG info. The prefix is an 8-byte timestamp
     * followed by a 4-byte lead value at offset 8.
     */
    private static EcgInfo procEcgInfo(byte[] rawData) {
        if (rawData.length < 4 * oneSetEcgLength + BYTE_LENGTH_12) {
            return null;
        }
        EcgInfo ecgInfo = new EcgInfo();
        long ecgTimeStamp = ParaserUtil.hex_to_dec8(0, rawData);
        ecgInfo.setEcgTimeStamp(ecgTimeStamp);
        ecgInfo.setLead(ParaserUtil.byteArrayToInt4(HEADER, rawData));
        // The device is looked up once per call, but its name is tested for every sample. When the
        // name contains a particular model prefix, each sample is read as a 4-byte integer.
        // Otherwise it is read as a 4-byte float, and the int cast truncates it toward zero, so
        // 12.9 becomes 12 and -3.7 becomes -3.
        DeviceInfo curDeviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        int[] ecgData = new int[oneSetEcgLength];
        int offset = 12;
        for (int indexOneSetEcg = 0; indexOneSetEcg < oneSetEcgLength; indexOneSetEcg++) {
            if (curDeviceInfo.getDeviceName().contains("HUAWEI WATCH GT 2 Pro-")) {
                ecgData[indexOneSetEcg] = ParaserUtil.byteArrayToInt4(offset, rawData);
            } else {
                ecgData[indexOneSetEcg] = (int) ParaserUtil.getFloat(offset, rawData);
            }
            offset += BYTE_LENGTH_4;
        }
        ecgInfo.setEcgData(ecgData);
        return ecgInfo;

    }

    /**
     * Handles heart-rate payloads of 3 or more bytes: a 4-byte value at offset 0 and a byte at
     * offset 4 feed the two-argument HrData constructor.
     */
    private static HrData procHrData2(byte[] rawData) {
        int num = 0;
        int platType = 0;
        num = ParaserUtil.byteArrayToInt4(0, rawData);
        platType = ParaserUtil.byte2UnsignedInt(BYTE_LENGTH_4, rawData);
        HrData hrData2 = new HrData(num, platType);
        return hrData2;
    }

    /**
     * Handles single-byte heart-rate payloads by reading the byte at offset 0 through
     * byte2UnsignedInt.
     */
    private static int procHrData(byte[] rawData) {
        return ParaserUtil.byte2UnsignedInt(0, rawData);
    }

    /**
     * Counts the set bits among the low 8 bits of b, so 0x0B (binary 00001011) gives 3. Shifting a
     * negative byte extends its sign, but only bits 0 to 7 are tested, so 0xFF still gives 8.
     * processPpgData adds these counts together to learn how many PPG channels a config enables.
     */
    private static int getCount(byte b) {
        int count = 0;
        for (int i = 0; i < 8; i++) {
            if (((b >> i) & 1) == 1) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns an empty FeatureData for packets under 8 bytes. Each entry is a one-byte tag, a
     * length field and a payload. Decoding stops at the first entry whose payload would run past
     * the end and keeps whatever was set before it.
     */
    public static FeatureData unPackageData(byte[] alldata) {
        int index = HEADER;
        FeatureData featureData = new FeatureData();
        if (alldata.length < 8) return featureData;
        // The 0x5A marker in the first byte makes the header four bytes longer, which moves the
        // first entry from offset 8 to offset 12.
        if (alldata[0] == 0x5A) index += 4;
        // The byte at index-5 is byte 3 without the marker and byte 7 with it; a value above 0x80
        // pushes the first entry one byte further.
        if (ParaserUtil.byte2UnsignedInt(index - 5, alldata) > 0x80) index++;

        // The loop needs at least four bytes left at index, enough for a tag, a two-byte length
        // and one payload byte; a shorter tail is ignored.
        while (index + 3 < alldata.length) {
            int tag = 0;
            int len = 0;
            int currentIndex = index;
            tag = ParaserUtil.byte2UnsignedInt(currentIndex, alldata);
            currentIndex++;
            // Tags above 0x80 and tag 0x15 (ECG) carry a 2-byte length, and every other tag a
            // 1-byte one. For example, the bytes 21 01 48 give tag 0x21, length 1 and a one-byte
            // heart-rate payload.
            if (tag > 0x80 || tag == 0x15) {
                len = ParaserUtil.byteArrayToInt2(currentIndex, alldata);
                currentIndex = currentIndex + 2;
            } else {
                len = ParaserUtil.byte2UnsignedInt(currentIndex, alldata);
                currentIndex = currentIndex + 1;
            }
            // The tag and length have been read, but the payload would overflow the packet, so the
            // loop ends instead of reading past it.
            if (currentIndex + len > alldata.length) break;
            // The buffer is sized to the declared length. Tags without a branch below still
            // allocate it and are then skipped by the index update at the end of the loop.
            byte[] realData = new byte[len];
            if (tag == 0x21) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                // The payload width picks the heart-rate decoder: 1 byte goes through procHrData,
                // 2 bytes are read as one 2-byte value, and 3 or more go through procHrData2,
                // which reads up to offset 4.
                if (len > 1) {
                    if (len == 2) {
                        featureData.setHrData(new HrData(ParaserUtil.byteArrayToInt2(0, realData)));
                    } else {
                        featureData.setHrData(procHrData2(realData));
                    }
                } else {
                    featureData.setHrData(new HrData(procHrData(realData)));
                }
            } else if (tag == 0x1F) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                featureData.setRealTimeRriData(procRRIData(realData));
            } else if (tag == 0x22) {
                // Only a payload of exactly 6 bytes is decoded. Any other length leaves the
                // earlier SpO2 value in place and the entry is skipped.
                if (len == 6) {
                    System.arraycopy(alldata, currentIndex, realData, 0, len);
                    featureData.setSpo2RawData(procSpo2RawData(realData));
                }
            } else if (tag == 0x15) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                // procEcgInfo returns null for a short payload, and that null replaces any ECG
                // info set by an earlier entry in the same packet.
                featureData.setEcgInfo(procEcgInfo(realData));
            } else if (tag == 0x41) {//mag
                // A new PostureData is built for each entry, so a later magnetometer or gait entry
                // replaces the posture data from an earlier one instead of adding to it.
                PostureData postureData = new PostureData();
                MagDataArray magDataArray = new MagDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                // This path reads magnetometer samples as 12-byte float triples, while
                // unPackageAllData reads the same tag as 6-byte integer triples.
                processMagData(magDataArray, realData);
                postureData.setMagDataArray(magDataArray);
                featureData.setPostureData(postureData);
            } else if (tag == 0x43) {//walk&run mode
                PostureData postureData = new PostureData();
                GaitPostureDataArray gaitPostureDataArray = new GaitPostureDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processGaitPostureData(gaitPostureDataArray, realData);
                postureData.setGaitPostureDataArray(gaitPostureDataArray);
                featureData.setPostureData(postureData);
            } else if (tag == 0x24) { // celsius 采集上报
                TemperatureData temperatureData = new TemperatureData();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processTemperatureData(temperatureData, realData);
                featureData.setTemperatureData(temperatureData);
            }
            // The index moves past the payload whatever the tag was, so unknown tags are skipped
            // whole.
            index = currentIndex + len;
        }
        return featureData;
    }

    /**
     * Handles the header and walks the entries the same way as unPackageData, and adds sensor tags
     * 0x81, 0x87 and 0x10, whose results go into one SensorData. That SensorData is attached after
     * the loop even when no sensor entry appeared, so callers get a non-null object that may be
     * empty.
     */
    public static FeatureData unPackageAllData(byte[] alldata) {
        int index = HEADER;
        FeatureData featureData = new FeatureData();
        if (alldata.length < 8) return featureData;
        if (alldata[0] == 0x5A) index += 4;
        if (ParaserUtil.byte2UnsignedInt(index - 5, alldata) > 0x80) index++;
        SensorData sensorData = new SensorData();
        while (index + 3 < alldata.length) {
            int tag = 0;
            int len = 0;
            int currentIndex = index;
            tag = ParaserUtil.byte2UnsignedInt(currentIndex, alldata);
            currentIndex++;
            // The length has three forms. Tags above 0x80 and tag 0x15 use 2 bytes. Other tags use
            // one byte when that byte is at most 0x80. Otherwise the length is two bytes read
            // through byteArray2ToInt, starting at that same byte. So a length byte of 0x40 means
            // 64, while a first length byte above 0x80 makes the length span two bytes.
            if (tag > 0x80 || tag == 0x15) {
                len = ParaserUtil.byteArrayToInt2(currentIndex, alldata);
                currentIndex = currentIndex + 2;
            } else if (ParaserUtil.byte2UnsignedInt(currentIndex, alldata) <= 0x80) {
                len = ParaserUtil.byte2UnsignedInt(currentIndex, alldata);
                currentIndex = currentIndex + 1;
            } else {
                len = ParaserUtil.byteArray2ToInt(currentIndex, alldata);
                currentIndex = currentIndex + 2;
            }
            if (currentIndex + len > alldata.length) break;
            byte[] realData = new byte[len];
            if (tag == 0x21) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                if (len > 1) {
                    if (len == 2) {
                        featureData.setHrData(new HrData(ParaserUtil.byteArrayToInt2(0, realData)));
                    } else {
                        featureData.setHrData(procHrData2(realData));
                    }
                } else {
                    featureData.setHrData(new HrData(procHrData(realData)));
                }
            } else if (tag == 0x1F) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                featureData.setRealTimeRriData(procRRIData(realData));
            } else if (tag == 0x22) {
                if (len == 6) {
                    System.arraycopy(alldata, currentIndex, realData, 0, len);
                    featureData.setSpo2RawData(procSpo2RawData(realData));
                }
            } else if (tag == 0x15) {
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                featureData.setEcgInfo(procEcgInfo(realData));
            } else if (tag == 0x81) {//ACC
                AccDataArray accDataArray = new AccDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processAccData(accDataArray, realData);
                sensorData.setAccDataArray(accDataArray);
            } else if (tag == 0x87) {//PPG
                PPGDataArray ppgDataArray = new PPGDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processPpgData(ppgDataArray, realData);
                sensorData.setPpgDataArray(ppgDataArray);
            } else if (tag == 0x10) {//Gryo
                GyroDataArray gyroDataArray = new GyroDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processGyroData(gyroDataArray, realData);
                sensorData.setGyroDataArray(gyroDataArray);
            } else if (tag == 0x41) {//mag
                PostureData postureData = new PostureData();
                MagDataArray magDataArray = new MagDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                // Here magnetometer samples are read as signed 16-bit triples, unlike the float
                // layout in unPackageData.
                processMagIntData(magDataArray, realData);
                postureData.setMagDataArray(magDataArray);
                featureData.setPostureData(postureData);
            } else if (tag == 0x43) {//walk&run mode
                PostureData postureData = new PostureData();
                GaitPostureDataArray gaitPostureDataArray = new GaitPostureDataArray();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processGaitPostureData(gaitPostureDataArray, realData);
                postureData.setGaitPostureDataArray(gaitPostureDataArray);
                featureData.setPostureData(postureData);
            } else if (tag == 0x24) { // celsius 采集上报
                TemperatureData temperatureData = new TemperatureData();
                System.arraycopy(alldata, currentIndex, realData, 0, len);
                processTemperatureData(temperatureData, realData);
                featureData.setTemperatureData(temperatureData);
            }
            index = currentIndex + len;
        }
        featureData.setSensorData(sensorData);
        return featureData;
    }

    /**
     * The payload is an 8-byte timestamp followed by 6-byte records of signed 2-byte X, Y and Z.
     * The count is rounded down, so trailing bytes that do not fill a record are ignored: 40 bytes
     * give (40-8)/6 = 5 records with 2 bytes left over. A payload of exactly 8 bytes gives an
     * empty array.
     */
    private static void processMagIntData(MagDataArray magDataArray, byte[] rawdata) {
        long timestamp = ParaserUtil.hex_to_dec8(0, rawdata);
        magDataArray.setTimeStamp(timestamp);

        int offset = TIMESTAMP_LENGTH_8;
        int num = (rawdata.length - offset) / BYTE_LENGTH_6;
        MagIntData[] magValue = new MagIntData[num];
        for (int i = 0; i < num; i++) {
            MagIntData magData = new MagIntData();
            magData.setMagX(ParaserUtil.byteArrayToInt2Sign(offset, rawdata));
            magData.setMagY(ParaserUtil.byteArrayToInt2Sign(offset + 2, rawdata));
            magData.setMagZ(ParaserUtil.byteArrayToInt2Sign(offset + 4, rawdata));
            offset += BYTE_LENGTH_6;
            magValue[i] = magData;
        }
        magDataArray.setMagValueIntArray(magValue);
    }

    /**
     * Uses the same framing as processMagIntData, but each record is three 4-byte floats at +0, +4
     * and +8, 12 bytes per record; for example, 44 bytes give (44-8)/12 = 3 records.
     */
    private static void processMagData(MagDataArray magDataArray, byte[] rawdata) {
        long timestamp = ParaserUtil.hex_to_dec8(0, rawdata);
        magDataArray.setTimeStamp(timestamp);

        int offset = TIMESTAMP_LENGTH_8;
        int num = (rawdata.length - offset) / BYTE_LENGTH_12;
        MagData[] magValue = new MagData[num];
        for (int i = 0; i < num; i++) {
            MagData magData = new MagData();
            magData.setMagX(ParaserUtil.getFloat(offset, rawdata));
            magData.setMagY(ParaserUtil.getFloat(offset + 4, rawdata));
            magData.setMagZ(ParaserUtil.getFloat(offset + 8, rawdata));
            offset += BYTE_LENGTH_12;
            magValue[i] = magData;
        }
        magDataArray.setMagValueArray(magValue);
    }

    /**
     * Maps a bit position from the PPG channel config to the matching PPGDataArray setter.
     * Positions outside 0 to 7 set nothing, and each call replaces that channel's earlier values.
     */
    private static void setPpgValue(int index, PPGDataArray ppgData, int[] ppgValue) {
        switch (index) {
            case 0:
                ppgData.setPpgAMB1Values(ppgValue);
                break;
            case 1:
                ppgData.setPpgG1Values(ppgValue);
                break;
            case 2:
                ppgData.setPpgG2Values(ppgValue);
                break;
            case 3:
                ppgData.setPpgAMB2Values(ppgValue);
                break;
            case 4:
                ppgData.setPpgAMB3Values(ppgValue);
                break;
            case 5:
                ppgData.setPpgIRValues(ppgValue);
                break;
            case 6:
                ppgData.setPpgRedValues(ppgValue);
                break;
            case 7:
                ppgData.setPpgAMB4Values(ppgValue);
                break;
            default:
                break;
        }
    }

    /**
     * Walks an inner tag-length run inside the acceleration payload. Sub-tag 0x05 has a 2-byte
     * length and every other sub-tag a 1-byte one. The loop stops quietly when a length field or a
     * value would run past the end. Sub-tags 2 (a timestamp of at least 8 bytes), 3 (a config
     * byte) and 4 (a channel-size byte) are read only when they are long enough. Unknown sub-tags
     * are skipped by their length.
     */
    private static void processAccData(AccDataArray accDataArray, byte[] realData) {
        int index = 0;
        int tag = 0;
        int len = 0;
        while (index < realData.length) {
            tag = ParaserUtil.byte2UnsignedInt(index, realData);
            index += 1;

            if (tag == 0x05) {
                if (index + 2 > realData.length) {
                    break;
                }
                len = ParaserUtil.byteArrayToInt2(index, realData);
                index += 2;
            } else {
                if (index + 1 > realData.length) {
                    break;
                }
                len = ParaserUtil.byte2UnsignedInt(index, realData);
                index += 1;
            }
            if (index + len > realData.length) {
                break;
            }
            if (tag == 0x2 && len >= TIMESTAMP_LENGTH_8) {
                long timestamp = ParaserUtil.hex_to_dec8(index, realData);
                accDataArray.setTimeStamp(timestamp);
            } else if (tag == 0x5) {// Acc value
                // Samples are 6 bytes of signed X, Y and Z, and at most 10 are kept. A 72-byte
                // value gives 12 samples, capped to 10, so only its first 60 bytes are read. A
                // length that is not a multiple of 6 drops the remainder: 20 bytes give 3 samples.
                int realLen = len;
                int dataSize = 10;
                if (realLen / 6 > dataSize) {
                    realLen = dataSize * 6;
                }
                AccData[] accValue = new AccData[realLen / 6];
                for (int i = 0; i < realLen / 6; i++) {
                    AccData accData = new AccData();
                    int offset = index + i * 6;
                    accData.setAccX(ParaserUtil.byteArrayToInt2Sign(offset, realData));
                    accData.setAccY(ParaserUtil.byteArrayToInt2Sign(offset + 2, realData));
                    accData.setAccZ(ParaserUtil.byteArrayToInt2Sign(offset + 4, realData));
                    accValue[i] = accData;
                }
                accDataArray.setAccValueArray(accValue);
            } else if (tag == 0x3 && len >= 1) {
                int accConfig = ParaserUtil.byte2UnsignedInt(index, realData);
                accDataArray.setAccConfig(accConfig);
            } else if (tag == 0x4 && len >= 1) {
                int channelSize = ParaserUtil.byte2UnsignedInt(index, realData);
                accDataArray.setChannelSize(channelSize);
            }
            // index already sits past the length field, so adding len lands on the next sub-tag
            // whether or not this one was decoded.
            index += len;
        }
    }

    /**
     * Reads a fixed layout: a 2-byte valid size, an 8-byte timestamp at offset 2, then up to 10
     * samples of signed 2-byte X, Y and Z from offset 10.
     */
    private static void processGyroData(GyroDataArray gyroDataArray, byte[] realData) {
        int index = 0;
        int channelSize = ParaserUtil.byteArrayToInt2(index, realData);
        gyroDataArray.setValidSize(channelSize);
        index += BYTE_LENGTH_2;

        long timestamp = ParaserUtil.hex_to_dec8(index, realData);
        gyroDataArray.setTimeStamp(timestamp);
        index += TIMESTAMP_LENGTH_8;

        // Counts whole 6-byte samples after the 10-byte prefix and clamps the count to 0 to 10. A
        // 70-byte payload gives 10; 82 bytes give 12, capped to 10; anything under 16 bytes gives
        // 0. Math.max stops the count from going negative for very short payloads.
        int dataSize = Math.min(10, Math.max(0, (realData.length - index) / BYTE_LENGTH_6));
        GyroData[] gyroValue = new GyroData[dataSize];

        for (int i = 0; i < dataSize; i++) {
            GyroData gyroData = new GyroData();
            gyroData.setGyroX(ParaserUtil.byteArrayToInt2Sign(index, realData));
            gyroData.setGyroY(ParaserUtil.byteArrayToInt2Sign(index + 2, realData));
            gyroData.setGyroZ(ParaserUtil.byteArrayToInt2Sign(index + 4, realData));
            index += BYTE_LENGTH_6;
            gyroValue[i] = gyroData;
        }
        gyroDataArray.setGyroValueArray(gyroValue);
    }

    /**
     * Decodes one record from a fixed 75-byte layout. It starts with an 8-byte timestamp and a
     * 1-byte running status at offset 8. Sixteen 2-byte fields follow from offset 9 to 40, then
     * five pairs of a 4-byte impact and a 2-byte count from offset 41 to 70, then two 2-byte
     * fields at offsets 71 and 73. Each offset depends on the widths before it, so resizing one
     * field shifts all later ones. The list always holds one element.
     */
    private static void processGaitPostureData(GaitPostureDataArray gaitPostureDataArray, byte[] realData) {
        int tag = 0;
        int offset = 0;
        long timestamp = ParaserUtil.hex_to_dec8(0, realData);
        gaitPostureDataArray.setTimeStamp(timestamp);
        offset = TIMESTAMP_LENGTH_8;
        tag = realData.length;
        ArrayList<GaitPostureData> gaitPostureDataList = new ArrayList<>();
        GaitPostureData gaitPostureData = new GaitPostureData();
        gaitPostureData.setRunningStatus(ParaserUtil.byteArrayToInt(offset, realData));
        offset += 1;
        gaitPostureData.setValidStride(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setSpeed(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setCadence(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setStrideLength(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setStanceTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setSwingTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setBipedalTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setFlightTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setTouchAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setToeoffAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setTouchRoll(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setToeoffRoll(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setPlatformRoll(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setTouchImpact(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setToeoffImpact(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setActivePeak(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        // From here the layout changes to pairs of a 4-byte impact value followed by a 2-byte
        // count, one pair each for G2, G4, G6, G8 and G10.
        gaitPostureData.setG2Impact(ParaserUtil.byteArrayToInt4(offset, realData));
        offset += 4;
        gaitPostureData.setG2ImpactTimes(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setG4Impact(ParaserUtil.byteArrayToInt4(offset, realData));
        offset += 4;
        gaitPostureData.setG4ImpactTimes(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setG6Impact(ParaserUtil.byteArrayToInt4(offset, realData));
        offset += 4;
        gaitPostureData.setG6ImpactTimes(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setG8Impact(ParaserUtil.byteArrayToInt4(offset, realData));
        offset += 4;
        gaitPostureData.setG8ImpactTimes(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setG10Impact(ParaserUtil.byteArrayToInt4(offset, realData));
        offset += 4;
        gaitPostureData.setG10ImpactTimes(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setKneeLoad(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureData.setPlatformTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        gaitPostureDataList.add(gaitPostureData);
        gaitPostureDataArray.setGaitPostureDataList(gaitPostureDataList);
    }

    /**
     * Decodes a one-record layout of 38 bytes: an 8-byte timestamp, then fifteen 2-byte fields
     * back to back from offset 8 to 37, read in setter order.
     */
    private static void processWalkPostureData(WalkPostureDataArray walkPostureDataArray, byte[] realData) {
        int tag = 0;
        int offset = 0;
        long timestamp = ParaserUtil.hex_to_dec8(0, realData);
        walkPostureDataArray.setTimeStamp(timestamp);
        offset = TIMESTAMP_LENGTH_8;
        tag = realData.length;
        ArrayList<WalkPostureData> walkPostureDataList = new ArrayList<>();
        WalkPostureData walkPostureData = new WalkPostureData();
        walkPostureData.setCurValidStride(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurInstSpeed(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurInstCadence(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinTouchMg(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinToeOffMg(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurStrideLength(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinStanceTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinSwingTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurBipedalTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinTouchAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinToeOffAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinTouchRollAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinToeofRollAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurWinPlatformRollAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureData.setCurActivePeak(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        walkPostureDataList.add(walkPostureData);
        walkPostureDataArray.setWalkPostureDataList(walkPostureDataList);
    }

    /**
     * Uses the same 38-byte framing as processWalkPostureData. Flight time, eversion, vertical
     * oscillation and contact balance sit where the walk layout has bipedal time, touch roll,
     * toe-off roll and platform roll.
     */
    private static void processRunPostureData(RunPostureDataArray runPostureDataArray, byte[] realData) {
        int tag = 0;
        int offset = 0;
        long timestamp = ParaserUtil.hex_to_dec8(0, realData);
        runPostureDataArray.setTimeStamp(timestamp);
        offset = TIMESTAMP_LENGTH_8;
        tag = realData.length;
        ArrayList<RunPostureData> runPostureDataList = new ArrayList<>();
        RunPostureData runPostureData = new RunPostureData();
        runPostureData.setCurValidStride(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurInstSpeed(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurInstCadence(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinTouchMg(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinToeOffMg(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurStrideLength(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinStanceTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinSwingTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurFlightTime(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinTouchAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurWinToeOffAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurEversionAngle(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurVerticalOscill(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurContactBalance(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureData.setCurActivePeak(ParaserUtil.byteArrayToInt2(offset, realData));
        offset += 2;
        runPostureDataList.add(runPostureData);
        runPostureDataArray.setRunPostureDataList(runPostureDataList);
    }

    /**
     * Walks an inner tag-length run in the PPG payload; sub-tag 0x0B has a 2-byte length and the
     * others a 1-byte one. The config entry (0x09) must come before the values entry (0x0B). Until
     * a config with at least one set bit has been seen, hzParameters is 0 and the values are
     * skipped.
     */
    private static void processPpgData(PPGDataArray ppgDataArray, byte[] realData) {
        int index = 0;
        int tag = 0;
        int len = 0;
        int hzParameters = 0;
        int hzSize = 0;
        byte[] hzName = new byte[4];
        while (index < realData.length) {
            tag = ParaserUtil.byte2UnsignedInt(index, realData);
            index += 1;

            int lenLen = 1;
            if (tag == 0x0B) {
                if (index + 2 > realData.length) {
                    break;
                }
                len = ParaserUtil.byteArrayToInt2(index, realData);
                index += 2;
            } else {
                if (index + lenLen > realData.length) {
                    break;
                }
                len = ParaserUtil.byte2UnsignedInt(index, realData);
                index += lenLen;
            }
            if (index + len > realData.length) {
                break;
            }
            if (tag == 0x8 && len >= TIMESTAMP_LENGTH_8) {// Timestamp
                long timestamp = ParaserUtil.hex_to_dec8(index, realData);
                ppgDataArray.setTimeStamp(timestamp);
            } else if (tag == 0x0A && len >= 1) {// Channel size
                int channelSize = ParaserUtil.byte2UnsignedInt(index, realData);
                ppgDataArray.setChannelLength(channelSize);

            } else if (tag == 0x09 && len >= 4) {// Channel Config
                // Resetting first means a second config entry replaces the channel count instead
                // of adding to it. The total counts set bits across all four config bytes, so the
                // bytes 06 00 00 00 give 2.
                hzParameters = 0;
                for (int i = 0; i < 4; i++) {
                    hzName[i] = realData[index + i];
                    hzParameters += getCount(hzName[i]);
                }
                ppgDataArray.setChannelConfig(hzName);
            } else if (tag == 0x0B && hzParameters > 0) {// PPG values
                // Values are 4 bytes each and are split evenly across the enabled channels: a
                // 96-byte value with 3 channels gives 96 / 3 / 4 = 8 samples per channel.
                hzSize = len / (hzParameters) / 4;
                ppgDataArray.setHzSize(hzSize);
                int idx = 0;
                int channel_idx = 0;
                // Tests bits 0 to 7 of hzName[0] in order. Channel blocks lie back to back, so
                // each enabled channel's hzSize samples follow the previous channel's, and idx
                // keeps running across channels. Each stored sample is the negated 4-byte value.
                for (int i = 0; i < 8; i++) {
                    if ((hzName[channel_idx] & (1 << i)) != 0) {
                        int[] ppgValue = new int[hzSize];
                        for (int j = 0; j < hzSize; j++) {
                            ppgValue[j] = -ParaserUtil.byteArrayToInt4(index + idx, realData);
                            idx += BYTE_LENGTH_4;
                        }
                        setPpgValue(i, ppgDataArray, ppgValue);
                    }
                }
            }
            index += len;
        }
    }

    /**
     * Reads a 2-byte length, an 8-byte timestamp at offset 2, then three 4-byte readings at
     * offsets 10, 14 and 18. If the declared length exceeds the payload, the method returns with
     * nothing set.
     */
    private static void processTemperatureData(TemperatureData temperatureData, byte[] rawDataTemperature) {
        int index = 0;

        int valueLength = ParaserUtil.byteArrayToInt2(index, rawDataTemperature);
        if (valueLength > rawDataTemperature.length) {
            return;
        }

        // timestap
        index += BYTE_LENGTH_2;
        long timeStamp = ParaserUtil.hex_to_dec8(index, rawDataTemperature);
        temperatureData.setTimeStamp(timeStamp);

        index += TIMESTAMP_LENGTH_8;

        // 皮肤温
        int skinTemp = ParaserUtil.byteArrayToInt4(index, rawDataTemperature);

        index += BYTE_LENGTH_4;

        // 主板温度
        int mainBoardTemp = ParaserUtil.byteArrayToInt4(index, rawDataTemperature);

        index += BYTE_LENGTH_4;

        // 环境温度
        int environmentTemp = ParaserUtil.byteArrayToInt4(index, rawDataTemperature);

        // The cast to float comes before dividing by 100 because integer division would drop the
        // fraction: a raw 3649 becomes 36.49, not 36.
        temperatureData.setSkinTemperature((float) skinTemp / 100);
        temperatureData.setMainBoardTemperature((float) mainBoardTemp / 100);
        temperatureData.setAmbientTemperature((float) environmentTemp / 100);
    }

    /**
     * Uses the same framing as processTemperatureData but with five 4-byte readings at offsets 10,
     * 14, 18, 22 and 26, 30 bytes in all.
     */
    private static void processContinuousTemperatureData(ContinuousTemperatureData
                                                                 continuousTemperatureData, byte[] rawDataContinuousTemperature) {
        int index = 0;
        int valueLength = ParaserUtil.byteArrayToInt2(index, rawDataContinuousTemperature);

        if (valueLength > rawDataContinuousTemperature.length) {
            return;
        }

        // timestap
        index += BYTE_LENGTH_2;
        long timeStamp = ParaserUtil.hex_to_dec8(index, rawDataContinuousTemperature);
        continuousTemperatureData.setTimeStamp(timeStamp);

        index += TIMESTAMP_LENGTH_8;

        // 体温
        int bodyTemp = ParaserUtil.byteArrayToInt4(index, rawDataContinuousTemperature);

        index += BYTE_LENGTH_4;

        // 皮肤温
        int skinTemp = ParaserUtil.byteArrayToInt4(index, rawDataContinuousTemperature);

        index += BYTE_LENGTH_4;

        // 环境温度
        int environmentTemp = ParaserUtil.byteArrayToInt4(index, rawDataContinuousTemperature);

        index += BYTE_LENGTH_4;

        // 保留字段
        int reserve = ParaserUtil.byteArrayToInt4(index, rawDataContinuousTemperature);

        index += BYTE_LENGTH_4;

        // 测量状态
        int measureStatus = ParaserUtil.byteArrayToInt4(index, rawDataContinuousTemperature);

        // Every reading, including the reserve and status fields, is divided by 100 as a float, so
        // a raw status of 200 is stored as 2.0.
        continuousTemperatureData.setBodyTemperature((float) bodyTemp / 100);
        continuousTemperatureData.setSkinTemperature((float) skinTemp / 100);
        continuousTemperatureData.setAmbientTemperature((float) environmentTemp / 100);
        continuousTemperatureData.setResrve((float) reserve / 100);
        continuousTemperatureData.setMeasureStatus((float) measureStatus / 100);
    }
}
