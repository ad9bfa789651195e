/*
 * Decodes byte replies from a wearable's serial channel into workout objects, each wrapped in a
 * ReturnObject with code 100000 when parsing got through and 500001 when it was rejected. Four
 * public parsers hex-encode the reply, drop its first four hex characters and walk the TLV
 * structures built by TLVUtils. unPackageWorkoutData instead scans raw bytes after a four-byte
 * prefix for a header element (tag 0x04) and a detail element (tag 0x05). The header gives the
 * record count and a field bitmap, which buildWorkoutData and checkSize use to cut the detail
 * block into fixed-width records. No state is kept between calls.
 */
package com.huawei.hiresearch.sensorprosdk.service.workout;

import com.huawei.hiresearch.sensorprosdk.datatype.workout.RealTimeWorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecord;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkOutRecordStatistics;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutData;
import com.huawei.hiresearch.sensorprosdk.datatype.workout.WorkoutDetailData;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆包类
 */
public class WorkOutUnpackage {

    /**
     * 解析运动详情数据
     *
     * @param workoutDataLength 数据条数
     * @param dataSize 单个数据包字节长度
     * @param detail 数据包字节数组
     * @param bitmap 数据包标识位
     * @return List<WorkoutDetailData> 运动详情数组对象集合
     */
    private static List<WorkoutDetailData> buildWorkoutData(int workoutDataLength, int dataSize, byte[] detail, int bitmap) {
        // A null detail returns this empty list, and so does a count of zero or less, because the
        // loop below then never runs.
        List<WorkoutDetailData> workoutDetailDataList = new ArrayList<>();
        if (detail == null) {
            return workoutDetailDataList;
        }
        int detailSize = 0;
        // offset is the byte width of one record for this bitmap; for example, bitmap 0x83 flags
        // heart rate, speed and calorie, so 1+2+2 = 5 bytes.
        int offset = checkSize(bitmap);
        // len is the running read position in detail; it advances by the width of each flagged
        // field, so records are read back to back with no padding.
        int len = 0;
        // With bitmap 0x83, a 12-byte detail and a count of 3, records start at 0 and 5; the third
        // would need bytes 10 to 14, so 10+5 = 15 > 12 and the loop stops with two items. A zero
        // bitmap gives offset 0, so the bound never trips and count empty items are added.
        while (workoutDataLength > 0) {
            // 拆包规则： 数据详情的字节长度与取出的index累加后，如果大于数据详情的长度，说明一些脏数据，应该丢弃，跳出循环
            if (len + offset > detail.length) {
                break;
            } else {

                WorkoutDetailData item = new WorkoutDetailData();
                // Fields are read from bit 0x01 upward, and this order and each width must match
                // checkSize, otherwise the bound test above would not cover the bytes actually
                // read.
                if ((bitmap & 0x01) == 0x01) {
                    detailSize = ParaserUtil.byteArrayToInt(len, detail);
                    // A heart-rate value of 255 or more is stored as 0 instead of as a rate.
                    detailSize = detailSize >= 255 ? 0 : detailSize;
                    item.setHr(detailSize);
                    len += 1;
                }
                if ((bitmap & 0x02) == 0x02) {
                    item.setSpeed(ParaserUtil.byteArrayToInt2(len, detail, false));
                    len += 2;
                }
                if ((bitmap & 0x04) == 0x04) {
                    // The one-byte walking rate is scaled by 12, so a stored 10 becomes 120.
                    item.setWalkRate(ParaserUtil.byteArrayToInt(len, detail) * 12);
                    len += 1;
                }
                if ((bitmap & 0x08) == 0x08) {
                    item.setSwolf(ParaserUtil.byteArrayToInt2(len, detail));
                    len += 2;
                }
                if ((bitmap & 0x10) == 0x10) {
                    item.setSwimRate(ParaserUtil.byteArrayToInt2(len, detail));
                    len += 2;
                }
                if ((bitmap & 0x20) == 0x20) {
                    item.setAltitude(ParaserUtil.byteArrayToInt4(len, detail));
                    len += 4;
                }
                if ((bitmap & 0x40) == 0x40) {
                    // Bit 0x40 flags a one-byte field that is not stored, but len still moves past
                    // it so the following fields stay aligned.
                    len += 1;
                }
                if ((bitmap & 0x80) == 0x80) {
                    item.setCalorie(ParaserUtil.byteArrayToInt2(len, detail));
                    len += 2;
                }
                workoutDetailDataList.add(item);
                // Counts down the records still expected from the header's array size.
                workoutDataLength -= 1;
            }
        }
        return workoutDetailDataList;
    }


