/*
 * Sends the device's atrial and RRI service (ID 0x23) its setting commands, turns their replies
 * into results, and fetches atrial history. Each setter builds a short hex payload and sends it
 * with sendDeviceCommand. The base class then hands replies to convert, which branches on the
 * command byte at data[1]. Reports the device starts itself arrive through dispatchPassiveData and
 * go to one registered listener. getAtrialHistory runs three file transfers in a fixed order, each
 * begun from the previous one's success callback, merges their PPG samples and answers the caller
 * once.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialHistoryInfoClone;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.DeviceMeasureRstBean;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.PPGSamplePointClone;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;
import com.huawei.hiresearch.sensorprosdk.utils.atrial.PPGParser;
import com.huawei.hiresearch.sensorprosdk.utils.atrial.RRIParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Kept as one shared instance: the passive-report listener and the history transfers all run
 * through the same object.
 */
public class AtrialHeartService extends SensorBaseService {
    /**
     * 日志标签
     */
    private static final String TAG = "AtrialHeartService";

    /**
     * RRI服务ID
     */
    private static final int SERVICE_ID_RRI_SERVICE = 0x23;

    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static AtrialHeartService instance = null;

    /**
     * Guards the writes to atrialCallback made by registerAtrialCallback and
     * unRegisterAtrialCallback.
     */
    private static Object registerLock = new Object();

    /**
     * The only listener for passive atrial reports. A new registration replaces the old one; while
     * it is null, reports are still treated as handled but are dropped.
     */
    private IBaseResponseCallback<List<AtrialDataInfo>> atrialCallback = null;

    private AtrialHeartService() {
        // Passes the service ID to the base class, which sends this service's commands under it.
        super(SERVICE_ID_RRI_SERVICE);
    }

    public static AtrialHeartService getInstance() {
        if (instance == null) {
            instance = new AtrialHeartService();
        }
        return instance;
    }

    /**
     * 【私有数据】清空房颤数据
     *
     * @param callback 结果回调
     */
    public void clearAtrialData(IBaseResponseCallback callback) {
        // The payload joins a type hex, a length hex for one value byte and the clear-operation
        // value, the same layout the setters below use.
        String enableType = HEXUtils.intToHex(AtrialHeartConstants.CLEAR_ATRIAL_ENABLE_TYPE);
        String totalLength = HEXUtils.getTotalLengthHex(1);
        String opreationType = HEXUtils.intToHex(AtrialHeartConstants.OPERATION_TYPE_CLEAR_ATRIAL_DATA);
        String finalHex = enableType + totalLength + opreationType;
        sendDeviceCommand(AtrialHeartConstants.COMMAND_CLEAR_ATRIAL_DATA, finalHex, callback);
    }

    /**
     * 数据回复拼装
     *
     * @param commandId 指令类型
     * @param data      回复的数据
     * @return 拼装后的回复数据对象
     */
    @Override
    public ReturnObject convert(int commandId, byte[] data) {

        // The command ID is read from index 1, so replies shorter than two bytes give no result.
        if (data == null || data.length <= 1) {
            return null;
        }
        LogUtils.info(TAG, "receive,data commandId=" + data[1]);
        // The four setting commands share the same generic unpacking; the background switch status
        // reply is passed on whole. Any other command ID returns null.
        if (data[1] == AtrialHeartConstants.COMMAND_RRISERVICE_AUTO_GET_RRI) {
            return UnPackageUtils.getResult(data);
        } else if (data[1] == AtrialHeartConstants.COMMAND_ATRIAL_AUTO_MEASURE) {
            return UnPackageUtils.getResult(data);
        } else if (data[1] == AtrialHeartConstants.COMMAND_ATRIAL_SINGLE_MEASURE) {
            return UnPackageUtils.getResult(data);
        } else if (data[1] == AtrialHeartConstants.COMMAND_CLEAR_ATRIAL_DATA) {
            return UnPackageUtils.getResult(data);
        } else if (data[1] == AtrialHeartConstants.ATRIAL_HISTORY_SWITCH_STATUS) {
            // 100000 is the success code; the history transfers below check for the same value.
            // The raw reply bytes go back unparsed, which matches the byte[] callback used by
            // getAtrialBackgroundSwitchStatus.
            return new ReturnObject(100000, data);
        }
        return null;
    }

