/*
 * Decodes fixed-size ECG packets into EcgData and runs a live ECG session through native filter
 * and arrhythmia algorithms. A session starts with initAlg; then each FeatureData goes to
 * compositeEcgData. That either forwards scaled raw samples, or filters them via
 * getEcgFilterResult and, after the first 16 packets, runs the arrhythmia algorithm through
 * calEcgArrhyAlg and dealRst. Static fields hold the session state (packet count, start time,
 * accumulated display samples, result latch), and clearSaveData resets them between sessions. The
 * callback receives sample batches, errors and at most one final result at a time.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.createecgalg.EcgAlgJni;
import com.example.createecgalg.bean.AccSignal;
import com.example.createecgfilter.EcgFilterAlg;
import com.example.createecgfilter.bean.OutPutRstBean;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.EcgAtrialActiveData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.EcgRawData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.EcgSaveDataBean;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.OutPutRstAlgBean;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.OutPutRstFilterBean;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.ActiveAtrialEcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccDataArray;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProRealtimeAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电数据处理
 *
 */
public class ECGParserUtils {
    private static final String TAG = "ECGParserUtils";

    /**
     * 没有错误，正常
     */
    public static final int SUCCESS = 0;

    /**
     * 信号正在采集
     */
    public static final int DETECTING = 1;

    /**
     * 运动结果，提前终止心电检测
     */
    public static final int HAVE_MOVE = 2;
    /**
     * 信号质量差
     */
    public static final int POOR_SIGNAL_QUALITY = 3;
    
    /**
     * Unlike the codes above, dealRst compares this against the algorithm's predictRes, not its
     * error code, and then passes it to onError.
     */
    public static final int POOR_SIGNAL = 7;

    /**
     * 算法错误
     */
    public static final int FILTERING_FAILED = 101;
    public static final int FILTERING_ALGORITHM_FAILED = 102; // ECG滤波算法执行异常
    public static final int SETTING_SQI_FAILED = 103;
    /**
     * Passed to onError when the arrhythmia algorithm returns an empty or null string.
     */
    public static final int ECG_NULL = 104;

    /**
     * 已处理ECG数据条数
     */
    public static int mRecvDataSize = 0;

    public static final int CHECK_TIME = 30;

    /**
     * Set when the first packet of a session arrives (mRecvDataSize still 0), and reported as the
     * final result's timestamp.
     */
    private static long startTime;
    /**
     * Filled and sent by dealRst; clearSaveData replaces it so one session's result does not carry
     * into the next.
     */
    private static EcgAtrialActiveData ecgResultData = new EcgAtrialActiveData();
    /**
     * Every sample batch forwarded to the callback is appended here, and the final result
     * serialises the whole list as its filtered ECG trace.
     */
    private static final List<Double> mEcgDrawDatas = new ArrayList<>(30 * 10);
    private static final List<OutPutRstFilterBean> mFilterRstBeans = new ArrayList<>(CHECK_TIME * 10 + 16);

    /**
     * Number of leading packets whose filter output is not forwarded and which are not fed to the
     * arrhythmia algorithm.
     */
    private static final int FILTER_SIZE = 16;
    /**
     * Latch set by dealRst once a final outcome is taken, so later packets of the same session
     * report nothing more.
     */
    private static boolean getEcgResult = false;

    /**
     * 拼接ECG数据使用，快速ECG数据中，包头长度
     */
    private static final int ECG_DATA_CONTROL_LENGTH = 11;
    /**
     * 快速ECG数据总长度
     */
    private final static int ECG_DATA_LENGTH = 957;

    /**
     * 快速ECG数据包中，正常加速度数据的长度
     */
    private static final int ACC_NORMAL_LEN = 10;

    /**
     * 快速ECG数据包中，正常ECG数据的长度
     */
    private static final int ECG_NORMAL_LEN = 50;

