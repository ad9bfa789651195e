/*
 * Routes heart-rate traffic for service id 25 between the device link and app callbacks.
 * Unsolicited messages reach dispatchPassiveData, which picks a branch by the command id in byte 1
 * and checks the Bluetooth error code. It then hands the payload to HeartRateUnpackage and passes
 * the result to the registered heart-rate or RRi callback. Replies to commands reach convert, and
 * setHeartRateReportStatus sends the one command built here. The two callback fields are shared
 * state, set and cleared under registerLock, and a push that arrives while a field is null goes
 * nowhere.
 */
package com.huawei.hiresearch.sensorprosdk.service.heartrate;

import com.huawei.hiresearch.sensorprosdk.datatype.heart.HeartRateInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RealTimeRriData;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

import java.util.List;

public class HeartRateService extends SensorBaseService {

    private static final String TAG = "HeartRateService";
    /**
     * RRi 心率服务ID
     */
    private static final int SERVICE_ID_RRI_SERVICE = 25;
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static HeartRateService instance = null;
    /**
     * One lock guards the writes of both callback fields.
     */
    private static Object registerLock = new Object();
    /**
     * Receives parsed heart-rate lists; while null, heart-rate pushes are consumed without effect.
     */
    private IBaseResponseCallback<List<HeartRateInfo>> heartCallback = null;
    private IBaseResponseCallback<RealTimeRriData> rriRateCallback = null;

    private HeartRateService() {
        super(SERVICE_ID_RRI_SERVICE);
    }

    /**
     * getInstance
     *
     * @return HeartRateService
     */
    public static synchronized HeartRateService getInstance() {
        // Lazy creation is synchronized, so threads calling at the same moment share one
        // instance.
        if (instance == null) {
            instance = new HeartRateService();
        }
        return instance;
    }

    /**
     * Decodes only replies to the set-status command, through UnPackageUtils.getResult, and
     * rewraps them as an untyped ReturnObject. Null input, a message of one byte or any other
     * command id yields null.
     */
    @Override
    public ReturnObject convert(int channelId, byte[] value) {
        LogUtils.debug(TAG, "getResult(): " + HEXUtils.byteToHex(value));
        if (value == null) {
            return null;
        }
        if (value.length > 1) {
            LogUtils.debug(TAG, "receive,data commandId= " + value[1]);
            if (value[1] == HeartRateConstants.COMMAND_ID_SET_HEART_RATE_STATUS) {
                ReturnObject heartInfoObject = UnPackageUtils.getResult(value);
                return new ReturnObject<Object>(heartInfoObject.getErrorCode(),
                        heartInfoObject.getReturnObject());
            }
        }
        return null;
    }

    /**
     * Returns false for null, for a message of one byte or fewer, or for an unknown command id, so
     * the caller can tell the data is not for this service. Each known id returns true even when
     * no callback is registered.
     */
    @Override
    public boolean dispatchPassiveData(byte[] value) {
        if (value == null) {
            return false;
        }
        if (value.length > 1) {
            LogUtils.debug(TAG, "receive,data commandId= " + value[1]);
            byte commandId = value[1];
            ReturnObject<List<HeartRateInfo>> heartInfoObject;
            int errorCode;
            switch (commandId) {
                case HeartRateConstants.COMMAND_ID_NOTIFICATION_HEART_RATE_INFO:
                    if (heartCallback != null) {
                        errorCode = UnPackageUtils.getBTErrorCode(value);
                        try {
                            // 100000 is the code treated as success here, and only then is the
                            // payload parsed. Any other code goes to the callback with null data.
                            if (100000 == errorCode) {
                                heartInfoObject = HeartRateUnpackage.getHeartRateInfo(value);
                                heartCallback.onResponse(heartInfoObject.getErrorCode(), heartInfoObject.getReturnObject());
                            } else {
                                heartCallback.onResponse(errorCode, null);
                            }
                        } catch (Exception e) {
                            LogUtils.error(TAG, "heartCallback onResponse error=" + e);
                        }
                    }
                    break;
                // This id counts as handled, but no callback is invoked for it.
                case HeartRateConstants.COMMAND_ID_NOTIFICATION_RRI_HEART_RATE_INFO:
                    break;
                case HeartRateConstants.COMMAND_ID_NOTIFICATION_RRI_INFO:
                    if (rriRateCallback != null) {
                        errorCode = UnPackageUtils.getBTErrorCode(value);
                        try {
                            if (100000 == errorCode) {
                                ReturnObject<RealTimeRriData> realTimeRriData = HeartRateUnpackage.getRRiRealTimeData(value);
                                rriRateCallback.onResponse(realTimeRriData.getErrorCode(), realTimeRriData.getReturnObject());
                            } else {
                                rriRateCallback.onResponse(errorCode, null);
                            }
                        } catch (Exception e) {
                            LogUtils.error(TAG, "rriRateCallback onResponse error=" + e);
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 注册心率信息推送
     *
     * @param listener 心率监听
     */
    public void registerNotificationHRCallback(IBaseResponseCallback<List<HeartRateInfo>> listener) {
        synchronized (registerLock) {
            heartCallback = listener;
        }
    }

    /**
     * 注册RRi实时数据推送
     *
     * @param listener RRi监听
     */
    public void registerNotificationRRiCallback(IBaseResponseCallback<RealTimeRriData> listener) {
        synchronized (registerLock) {
            rriRateCallback = listener;
        }
    }

    /**
     * 设置心率上报状态
     *
     * @param operator 心率上报开关
     * @param listener 上报状态监听
     */
    public void setHeartRateReportStatus(int operator, IBaseResponseCallback<String> listener) {
        // commandId下发类型 数据长度  心率数字信息是否上报
        String params = HEXUtils.intToHex(HeartRateConstants.SET_HEART_RATE_OPERATE_TYPE)
                + HEXUtils.getTotalLengthHex(1) + HEXUtils.intToHex(operator);
        // The payload is one TLV: the operate type as tag, a length of 1, and operator as the
        // value. Replies carrying this command id are decoded by convert.
        sendDeviceCommand(HeartRateConstants.COMMAND_ID_SET_HEART_RATE_STATUS, params, listener);
    }

    /**
     * 注销心率实时数据推送的回调
     */
    public void unRegisterNotificationHRCallback() {
        // Later heart-rate pushes still return true from dispatch but reach no listener.
        synchronized (registerLock) {
            heartCallback = null;
        }
    }

    /**
     * 注销RRi实时数据推送的回调
     */
    public void unRegisterNotificationRRiCallback(IBaseResponseCallback listener) {
        synchronized (registerLock) {
            rriRateCallback = null;
        }
    }
}
