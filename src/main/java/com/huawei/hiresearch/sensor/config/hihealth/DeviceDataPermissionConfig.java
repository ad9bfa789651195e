/*
 * Chooses device-area permission codes. Each int field holds a level: 1 read, 2 write, 3 both, 0
 * none. build() maps each level through the field's KitPermissionType. The no-argument methods set
 * level 1, the int overloads set any level, and the int constructor gives all four fields one
 * level; every setter returns this so calls chain.
 */
package com.huawei.hiresearch.sensor.config.hihealth;

import com.huawei.hiresearch.sensor.annotation.KitPermissionType;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.bean.HDataType;

/**
 * 设备数据授权配置
 */
public class DeviceDataPermissionConfig extends KitDataPermissionConfig {
    @KitPermissionType(permission = {101201})
    public int deviceInfomation = 0;
    /**
     * Read and write codes are listed separately here, so level 1 puts 101202 in the read list and
     * level 2 puts it in the write list. The annotation's default permission codes, if any, are
     * added as well.
     */
    @KitPermissionType(read = 101202, write = 101202)
    public int deviceData = 0;
    @KitPermissionType(permission = {101203})
    public int deviceBaseControl = 0;
    @KitPermissionType(permission = {101204})
    public int deviceAdvancedControl = 0;

    public DeviceDataPermissionConfig() {
    }

    public DeviceDataPermissionConfig deviceAdvancedControl() {
        return deviceAdvancedControl(1);
    }

    public DeviceDataPermissionConfig deviceBaseControl() {
        return deviceBaseControl(1);
    }

    public DeviceDataPermissionConfig deviceData() {
        return deviceData(1);
    }

    public DeviceDataPermissionConfig deviceInfomation() {
        return deviceInfomation(1);
    }

    public DeviceDataPermissionConfig deviceAdvancedControl(@HDataType int type) {
        this.deviceAdvancedControl = type;
        return this;
    }

    public DeviceDataPermissionConfig deviceBaseControl(@HDataType int type) {
        this.deviceBaseControl = type;
        return this;
    }

    public DeviceDataPermissionConfig deviceData(@HDataType int type) {
        this.deviceData = type;
        return this;
    }

    public DeviceDataPermissionConfig deviceInfomation(@HDataType int type) {
        this.deviceInfomation = type;
        return this;
    }

    public DeviceDataPermissionConfig(@HDataType int type) {
        this.deviceInfomation = type;
        this.deviceData = type;
        this.deviceBaseControl = type;
        this.deviceAdvancedControl = type;
    }
}
