/*
 * Builds hex-string TLV payloads for device maintenance commands: file listing, transfer
 * parameters, file information, file chunks, validity result and custom collect. Each payload is
 * sent through sendDeviceCommand with a typed callback. Replies come back through convert, which
 * switches on the command byte at index 1 and passes the frame to MainCommandUnpackage parsers,
 * wrapping results in ReturnObject with status 100000. Unsolicited frames for commands 5 and 9 go
 * through dispatchPassiveData to callbacks stored by register. The device listener fails those
 * same callbacks with 120012 when the connection state becomes 3 or 4. One lazily created instance
 * carries the shared callback map.
 */
package com.huawei.hiresearch.sensorprosdk.service.maintenance;

import com.huawei.hiresearch.sensorprosdk.BuildConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.transfer.DataMaintFileInformation;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IDataResponseCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.provider.CustomProvider;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.service.transfer.FileTransferInfo;
import com.huawei.hiresearch.sensorprosdk.utils.FileRecordUtils;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintenance service
 */
public class MaintenanceService extends SensorBaseService {
    private static final String TAG = "MaintenanceService";
    private static final int serviceId = 10;

    /**
     * Parser shared by the four reply handlers at the end of the class.
     */
    private MainCommandUnpackage mUnpackage;
    private static MaintenanceService instance;
    /**
     * One callback per command ID: filled by register, read by dispatchPassiveData and the device
     * listener; only IDs 5 and 9 are ever looked up.
     */
    private Map<Integer, IDataResponseCallback> dispatchCallbacks;

    /**
     * Private so that the single instance from getInstance owns the callback map.
     */
    private MaintenanceService() {
        super(serviceId);
        this.mUnpackage = MainCommandUnpackage.getInstance();
        this.dispatchCallbacks = new HashMap<>();
    }

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static MaintenanceService getInstance() {
        if (instance == null) {
            instance = new MaintenanceService();
        }
        return instance;
    }