    /**
     * 快速ECG数据包格式解析
     *
     * @param data 快速ECG数据结构
     * @return 解析后的ECG实体
     */
    public static EcgData parse(byte[] data) {
        EcgData mDecodeEcgBean = new EcgData();
        // Only packets of exactly 957 bytes are accepted; anything else, including null, yields
        // null rather than a partial bean.
        if (data == null || data.length != ECG_DATA_LENGTH) {
            LogUtils.error(TAG, "data is not correct");
            return null;
        }
        int pos = 0;

        // 各段长度为字节数，除以每个点所占字节数得到点数
        int accCounter = ECGParserUtils.bytes2Int2(data, pos + ECG_DATA_CONTROL_LENGTH);
        // The count fields hold byte lengths, little-endian, and any remainder is dropped: 60 acc
        // bytes at 6 bytes per point give 10 points.
        mDecodeEcgBean.setAccDataLength(accCounter / 6);

        int ppgCounter = ECGParserUtils.bytes2Int2(data, pos + ECG_DATA_CONTROL_LENGTH + 2);
        mDecodeEcgBean.setPpgDataLength(ppgCounter / 8);

        int gyroCounter = ECGParserUtils.bytes2Int2(data, pos + ECG_DATA_CONTROL_LENGTH + 4);
        mDecodeEcgBean.setGyroDataLength(gyroCounter / 6);

        int ecgCounter = ECGParserUtils.bytes2Int2(data, pos + ECG_DATA_CONTROL_LENGTH + 6);
        mDecodeEcgBean.setEcgDataLength(ecgCounter / 4);

        // The four 8-byte little-endian timestamps follow the counts at offsets 19, 27, 35 and 43.
        long accFirstStamp = ECGParserUtils.bytes2Long(data, pos + ECG_DATA_CONTROL_LENGTH + 8);
        mDecodeEcgBean.setAccTimeStamp(accFirstStamp);

        long ppgFirstStamp = ECGParserUtils.bytes2Long(data, pos + ECG_DATA_CONTROL_LENGTH + 8 + 8);
        mDecodeEcgBean.setPpgTimeStamp(ppgFirstStamp);

        long gyroFirstStamp = ECGParserUtils.bytes2Long(data, pos + ECG_DATA_CONTROL_LENGTH + 8 + 8 + 8);
        mDecodeEcgBean.setGyroTimeStamp(gyroFirstStamp);

        long ecgFirstStamp = ECGParserUtils.bytes2Long(data, pos + ECG_DATA_CONTROL_LENGTH + 8 + 8 + 8 + 8);
        mDecodeEcgBean.setEcgTimeStamp(ecgFirstStamp);

        // The acc segment follows the 8 bytes of counts and the four timestamps: 11 + 8 + 32 = 51.
        // It is the only segment that starts from the running position.
        pos += ECG_DATA_CONTROL_LENGTH + 8 + 8 + 8 + 8 + 8;

        // Each segment's point count times its point size must end inside the packet. This stops a
        // corrupt count field from driving the loops below past the array end.
        if (!fitsInPacket(data, pos, mDecodeEcgBean.getAccDataLength(), 6)
                || !fitsInPacket(data, 141, mDecodeEcgBean.getPpgDataLength(), 8)
                || !fitsInPacket(data, 541, mDecodeEcgBean.getGyroDataLength(), 6)
                || !fitsInPacket(data, 631, mDecodeEcgBean.getEcgDataLength(), 4)) {
            LogUtils.error(TAG, "data length is not correct");
            return null;
        }

        long[] accData; // 加速度数据
        accData = new long[mDecodeEcgBean.getAccDataLength()];
        for (int i = 0; i < mDecodeEcgBean.getAccDataLength(); i++) {
            // Each acc point is a 6-byte little-endian unsigned value kept whole in a long, not
            // split into axes.
            accData[i] = ECGParserUtils.bytes2Long6(data, pos);
            pos += 6;
        }
        mDecodeEcgBean.setAccData(accData);

        // 各段数据从数据包中的固定偏移开始
        pos = 141;
        // Each PPG point is 8 bytes: a 4-byte green value followed by a 4-byte red value.
        int ppgGreen;
        int ppgRed;
        int[] ppgGreenData;
        ppgGreenData = new int[mDecodeEcgBean.getPpgDataLength()];
        int[] ppgRedData;
        ppgRedData = new int[mDecodeEcgBean.getPpgDataLength()];
        for (int i = 0; i < mDecodeEcgBean.getPpgDataLength(); i++) {
            ppgGreen = ECGParserUtils.bytes2Int4(data, pos);
            ppgRed = ECGParserUtils.bytes2Int4(data, pos + 4);
            ppgGreenData[i] = ppgGreen;
            ppgRedData[i] = ppgRed;
            pos += 8;
        }
        mDecodeEcgBean.setPpgDataGreen(ppgGreenData);
        mDecodeEcgBean.setPpgDataRed(ppgRedData);

        pos = 541;
        long[] gyroData; // 陀螺仪
        gyroData = new long[mDecodeEcgBean.getGyroDataLength()];
        for (int i = 0; i < mDecodeEcgBean.getGyroDataLength(); i++) {
            gyroData[i] = ECGParserUtils.bytes2Long6(data, pos);
            pos += 6;
        }
        mDecodeEcgBean.setGyroData(gyroData);

        pos = 631;
        float ecgVoltage;
        float[] ecgData; // 心电数据
        ecgData = new float[mDecodeEcgBean.getEcgDataLength()];
        for (int i = 0; i < mDecodeEcgBean.getEcgDataLength(); i++) {
            // ECG samples are 4-byte little-endian ints scaled down by 1000, so a stored 1500
            // becomes 1.5f.
            ecgVoltage = ECGParserUtils.bytes2Int4(data, pos) / 1000.0F;
            ecgData[i] = ecgVoltage;
            pos += 4;
        }
        mDecodeEcgBean.setEcgData(ecgData);

        return mDecodeEcgBean;
    }

