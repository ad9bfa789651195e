/*
 * Fetches collect-data files from a connected device through the shared CommonFileTransService:
 * either the file info list, or a single file saved to a sink location. It can also resume an
 * interrupted download from a breakpoint. Each fetch first needs a non-null callback and a healthy
 * device. It then builds a CommonFileInfoTask whose id is the file number plus 99 and forwards
 * break, progress and response events to the caller. Response codes 0 and 100000 both become 0.
 * For fresh transfers, the returned bytes become a typed result through an IDataHandler.
 */
package com.huawei.hiresearch.sensorprosdk.service.sink;

import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.files.FinishCode;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileInfoTask;
import com.huawei.hiresearch.sensorprosdk.service.commonfile.CommonFileTransService;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;

import java.util.List;

public class CollectFileService {
    private static final String TAG = "CollectFileService";

    /**
     * Returns the one instance from SingletonInnerHolder, which is created when that holder class
     * is first loaded.
     */
    public static CollectFileService getInstance() {
        return CollectFileService.SingletonInnerHolder.INSTANCE;
    }

    public void getCollectFileByFileNumber(int fileNumber, String sinkPath, SensorProTransFileCallback<FinishCode> callback) {
        getCollectFileByFileNumber(fileNumber, sinkPath, null, callback);
    }

    public void getCollectFileByFileNumber(int fileNumber, final String sinkPath, final String sinkFileName, final SensorProTransFileCallback<FinishCode> callback) {
        // Without a callback there is nowhere to report, so the request is dropped and nothing is
        // started.
        if (callback == null) {
            return;
        }
        if (!DeviceManagerService.getInstance().checkDeviceHealth()) {
            // 120007 is reported when the device health check fails, and no transfer is started.
            callback.onResponse(120007, null);
            return;
        }
        // needSink is true, so the file is written to the sink, and any response bytes are parsed
        // as a FinishCode.
        executeGetData(fileNumber, true, sinkPath, sinkFileName, callback, new IDataHandler<FinishCode>() {
            @Override
            public FinishCode handle(byte[] data) {
                return CollectFileUnpackage.parseErrorCode(data);
            }
        });
    }

    public void getCollectFileInfo(SensorProTransFileCallback<List<CollectDataInfo>> callback) {
        if (callback == null) {
            return;
        }
        if (!DeviceManagerService.getInstance().checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        // File number 0 gives task id 99. With needSink false and no sink path, the response bytes
        // are parsed into the collect-file list.
        executeGetData(0, false, null, null, callback, new IDataHandler<List<CollectDataInfo>>() {
            @Override
            public List<CollectDataInfo> handle(byte[] data) {
                return CollectFileUnpackage.unPackageCollectInfo(data);
            }
        });
    }

    public boolean hasCurrentTask() {
        return CommonFileTransService.getInstance().hasCurrentTask();
    }

    public boolean isTaskStop() {
        return CommonFileTransService.getInstance().isTaskStop();
    }

    public void resumeCollectFileByFileNumber(BreakPointInfo breakPointInfo, final SensorProTransFileCallback<FinishCode> callback) {
        if (callback == null) {
            return;
        }
        if (!DeviceManagerService.getInstance().checkDeviceHealth()) {
            callback.onResponse(120007, null);
            return;
        }
        // Every breakpoint field is copied onto the task so the transfer continues from the saved
        // offset. Unlike executeGetData, the sink path is set even when it is empty.
        CommonFileInfoTask file = new CommonFileInfoTask(breakPointInfo.getFileNumber() + 99);
        file.setFileId(breakPointInfo.getFileId());
        file.setFileSize(breakPointInfo.getFileSize());
        file.setFileName(breakPointInfo.getFileName());
        file.setCurrentOffset(breakPointInfo.getCurrentOffset());
        file.setSinkFileName(breakPointInfo.getSinkName());
        file.setSinkPath(breakPointInfo.getSinkPath());
        file.setNeedSink(true);
        CommonFileTransService.getInstance().resumeTransfer(file, new ICommonTransferFileCallback() {
            @Override
            public void onBreak(BreakPointInfo breakpointInfo) {
                callback.onBreak(breakpointInfo);
            }

            @Override
            public void onProgress(int value, int value2, int status) {
                callback.onProgress(new SensorProTransFileCallback.Progress(value, value2, status));
            }

            @Override
            public void onResponse(int errorCode, byte[] data) {
                // On success any payload is ignored, and the caller gets code 0 with a null
                // result.
                if (errorCode == 0 || 100000 == errorCode) {
                    callback.onResponse(0, null);
                } else {
                    callback.onResponse(errorCode, null);
                }
            }
        });
    }

    public void stopAllCollectFile() {
        CommonFileTransService.getInstance().stopAllTask();
    }

    public void stopCollectFileByFileName(String fileName) {
        CommonFileTransService.getInstance().stopDownloadTaskByName(fileName);
    }

    private <T> void executeGetData(int fileNumber, boolean isSink, String sinkPath, String sinkFileName, final SensorProTransFileCallback<T> callback, final IDataHandler<T> dataHandler) {
        // The task id is offset by 99, so file number 3 becomes id 102.
        CommonFileInfoTask commonFileInfoTask = new CommonFileInfoTask(fileNumber + 99);
        // A null or empty sink path leaves whatever path the task already holds.
        if (!TextUtils.isEmpty(sinkPath)) {
            commonFileInfoTask.setSinkPath(sinkPath);
        }
        commonFileInfoTask.setSinkFileName(sinkFileName);
        commonFileInfoTask.setNeedSink(isSink);
        CommonFileTransService.getInstance().transfer(commonFileInfoTask, new ICommonTransferFileCallback() {
            @Override
            public void onBreak(BreakPointInfo breakpointInfo) {
                callback.onBreak(breakpointInfo);
            }

            @Override
            public void onProgress(int value, int value2, int status) {
                callback.onProgress(new SensorProTransFileCallback.Progress(value, value2, status));
            }

            @Override
            public void onResponse(int errorCode, byte[] data) {
                if (errorCode == 0 || 100000 == errorCode) {
                    // A success without a payload still reports 0 with a null result, so callers
                    // must accept null.
                    if (data != null) {
                        callback.onResponse(0, dataHandler.handle(data));
                        return;
                    }
                    callback.onResponse(0, null);
                } else {
                    callback.onResponse(errorCode, null);
                }
            }
        });
    }

    private CollectFileService() {
    }

    public static class SingletonInnerHolder {
        private static final CollectFileService INSTANCE = new CollectFileService();

        private SingletonInnerHolder() {
        }
    }

    /**
     * Turns the raw bytes of a successful transfer into the result type that the callback expects.
     */
    public interface IDataHandler<T> {
        T handle(byte[] value);
    }
}