    /**
     * 串口回调TLV包头信息解析数据到workoutdata对象
     *
     * @param headerInfo TLV包头信息字节数组
     * @return workoutdata 运动数据对象
     */
    private static WorkoutData buildWorkoutHeader(byte[] headerInfo) {
        WorkoutData workoutData = null;
        // The header needs at least 14 bytes: id at 0–1, frame number at 2–3, timestamp at 4–7,
        // interval at 8, record count at 9–10, data size at 11 and bitmap at 12–13. Null or
        // shorter input returns null, which leaves unPackageWorkoutData with a null workout.
        if (headerInfo == null || headerInfo.length < 14) {
            return workoutData;
        }
        workoutData = new WorkoutData();
        workoutData.setWorkoutId(ParaserUtil.byteArrayToInt2(0, headerInfo, false));
        workoutData.setFrameNo(ParaserUtil.byteArrayToInt2(2, headerInfo, false));
        workoutData.setTimeStamp(ParaserUtil.byteArrayToInt4(4, headerInfo, false));
        workoutData.setInterval(ParaserUtil.byteArrayToInt(8, headerInfo));
        workoutData.setDataArraySize(ParaserUtil.byteArrayToInt2(9, headerInfo, false));
        workoutData.setDataSize(ParaserUtil.byteArrayToInt(11, headerInfo));
        // Only the low eight bits of this bitmap are tested by checkSize and buildWorkoutData when
        // choosing fields.
        int bitmap = ParaserUtil.byteArrayToInt2(12, headerInfo, false);
        LogUtils.info("xxxxxxx", bitmap);
        workoutData.setBitmap(bitmap);
        return workoutData;
    }

    /**
     * 串口回调 获取到实时运动数据结构体解析
     *
     * @param data 串口返回的Data对象
     * @return ReturnObject<RealTimeWorkoutData> 实时运动回调数据
     */
    public static ReturnObject<RealTimeWorkoutData> getRealTimeWorkoutData(byte[] data) {
        // The reply is handled as hex text with two characters per byte, so skipping four
        // characters drops the first two bytes; a reply of two bytes or fewer skips parsing and
        // gets 500001.
        String cmdStr = HEXUtils.byteToHex(data);

        ReturnObject<RealTimeWorkoutData> rto;
        String mDataValue = null;

        int CMDLength = 4;
        if (CMDLength < cmdStr.length()) {
            mDataValue = cmdStr.substring(CMDLength, cmdStr.length());
            try {
                List<TLV> mMultiDataPacketTlvs = TLVUtils.builderOneLayerTLV(mDataValue);
                for (TLV childTLV : mMultiDataPacketTlvs) {
                    // Tags are hex text; only the first element tagged 0x81 is used, its value
                    // filling the result's fields through TLVUtils.setTlvValueList, and later
                    // elements are never looked at.
                    int childTLVTagInt = Integer.parseInt(childTLV.getTag(), 16);
                    switch (childTLVTagInt) {
                        case 0x81:
                            RealTimeWorkoutData realTimeWorkoutData = new RealTimeWorkoutData();
                            TLVUtils.setTlvValueList(childTLV.getValue(), realTimeWorkoutData);
                            rto = new ReturnObject<>(100000, realTimeWorkoutData);
                            return rto;
                        default:
                            break;
                    }
                }

                // A reply that parses but holds no 0x81 element still reports 100000, with null
                // data.
                rto = new ReturnObject<>(100000, null);
                return rto;
            } catch (TLVException e) {
            }
        }

        // Reached for a too-short reply, or when TLVUtils throws TLVException, which the empty
        // catch lets fall through to here.
        rto = new ReturnObject<>(500001, null);

        return rto;
    }