    @Override
    public boolean isSupportCommand(int commandId) {
        switch (commandId) {
            case MaintenanceConstant.COMMAND_ID_MAINT_GET_FILE_NAME:
            case MaintenanceConstant.COMMAND_ID_MAINT_GET_PARAMETERS:
            case MaintenanceConstant.COMMAND_ID_MAINT_QUERY_FILE_INFORMATION:
            case MaintenanceConstant.COMMAND_ID_MAINT_APPLY_DATA:
            case MaintenanceConstant.COMMAND_ID_MAINT_FILE_VALIDITY_RESULT:
            case MaintenanceConstant.COMMAND_ID_CUSTOM_COLLECT_UNITE:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Get the log file list
     *
     * @param responseCallback server get response server. data:List<String></>
     */
    public void getLogFile(IBaseResponseCallback<List<String>> responseCallback) {
        // The file-name command goes out with an empty body here, whereas getNormalFileInfo sends
        // the same command ID with filter TLVs.
        String deviceCommand = "";
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_GET_FILE_NAME, deviceCommand, responseCallback);
    }

    /**
     * Get the file list
     *
     * @param responseCallback server get response server. data:List<String>
     * @param fileTransferInfo fileType
     */
    public void getFileInfo(FileTransferInfo fileTransferInfo, IBaseResponseCallback<List<String>> responseCallback) {
        // LOG type takes the empty-body request; every other type builds the type and time-filter
        // payload.
        if (fileTransferInfo.getFileType() == FileTransferInfo.FileType.LOG.getValue()) {
            getLogFile(responseCallback);
        } else {
            getNormalFileInfo(fileTransferInfo, responseCallback);
        }
    }

    /**
     * Payload order is a receive-file-type TLV (tag 2, length 1, type), a filter header, then the
     * start-time and end-time TLVs that the header's length counts.
     */
    private void getNormalFileInfo(FileTransferInfo fileTransferInfo, IBaseResponseCallback<List<String>> responseCallback) {
        StringBuilder receiveFileTypeSb = new StringBuilder();
        //transfer_indication_id=0x02
        receiveFileTypeSb.append(HEXUtils.intToHex(2));
        //transfer_indication_length = 0x01 (1 byte)
        receiveFileTypeSb.append(HEXUtils.intToHex(1));
        //receive_file_type
        receiveFileTypeSb.append(HEXUtils.intToHex(fileTransferInfo.getFileType()));
        String receiveFileType = receiveFileTypeSb.toString();
        LogUtils.info(TAG, "getFileInfo() receiveFileType=" + receiveFileType);

        StringBuilder startTimeTLVSb = new StringBuilder();
        String time_indication_value = HEXUtils.int2Uint32Hex(fileTransferInfo.getBeginTime()); //4 byte
        startTimeTLVSb.append(HEXUtils.intToHex(fileTransferInfo.getStartTimeType()));
        // The length byte is half the hex string length, two hex characters per byte; a 4-byte
        // time value gives length 4.
        startTimeTLVSb.append(HEXUtils.intToHex(time_indication_value.length() / 2));
        startTimeTLVSb.append(time_indication_value);
        String startTimeTLVHEX = startTimeTLVSb.toString();
        LogUtils.info(TAG, "getFileInfo() startTimeTLVHEX=" + startTimeTLVHEX);
        // Whole TLV size in bytes (tag, length, value), e.g. 1 + 1 + 4 = 6 with the 4-byte time,
        // needed for the filter header.
        int startTimeTLVBytes = startTimeTLVHEX.length() / 2;


        StringBuilder endTimeTLVSb = new StringBuilder();
        String time_indication_value1 = HEXUtils.int2Uint32Hex(fileTransferInfo.getEndTime()); //4 byte
        endTimeTLVSb.append(HEXUtils.intToHex(fileTransferInfo.getEndTimeType()));
        endTimeTLVSb.append(HEXUtils.intToHex(time_indication_value1.length() / 2));
        endTimeTLVSb.append(time_indication_value1);
        String endTimeTLVHEX = endTimeTLVSb.toString();
        int endTimeTLVBytes = endTimeTLVHEX.length() / 2;

        StringBuilder filter_indication_Sb = new StringBuilder();
        // Adding 128 sets the high bit of the tag byte, e.g. parameterType 1 becomes 129 (0x81).
        filter_indication_Sb.append(HEXUtils.intToHex(fileTransferInfo.getParameterType() + 128));
        // With both time TLVs at 6 bytes this length is 12; it covers only the two nested TLVs, so
        // they must follow this header directly.
        filter_indication_Sb.append(HEXUtils.intToHex(startTimeTLVBytes + endTimeTLVBytes));

        // Concatenation order matters: the filter header must sit right before the exact bytes its
        // length counts.
        String deviceCommand = receiveFileType + filter_indication_Sb.toString() + startTimeTLVHEX + endTimeTLVHEX;
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_GET_FILE_NAME, deviceCommand, responseCallback);
    }


