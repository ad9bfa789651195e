package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.CommandPackage;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.BTDeviceSendCommandUtil;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.KeyStoreUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * Process-wide singleton holding the key state of one device session: current, next, first-pairing
 * and reconnection keys plus the reconnection flag. The fields are plain and unsynchronized, so
 * callers must keep access on one thread or order it themselves.
 */
public class HiChainLiteAuthManager {

    private static final String TAG = "HiChainLiteAuthManager";

    private static final Object HICHAINLATE_LOCK = new Object();

    private static HiChainLiteAuthManager sInstance;

    /**
     * 这个是密钥重连的密钥
     */
    private String mReconnectionKey;

    /**
     * 这个是当前的密钥
     */
    private String mCurrentEncryptionKey;

    /**
     * 这个是密钥重连标志，密钥重连为true，非密钥重连为false
     */
    private boolean isReconnectionFlag = false;

    /**
     * 这个是设备唯一标识
     */
    private String mDeviceIdentify;

    /**
     * 下一次认证的密钥
     */
    private String mNextAuthenticateKey;

    /**
     * 首次配对成功的密钥
     */
    private String mFirstAuthenticateKey;

    private BTDeviceSendCommandUtil mSendCommandUtil;

    /**
     * 认证失败的错误码
     */
    private int mAuthenticateErrorCode;

    /**
     * encrypt algorithm type
     */
    private int mEncryptAlgorithmType;

    private HiChainLiteAuthManager(String identify) {
        mDeviceIdentify = identify;
    }

    /**
     * destory hichainlite instance
     */
    public static void destoryHiChainLiteInstance() {
        // This clears the reference without taking HICHAINLATE_LOCK, so a concurrent getInstance
        // may still return the old instance. The next getInstance after this creates a fresh
        // instance with all keys and flags reset.
        if (sInstance == null) {
            return;
        }
        sInstance = null;
        LogUtils.info(TAG, "destoryHiChainLiteInstance");
    }

    /**
     * get current instance
     *
     * @return HiChainLiteAuthManager, or null if none was created
     */
    public static HiChainLiteAuthManager getCurrentInstance() {
        // Unlike getInstance, this never creates an instance and returns null after
        // destoryHiChainLiteInstance or before the first getInstance.
        return sInstance;
    }

    /**
     * get instance
     *
     * @param identify identify
     * @return HiChainLiteAuthManager
     */
    public static HiChainLiteAuthManager getInstance(String identify) {
        // Creation is guarded by the lock so two threads cannot build two instances; once one
        // exists, the identify argument is ignored and the existing instance is returned, even for
        // a different device.
        synchronized (HICHAINLATE_LOCK) {
            if (sInstance == null) {
                sInstance = new HiChainLiteAuthManager(identify);
            }
            return sInstance;
        }
    }

    /**
     * 处理Ser1Com45指令交互
     *
     * @param context    应用上下文
     * @param deviceInfo 设备信息
     * @param dataPacket dataPacket
     */
    public void dealWithSer1Com45(Context context, DeviceInfo deviceInfo, byte[] dataPacket) {
        // Without a send util the packet is dropped silently: neither success nor failure is
        // reported to the caller, and no key is persisted.
        if (mSendCommandUtil == null) {
            LogUtils.info(TAG, "mSendCommandUtil is util");
            return;
        }
        // Only the result 100000 from resolveWearDeviceKey counts as success; any other value
        // clears the stored key under name6 and reports connect failure with 2010009.
        if (HiChainLiteCommandUtil.resolveWearDeviceKey(dataPacket) == 100000) {
            CommandPackage.getInstance();
            String key = CommandPackage.getTwoSecretkeyFromSharedpreferences(deviceInfo.getDeviceIdentify(),
                    context);
            String tempKey = HiChainLiteCommandUtil.getThisKey(key);
            // The derived key is encrypted through KeyStoreUtils and stored as bytes under name5,
            // keyed by the device identify from deviceInfo, not by mDeviceIdentify of this
            // instance.
            CommandPackage.getInstance().putInfoToSharedpreferences(deviceInfo.getDeviceIdentify(),
                    HEXUtils.hexToBytes(KeyStoreUtils.encrypt(tempKey)), "btsdk_sharedpreferences_name5", context);
            // The next authentication key becomes the current key and is persisted under name6
            // before deviceConnectedSuccess, so listeners reacting to the success already see the
            // saved key. If it is empty, the current key is left unchanged.
            if (!TextUtils.isEmpty(getNextAuthenticateKey())) {
                setCurrentEncryptionKey(getNextAuthenticateKey());
                CommandPackage.getInstance()
                              .putInfoToSharedpreferences(deviceInfo.getDeviceIdentify(), HEXUtils.hexToBytes(
                                      KeyStoreUtils.encrypt(getNextAuthenticateKey())), "btsdk_sharedpreferences_name6",
                                      context);// 认证成功后在回调前把密钥保存后
            }
            mSendCommandUtil.deviceConnectedSuccess(deviceInfo);
        } else {
            // Writing bytes of an empty hex string overwrites the name6 entry for this device, so
            // a later reconnect does not pick up the key that just failed.
            CommandPackage.getInstance()
                          .putInfoToSharedpreferences(deviceInfo.getDeviceIdentify(), HEXUtils.hexToBytes(""),
                                  "btsdk_sharedpreferences_name6", context);
            mSendCommandUtil.deviceConnectFail(deviceInfo, 2010009);
        }
    }