    /**
     * Needs to run before a new session. Otherwise mRecvDataSize stays non-zero, so startTime is
     * not renewed, the 16-packet warm-up is skipped and a set getEcgResult blocks the next result.
     */
    public static void clearSaveData() {
        startTime = 0;
        mRecvDataSize = 0;
        ecgResultData = new EcgAtrialActiveData();
        mFilterRstBeans.clear();
        mEcgDrawDatas.clear();
        getEcgResult = false;
    }

    /**
     * Widens to long so a large count times the size cannot overflow int. Example: start 631,
     * count 80, size 4 ends at 951, which fits in 957 bytes; count 82 ends at 959 and fails.
     */
    private static boolean fitsInPacket(byte[] data, int start, int count, int size) {
        return count >= 0 && (long) start + (long) count * size <= data.length;
    }

    private static int bytes2Int2(byte[] byteNum, int pos) {
        return calc(byteNum, pos, 2);
    }

    /**
     * Assembles len bytes little-endian, each byte taken unsigned: {0x34, 0x12} gives 0x1234 =
     * 4660. With len 4 the top byte's product wraps in int arithmetic, so the sum equals the
     * signed 32-bit reading.
     */
    public static int calc(byte[] byteNum, int pos, int len) {
        int resNum = 0;

        for (int i = 0; i < len; i++) {
            int high = 1;
            for (int j = 0; j < i; j++) {
                high = high * (1 << 8);
            }
            resNum += ((int) byteNum[pos + i] & 0xff) * high;
        }
        return resNum;
    }

    private static long bytes2Long6(byte[] byteNum, int pos) {
        return calcLong(byteNum, pos, 6);
    }

    private static long bytes2Long(byte[] byteNum, int pos) {
        return calcLong(byteNum, pos, 8);
    }

    private static int bytes2Int4(byte[] byteNum, int pos) {
        return calc(byteNum, pos, 4);
    }

    private static int bytes2Int3(byte[] byteNum, int pos) {
        return calc(byteNum, pos, 3);
    }

    /**
     * Same little-endian assembly as calc, accumulated in a long. With len 8 the wrap of the top
     * byte likewise gives the signed 64-bit reading.
     */
    public static long calcLong(byte[] byteNum, int pos, int len) {
        long resNum = 0;

        for (int i = 0; i < len; i++) {
            long high = 1;
            for (int j = 0; j < i; j++) {
                high = high * (1 << 8);
            }
            resNum += ((int) byteNum[pos + i] & 0xff) * high;
        }
        return resNum;
    }

    // 字节数组转float
    public static float byte2float(byte[] b, int index) {
        // Builds the int bit pattern from 4 little-endian bytes, masking after each step so sign
        // extension of a byte does not smear into the higher bits. Float.intBitsToFloat then
        // reinterprets the bits.
        int l;
        l = b[index + 0];
        l &= 0xff;
        l |= ((long) b[index + 1] << 8);
        l &= 0xffff;
        l |= ((long) b[index + 2] << 16);
        l &= 0xffffff;
        l |= ((long) b[index + 3] << 24);
        return Float.intBitsToFloat(l);
    }