    /**
     * Get the transfer parameters 5.10.2
     */
    public void getConsultParameter(FileTransferInfo fileTransferInfo, IBaseResponseCallback<DataMaintParameters> responseCallback) {
        // Single TLV: tag 6, length 1, value the file type byte.
        StringBuilder sb = new StringBuilder();
        sb.append(HEXUtils.intToHex(6));
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileTransferInfo.getFileType()));
        String deviceCommand = sb.toString();
        LogUtils.info(TAG, "getConsultParameter 5.10.2  deviceCommand : " + deviceCommand);
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_GET_PARAMETERS, deviceCommand, responseCallback);
    }

    /**
     * Query the file information 5.10.3
     */
    public void queryFileInformation(String fileName, IBaseResponseCallback<DataMaintFileInformation> responseCallback) {
        // The name TLV uses tag 1 and a one-byte length equal to the byte count of the hex-encoded
        // name.
        String fileNameHex = HEXUtils.stringToHex(fileName);
        StringBuilder sb = new StringBuilder();
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileNameHex.length() / 2));
        sb.append(fileNameHex);
        String deviceCommand = sb.toString();
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_QUERY_FILE_INFORMATION, deviceCommand, responseCallback);
    }

    /**
     * 5.10.4 领取文件
     */
    public void getFileContent(String fileName, int start, int len, IBaseResponseCallback<int[]> responseCallback) {
        // Three TLVs in a row: tag 1 with the file name, tag 2 with a 4-byte start offset, tag 3
        // with a 4-byte length. The reply is parsed by getAckCodeExt into the int[] this callback
        // receives.
        String fileNameHex = HEXUtils.stringToHex(fileName);
        StringBuilder sb = new StringBuilder();
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(fileNameHex.length() / 2));
        sb.append(fileNameHex);

        sb.append(HEXUtils.intToHex(2));
        sb.append(HEXUtils.intToHex(4));
        sb.append(HEXUtils.int2Uint32Hex(start));

        sb.append(HEXUtils.intToHex(3));
        sb.append(HEXUtils.intToHex(4));
        sb.append(HEXUtils.int2Uint32Hex(len));
        String deviceCommand = sb.toString();
        LogUtils.info(TAG, "getFileContent 5.10.4  commandHex: " + deviceCommand);
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_APPLY_DATA, deviceCommand, responseCallback);
    }

    /**
     * 5.10.6  检查文件合法性
     */
    public void transferFileEndProcess(IBaseResponseCallback<ReturnObject<String>> responseCallback) {
        // Fixed payload: tag 1, length 1, value 1; convert returns only the status for this reply.
        StringBuilder sb = new StringBuilder();
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(1));
        String deviceCommand = sb.toString();
        LogUtils.info(TAG, "transferFileEndProcess  deviceCommand !!!");
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_MAINT_FILE_VALIDITY_RESULT, deviceCommand, responseCallback);
    }


    /**
     * 5.10.10
     */
    public void sendDeviceDataCommand(String commandHex, String dataHex, IBaseResponseCallback<byte[]> collectCarDataResponseCallback) {
        LogUtils.info(TAG, "sendDeviceDataCommand(): CollectCustomData 5.10.10  commandHex: " + commandHex);
        // Unlike the other senders, the command and data hex go separately to the four-argument
        // sendDeviceCommand; convert returns the raw reply frame only when it is longer than 7
        // bytes.
        sendDeviceCommand(MaintenanceConstant.COMMAND_ID_CUSTOM_COLLECT_UNITE, commandHex, dataHex, collectCarDataResponseCallback);
    }

    @Override
    public IBaseResponseCallback<DeviceInfo> getDeviceListener() {
        // A null deviceInfo is ignored; any state other than 3 or 4 only logs.
        return new IBaseResponseCallback<DeviceInfo>() {
            @Override
            public void onResponse(int status, DeviceInfo deviceInfo) {
                if (deviceInfo != null) {
                    LogUtils.info(TAG, "device status change status=" + deviceInfo.getDeviceConnectState());
                    if (deviceInfo.getDeviceConnectState() == 3
                            || deviceInfo.getDeviceConnectState() == 4) {
                        IDataResponseCallback responseCallback = dispatchCallbacks.get(MaintenanceConstant.COMMAND_ID_MAINT_REPORT_DATA);
                        if (responseCallback != null) {
                            // Waiting passive listeners get status 120012 with null data so they
                            // learn the link state changed instead of waiting for frames.
                            responseCallback.onResponse(120012, null);
                        }
                        IDataResponseCallback dataResponseCallback = dispatchCallbacks.get(MaintenanceConstant.COMMAND_ID_CUSTOM_REALTIME_DATA);
                        if (dataResponseCallback != null) {
                            dataResponseCallback.onResponse(120012, null);
                        }
                        // Runs only after both passive callbacks have been notified.
                        destory();
                    }
                }
            }
        };
    }

    @Override
    public ReturnObject convert(int blockId, byte[] data) {
        // The command ID is read at index 1, so frames shorter than 2 bytes yield null.
        if (data == null || data.length <= 1) {
            return null;
        }
        // The signed byte widens to int; IDs 1 to 10 are positive, so they compare directly with
        // the constants.
        int command = data[1];
        if (command == MaintenanceConstant.COMMAND_ID_MAINT_GET_FILE_NAME) {
            List<String> fileNameList = getMaintFileNameHandle(data);
            // The handlers return null when parsing throws, so status 100000 can arrive with null
            // data.
            return new ReturnObject(100000, fileNameList);
        } else if (command == MaintenanceConstant.COMMAND_ID_MAINT_GET_PARAMETERS) {
            DataMaintParameters parameters = getMaintParametersHandle(data);
            return new ReturnObject(100000, parameters);
        } else if (command == MaintenanceConstant.COMMAND_ID_MAINT_QUERY_FILE_INFORMATION) {
            DataMaintFileInformation fileInformation = queryFileInformationHandle(data);
            return new ReturnObject(100000, fileInformation);
        } else if (command == MaintenanceConstant.COMMAND_ID_MAINT_APPLY_DATA) {
            int[] dataSizes = applyDataAckHandle(data);
            return new ReturnObject(100000, dataSizes);
        } else if (command == MaintenanceConstant.COMMAND_ID_MAINT_FILE_VALIDITY_RESULT) {
            // Validity result carries no parsed payload, only the success status.
            return new ReturnObject(100000, null);
        } else if (command == MaintenanceConstant.COMMAND_ID_CUSTOM_COLLECT_UNITE) {
            // Frames of 7 bytes or fewer give null data; longer ones pass the whole raw frame,
            // header bytes included.
            if (data.length > 7) {
                return new ReturnObject(100000, data);
            } else {
                return new ReturnObject(100000, null);
            }
        }
        // Unlisted IDs, including passive 5 and 9, produce null here.
        return null;
    }

    /**
     * Registering again for the same ID replaces the earlier callback.
     */
    public void register(int commandId, IDataResponseCallback responseCallback) {
        dispatchCallbacks.put(commandId, responseCallback);
    }


    @Override
    public boolean dispatchPassiveData(byte[] data) {
        if (data == null || data.length <= 1) {
            return false;
        }
        // Kept as a byte, then cast to int for the map lookup so it matches the Integer keys.
        byte command = data[1];

        // Returns true for IDs 5 and 9 even if no callback is registered, so such frames are
        // consumed without delivery.
        if (MaintenanceConstant.COMMAND_ID_MAINT_REPORT_DATA == command || MaintenanceConstant.COMMAND_ID_CUSTOM_REALTIME_DATA == command) {
            IDataResponseCallback responseCallback = dispatchCallbacks.get((int) command);
            if (responseCallback != null) {
                responseCallback.onResponse(0, data);
                if (BuildConfig.DEBUG) {
                    // In debug builds the frame hex is also appended to the record file, but only
                    // when a callback received it.
                    FileRecordUtils.saveRealTimeString(HEXUtils.byteToHex(data), CustomProvider.recordFileName);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each handler below logs any parser exception and returns null rather than letting it escape
     * convert.
     */
    private List<String> getMaintFileNameHandle(byte[] data) {
        List<String> fileNameList = null;
        try {
            fileNameList = mUnpackage.unGetFileName(data);
        } catch (Exception ex) {
            LogUtils.info(TAG, "getMaintParametersHandle:" + ex.getMessage());
        }
        return fileNameList;
    }

    private DataMaintParameters getMaintParametersHandle(byte[] data) {
        DataMaintParameters parameters = null;
        try {
            parameters = mUnpackage.unGetMaintParameters(data);
        } catch (Exception ex) {
            LogUtils.info(TAG, "getMaintParametersHandle:" + ex.getMessage());
        }
        return parameters;
    }

    private DataMaintFileInformation queryFileInformationHandle(byte[] data) {
        DataMaintFileInformation fileInformation = null;
        try {
            fileInformation = mUnpackage.unQueryFileInformation(data);
        } catch (Exception ex) {
            LogUtils.info(TAG, "queryFileInformationHandle:" + ex.getMessage());
        }
        return fileInformation;
    }

    /**
     * The int[] from getAckCodeExt becomes the data delivered to getFileContent's callback.
     */
    private int[] applyDataAckHandle(byte[] data) {
        int[] fileInformation = null;
        try {
            fileInformation = mUnpackage.getAckCodeExt(data);
        } catch (Exception ex) {
            LogUtils.info(TAG, "applyDataAckHandle:" + ex.getMessage());
        }
        return fileInformation;
    }


}