    /**
     * get current encryption key
     *
     * @return String
     */
    public String getCurrentEncryptionKey() {
        return mCurrentEncryptionKey;
    }

    /**
     * 设备唯一标识
     *
     * @return String
     */
    public String getDeviceIdentify() {
        return mDeviceIdentify;
    }

    /**
     * get encrypt algorithm type
     *
     * @return encrypt algorithm type
     */
    public int getEncryptAlgorithmType() {
        return mEncryptAlgorithmType;
    }

    /**
     * 首次配对成功的密钥
     *
     * @return String
     */
    public String getFirstAuthenticateKey() {
        return mFirstAuthenticateKey;
    }

    /**
     * get next authentication key
     *
     * @return String
     */
    public String getNextAuthenticateKey() {
        return mNextAuthenticateKey;
    }

    /**
     * get reconnection key
     *
     * @return String
     */
    public String getReconnectionKey() {
        return mReconnectionKey;
    }

    /**
     * get authentication error code
     *
     * @return int
     */
    public int getmAuthenticateErrorCode() {
        return mAuthenticateErrorCode;
    }

    /**
     * judge is reconnecting flag
     *
     * @return boolean
     */
    public boolean isReconnectionFlag() {
        return isReconnectionFlag;
    }

    /**
     * maybe lost secret key
     *
     * @param deviceInfo deviceInfo
     */
    public void secretKeyDevicesLost(DeviceInfo deviceInfo) {
        // Both checks guard against a null dereference; a missing send util means the lost-key
        // notice is only logged.
        if (deviceInfo == null || mSendCommandUtil == null) {
            LogUtils.info(TAG, "secretKeyDevicesLost util");
            return;
        }
        mSendCommandUtil.dealKeyLost(deviceInfo);

    }

    /**
     * set current encryption key
     *
     * @param currentEncryptionKey currentEncryptionKey
     */
    public void setCurrentEncryptionKey(String currentEncryptionKey) {
        mCurrentEncryptionKey = currentEncryptionKey;
    }

    /**
     * set device identify
     *
     * @param deviceIdentify deviceIdentify
     */
    public void setDeviceIdentify(String deviceIdentify) {
        mDeviceIdentify = deviceIdentify;
    }

    /**
     * set encrypt algorithm type
     *
     * @param encryptAlgorithmType encrypt algorithm type
     */
    public void setEncryptAlgorithmType(int encryptAlgorithmType) {
        mEncryptAlgorithmType = encryptAlgorithmType;
    }

    /**
     * set first authentication key
     *
     * @param firstAuthenticateKey firstAuthenticateKey
     */
    public void setFirstAuthenticateKey(String firstAuthenticateKey) {
        mFirstAuthenticateKey = firstAuthenticateKey;
    }

    /**
     * set next authentication key
     *
     * @param nextAuthenticateKey nextAuthenticateKey
     */
    public void setNextAuthenticateKey(String nextAuthenticateKey) {
        mNextAuthenticateKey = nextAuthenticateKey;
    }

    /**
     * set reconnection flag
     *
     * @param reconnectionFlag reconnectionFlag
     */
    public void setReconnectionFlag(boolean reconnectionFlag) {
        isReconnectionFlag = reconnectionFlag;
    }

    /**
     * set reconnection key
     *
     * @param reconnectionKey reconnectionKey
     */
    public void setReconnectionKey(String reconnectionKey) {
        mReconnectionKey = reconnectionKey;
    }

    /**
     * set send command util
     *
     * @param sendCommandUtil sendCommandUtil
     */
    public void setSendCommandUtil(BTDeviceSendCommandUtil sendCommandUtil) {
        mSendCommandUtil = sendCommandUtil;
    }

    /**
     * set authentication error code
     *
     * @param authenticateErrorCode authenticateErrorCode
     */
    public void setmAuthenticateErrorCode(int authenticateErrorCode) {
        mAuthenticateErrorCode = authenticateErrorCode;
    }
}
