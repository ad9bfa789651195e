package com.huawei.hiresearch.sensorprosdk.provider.service;

import android.bluetooth.BluetoothDevice;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;

import java.util.List;

/**
 * DeviceService.
 */
public interface DeviceService {
    /**
     * 扫描设备.
     *
     * @param timeout 超时
     * @param callback 回调
     */
    void scanDevice(int timeout, SensorProDeviceDiscoverCallback callback);

    /**
     * 扫描设备.
     *
     * @param errorCodes 错误码列表
     * @param callback 回调
     */
    void scanDevices(List<String> errorCodes, SensorProDeviceDiscoverCallback callback);

    /**
     * 带回调结果的设备连接.
     *
     * @param device 设备
     * @param callback 回调
     */
    void connectBTDevice(BluetoothDevice device, SensorProCallback<String> callback);

    /**
     * 带回调结果的设备断开.
     *
     * @param device 设备
     * @param callback 回调
     */
    void removeBTDevice(SensorProDeviceInfo device, SensorProCallback<String> callback);

    /**
     * 带回调结果的设备直连.
     *
     * @param device 设备
     * @param callback 回调
     */
    void directConnectDevice(SensorProDeviceInfo device, SensorProCallback<String> callback);

    /**
     * 获取当前设备电量.
     *
     * @param callback 回调
     */
    void getBattery(SensorProCallback<Integer> callback);

    /**
     * 注册设备状态监听
     *
     * @param tag 标签
     * @param listener 回调
     */
    void registerStateMonitor(String tag, SensorProDeviceStateCallback listener);

    /**
     * 注销设备状态监听
     *
     * @param tag 标签
     */
    void removeStateMonitor(String tag);

    /**
     * 取消扫描设备.
     *
     */
    void cancelBTDeviceDiscovery();
}
