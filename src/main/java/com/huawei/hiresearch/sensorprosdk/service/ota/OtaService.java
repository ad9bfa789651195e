/*
 * Runs an over-the-air firmware upgrade of a connected wearable as a chain of steps on a shared
 * handler thread: read the firmware file info, ask the device to allow the upgrade, exchange
 * parameters, then announce the app is ready. From then on the device drives the transfer with
 * passive messages: type 3 requests a file range, which is read and sent as numbered packages;
 * type 5 reports progress; type 6 reports the validation result; type 7 reports an error. A
 * 30-second timeout message is armed before each awaited reply. onError and onSuccess both clear
 * it, close the file and reset the upgrading flag so another upgrade can start. Device connection
 * changes are converted and passed to an optional listener.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.ota.OtaParameter;
import com.huawei.hiresearch.sensorprosdk.devicemgr.DeviceStatusMonitor;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.OtaUpgradeCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.service.ota.domain.RecFileInfo;
import com.huawei.hiresearch.sensorprosdk.service.ota.domain.ReceivePackageInfo;
import com.huawei.hiresearch.sensorprosdk.thread.ThreadManager;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

import java.io.File;

public class OtaService extends SensorBaseService {
    private static final String TAG = "OtaService";

    /**
     * Service id handed to the base service constructor by the singleton below.
     */
    private static final int OTA_SERVICE_ID = 0x09;

    /**
     * Handler message codes 1 to 4 are the setup steps in order, and each step posts the next one
     * only when it succeeds.
     */
    private static final int OTA_BUILD_FILEINFO = 1;

    private static final int OTA_ALLOW_OTA_UPGRADE = 2;

    private static final int OTA_QUERY_PARAMETER = 3;

    private static final int OTA_APP_READY = 4;

    /**
     * Posted with a 30 second delay while a device reply is awaited; if it is ever handled, the
     * upgrade fails with 150056.
     */
    private static final int OTA_TIME_OUT = 99;

    /**
     * Created eagerly, so the constructor's listener registration happens when the class is first
     * loaded.
     */
    private static OtaService instance = new OtaService(OTA_SERVICE_ID);

    private OtaHandler otaHandler;

    /**
     * Firmware file path set by beginOtaUpgrade, read in the build step and again on every
     * progress message.
     */
    private String otaFile;

    /**
     * Opened in the build step and closed by both onError and onSuccess.
     */
    private OtaFileInfo otaFileInfo;

    /**
     * Assigned only when the parameter exchange returns 100000 with a non-null result; its ack
     * flag and unit size shape the data transfer.
     */
    private OtaParameter otaParameter;

    /**
     * Replaced on each type-5 message and updated with offsets while packages are sent.
     */
    private ReceivePackageInfo packageInfo;

    private OtaUpgradeCallback callback;

    /**
     * True from beginOtaUpgrade until onError or onSuccess; the user callback is only invoked
     * while it is set, so a later error is not reported twice.
     */
    private boolean otaUpgrading;

    private SensorProDeviceStateCallback deviceStateListener;


    private OtaService(int id) {
        super(id);
        this.otaUpgrading = false;
        this.packageInfo = new ReceivePackageInfo();
        // Every step and timeout runs on this one shared thread, so the setup steps and the
        // timeout handling never run concurrently with each other.
        HandlerThread otaThread = ThreadManager.getInstance().getSensorProCommonThread();
        otaHandler = new OtaHandler(otaThread);
        // Connection events from the monitor reach the user only after registerOtaListener has set
        // a listener.
        DeviceStatusMonitor.getListener().registerOtaListener(createDeviceListener());
    }

    public static OtaService getInstance() {
        return instance;
    }

    /**
     * Handles unsolicited device messages, with byte 1 as the message type. It returns true for
     * types 3, 5, 6 and 7, and false for any other type or for data shorter than two bytes.
     */
    @Override
    public boolean dispatchPassiveData(byte[] data) {
        if (data != null && data.length > 1) {
            LogUtils.info(TAG, "receive,data=" + HEXUtils.byteToHex(data));

            // 获取消息类型
            byte msgType = data[1];
            if (msgType == 3) {
                RecFileInfo recFileInfo = OtaParseUtils.getRecFileInfo(data);
                // File requests arriving when no upgrade is running are ignored.
                if (recFileInfo != null && otaUpgrading) {
                    // With ack enabled the request is echoed back before any data is sent for it.
                    if (otaParameter.getAckenable() == 1) {
                        answerRecData(recFileInfo);
                    }
                    // Each request re-arms the timeout, so the device must ask again or finish
                    // within 30 seconds of its last request.
                    otaHandler.removeMessages(OTA_TIME_OUT);
                    otaHandler.sendEmptyMessageDelayed(OTA_TIME_OUT, 30000L);
                    sendDataToDevice(recFileInfo);
                }
            } else if (msgType == 5) {
                this.packageInfo = OtaParseUtils.getReceivePackageInfo(data);
                // File.length() is 0 for a missing file, in which case the valid size parsed from
                // the message is kept.
                File file = new File(otaFile);
                if (file.length() > 0 ) {
                    LogUtils.info(TAG, "set file length:" + file.length());
                    packageInfo.setPackageValidSize(file.length());
                }
                if (callback != null && packageInfo != null) {
                    callback.onProgress(packageInfo);
                }
            } else if (msgType == 6) {
                int result = OtaParseUtils.getValidResult(data);
                // A result of 0 means validation failed and ends with error 150054; any other
                // value is success. The device is restored first in both cases.
                if (result == 0) {
                    recoverWearDevice();
                    onError(150054);
                } else {
                    recoverWearDevice();
                    onSuccess();
                }
            } else if (msgType == 7) {
                int errorCode = UnPackageUtils.getBTErrorCode(data);
                // 100000 is the success code used throughout; any other code ends the upgrade.
                if (errorCode != 100000) {
                    onError(errorCode);
                }
            } else {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * 开始执行OTA升级
     *
     * @param otaFile  文件
     * @param callback 回调
     */
    public void beginOtaUpgrade(String otaFile, OtaUpgradeCallback callback) {
        // A second call during an upgrade gets 150051 on its own callback and leaves the running
        // upgrade untouched.
        if (otaUpgrading) {
            callback.onError(150051);
            return;
        } else {
            otaUpgrading = true;
        }
        this.otaFile = otaFile;
        this.callback = callback;
        // Returns at once; the steps continue on the handler thread.
        otaHandler.sendEmptyMessage(OTA_BUILD_FILEINFO);
    }

    /**
     * OTA 升级失败
     *
     * @param errorCode 错误码
     */
    private void onError(int errorCode) {
        // Removing the pending timeout first keeps it from raising a second error later.
        otaHandler.removeMessages(OTA_TIME_OUT);
        if (otaFileInfo != null) {
            otaFileInfo.closeQuietly();
        }
        if (otaUpgrading && callback != null) {
            callback.onError(errorCode);
        }
        otaUpgrading = false;
    }

    /**
     * OTA 升级成功
     */
    private void onSuccess() {
        // Same cleanup as onError, so a pending timeout cannot fail an upgrade that already
        // succeeded.
        otaHandler.removeMessages(OTA_TIME_OUT);
        if (otaFileInfo != null) {
            otaFileInfo.closeQuietly();
        }
        if (otaUpgrading && callback != null) {
            callback.onSuccess();
        }
        otaUpgrading = false;
    }


    /**
     * 创建文件信息
     */
    private void otaBuildFileInfo() {
        // A file that cannot be parsed ends the upgrade with 150052.
        otaFileInfo = new OtaFileInfo(otaFile);
        // 创建OTA文件信息
        boolean buildOtaFile = otaFileInfo.buildFileInfo();
        if (buildOtaFile) {
            otaHandler.sendEmptyMessage(OTA_ALLOW_OTA_UPGRADE);
        } else {
            onError(150052);
        }
    }

    /**
     * 使穿戴设备软分包处于可升级状态,发送OTA升级请求
     */
    private void allowOtaUpgrade() {
        // Builds a TLV hex string: tag 1 holds the version bytes, with length equal to half the
        // hex length, so a 6-character hex version gives 3. Tag 2 holds the info length as a
        // 2-byte value, and tag 3 holds one byte of value 2.
        if (otaFileInfo != null) {
            // 构建请求信息
            StringBuilder sb = new StringBuilder();
            String version = HEXUtils.stringToHex(otaFileInfo.getmFirmwareVersion());
            sb.append(HEXUtils.intToHex(1));
            sb.append(HEXUtils.intToHex(version.length() / 2));
            sb.append(version);
            sb.append(HEXUtils.intToHex(2));
            sb.append(HEXUtils.intToHex(2));
            sb.append(HEXUtils.int2Uint16Hex(otaFileInfo.getmFwInfoLength()));
            sb.append(HEXUtils.intToHex(3));
            sb.append(HEXUtils.intToHex(1));
            sb.append(HEXUtils.intToHex(2));

            String command = sb.toString();
            LogUtils.info(TAG, "5.9.1 " + command);
            // The timeout is armed before sending, and the response callback removes it whatever
            // the result.
            otaHandler.sendEmptyMessageDelayed(OTA_TIME_OUT, 30000L);
            sendDeviceCommand(1, command, new IBaseResponseCallback<Integer>() {
                @Override
                public void onResponse(int errorCode, Integer returnObject) {
                    otaHandler.removeMessages(OTA_TIME_OUT);
                    if (errorCode == 100000) {
                        otaHandler.sendEmptyMessage(OTA_QUERY_PARAMETER);
                    } else {
                        onError(errorCode);
                    }
                }
            });
        } else {
            onError(150052);
        }
    }

    /**
     * 恢复手表状态
     */
    private void recoverWearDevice() {
        // Command 6 carries no payload and is sent after validation whether it passed or failed.
        String command = "";
        sendDeviceCommand(6, command);
    }

    /**
     * 交互交互的状态及参数
     */
    private void exchangeParam() {
        // If the exchange fails, the device is told the app is not ready before the error is
        // reported.
        otaHandler.sendEmptyMessageDelayed(OTA_TIME_OUT, 30000L);
        sendDeviceCommand(2, "", new IBaseResponseCallback<OtaParameter>() {
            @Override
            public void onResponse(int errorCode, OtaParameter returnObject) {
                otaHandler.removeMessages(OTA_TIME_OUT);
                if (errorCode == 100000 && returnObject != null) {
                    otaParameter = returnObject;
                    otaHandler.sendEmptyMessage(OTA_APP_READY);
                } else {
                    sendAppNotReady();
                    onError(errorCode);
                }
            }
        });
    }


    /**
     * 发送OTA升级应用就绪
     */
    private void sendAppReady() {
        // Tag 1, length 1, value 1 marks ready; sendAppNotReady differs only in the value 0.
        String command = HEXUtils.intToHex(1) + HEXUtils.intToHex(1) + HEXUtils.intToHex(1);
        sendDeviceCommand(9, command);
    }

    /**
     * 发送手机应用未就绪，退出Ota
     */
    private void sendAppNotReady() {
        String command = HEXUtils.intToHex(1) + HEXUtils.intToHex(1) + HEXUtils.intToHex(0);
        sendDeviceCommand(9, command);
    }

    /**
     * 解析接收数据
     *
     * @param event 事件
     * @param data 设备回复数据
     * @return 解析结果
     */
    @Override
    public ReturnObject convert(int event, byte[] data) {
        if (data != null && data.length > 1) {
            LogUtils.info(TAG, "receive,data=" + HEXUtils.byteToHex(data));

            byte msgType = data[1];
            if (msgType == 1) {
                return OtaParseUtils.getAllowParameter(data);

            } else if (msgType == 2) {
                return OtaParseUtils.getOtaParameter(data);
            }
        }
        return null;
    }
    /**
     * 给手表发送数据
     *
     * @param recFileInfo 设备请求的文件信息
     */
    private void sendDataToDevice(RecFileInfo recFileInfo) {
        // Splits the requested range into packages of unit size minus 9 bytes. For example, unit
        // size 209, length 450 and offset 1000 give packages of 200, 200 and 50 bytes at offsets
        // 1000, 1200 and 1400 with indexes 0, 1 and 2. A bitmap first byte of 0x02 skips index 1.
        LogUtils.info(TAG, "begin to send Data To Device recFileInfo={" + recFileInfo.toString() + "}");

        byte[] fileApplyBitmap = recFileInfo.getFileApplyBitmap();
        int fileLen = recFileInfo.getFileLength();
        int fileOffset = recFileInfo.getFileOffset();


        int maxPackageLength = otaParameter.getOtaUnitsize() - 9;
        // A unit size of 9 or less leaves no room for data and fails with 150052.
        if (maxPackageLength <= 0) {
            LogUtils.error(TAG, "invalid ota unit size:" + otaParameter.getOtaUnitsize());
            onError(150052);
            return;
        }

        int index = 0;
        while (fileLen > 0) {
            int packageLength = Math.min(fileLen, maxPackageLength);

            // The device's apply bitmap has one bit per package, least significant bit first
            // within each byte. A set bit means that package is skipped, while its offset and
            // remaining length still advance so later packages keep their positions. Only indexes
            // below length*8 are checked against the bitmap.
            if (fileApplyBitmap != null && index < fileApplyBitmap.length * 8
                    && (fileApplyBitmap[index / 8] & (0x01 << (index % 8))) != 0) {
                index++;
                fileOffset += packageLength;
                fileLen -= packageLength;
                continue;
            }

            byte[] data = new byte[packageLength];
            // A read failure stops the remaining packages and ends the upgrade.
            if (!otaFileInfo.onRead(fileOffset, data)) {
                onError(150052);
                return;
            }

            sendOtaPackage(index, data);
            // Received size is set to the start offset of the package just sent, not its end.
            this.packageInfo.setReceivedFileSize(fileOffset);
            if (callback != null && packageInfo != null) {
                callback.onProgress(packageInfo);
            }
            fileOffset += packageLength;
            fileLen -= packageLength;
            index++;

        }
    }

    /**
     * OTA 升级固件包
     *
     * @param index 固件包序列号
     * @param data  固件包
     */
    private void sendOtaPackage(int index, byte[] data) {
        // The payload is the package index in hex followed by the package bytes in hex.
        String command = HEXUtils.intToHex(index) + HEXUtils.byteToHex(data);
        sendDeviceCommand(4, command);
    }

    /**
     * 应答设备的文件请求
     *
     * @param recFileInfo 设备请求的文件信息
     */
    private void answerRecData(RecFileInfo recFileInfo) {
        // Ack TLV: tag 1 is a 4-byte offset, tag 2 a 4-byte length, and tag 3, added only for a
        // non-empty bitmap, carries the bitmap with its byte count.
        StringBuilder sb = new StringBuilder();
        sb.append(HEXUtils.intToHex(1));
        sb.append(HEXUtils.intToHex(4));
        sb.append(HEXUtils.int2Uint32Hex(recFileInfo.getFileOffset()));
        sb.append(HEXUtils.intToHex(2));
        sb.append(HEXUtils.intToHex(4));
        sb.append(HEXUtils.int2Uint32Hex(recFileInfo.getFileLength()));

        if (recFileInfo.getFileApplyBitmap() != null && recFileInfo.getFileApplyBitmap().length > 0) {
            String bitmap = HEXUtils.byteToHex(recFileInfo.getFileApplyBitmap());
            sb.append(HEXUtils.intToHex(3));
            sb.append(HEXUtils.intToHex(bitmap.length() / 2));
            sb.append(bitmap);
        }
        sendDeviceCommand(3, sb.toString());
    }

    /**
     * ota 子线程，处理ota过程
     */
    public class OtaHandler extends Handler {

        /**
         * Bound to the shared thread's looper, so messages run on that thread in posting order.
         */
        public OtaHandler(HandlerThread otaThread) {
            super(otaThread.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.info(TAG, "handleMessage msgcode = " + msg.what);
            switch (msg.what) {
                // 创建ota文件信息
                case OTA_BUILD_FILEINFO:
                    otaBuildFileInfo();
                    break;

                // 获取手表允许手机升级
                case OTA_ALLOW_OTA_UPGRADE:
                    allowOtaUpgrade();
                    break;

                // 交换参数
                case OTA_QUERY_PARAMETER:
                    exchangeParam();
                    break;

                // 设定ota升级应用就绪
                case OTA_APP_READY:
                    // The timeout armed here is cleared by the device's first file request.
                    otaHandler.sendEmptyMessageDelayed(OTA_TIME_OUT, 30000L);
                    sendAppReady();
                    break;
                case OTA_TIME_OUT:
                    onError(150056);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 注册设备连接list的连接状态监听器
     *
     * @param listener Set the listener to receive notify.
     */
    public void registerOtaListener(SensorProDeviceStateCallback listener) {
        deviceStateListener = listener;
    }

    @Override
    public void reportError(int eventType, int errorCode) {
        if (eventType == 1) {
            onError(errorCode);
        } else if (eventType == 2) {
            sendAppNotReady();
            onError(errorCode);
        }
    }

    /**
     * Exceptions from converting the device info or from the user listener are logged and not
     * passed back to the monitor.
     */
    private IBaseResponseCallback<DeviceInfo> createDeviceListener() {
        return new IBaseResponseCallback<DeviceInfo>() {
            @Override
            public void onResponse(int errorCode, DeviceInfo deviceResult) {
                if (deviceStateListener != null) {
                    try {
                        SensorProDeviceInfo deviceInfo = createSensorProDeviceInfo(deviceResult);
                        deviceStateListener.onResponse(errorCode, deviceInfo);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "[Update]:device on response failed," + e.getMessage());
                    }
                }
            }
        };
    }

    /**
     * The item type is looked up from the device name using the application context.
     */
    private SensorProDeviceInfo createSensorProDeviceInfo(DeviceInfo deviceInfo) {

        SensorProDeviceInfo sensorProDeviceInfo = new SensorProDeviceInfo();
        sensorProDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
        sensorProDeviceInfo.setDeviceIdentify(deviceInfo.getDeviceIdentify());
        sensorProDeviceInfo.setDeviceConnectState(deviceInfo.getDeviceConnectState());
        sensorProDeviceInfo.setVersion(deviceInfo.getDeviceSoftVersion());
        sensorProDeviceInfo.setProductType(deviceInfo.getProductType());
        sensorProDeviceInfo.setDeviceModel(deviceInfo.getDeviceModel());
        sensorProDeviceInfo.setDeviceItemType(
                CheckUtils.getDeviceItemType(SensorApplication.getContext(), deviceInfo.getDeviceName()));
        return sensorProDeviceInfo;
    }
}
