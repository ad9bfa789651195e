/*
 * Chooses health-area permission codes from ten int level fields: 1 read, 2 write, 3 both, 0 none.
 * build() maps each level through the field's KitPermissionType. The no-argument methods set level
 * 1, the int overloads set any level, and the int constructor gives every field one level. Setters
 * return this so calls chain, e.g. new HealthDataPermissionConfig().sleep().weight(3).
 */
package com.huawei.hiresearch.sensor.config.hihealth;

import com.huawei.hiresearch.sensor.annotation.KitPermissionType;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.bean.HDataType;

/**
 * 健康数据授权配置
 */
public class HealthDataPermissionConfig extends KitDataPermissionConfig {
    @KitPermissionType(permission = {10007, 44000})
    public int sleep = 0;
    /**
     * 10006 appears twice in the read array, but parseRead skips codes it already holds, so level
     * 1 adds it once.
     */
    @KitPermissionType(read = {10006, 10006}, write = 10006)
    public int weight = 0;
    @KitPermissionType(permission = {10008})
    public int heartRate = 0;
    /**
     * The bare annotation still makes build() handle this field, but its codes come only from
     * KitPermissionType's default members, as with pressure and relaxationTratning.
     */
    @KitPermissionType
    public int ecg = 0;
    @KitPermissionType(read = 10001, write = 10001)
    public int bloodSugar = 0;
    @KitPermissionType(read = 10002, write = 10002)
    public int bloodPressure = 0;
    @KitPermissionType
    public int pressure = 0;
    @KitPermissionType(permission = {50001})
    public int heartRealTime = 0;
    /**
     * Level 3 adds all four codes, in this order, to both the read list and the write list.
     */
    @KitPermissionType(permission = {47201, 47202,
        47203, 47204})
    public int spo2 = 0;
    @KitPermissionType
    public int relaxationTratning = 0;

    public HealthDataPermissionConfig() {
    }

    /**
     * Each shortcut sets level 1, which asks for read only; use the int overload for write (2) or
     * both (3).
     */
    public HealthDataPermissionConfig bloodPressure() {
        return bloodPressure(1);
    }

    public HealthDataPermissionConfig bloodSugar() {
        return bloodSugar(1);
    }

    public HealthDataPermissionConfig ecg() {
        return ecg(1);
    }

    public HealthDataPermissionConfig heartRate() {
        return heartRate(1);
    }

    public HealthDataPermissionConfig heartRealTime() {
        return heartRealTime(1);
    }

    public HealthDataPermissionConfig pressure() {
        return pressure(1);
    }

    public HealthDataPermissionConfig relaxationTratning() {
        return relaxationTratning(1);
    }

    public HealthDataPermissionConfig sleep() {
        return sleep(1);
    }

    public HealthDataPermissionConfig spo2() {
        return spo2(1);
    }

    public HealthDataPermissionConfig weight() {
        return weight(1);
    }

    public HealthDataPermissionConfig bloodPressure(@HDataType int type) {
        this.bloodPressure = type;
        return this;
    }

    public HealthDataPermissionConfig bloodSugar(@HDataType int type) {
        this.bloodSugar = type;
        return this;
    }

    public HealthDataPermissionConfig ecg(@HDataType int type) {
        this.ecg = type;
        return this;
    }

    public HealthDataPermissionConfig heartRate(@HDataType int type) {
        this.heartRate = type;
        return this;
    }

    public HealthDataPermissionConfig heartRealTime(@HDataType int type) {
        this.heartRealTime = type;
        return this;
    }

    public HealthDataPermissionConfig pressure(@HDataType int type) {
        this.pressure = type;
        return this;
    }

    public HealthDataPermissionConfig relaxationTratning(@HDataType int type) {
        this.relaxationTratning = type;
        return this;
    }

    public HealthDataPermissionConfig sleep(@HDataType int type) {
        this.sleep = type;
        return this;
    }

    public HealthDataPermissionConfig spo2(@HDataType int type) {
        this.spo2 = type;
        return this;
    }

    public HealthDataPermissionConfig weight(@HDataType int type) {
        this.weight = type;
        return this;
    }

    /**
     * Gives all ten fields one level, so new HealthDataPermissionConfig(3) followed by build()
     * asks for read and write on every code this area declares.
     */
    public HealthDataPermissionConfig(@HDataType int type) {
        this.sleep = type;
        this.weight = type;
        this.heartRate = type;
        this.ecg = type;
        this.bloodSugar = type;

        this.bloodPressure = type;
        this.pressure = type;
        this.heartRealTime = type;
        this.spo2 = type;
        this.relaxationTratning = type;
    }
}