    /**
     * 初始化算法
     */
    public static boolean initAlg(int handSelection) {
        // The native init calls signal failure with 0. The filter is not initialised if the
        // arrhythmia init fails first.
        int arrhyInitResult = EcgAlgJni.getInstance().EcgArrhyInit(handSelection);
        LogUtils.info(TAG, "EcgArrhyInit:" + arrhyInitResult + ", hand:" + handSelection);
        if (arrhyInitResult == 0) {
            LogUtils.error(TAG, "ecg算法初始化失败");
            return false;
        }

        int filterInitResult = EcgFilterAlg.getInstance().ecgFilterInit(handSelection);
        LogUtils.info(TAG, "ecgFilterInit:" + filterInitResult);
        if (filterInitResult == 0) {
            LogUtils.error(TAG, "ecg滤波算法初始化失败");
            return false;
        }
        return true;
    }

    /**
     * The three in-progress codes are not errors and 0 is success; any other value, such as
     * 101–104, counts as an error.
     */
    public static final boolean isError(int errorCode) {
        switch (errorCode) {
            case DETECTING:
            case HAVE_MOVE:
            case POOR_SIGNAL_QUALITY:
                return false;
            default:
                return errorCode != 0;
        }
    }

    /**
     * True for the three codes during which detection keeps going. dealRst ignores these results
     * and waits for a later packet.
     */
    public static final boolean isContinue(int errorCode) {
        switch (errorCode) {
            case DETECTING:
            case HAVE_MOVE:
            case POOR_SIGNAL_QUALITY:
                return true;
            case SUCCESS:
            default:
                return false;
        }
    }

    /**
     * Called once per received FeatureData, in arrival order; the session state it updates is
     * static and not guarded, so calls need to stay sequential.
     */
    public static void compositeEcgData(boolean isSaveData, int handSelection, FeatureData featureData, SensorProRealtimeAtrialCallback callback) {
        if (mRecvDataSize == 0) {
            startTime = System.currentTimeMillis();
            LogUtils.info(TAG, "startTime =" + startTime);
        }
        // The counter rises even when the packet is then dropped for missing ECG data, so such
        // packets still count toward the 16-packet warm-up.
        mRecvDataSize++;
        EcgRawData ecgRawData = new EcgRawData();
        if (featureData.getEcgInfo() != null) {
            setEcgData(featureData.getEcgInfo(), ecgRawData);
        } else {
            LogUtils.error(TAG, "FeatureData ecg数据为空");
            return;
        }

        if (featureData.getSensorData() != null && featureData.getSensorData().getAccDataArray() != null) {
            setAccData(featureData.getSensorData().getAccDataArray(), ecgRawData);
        }

        // Save path: only when requested and the connected device matches isGt2Pro. Samples are
        // scaled by 1000 and forwarded unfiltered, and no arrhythmia result is produced.
        if (isSaveData && isGt2Pro()) {
            EcgSaveDataBean ecgSaveDataBean = new EcgSaveDataBean();
            List<Double> ecgSaveData = new ArrayList<>(0);
            int[] ecgData = featureData.getEcgInfo().getEcgData();
            for (int i = 0; i < ecgData.length; i++) {
                double ecgDataSave =  ecgData[i] / 1000.0;
                ecgSaveData.add(ecgDataSave);
            }
            ecgSaveDataBean.setEcgSaveData(ecgSaveData);
            saveEcgData(callback, featureData.getEcgInfo().getEcgTimeStamp(), ecgSaveDataBean);
        } else {
            // Runs the filter on the scaled samples; its output reaches the callback only past the
            // warm-up.
            getEcgFilterResult(featureData.getEcgInfo(), ecgRawData, callback);
            // Replaces the scaled samples with the unscaled integer values, so the arrhythmia
            // algorithm gets raw values (1500.0) while the filter got scaled ones (1.5).
            setEcgData(featureData.getEcgInfo(), ecgRawData);
            // From the 17th packet of a session on, the raw ECG and any acc data go to the
            // arrhythmia algorithm as JSON.
            if (mRecvDataSize > FILTER_SIZE) {
                calEcgArrhyAlg(handSelection, GsonUtils.getSpecialGson().toJson(ecgRawData),callback);
            }
        }
    }

    /**
     * True only when a current device exists and its support entry has item type 1. With no device
     * connected the save path is never taken.
     */
    private static boolean isGt2Pro() {
        boolean isFatiGt2Pro = false;
        DeviceManagerService deviceMgrService = DeviceManagerService.getInstance();
        DeviceInfo mDeviceInfo = deviceMgrService.getCurrentDeviceInfo();
        if (mDeviceInfo != null) {
            SupportVersion mSupportVersion = CheckUtils.getSupport(
                    SensorApplication.getContext(), mDeviceInfo.getDeviceName());
            if (mSupportVersion != null && mSupportVersion.getDeviceItemType() == 1) {
                isFatiGt2Pro = true;
            }
        }
        return isFatiGt2Pro;
    }

