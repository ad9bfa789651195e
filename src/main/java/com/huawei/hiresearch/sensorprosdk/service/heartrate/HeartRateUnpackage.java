/*
 * Decodes heart-rate and RRi notification payloads from raw bytes into data objects. Each method
 * turns the bytes into a hex string, skips the first two bytes (four hex chars) and builds a TLV
 * tree with TLVUtils. It then reads the root TLVs and two levels of nested fathers, parsing each
 * tag and value as hexadecimal. Results come back as ReturnObject with 100000 on success, or
 * 500001 when the tree cannot be built or, for heart rate, no valid reading remains. Only
 * TLVException is caught here, so hex parse errors reach the caller.
 */
package com.huawei.hiresearch.sensorprosdk.service.heartrate;

import com.huawei.hiresearch.sensorprosdk.datatype.heart.HeartRateInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.ActualRRiData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRiHeartRatenfo;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RealTimeRriData;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateUnpackage {

    /**
     * 解析心率信息通知数据，心率值为0xFF时视为无效
     *
     * @param value value
     * @return 心率信息列表
     */
    public static ReturnObject<List<HeartRateInfo>> getHeartRateInfo(byte[] value) {
        String data = HEXUtils.byteToHex(value);
        // Two bytes or fewer leaves no TLV data, so the message is rejected.
        if (data.length() <= 4) {
            return new ReturnObject<List<HeartRateInfo>>(500001, null);
        }
        // TLV长度开始
        String tlvHexData = data.substring(4, data.length());
        TLVFather tlvFather1;
        try {
            tlvFather1 = TLVUtils.builderTlvList(tlvHexData);
        } catch (TLVException e) {
            return new ReturnObject<List<HeartRateInfo>>(500001, null);
        }
        // Each inner father of each root father becomes one HeartRateInfo. TLVs directly under the
        // root are not read.
        List<TLVFather> tlvFathers1 = tlvFather1.tlvfathers;
        List<HeartRateInfo> heartList = new ArrayList<HeartRateInfo>();
        // Invalid 0xFF entries are left out of the list; the result is an error only when entries
        // were present and none of them is valid.
        boolean isNeedUpdata = true;
        for (TLVFather tlvFather : tlvFathers1) {
            List<TLVFather> tlvFathers2 = tlvFather.tlvfathers;
            for (TLVFather tlvFather2 : tlvFathers2) {
                List<TLV> tlvs = tlvFather2.tlvs;
                HeartRateInfo heartRateInfo = new HeartRateInfo();
                for (TLV tlv : tlvs) {
                    switch (Integer.parseInt(tlv.getTag(), 16)) {
                        case HeartRateConstants.HEART_RATE_INFO_TYPE_HR_INFO:
                            // The value is hex, so "48" gives 72 bpm.
                            int bpm = Integer.parseInt(tlv.getValue(), 16);
                            heartRateInfo.setHrInfo(bpm);
                            break;
                        case HeartRateConstants.HEART_RATE_INFO_TYPE_TIME_INFO:
                            // 蓝牙上报的时间戳单位是秒
                            long timestamp = Long.parseLong(tlv.getValue(), 16);
                            // Scaled to milliseconds, so "3C" (60 s) becomes 60000.
                            heartRateInfo.setTimeInfo(timestamp * 1000L);
                            break;
                        // Unknown tags are skipped, so a reading without a heart-rate tag keeps
                        // the HeartRateInfo default and is still filtered only against 0xFF.
                        default:
                            break;
                    }
                }
                // 0xFF (255) marks an invalid reading and is skipped. If no valid entry remains,
                // the result is error code 500001.
                if (heartRateInfo.getHrInfo() != 0XFF) {
                    heartList.add(heartRateInfo);
                }
                // heartList only grows, so once a valid reading is kept this stays true. With no
                // inner fathers the initial true survives and an empty list returns as success.
                isNeedUpdata = !heartList.isEmpty();
            }
        }
        if (isNeedUpdata) {
            return new ReturnObject<List<HeartRateInfo>>(100000, heartList);
        } else {
            return new ReturnObject<List<HeartRateInfo>>(500001, null);
        }
    }

    /**
     * 解析RRi心率信息数据
     *
     * @param value value
     * @return RRi心率信息
     */
    public static ReturnObject<ActualRRiData> getRRiHeartRateInfo(byte[] value) {
        String data = HEXUtils.byteToHex(value);
        // Unlike getHeartRateInfo, exactly two bytes passes this check, and an empty string goes
        // to the TLV builder.
        if (data.length() < 4) {
            return new ReturnObject<ActualRRiData>(500001, null);
        }
        TLVFather tlvFather1;
        try {
            tlvFather1 = TLVUtils.builderTlvList(data.substring(4));
        } catch (TLVException e) {
            return new ReturnObject<ActualRRiData>(500001, null);
        }
        List<TLVFather> tlvFathers = tlvFather1.tlvfathers;
        // Time and intensity come from these root TLVs, and the RRi pairs sit two levels down
        // under tlvFathers.
        List<TLV> tlvList = tlvFather1.tlvs;
        ActualRRiData actualRRiData = new ActualRRiData();
        // Top-level TLVs (time and intensity) are re-read for every father, so the same values are
        // set repeatedly. The RRi entries of all fathers are collected into one list.
        List<RRiHeartRatenfo> rRiHeartRatenfos = new ArrayList<>();
        // If the root has no fathers this loop never runs, so time, intensity and the RRi list all
        // stay unset even when root TLVs exist.
        for (TLVFather father1 : tlvFathers) {
            List<TLVFather> tlvfathers = father1.tlvfathers;
            for (TLV tlv : tlvList) {
                if (HeartRateConstants.RRI_HEART_RATE_INFO_TIME == Integer.parseInt(tlv.getTag(), 16)) {
                    String time = tlv.getValue();
                    long parseLong = Long.parseLong(time, 16);
                    String timeFormat = "yyyy-MM-dd HH:mm:ss";
                    // SimpleDateFormat uses the default time zone and locale, so a timestamp of 0
                    // renders as 1970-01-01 00:00:00 only in UTC.
                    SimpleDateFormat format = new SimpleDateFormat(timeFormat);
                    Date date = new Date(parseLong * 1000L);
                    String formatTime = format.format(date);
                    actualRRiData.setTime(formatTime);
                }
                if (HeartRateConstants.RRI_HEART_RATE_INFO_INTENSITY == Integer.parseInt(tlv.getTag(), 16)) {
                    int intensity = Integer.parseInt(tlv.getValue(), 16);
                    actualRRiData.setIntensity(intensity);
                }
            }
            for (TLVFather fatherrrRead : tlvfathers) {
                List<TLV> rriInfo = fatherrrRead.tlvs;
                RRiHeartRatenfo rRiHeartRatenfo = new RRiHeartRatenfo();
                for (TLV tlv : rriInfo) {
                    switch (Integer.parseInt(tlv.getTag(), 16)) {
                        case HeartRateConstants.RRI_HEART_RATE_INFO_INTERVAL: // 心率间期
                            // Hex value, so "03E8" gives 1000. A missing tag leaves the field at
                            // its default.
                            int interval = Integer.parseInt(tlv.getValue(), 16);
                            rRiHeartRatenfo.setHeartRateInterval(interval);
                            break;
                        case HeartRateConstants.RRI_HEART_RATE_INFO_QUALITY: // 信号质量
                            int quality = Integer.parseInt(tlv.getValue(), 16);
                            rRiHeartRatenfo.setSignalQualityIndex(quality);
                            break;
                        default:
                            break;
                    }
                }
                rRiHeartRatenfos.add(rRiHeartRatenfo);
            }
            actualRRiData.setrRiHeartIRatenfos(rRiHeartRatenfos);
        }
        // Success is returned whenever the tree builds, even if nothing was found.
        return new ReturnObject<ActualRRiData>(100000, actualRRiData);
    }

    /**
     * Parses one real-time RRi push. Root TLVs give time, intensity, acceleration state and motion
     * state, and each inner father two levels down gives one interval and quality pair.
     * HeartRateService calls it for RRi notifications.
     */
    public static ReturnObject<RealTimeRriData> getRRiRealTimeData(byte[] value) {
        RealTimeRriData rriData;
        String data = HEXUtils.byteToHex(value);
        // At four hex chars or fewer the whole string, prefix included, goes to the TLV builder
        // untrimmed.
        if (data.length() > 4) {
            // TLV长度开始
            data = data.substring(4, data.length());
        }
        TLVFather tlvFather;
        try {
            tlvFather = TLVUtils.builderTlvList(data);
        } catch (TLVException e) {
            return new ReturnObject<RealTimeRriData>(500001, null);
        }
        List<TLV> tlvList = tlvFather.tlvs;
        rriData = new RealTimeRriData();
        for (TLV tlv : tlvList) {
            if (HeartRateConstants.RRI_TIME == Integer.parseInt(tlv.getTag(), 16)) {
                String value1 = tlv.getValue();
                // Kept as a raw int, not scaled to milliseconds. A hex value above 7FFFFFFF
                // overflows int and parseInt throws NumberFormatException to the caller.
                int time = Integer.parseInt(value1, 16);
                rriData.setRriTime(time);
            }
            if (HeartRateConstants.RRI_INTENSITY == Integer.parseInt(tlv.getTag(), 16)) {
                String value1 = tlv.getValue();
                int intensity = Integer.parseInt(value1, 16);
                rriData.setRriIntensity(intensity);
            }
            if (HeartRateConstants.RRI_ACC_STATE == Integer.parseInt(tlv.getTag(), 16)) {
                String value1 = tlv.getValue();
                int intensity = Integer.parseInt(value1, 16);
                rriData.setRriAccState(intensity);
            }
            if (HeartRateConstants.RRI_MOTION_STATE == Integer.parseInt(tlv.getTag(), 16)) {
                // A value under four hex chars (one byte) is ignored, leaving the motion state
                // unset.
                String value1 = tlv.getValue();
                // Motion state is read as up to the first 4 bytes, one per slot; slots without a
                // byte stay 0. For example "01020304" gives {1, 2, 3, 4}.
                if (value1.length() >= 4) {
                    int[] motionState = new int[4];
                    for (int i = 0; i < 4 && 2 * i + 2 <= value1.length(); i++) {
                        String substring = value1.substring(2 * i, 2 * i + 2);
                        int state = Integer.parseInt(substring, 16);
                        motionState[i] = state;
                    }
                    rriData.setRriMotionState(motionState);
                }
            }
        }
        List<int[]> lists = new ArrayList<>();
        List<TLVFather> tlvFathers = tlvFather.tlvfathers;
        for (TLVFather father1 : tlvFathers) {
            List<TLVFather> tlvfathers = father1.tlvfathers;
            for (TLVFather fatherrrRead : tlvfathers) {
                List<TLV> rriInfo = fatherrrRead.tlvs;
                // Slot 0 holds the interval and slot 1 the quality, and a missing tag leaves 0.
                // Interval "0320" with quality "64" gives {800, 100}.
                int[] rriArray = new int[2];
                for (TLV timeRri : rriInfo) {
                    if (Integer.parseInt(timeRri.getTag(), 16) == HeartRateConstants.RRI_HEART_RATE_INFO_INTERVAL) {
                        rriArray[0] = Integer.parseInt(timeRri.getValue(), 16);
                    }
                    if (Integer.parseInt(timeRri.getTag(), 16) == HeartRateConstants.RRI_HEART_RATE_INFO_QUALITY) {
                        rriArray[1] = Integer.parseInt(timeRri.getValue(), 16);
                    }
                }
                // One pair is added per inner father, in tree order, even if it had neither tag.
                lists.add(rriArray);
            }
        }
        rriData.setRriList(lists);
        // An empty tree still yields success with an empty list.
        return new ReturnObject<RealTimeRriData>(100000, rriData);
    }
}
