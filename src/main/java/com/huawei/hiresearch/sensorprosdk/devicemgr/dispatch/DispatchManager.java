/*
 * Routes incoming service TLV frames to the SensorBaseService registered for the frame's first
 * byte. Services register under a hex service-id string, and dispatch turns byte 0 into the same
 * form to find one. The frame is then either handled on the calling thread or passed to a
 * four-thread pool as a kind-0 DispatchTask, which comes back through deliver.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DispatchManager
 *
 */
public class DispatchManager {
    private static final String TAG = "DispatchManager";

    /**
     * Created when the class loads, so getInstance never returns null and every service shares one
     * registry and one pool.
     */
    private static final DispatchManager ourInstance = new DispatchManager();

    /**
     * 线程池
     */
    private ExecutorService pool = Executors.newFixedThreadPool(4);

    /**
     * 监听
     */
    private Map<String, SensorBaseService> registerServiceMap = new HashMap<>();

    /**
     * @Description 分发管理构造
     */
    private DispatchManager() {}


    /**
     * 获取DispatchManager对象
     *
     * @return DispatchManager
     */
    public static DispatchManager getInstance() {
        return ourInstance;
    }

    /**
     * 分发
     *
     * @param deviceInfo 设备信息
     * @param error 错误信息
     * @param serviceTlv serviceTlv
     */
    public void dispatch(DeviceInfo deviceInfo, int error, byte[] serviceTlv) {
        // At least two bytes are needed: byte 0 picks the service here, and
        // SensorBaseService.receive reads byte 1 as the command id.
        if (serviceTlv == null || serviceTlv.length <= 1) {
            LogUtils.error(TAG, "serviceId is null.");
            return;
        }

        // This key must match the one SensorBaseService's constructor builds with
        // HEXUtils.intToHex and an upper-case conversion. Frames for ids with no registered
        // service are dropped without a log entry.
        String serviceId = HEXUtils.byteToStr(serviceTlv[0]).toUpperCase();
        SensorBaseService sensorBaseService = registerServiceMap.get(serviceId);
        if (sensorBaseService == null) {
            return;
        }

        if (sensorBaseService.runInExecutorPool()) {
            // Kind 0 makes DispatchTask call deliver, and the error code travels in the task's
            // attempt slot. With four threads, pooled frames can run at the same time and need not
            // finish in arrival order.
            pool.submit(new DispatchTask(sensorBaseService, deviceInfo, error, serviceTlv,0));
        } else {
            sensorBaseService.receive(deviceInfo, error, serviceTlv);
        }
    }

    /**
     * 注册监听
     *
     * @param serviceId 服务ID
     * @param sensorBaseService 服务
     */
    public void register(String serviceId, SensorBaseService sensorBaseService) {
        if (serviceId == null || serviceId.length() < 1) {
            return;
        }

        // The first service registered under an id keeps it, and later registrations are only
        // logged.
        if (registerServiceMap.containsKey(serviceId)) {
            LogUtils.error(TAG, "serviceId has exsit:" + serviceId);
            return;
        }

        registerServiceMap.put(serviceId, sensorBaseService);
    }

    /**
     * 在线程池中将数据交给服务处理
     */
    public static void deliver(SensorBaseService sensorBaseService, DeviceInfo deviceInfo, int error,
                               byte[] serviceTlv) {
        sensorBaseService.receive(deviceInfo, error, serviceTlv);
    }
}
