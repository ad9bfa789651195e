/*
 * Wraps the native helper in one shared instance, created lazily by getInstance under a lock. Each
 * public operation first asks the native side whether authentication has already been done. If it
 * has not, the operation runs authentication with the application context. It then hands its
 * arguments to the matching native encrypt, decrypt, byte-processing or storage call and returns
 * that result unchanged.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.whitebox;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * WhiteBoxManager
 */
public class WhiteBoxManager {
    /**
     * Monitor that guards the lazy creation of sInstance, so concurrent first calls all receive
     * the same manager.
     */
    private static final Object LOCK = new Object();
    private static final String TAG = "WhiteBoxManager";
    private static WhiteBoxManager sInstance;
    private NdkJniUtils mNdkUtil;

    private WhiteBoxManager() {
        // Creating the helper first triggers its static initializer, which loads the native
        // library before any native method can run.
        mNdkUtil = new NdkJniUtils();
    }

    /**
     * getInstance
     * @return WhiteBoxManager
     */
    public static WhiteBoxManager getInstance() {
        LogUtils.info(TAG, "getInstance()");
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new WhiteBoxManager();
            }
            return sInstance;
        }
    }

    /**
     * 解密接口
     *
     * @param testBytes 待解密的数据
     * @return 返回解密之后的数据
     */
    public byte[] decrypt(byte[] testBytes) {
        LogUtils.info(TAG, "decrypt()");
        // Authentication is deferred until the first native operation that needs it, and is
        // skipped on later calls once the native check reports it done.
        if (!mNdkUtil.isAuthChecked()) {
            mNdkUtil.executeAuth(SensorApplication.getContext());
        }
        return mNdkUtil.decrypt(testBytes);
    }

    /**
     * 数据加密接口
     *
     * @param testString testString
     * @return 返回加密之后的数据
     */
    public byte[] encrypt(String testString) {
        LogUtils.info(TAG, "encrypt()");
        if (!mNdkUtil.isAuthChecked()) {
            mNdkUtil.executeAuth(SensorApplication.getContext());
        }
        return mNdkUtil.encrypt(testString);
    }

    /**
     * 用于Hichain数据加密
     *
     * @param encryptFlage 加密标记
     * @param alias 设备标识
     * @param secretKey 密钥
     * @return 返回处理之后的byte数组
     */
    public byte[] encryptBytes(int encryptFlage, byte[] alias, byte[] secretKey) {
        if (!mNdkUtil.isAuthChecked()) {
            mNdkUtil.executeAuth(SensorApplication.getContext());
        }
        return mNdkUtil.b(encryptFlage, alias, secretKey);
    }

    /**
     * 获取存储信息
     *
     * @param flag flag
     * @param flagPass flagPass
     * @return 返回存储信息
     */
    public String getStorageInfo(int flag, int flagPass) {
        if (!mNdkUtil.isAuthChecked()) {
            mNdkUtil.executeAuth(SensorApplication.getContext());
        }
        return mNdkUtil.getStorageInfo(flag, flagPass);
    }
}
