package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.whitebox;

/**
 * NdkUtil
 */
class NdkJniUtils {
    static {
        // Runs once, when the class is first initialized; every native method below needs this
        // library, so an UnsatisfiedLinkError here makes the class unusable.
        System.loadLibrary("whiteBoxJniLib");
    }

    /**
     * Holds no state of its own; everything each call does happens in the native library.
     */
    public NdkJniUtils() {}

    /**
     * isAuthChecked
     * @return 表示是否已经进行了认证。
     */
    public native boolean isAuthChecked();
    /**
     * executeAuth
     * @param context Context
     */
    public native void executeAuth(Object context);
    /**
     * getStorageInfo
     * @param flag flag
     * @param flagPass flagPass
     * @return 存储信息
     */
    public native String getStorageInfo(int flag, int flagPass);
    /**
     * encrypt
     * @param testString testString
     * @return 数据加密
     */
    public native byte[] encrypt(String testString);
    /**
     * decrypt
     * @param testBytes testBytes
     * @return 数据解密
     */
    public native byte[] decrypt(byte[] testBytes);
    /**
     * 字节数据加解密
     * @param encryptFlage 加密标记
     * @param alias 设备标识
     * @param secretKey 密钥
     * @return 处理后的数据
     */
    public native byte[] b(int encryptFlage, byte[] alias, byte[] secretKey);
}