    /**
     * 透传数据处理
     *
     * @param data 透传数据
     * @return true已处理，false未处理
     */
    @Override
    public boolean dispatchPassiveData(byte[] data) {
        // Uses the same two-byte minimum as convert, because the report type is also at index 1.
        if (data == null || data.length <= 1) {
            return false;
        }
        // Only single atrial reports are claimed. True is returned even with no listener, so the
        // data counts as handled and is not passed on elsewhere.
        if (data[1] == AtrialHeartConstants.ATRIAL_ACTIVE_SINGLE_REPORT) {
            if (atrialCallback != null) {
                // Parsing happens only when someone is listening; the parser's error code and list
                // are passed through unchanged.
                ReturnObject<List<AtrialDataInfo>> rstObject = AtrialUnpackage.getAtrialDataInfo(data);
                // An exception from the listener is logged and kept out of the dispatch path that
                // called this method.
                try {
                    atrialCallback.onResponse(rstObject.getErrorCode(), rstObject.getReturnObject());
                } catch (Exception e) {
                    LogUtils.error(TAG, "atrialCallback onResponse error=" + e);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 【私有数据】获取后台房颤测量开关状态
     *
     * @param callback 结果回调
     */
    public void getAtrialBackgroundSwitchStatus(IBaseResponseCallback<byte[]> callback) {
        // The payload is two bytes: the auto-measure type followed by a zero byte, with no
        // separate length field. The reply comes back through convert's switch-status branch as
        // raw bytes.
        ByteBuffer vByteBuffer = ByteBuffer.allocate(2);
        vByteBuffer.put((byte) AtrialHeartConstants.ATRIAL_AUTO_MEASURE_ENABLE_TYPE);
        vByteBuffer.put((byte) 0x00);
        String vParam = HEXUtils.byteToHex(vByteBuffer.array());
        sendDeviceCommand(AtrialHeartConstants.ATRIAL_HISTORY_SWITCH_STATUS, vParam, callback);
    }

    /**
     * 获取历史房颤数据（私有数据）
     *
     * @param startTime 获取的历史数据起始时间
     * @param endTime 获取的历史数据结束时间
     * @param callback 历史房颤数据回调
     */
    public void getAtrialHistory(final int startTime, final int endTime,
        final SensorProAtrialCallback<AtrialHistoryInfoClone, DeviceMeasureRstBean> callback) {
        // First stage: the RRI peek file for the window [startTime, endTime]. The later stages
        // reuse the same window.
        CommonFileInfoTask vTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.ARTIAL_PEEK_FILE,
            startTime, endTime);
        final CommonFileTransService vTransService = CommonFileTransService.getInstance();
        vTransService.transfer(vTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int curIndex, int totalFiles, int perCent) {
                // Progress type tells the caller which stage is running (0 RRI, 1 atrial PPG, 2
                // premature) and 3 is the total number of stages.
                int type = 0; // RRI文件
                callback.onProgress(type, 3,
                    new SensorProTransFileCallback.Progress(curIndex, totalFiles, perCent));
            }

            @Override
            public void onResponse(int errorCode, byte[] data) {
                // Any code other than 100000 ends the chain. It is mapped to a public code, nulls
                // are delivered, and the PPG stages never start.
                if (errorCode != 100000) {
                    LogUtils.error(TAG, "get rri history fail: bottom software code:" + errorCode);
                    int vPublicCode = ErrorMsgConvertUtils.convert(errorCode);
                    callback.onResponse(vPublicCode, null, null);
                    return;
                }
                if (data == null) {
                    LogUtils.error(TAG, "get rri history sucess but data is null");
                    // A successful transfer with no data is reported as code 0 with no history,
                    // and the later stages are skipped.
                    callback.onResponse(0, null, null);
                    return;
                }
                final AtrialHistoryInfoClone vHistoryInfo = new AtrialHistoryInfoClone();
                // RRI intervals are parsed from the hex text of the whole file.
                vHistoryInfo.setRriList(RRIParser.parse(HEXUtils.byteToHex(data)));
                // 获取ppg原始数据逻辑
                CommonFileInfoTask vTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.ARTIAL_PPG_FILE,
                    startTime, endTime);
                // Second stage, started only inside the first stage's success path, so the
                // transfers run strictly one after another.
                vTransService.transfer(vTask, new ICommonTransferFileCallback() {
                    @Override
                    public void onProgress(int curIndex, int totalFiles, int perCent) {
                        int type = 1; // 房颤检测PPG文件
                        callback.onProgress(type, 3,
                            new SensorProTransFileCallback.Progress(curIndex, totalFiles, perCent));
                    }

                    @Override
                    public void onResponse(int errorCode, byte[] data) {
                        // A failure here also ends the chain, and the RRI list already parsed is
                        // thrown away.
                        if (errorCode != 100000) {
                            LogUtils.error(TAG, "get 房颤检测PPG文件 fail: bottom software code:" + errorCode);
                            int vPublicCode = ErrorMsgConvertUtils.convert(errorCode);
                            callback.onResponse(vPublicCode, null, null);
                            return;
                        }
                        final List<PPGSamplePointClone> vPPGHourHistoryList = new ArrayList<PPGSamplePointClone>();
                        // Missing PPG data is not fatal: the list stays empty and the premature
                        // stage still runs.
                        if (data == null) {
                            LogUtils.error(TAG, "getget 房颤检测PPG文件 sucess but data is null");
                        } else {
                            List<PPGSamplePointClone> vpPGHourList = PPGParser.parse(HEXUtils.byteToHex(data));
                            vPPGHourHistoryList.addAll(vpPGHourList);
                        }
                        CommonFileInfoTask vTask = new CommonFileInfoTask(
                            CommonFileInfoTask.CommonFileType.PREMATURE_FILE, startTime, endTime);
                        // Third and last stage: the premature-beat file, whose samples are merged
                        // into the atrial PPG list.
                        vTransService.transfer(vTask, new ICommonTransferFileCallback() {
                            @Override
                            public void onProgress(int curIndex, int totalFiles, int perCent) {
                                int type = 2; // 早搏文件
                                callback.onProgress(type, 3,
                                    new SensorProTransFileCallback.Progress(curIndex, totalFiles, perCent));
                            }

                            @Override
                            public void onResponse(int errorCode, byte[] data) {
                                // A failure at this stage discards both earlier results and
                                // reports only the mapped error.
                                if (errorCode != 100000) {
                                    LogUtils.error(TAG, "get 早搏 ppg fail: bottom software code:" + errorCode);
                                    int vPublicCode = ErrorMsgConvertUtils.convert(errorCode);
                                    callback.onResponse(vPublicCode, null, null);
                                    return;
                                }
                                // With no premature data, the result carries the RRI list and
                                // whatever atrial PPG samples were collected, possibly none.
                                if (data == null) {
                                    LogUtils.info(TAG, "get 早搏 ppg success,bug data is null");
                                    vHistoryInfo.setPpgList(vPPGHourHistoryList);
                                    callback.onResponse(0, vHistoryInfo, null);
                                    return;
                                }
                                List<PPGSamplePointClone> vpPGsparseList = PPGParser.parse(HEXUtils.byteToHex(data));
                                // With no atrial PPG samples there is nothing to clash with, so
                                // every premature sample is added without a check.
                                if (vPPGHourHistoryList.isEmpty()) {
                                    vPPGHourHistoryList.addAll(vpPGsparseList);
                                } else {
                                    // Otherwise, a premature sample is kept only if no atrial
                                    // sample has the same timestamp. New samples are gathered in a
                                    // separate list, so they are compared only with atrial
                                    // samples, never with each other. For example, atrial
                                    // timestamps {10, 20} and premature {20, 30} keep 30 and give
                                    // {10, 20, 30}.
                                    List<PPGSamplePointClone> vFindedList = new ArrayList<PPGSamplePointClone>();
                                    for (PPGSamplePointClone vPPGSamplePoint : vpPGsparseList) {
                                        boolean vIsFinded = false;
                                        for (PPGSamplePointClone vPPGHourHistory : vPPGHourHistoryList) {
                                            if (vPPGSamplePoint.getTimeStamp() == vPPGHourHistory.getTimeStamp()) {
                                                vIsFinded = true;
                                                LogUtils.info(TAG,
                                                    "过滤重复时间数据，" + vPPGSamplePoint.getTimeStamp());
                                                break;
                                            }
                                        }
                                        if (vIsFinded) {
                                            continue;
                                        }
                                        vFindedList.add(vPPGSamplePoint);
                                    }
                                    vPPGHourHistoryList.addAll(vFindedList);
                                }
                                // Success is reported as code 0 with the merged history; the third
                                // callback argument is null on every path in this method.
                                vHistoryInfo.setPpgList(vPPGHourHistoryList);
                                callback.onResponse(0, vHistoryInfo, null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 注册被动上报监听的callback
     *
     * @param callback 被动上报的callback
     */
    public void registerAtrialCallback(IBaseResponseCallback<List<AtrialDataInfo>> callback) {
        // Replaces any earlier listener, so only the latest registration gets reports.
        synchronized (registerLock) {
            this.atrialCallback = callback;
        }
    }

    /**
     * 【私有数据】设置房颤后台测量开关
     *
     * @param enable   设置的开关状态：2代表关闭，1代表开启
     * @param callback 房颤设置状态结果回调
     */
    public void setAtrialBackgroundSwitch(int enable, IBaseResponseCallback callback) {
        // The enable value is written as given; per the doc, 1 turns background measurement on and
        // 2 turns it off. The reply is unpacked by convert's auto-measure branch.
        String enableType = HEXUtils.intToHex(AtrialHeartConstants.ATRIAL_AUTO_MEASURE_ENABLE_TYPE);
        String totalLength = HEXUtils.getTotalLengthHex(1);
        String enablehex = HEXUtils.intToHex(enable);
        String finalHex = enableType + totalLength + enablehex;
        sendDeviceCommand(AtrialHeartConstants.COMMAND_ATRIAL_AUTO_MEASURE, finalHex, callback);
    }

    /**
     * 【私有数据】设置房颤单次测量
     *
     * @param enable   设置的开关状态
     * @param callback 房颤设置结果回调
     */
    public void setAtrialSingleMeasure(int enable, IBaseResponseCallback<byte[]> callback) {
        // Same type, length and value layout as the background switch, but under the
        // single-measure type and command.
        String enableType = HEXUtils.intToHex(AtrialHeartConstants.ATRIAL_SINGLE_MEASURE_ENABLE_TYPE);
        String totalLength = HEXUtils.getTotalLengthHex(1);
        String enablehex = HEXUtils.intToHex(enable);
        String finalHex = enableType + totalLength + enablehex;
        sendDeviceCommand(AtrialHeartConstants.COMMAND_ATRIAL_SINGLE_MEASURE, finalHex, callback);
    }

    /**
     * 【私有数据】设置rri自动采样
     *
     * @param enable   设置的开关状态
     * @param callback 房颤设置结果回调
     */
    public void setAutoGetRRi(int enable, IBaseResponseCallback callback) {
        LogUtils.info(TAG, "setAutoGetRRi :" + enable);
        // The RRI sampling switch uses the same three-part payload, and convert's auto-RRI branch
        // unpacks the reply.
        String enableType = HEXUtils.intToHex(AtrialHeartConstants.RRISERVICE_RRI_ENABLE);
        String totalLength = HEXUtils.getTotalLengthHex(1);
        String enablehex = HEXUtils.intToHex(enable);
        String finalHex = enableType + totalLength + enablehex;
        sendDeviceCommand(AtrialHeartConstants.COMMAND_RRISERVICE_AUTO_GET_RRI, finalHex, callback);
    }

    /**
     * 取消注册被动上报监听的callback
     */
    public void unRegisterAtrialCallback() {
        // After this, dispatchPassiveData still claims single reports but no longer parses or
        // delivers them.
        synchronized (registerLock) {
            this.atrialCallback = null;
        }
    }
}
