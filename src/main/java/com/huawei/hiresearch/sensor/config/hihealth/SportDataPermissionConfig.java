/*
 * Chooses sport-area permission codes from three int level fields: 1 read, 2 write, 3 both, 0
 * none. build() maps each level through the field's KitPermissionType. The shortcuts set level 1,
 * the int overloads set any level, and the int constructor gives all three fields one level.
 */
package com.huawei.hiresearch.sensor.config.hihealth;

import com.huawei.hiresearch.sensor.annotation.KitPermissionType;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.bean.HDataType;

/**
 * 运动数据授权配置
 */
public class SportDataPermissionConfig extends KitDataPermissionConfig {
    /**
     * Level 3 adds all four codes to both the read list and the write list.
     */
    @KitPermissionType(permission = {40002, 40004,
        40003, 47101})
    public int sportSum = 0;
    @KitPermissionType(permission = {30005, 30006,
        30007})
    public int motion = 0;
    @KitPermissionType(permission = {101003})
    public int sportRealTime = 0;

    public SportDataPermissionConfig() {
    }

    public SportDataPermissionConfig motion() {
        return motion(1);
    }

    public SportDataPermissionConfig sportRealTime() {
        return sportRealTime(1);
    }

    public SportDataPermissionConfig sportSum() {
        return sportSum(1);
    }

    public SportDataPermissionConfig motion(@HDataType int type) {
        this.motion = type;
        return this;
    }

    public SportDataPermissionConfig sportRealTime(@HDataType int type) {
        this.sportRealTime = type;
        return this;
    }

    public SportDataPermissionConfig sportSum(@HDataType int type) {
        this.sportSum = type;
        return this;
    }

    /**
     * SportDataPermissionConfig(0) acts like the no-argument constructor, because every field
     * already defaults to 0.
     */
    public SportDataPermissionConfig(@HDataType int type) {
        this.sportSum = type;
        this.motion = type;
        this.sportRealTime = type;
    }
}
