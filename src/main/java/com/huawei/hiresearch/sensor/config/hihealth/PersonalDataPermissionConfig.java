/*
 * Chooses personal-area permission codes from three int level fields: 1 read, 2 write, 3 both, 0
 * none. build() maps each level through the field's KitPermissionType. The shortcuts set level 1,
 * the int overloads set any level, and the int constructor gives all three fields one level.
 */
package com.huawei.hiresearch.sensor.config.hihealth;

import com.huawei.hiresearch.sensor.annotation.KitPermissionType;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.bean.HDataType;

/**
 * 个人数据授权配置
 */
public class PersonalDataPermissionConfig extends KitDataPermissionConfig {
    @KitPermissionType(permission = {101002})
    public int userProfileFeature = 0;
    @KitPermissionType(permission = {101001})
    public int userSexAge = 0;
    /**
     * A bare annotation, so this field adds only the codes from KitPermissionType's default
     * members.
     */
    @KitPermissionType
    public int userTranscript = 0;

    public PersonalDataPermissionConfig() {
    }

    /**
     * Assigns 1 directly, which has the same effect as userProfileFeature(1): read access only.
     */
    public PersonalDataPermissionConfig userProfileFeature() {
        this.userProfileFeature = 1;
        return this;
    }

    public PersonalDataPermissionConfig userSexAge() {
        this.userSexAge = 1;
        return this;
    }

    public PersonalDataPermissionConfig userTranscript() {
        this.userTranscript = 1;
        return this;
    }

    public PersonalDataPermissionConfig userProfileFeature(@HDataType int type) {
        this.userProfileFeature = type;
        return this;
    }

    public PersonalDataPermissionConfig userSexAge(@HDataType int type) {
        this.userSexAge = type;
        return this;
    }

    public PersonalDataPermissionConfig userTranscript(@HDataType int type) {
        this.userTranscript = type;
        return this;
    }

    public PersonalDataPermissionConfig(@HDataType int type) {
        this.userProfileFeature = type;
        this.userSexAge = type;
        this.userTranscript = type;
    }
}