    /**
     * 获取手环运动数据状态
     *
     * @param data 串口返回的Data对象
     * @return ReturnObject<RealTimeWorkoutData> 运动数据状态对象
     */
    public static ReturnObject<RealTimeWorkoutData> getWorkoutDataStatus(byte[] data) {
        String cmdStr = HEXUtils.byteToHex(data);

        ReturnObject<RealTimeWorkoutData> rto;
        String mDataValue = null;

        int CMDLength = 4;
        if (CMDLength < cmdStr.length()) {
            mDataValue = cmdStr.substring(CMDLength, cmdStr.length());
            try {
                List<TLV> mMultiDataPacketTlvs = TLVUtils.builderOneLayerTLV(mDataValue);
                for (TLV childTLV : mMultiDataPacketTlvs) {
                    int childTLVTagInt = Integer.parseInt(childTLV.getTag(), 16);
                    switch (childTLVTagInt) {
                        case 0x81:
                            RealTimeWorkoutData workoutDataStatus = new RealTimeWorkoutData();
                            // The 0x81 value is parsed as a second TLV layer; a TLVException from
                            // this inner parse reaches the same handler and yields 500001.
                            List<TLV> tlvs = TLVUtils.builderOneLayerTLV(childTLV.getValue());
                            if (tlvs != null && !tlvs.isEmpty()) {
                                for (TLV tlv : tlvs) {
                                    int retTagInt = Integer.parseInt(tlv.getTag(), 16);
                                    switch (retTagInt) {
                                        case 0x02:
                                            // Tag 0x02 holds the operator type as hex, so a value
                                            // of "0A" gives 10; other inner tags are ignored, and
                                            // a 0x81 with no inner elements still returns an empty
                                            // status object.
                                            workoutDataStatus.setOperator_type(Integer.parseInt(tlv.getValue(), 16));
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            rto = new ReturnObject<>(100000, workoutDataStatus);
                            return rto;
                        default:
                            break;
                    }
                }

                rto = new ReturnObject<>(100000, null);
                return rto;
            } catch (TLVException e) {
            }
        }

        rto = new ReturnObject<>(500001, null);

        return rto;

    }

    /**
     * 解析工程模式里面关于运动record的一些hash数组
     *
     * @param data 串口返回的Data对象
     * @return ReturnObject<List<WorkOutRecord>> 运动记录回调对象
     */
    public static ReturnObject<List<WorkOutRecord>> unPackageWorkRecord(byte[] data) {
        String cmdStr = HEXUtils.byteToHex(data);

        String mDataValue = null;

        int CMDLength = 4;
        if (CMDLength < cmdStr.length()) {
            mDataValue = cmdStr.substring(CMDLength, cmdStr.length());
            TLVFather fatherTest = null;
            try {
                // builderTlvList builds a nested tree of TLVFather nodes; a parse failure returns
                // 500001 at once.
                fatherTest = TLVUtils.builderTlvList(mDataValue);
            } catch (TLVException e) {
                return new ReturnObject<>(500001, null);
            }
            List<WorkOutRecord> list = new ArrayList<>();
            List<TLVFather> tlvFatherList = fatherTest.tlvfathers;
            // Each child of a top-level node becomes one WorkOutRecord built from that child's
            // leaf elements; top-level nodes with no children add nothing.
            for (TLVFather item : tlvFatherList) {
                List<TLVFather> tlvfathers = item.tlvfathers;
                if (tlvfathers == null || tlvfathers.isEmpty()) {
                    continue;
                }
                for (TLVFather itemTlv : tlvfathers) {
                    WorkOutRecord record = new WorkOutRecord();
                    List<TLV> tlvs = itemTlv.tlvs;
                    for (TLV tlv : tlvs) {
                        int retTagInt = Integer.parseInt(tlv.getTag(), 16);
                        switch (retTagInt) {
                            // Returning here discards every record gathered so far, so a single
                            // 0x02 count of "00" makes the whole call fail with null data.
                            case 0x02:
                                // 如果其中任意一个的字段的结构体数量小于1将导致总体运动方法记录无效
                                if (Integer.parseInt(tlv.getValue(), 16) < 1) {
                                    return new ReturnObject<>(500001, null);
                                }
                                break;
                            case 0x06:
                                // Tags 0x06 to 0x0B are hex integers copied into the record;
                                // unknown tags are ignored, so a record missing them keeps its
                                // default field values.
                                record.setWorkout_record_id((Integer.parseInt(tlv.getValue(), 16)));
                                break;
                            case 0x07:
                                record.setWorkout_index_count(Integer.parseInt(tlv.getValue(), 16));
                                break;
                            case 0x08:
                                record.setPace_index_count(Integer.parseInt(tlv.getValue(), 16));
                                break;
                            case 0x09:
                                record.setWorkout_section_index(Integer.parseInt(tlv.getValue(), 16));
                                break;
                            case 0x0A:
                                record.setWorkout_slice_number(Integer.parseInt(tlv.getValue(), 16));
                                break;
                            case 0x0B:
                                record.setWorkout_blood_oxygen_index(Integer.parseInt(tlv.getValue(), 16));
                                break;
                            default:
                                break;
                        }
                    }
                    list.add(record);
                }

            }
            // A tree with no child nodes yields an empty list, still under code 100000.
            return new ReturnObject<>(100000, list);
        }
        return new ReturnObject<>(500001, null);
    }


    /**
     * 解析工程模式里面关于运动记录统计的一些属性
     *
     * @param data 串口返回的Data对象
     * @return ReturnObject<WorkOutRecordStatistics> 运动记录统计回调对象
     */
    public static ReturnObject<WorkOutRecordStatistics> unPackageWorkStatistics(byte[] data) {
        String cmdStr = HEXUtils.byteToHex(data);
        ReturnObject<WorkOutRecordStatistics> rto;
        String mDataValue = null;

        int CMDLength = 4;
        if (CMDLength < cmdStr.length()) {
            mDataValue = cmdStr.substring(CMDLength, cmdStr.length());
            try {
                List<TLV> mMultiDataPacketTlvs = TLVUtils.builderOneLayerTLV(mDataValue);
                for (TLV childTLV : mMultiDataPacketTlvs) {
                    int childTLVTagInt = Integer.parseInt(childTLV.getTag(), 16);
                    switch (childTLVTagInt) {
                        // Same pattern as getRealTimeWorkoutData: the first 0x81 element fills a
                        // WorkOutRecordStatistics through TLVUtils.setTlvValueList.
                        case 0x81:
                            WorkOutRecordStatistics recordStatisticsStatus = new WorkOutRecordStatistics();
                            TLVUtils.setTlvValueList(childTLV.getValue(), recordStatisticsStatus);
                            rto = new ReturnObject<>(100000, recordStatisticsStatus);
                            return rto;
                        default:
                            break;
                    }
                }
                rto = new ReturnObject<>(100000, null);
                return rto;
            } catch (TLVException e) {
            }
        }
        // Reached for a reply of two bytes or fewer, or after a TLVException.
        rto = new ReturnObject<>(500001, null);

        return rto;
    }


    /**
     * UnPackage Workout Data
     *
     * @param data message
     * @return workout Return
     */
    public static ReturnObject<WorkoutData> unPackageWorkoutData(byte[] data) {
        // Works on raw bytes rather than hex text, and skips four bytes, not two, before scanning
        // elements; fewer than four bytes is rejected.
        if (data.length < 4) {
            return new ReturnObject<>(500001, null);
        }
        int index = 4;
        byte[] header = null;
        byte[] detail = null;
        while (index < data.length) {
            // Each element is a one-byte tag, then a length field; tlvLength reports the value
            // length in lengthReturn[0] and the size of the length field in lengthReturn[1], and a
            // negative entry ends the scan.
            int tag = ParaserUtil.byteArrayToInt(index, data);
            index += 1;
            int[] lengthReturn = TLVUtils.tlvLength(index, data);
            if (lengthReturn[0] < 0 || lengthReturn[1] < 0) {
                break;
            }
            index += lengthReturn[1];
            // run header detail
            if (tag == 0x04) {
                // A value that would run past the array is not copied, so header keeps any earlier
                // copy or stays null; a later 0x04 element overwrites an earlier one.
                if (index + lengthReturn[0] <= data.length) {
                    header = new byte[lengthReturn[0] - 0];
                    System.arraycopy(data, index, header, 0, header.length);
                }
            }
            // run detail
            if (tag == 0x05) {
                // Same rule as the header: only a value that fits is copied, and the last fitting
                // 0x05 element wins.
                if (index + lengthReturn[0] <= data.length) {
                    detail = new byte[lengthReturn[0] - 0];
                    System.arraycopy(data, index, detail, 0, detail.length);
                }
            }
            // index moves past the value even when it was not copied, so elements with other tags
            // are skipped by their length.
            index += lengthReturn[0];
        }
        // Detail records are only built when a header of 14 or more bytes was found; a missing
        // detail then gives an empty list, since buildWorkoutData returns one for null.
        WorkoutData workout = buildWorkoutHeader(header);
        if (workout != null) {
            workout.setDetailDataList(buildWorkoutData(workout.getDataArraySize(), workout.getDataSize(), detail,
                workout.getBitmap()));
        }
        // Code 100000 is returned even when no usable header was found and workout is null, for
        // example for exactly four input bytes.
        return new ReturnObject<>(100000, workout);
    }

    /**
     * 根据标识位计算单条运动详情数据的字节长度
     *
     * @param bitmap 数据包标识位
     * @return 单条数据字节长度
     */
    private static int checkSize(int bitmap) {
        // Sums the width of each flagged field with the same bits and widths as buildWorkoutData;
        // all eight bits set give 1+2+1+2+2+4+1+2 = 15 bytes, and bits above 0x80 add nothing.
        int size = 0;
        if ((bitmap & 1) == 1) {
            size++;
        }
        if ((bitmap & 2) == 2) {
            size += 2;
        }
        if ((bitmap & 4) == 4) {
            size += 1;
        }
        if ((bitmap & 8) == 8) {
            size += 2;
        }
        if ((bitmap & 16) == 16) {
            size += 2;
        }
        if ((bitmap & 32) == 32) {
            size += 4;
        }
        if ((bitmap & 64) == 64) {
            size += 1;
        }
        if ((bitmap & 128) == 128) {
            size += 2;
        }
        return size;
    }
}
