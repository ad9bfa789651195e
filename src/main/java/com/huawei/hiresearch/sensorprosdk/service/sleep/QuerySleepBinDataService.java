/*
 * Starts sleep-file downloads from the connected device and normalises their result codes for
 * DetailSleepService. downloadSleepBinFile uses TransFileService's sleep-file transfer, which
 * yields a map of named files. The type 14, 15 and 22 methods each request one CommonFileType
 * through CommonFileTransService and yield a single byte array. Each method first rejects a bad
 * range with 120003 and a connection state other than 2 with 120007, then maps a transfer code of
 * 100000 to 0 and converts any other code with ErrorMsgConvertUtils, passing null data.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep;

import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.convert.ErrorMsgConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.service.transfer.TransFileService;
import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.Map;

public class QuerySleepBinDataService {

    private static final String TAG = "DownloadProvider";

    private static QuerySleepBinDataService mInstance;

    /**
     * TransFileService实例，参照单例设计模式
     */
    private TransFileService transFileService = TransFileService.getInstance();

    private QuerySleepBinDataService() {
    }

    /**
     * Lazy singleton; the second null check inside the class lock stops two threads from each
     * creating an instance.
     */
    public static QuerySleepBinDataService getInstance() {
        if (mInstance == null) {
            synchronized (QuerySleepBinDataService.class) {
                if (mInstance == null) {
                    mInstance = new QuerySleepBinDataService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 此接口用于提供给上层获取睡眠详细数据
     *
     * @param startTime Unix时间戳,用于表示数据起始时间 endTime 用于表示数据结束时间 sensorProTransFileCallback
     *                  数据回调上传
     */
    public void downloadSleepBinFile(int startTime, int endTime,
                                     SensorProTransFileCallback<Map<String, byte[]>> sensorProTransFileCallback) {
        // Equal times are rejected as well, e.g. 500 and 500 gives 120003. The callback is used
        // without a null check, so callers must pass one.
        if (startTime >= endTime) {
            LogUtils.info(TAG, "downloadSleepBinFile()  startTime  endTime  is null,return");
            sensorProTransFileCallback.onResponse(120003,
                    null);
            return;
        }
        // Unlike the type methods, this one uses else rather than an early return, but the effect
        // is the same: no transfer starts when the state is not 2.
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            sensorProTransFileCallback
                    .onResponse(120007, null);
        } else {
            // Requests the SLEEPFILE type for the range from startTime to endTime.
            FileTransferInfo fileTransferInfo = new FileTransferInfo(FileTransferInfo.FileType.SLEEPFILE, startTime,
                    endTime);
            transFileService.beginTransFile(fileTransferInfo, new ITransferFileCallback() {
                @Override
                public void onProgress(int iCurPackge, int iMaxPackge, int iSize, int iTotalSize, int iTimeStamp) {
                    // Wraps the current package, maximum package and size into a Progress object;
                    // iTotalSize and iTimeStamp are not forwarded.
                    sensorProTransFileCallback.onProgress(
                            new SensorProTransFileCallback.Progress(iCurPackge, iMaxPackge, iSize));
                }

                @Override
                public void onResponse(int errorCode, Map<String, byte[]> returnObject) {
                    // On 100000 the caller receives 0 and the file map. On any other code the map
                    // is dropped and the converted code is sent with null.
                    if (100000 == errorCode) {
                        sensorProTransFileCallback.onResponse(0, returnObject);
                    } else {
                        sensorProTransFileCallback.onResponse(
                                ErrorMsgConvertUtils.convert(errorCode), null);
                    }
                }
            });
        }
    }

    /**
     * 下载睡眠状态文件14
     */
    public void downloadSleepBinFileType14(int startTime, int endTime, ICommonTransferFileCallback callback) {
        if (startTime >= endTime) {
            LogUtils.info(TAG, "downloadSleepBinFileType14()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            callback.onResponse(120007, null);
            return;
        }

        // Requests the SLEEPSTATE common file; apart from the file type, this method matches the
        // type 15 and type 22 methods.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.SLEEPSTATE,
                startTime, endTime);
        CommonFileTransService commonFileTransService = CommonFileTransService.getInstance();
        commonFileTransService.transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int progressValue, int totalValue, int skippedValue) {
                // Progress values pass through unchanged, including the skipped count.
                callback.onProgress(progressValue, totalValue, skippedValue);
            }

            @Override
            public void onResponse(int errorCode, byte[] returnObject) {
                // 100000 becomes 0 and the bytes are kept; any other code is converted and the
                // bytes are replaced by null.
                if (100000 == errorCode) {
                    callback.onResponse(0, returnObject);
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                }
            }
        });
    }

    /**
     * 下载睡眠数据文件15
     */
    public void downloadSleepBinFileType15(int startTime, int endTime, ICommonTransferFileCallback callback) {
        if (startTime >= endTime) {
            LogUtils.info(TAG, "downloadSleepBinFileType15()  startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            callback.onResponse(120007, null);
            return;
        }

        // Requests the SLEEPDATA common file, which DetailSleepService uses as the data array.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(CommonFileInfoTask.CommonFileType.SLEEPDATA,
                startTime, endTime);
        CommonFileTransService commonFileTransService = CommonFileTransService.getInstance();
        commonFileTransService.transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int progressValue, int totalValue, int skippedValue) {
                callback.onProgress(progressValue, totalValue, skippedValue);
            }

            @Override
            public void onResponse(int errorCode, byte[] returnObject) {
                // Same code mapping as type 14: 100000 becomes 0, and other codes are converted
                // and sent with null.
                if (100000 == errorCode) {
                    callback.onResponse(0, returnObject);
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                }
            }
        });
    }

    /**
     * 下载睡眠结果文件22
     */
    public void downloadSleepBinFileType22(int startTime, int endTime, ICommonTransferFileCallback callback) {
        if (startTime >= endTime) {
            LogUtils.info(TAG, "downloadSleepBinFileType22 startTime  endTime  is null,return");
            callback.onResponse(120003, null);
            return;
        }
        if (HWDeviceMgr.getInstance().getmDeviceConnectState() != 2) {
            callback.onResponse(120007, null);
            return;
        }

        // Requests the SLEEP_RESULT_GT4 common file, which DetailSleepService parses directly
        // without running the algorithm.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(
                CommonFileInfoTask.CommonFileType.SLEEP_RESULT_GT4, startTime, endTime);
        // Logs the whole task as JSON before the transfer starts.
        LogUtils.info(TAG, "downloadSleepBinFileType22 commonFileInfoTask " + GsonUtils.getSpecialGson().toJson(commonFileInfoTask));
        CommonFileTransService commonFileTransService = CommonFileTransService.getInstance();
        commonFileTransService.transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onProgress(int progressValue, int totalValue, int skippedValue) {
                callback.onProgress(progressValue, totalValue, skippedValue);
            }

            @Override
            public void onResponse(int errorCode, byte[] returnObject) {
                // 100000 becomes 0 with the bytes; other codes are converted and sent with null,
                // which getSleepDetailV2 reports as 2012.
                if (100000 == errorCode) {
                    callback.onResponse(0, returnObject);
                } else {
                    callback.onResponse(ErrorMsgConvertUtils.convert(errorCode), null);
                }
            }
        });
    }
}