    private static void saveEcgData(SensorProRealtimeAtrialCallback callback, long ecgTimeStamp, EcgSaveDataBean ecgSaveDataBean) {
        if (null != ecgSaveDataBean && null != ecgSaveDataBean.getEcgSaveData()) {
            // Accumulates before notifying, so a final result built later includes this batch.
            mEcgDrawDatas.addAll(ecgSaveDataBean.getEcgSaveData());
            ActiveAtrialEcgInfo activeAtrialEcgInfo = new ActiveAtrialEcgInfo();
            activeAtrialEcgInfo.setEcgTimeStamp(ecgTimeStamp);
            activeAtrialEcgInfo.setEcgData(ecgSaveDataBean.getEcgSaveData());
            callback.onDataChanged(activeAtrialEcgInfo);
            LogUtils.info(TAG, " featureData 滤波后ecg = " + activeAtrialEcgInfo);
        }
    }

    /**
     * Fills ecgRawData with samples divided by 1000 and passes it to the native filter as JSON.
     * The returned error code decides whether the filter's saved output is fetched.
     */
    public static void getEcgFilterResult(EcgInfo ecgInfo, EcgRawData ecgRawData, SensorProRealtimeAtrialCallback callback) {
        List<Double> ecgData = new ArrayList<>(0);
        for (int i = 0; i < ecgInfo.getEcgData().length; i++) {
            double ecgDataSave =  ecgInfo.getEcgData()[i] / 1000.0;
            ecgData.add(ecgDataSave);
        }
        ecgRawData.setEcgData(ecgData);
        ecgRawData.setEcgTimeStamp(ecgInfo.getEcgTimeStamp());
        ecgRawData.setEcgLen(ecgData.size());
        String inputData = GsonUtils.getSpecialGson().toJson(ecgRawData);
        String filterAlgRstStr = EcgFilterAlg.getInstance().getEcgFilterAlgRst(inputData, 0);
        OutPutRstBean outPutRstBean = (OutPutRstBean) GsonUtils.getSpecialGson().fromJson(filterAlgRstStr, OutPutRstBean.class);
        LogUtils.info(TAG, "ECG滤波算法code:" + outPutRstBean.getErrorCode() + ", count:" + mRecvDataSize);
        // Only error code 0 fetches the filtered batch; other codes are logged and the packet adds
        // nothing to the display data.
        if (outPutRstBean.getErrorCode() == 0) {
            saveFilterAlgRst(callback, ecgInfo.getEcgTimeStamp());
        }
    }

    /**
     * The filter's saved output is fetched as a JSON EcgSaveDataBean. An empty string is skipped,
     * and during the first 16 packets the parsed batch is discarded rather than forwarded.
     */
    private static void saveFilterAlgRst(SensorProRealtimeAtrialCallback callback, long ecgTimeStamp) {
        String saveFilterAlgRst = EcgFilterAlg.getInstance().getEcgSaveFilterAlgRst();
        if (!TextUtils.isEmpty(saveFilterAlgRst)) {
            EcgSaveDataBean ecgSaveDataBean = (EcgSaveDataBean) GsonUtils.getSpecialGson().fromJson(saveFilterAlgRst, EcgSaveDataBean.class);
            if (mRecvDataSize > FILTER_SIZE) {
                saveEcgData(callback, ecgTimeStamp, ecgSaveDataBean);
            }
        }
    }

    public static void calEcgArrhyAlg(int handSelection, String ecgData, SensorProRealtimeAtrialCallback callback) {
        LogUtils.info(TAG, "inputData = " + ecgData);
        int alertSelection = 0;
        // The alert selection passed to the algorithm is 0.
        String outPutRstStr = EcgAlgJni.getInstance().EcgArrhyAlg(ecgData, alertSelection);
        if (TextUtils.isEmpty(outPutRstStr)) {
            LogUtils.error(TAG, "EcgArrhyAlg outPutRstStr is null");
            callback.onError(ECG_NULL);
            return;
        }
        LogUtils.info(TAG, "outPutRstStr result = " + JSON.toJSONString(outPutRstStr));
        OutPutRstAlgBean outPutRstAlgBean = (OutPutRstAlgBean) GsonUtils.getSpecialGson().fromJson(outPutRstStr, OutPutRstAlgBean.class);
        dealRst(handSelection, outPutRstAlgBean, callback);
    }

