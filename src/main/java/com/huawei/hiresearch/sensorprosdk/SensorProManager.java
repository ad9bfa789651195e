/*
 * Entry point of the SDK: init must run first, since getInstance throws IllegalStateException
 * until it has. init wires shared state in a fixed order: the SensorApplication context, a new
 * instance, this class's context, logging, the device status listener, then authorization with the
 * given code. Providers are created lazily on first request and then reused; CustomProvider,
 * DeviceProvider, HealthProvider and MotionProvider are built by this class, while
 * DownloadProvider comes from its own getInstance. The SN and udid setters pass values straight to
 * the components that hold them.
 */
package com.huawei.hiresearch.sensorprosdk;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.devicemgr.DeviceStatusMonitor;
import com.huawei.hiresearch.sensorprosdk.devicemgr.SnConfigMgr;
import com.huawei.hiresearch.sensorprosdk.provider.CustomProvider;
import com.huawei.hiresearch.sensorprosdk.provider.DeviceProvider;
import com.huawei.hiresearch.sensorprosdk.provider.DownloadProvider;
import com.huawei.hiresearch.sensorprosdk.provider.HealthProvider;
import com.huawei.hiresearch.sensorprosdk.provider.MotionProvider;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.FileRecordUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 数据获取选择类
 *
 */
public class SensorProManager {
    private static SensorProManager instance = null;

    private static Context mContext;

    /**
     * One lock object guards the creation of every lazily built provider below.
     */
    private volatile Object lock = new Object();
    private volatile CustomProvider customProvider = null;
    private volatile HealthProvider healthProvider = null;
    private volatile MotionProvider motionProvider = null;
    private volatile DeviceProvider deviceProvider = null;
    /**
     * Never assigned here; getDownloadProvider returns DownloadProvider.getInstance() instead of
     * this field.
     */
    private volatile DownloadProvider downloadProvider = null;

    private static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * 获取Context上下文
     *
     * @return Context上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取SensorProManager对象实例
     *
     * @return SensorProManager对象实例
     */
    public static SensorProManager getInstance() {
        // Fails fast with an explanatory message, rather than returning null, when init has not
        // been called.
        checkState(instance != null, "HiResearch SensorProManager has not been initialized. "
                + "Call init(Context) in your Application#onCreate()");
        return instance;
    }

    /**
     * 初始化HiResearch 数据总线
     *
     * @param context    上下文，建议使用Application或LauncherActivity上下文
     * @param authCode32 鉴权码
     */
    public static void init(Context context, String authCode32) {
        SensorApplication.setContext(context);
        // Each call to init replaces the singleton, so providers created on an earlier instance
        // are not carried over.
        instance = new SensorProManager(context);
        mContext = context;
        LogUtils.init();
        DeviceStatusMonitor.getListener().init();
        // Authorization runs last, after logging and the status monitor are set up; verify is
        // called before buildHiResearchAuth, and rebuildHiResearchAuth repeats only the second of
        // these.
        AuthValidUtils.verify(context, authCode32);
        AuthValidUtils.buildHiResearchAuth(context, authCode32);
    }

    /**
     * 调试时保存日志到本地，可选但建议接入
     *
     * @param isDebug 是否开启
     */
    public static void setDebugLog(boolean isDebug) {
        LogUtils.setOpen(isDebug);
    }

    /**
     * setFileRecord
     *
     * @param isDebug isDebug
     */
    public static void setFileRecord(boolean isDebug) {
        FileRecordUtils.setRecordFlag(isDebug);
    }

    /**
     * 获取CustomProvider
     *
     * @return CustomProvider
     */
    public CustomProvider getCustomProvider() {
        // Double-checked locking. The volatile field lets the unlocked fast path see a fully built
        // provider, and the second check inside the lock stops two threads that both saw null from
        // creating two providers. The other lazy getters use the same pattern.
        if (customProvider == null) {
            synchronized (lock) {
                if (customProvider == null) {
                    customProvider = new CustomProvider();
                }
            }
        }
        return customProvider;
    }

    /**
     * 获取DeviceProvider
     *
     * @return DeviceProvider
     */
    public DeviceProvider getDeviceProvider() {
        if (deviceProvider == null) {
            synchronized (lock) {
                if (deviceProvider == null) {
                    deviceProvider = new DeviceProvider();
                }
            }
        }
        return deviceProvider;
    }

    /**
     * 获取DownloadProvider
     *
     * @return DownloadProvider
     */
    public DownloadProvider getDownloadProvider() {
        return DownloadProvider.getInstance();
    }

    /**
     * 获取HealthProvider
     *
     * @return HealthProvider
     */
    public HealthProvider getHealthProvider() {
        if (healthProvider == null) {
            synchronized (lock) {
                if (healthProvider == null) {
                    healthProvider = new HealthProvider();
                }
            }
        }
        return healthProvider;
    }

    /**
     * 获取日志文件所在的路径
     *
     * @return 日志文件所在的路径
     */
    public String getLogDirPath() {
        return LogUtils.getLogDirPath();
    }

    /**
     * 获取MotionProvider
     *
     * @return MotionProvider
     */
    public MotionProvider getMotionProvider() {
        if (motionProvider == null) {
            synchronized (lock) {
                if (motionProvider == null) {
                    motionProvider = new MotionProvider();
                }
            }
        }
        return motionProvider;
    }

    /**
     * 重新生成auth
     *
     * @param context    上下文
     * @param authCode32 鉴权码
     */
    public void rebuildHiResearchAuth(Context context, String authCode32) {
        // Repeats only the build step of init, without verify, for the given code.
        AuthValidUtils.buildHiResearchAuth(context, authCode32);
    }

    /**
     * 将APP获取的SN上报SDK
     *
     * @param sn SN
     */
    public void setSN(String sn) {
        SnConfigMgr.getInstance().setSn(sn);
    }

    /**
     * 将APP获取的udid上报SDK
     *
     * @param udid udid
     */
    public void setUdid(String udid) {
        CommonUtil.setPhoneUdid(udid);
    }

    /**
     * The context argument is not kept here; init stores it in the static mContext.
     */
    private SensorProManager(Context context) {

    }
}
