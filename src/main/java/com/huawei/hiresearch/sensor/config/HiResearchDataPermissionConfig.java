/*
 * Groups the personal, health, sport and device permission configs into one object, whose
 * inherited build() merges them into a single read list and a single write list. build() reflects
 * over the four fields declared here and skips any that are null. It builds each nested config it
 * finds, so only the areas the caller set add codes. Fill the fields through a constructor or the
 * chained setters, then call build() before getRead() or getWrite().
 */
package com.huawei.hiresearch.sensor.config;

import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.DeviceDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.HealthDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.PersonalDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.hihealth.SportDataPermissionConfig;

/**
 * KIT调用权限配置类
 */
public class HiResearchDataPermissionConfig extends KitDataPermissionConfig {
    public PersonalDataPermissionConfig userProfile;
    public HealthDataPermissionConfig health;
    public SportDataPermissionConfig sport;
    public DeviceDataPermissionConfig device;

    /**
     * Leaves all four areas null, so build() on a fresh instance gives empty read and write
     * arrays.
     */
    public HiResearchDataPermissionConfig() {
    }

    /**
     * Replaces any earlier device config and returns this, so calls chain, e.g.
     * setHealth(h).setDevice(d).
     */
    public HiResearchDataPermissionConfig setDevice(DeviceDataPermissionConfig config) {
        this.device = config;
        return this;
    }

    public HiResearchDataPermissionConfig setHealth(HealthDataPermissionConfig config) {
        this.health = config;
        return this;
    }

    public HiResearchDataPermissionConfig setSport(SportDataPermissionConfig config) {
        this.sport = config;
        return this;
    }

    public HiResearchDataPermissionConfig setUserProfile(PersonalDataPermissionConfig config) {
        this.userProfile = config;
        return this;
    }

    /**
     * The single-area constructors below pass null for the areas they leave out, and build() adds
     * no codes for null fields.
     */
    public HiResearchDataPermissionConfig(PersonalDataPermissionConfig userProfile,
        HealthDataPermissionConfig health,
        SportDataPermissionConfig sport,
        DeviceDataPermissionConfig device) {
        this.userProfile = userProfile;
        this.health = health;
        this.sport = sport;
        this.device = device;
    }

    public HiResearchDataPermissionConfig(PersonalDataPermissionConfig userProfile) {
        this(userProfile, null, null, null);
    }

    public HiResearchDataPermissionConfig(HealthDataPermissionConfig health) {
        this(null, health, null, null);
    }

    public HiResearchDataPermissionConfig(SportDataPermissionConfig sport) {
        this(null, null, sport, null);
    }

    public HiResearchDataPermissionConfig(DeviceDataPermissionConfig device) {
        this(null, null, null, device);
    }
}