    /**
     * Order matters. In-progress codes return before the latch, so the session keeps running; the
     * latch is then set before reporting, so one error or result ends reporting for the session.
     * The heart-rate-0 case above is the one exception.
     */
    public static void dealRst(int handSelection, OutPutRstAlgBean outPutRstAlgBean, SensorProRealtimeAtrialCallback callback) {
        int code = outPutRstAlgBean.getErrorCode();
        if (isContinue(code)) {
            return;
        }
        if (getEcgResult) {
            return;
        }
        // Set even when callback is null, which also ends reporting for the session.
        getEcgResult = true;

        LogUtils.info(TAG, "ECG检测结束，code:" + code + ", predictRes:"+outPutRstAlgBean.getEcgAlgRst().getPredictRes()+";hr = "+outPutRstAlgBean.getEcgAlgRst().getHeartRate());
        if (callback != null) {
            // Error codes go straight to onError without checking the prediction.
            if (isError(code)) {
                callback.onError(code);
                return;
            }
            // A success code whose prediction equals POOR_SIGNAL (7) is reported as an error, not
            // as a result.
            if (outPutRstAlgBean.getEcgAlgRst().getPredictRes() == POOR_SIGNAL) {
                callback.onError(POOR_SIGNAL);
                return;
            }
            if (outPutRstAlgBean.getErrorCode() == 0) {
                // A heart rate of 0 sends no response. getEcgResult is cleared so that a later
                // final result of this session can still be reported.
                if (outPutRstAlgBean.getEcgAlgRst().getHeartRate() == 0) {
                    getEcgResult = false;
                    return;
                }
                // The result carries the hand chosen for this call and the session start time, not
                // the packet timestamp.
                ecgResultData.setHandSelection(handSelection);
                ecgResultData.setTimeStamp(startTime);
                getEcgDetectResultBean(ecgResultData, outPutRstAlgBean);
                callback.onResponse(code, ecgResultData);
            }
        }
    }

    /**
     * Copies the accumulated display samples before serialising, so later additions do not alter
     * this result's JSON trace.
     */
    public static void getEcgDetectResultBean(EcgAtrialActiveData ecgAtrialResult, OutPutRstAlgBean outPutRstAlgBean) {
        List<Double> filterData = new ArrayList<>(mEcgDrawDatas);
        String ecg = GsonUtils.getSpecialGson().toJson(filterData);
        ecgAtrialResult.setEcgFilterData(ecg);
        ecgAtrialResult.setHeartRate(outPutRstAlgBean.getEcgAlgRst().getHeartRate());
        ecgAtrialResult.setPredictRes(outPutRstAlgBean.getEcgAlgRst().getPredictRes());
    }

    /**
     * Copies the samples unscaled as doubles, replacing any list ecgRawData held before, and sets
     * the matching length and timestamp.
     */
    public static void setEcgData(EcgInfo ecgInfo, EcgRawData ecgRawData) {
        List<Double> ecgData = new ArrayList<>(0);
        for (int i = 0; i < ecgInfo.getEcgData().length; i++) {
            ecgData.add((double) ecgInfo.getEcgData()[i]);
        }
        ecgRawData.setEcgData(ecgData);
        ecgRawData.setEcgTimeStamp(ecgInfo.getEcgTimeStamp());
        ecgRawData.setEcgLen(ecgData.size());
    }

    /**
     * Converts each acc reading into an AccSignal of its three axes; length and timestamp are set
     * alongside so the algorithm input stays consistent.
     */
    private static void setAccData(AccDataArray accDataArray, EcgRawData ecgRawData) {
        List<AccSignal> accSignals = new ArrayList<>(accDataArray.getAccValueArray().length);
        AccData[] accDataValues = accDataArray.getAccValueArray();
        for (AccData accData : accDataValues) {
            accSignals.add(new AccSignal(accData.getAccX(), accData.getAccY(), accData.getAccZ()));
        }
        ecgRawData.setAccData(accSignals);
        ecgRawData.setAccLen(accSignals.size());
        ecgRawData.setAccTimeStamp(accDataArray.getTimeStamp());
    }
}
