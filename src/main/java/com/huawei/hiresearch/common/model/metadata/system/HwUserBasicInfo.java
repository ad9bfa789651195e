/*
 * Metadata record of a user's basic body profile, annotated as HwUserBasicInfo system metadata. It
 * holds height, weight and gender as separate typed fields. The only constructor sets nothing, so
 * each field stays null until its setter runs, and every setter stores its argument without range
 * or null checks.
 */
package com.huawei.hiresearch.common.model.metadata.system;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.Gender;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.BodyHeight;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.BodyWeight;

/**
 * 用户基本信息元数据
 */
@HiResearchMetadata(name = "HwUserBasicInfo", isSystemMeta = true)
public class HwUserBasicInfo extends HiResearchBaseMetadata {
    /**
     * 身高
     */
    private BodyHeight height;

    /**
     * 体重
     */
    private BodyWeight weight;

    /**
     * 性别
     */
    private Gender gender;

    public HwUserBasicInfo() {
    }

    public BodyHeight getHeight() {
        return height;
    }

    /**
     * Takes a BodyHeight object rather than a number, so the unit travels with the value; null
     * clears it.
     */
    public void setHeight(BodyHeight height) {
        this.height = height;
    }

    public BodyWeight getWeight() {
        return weight;
    }

    public void setWeight(BodyWeight weight) {
        this.weight = weight;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
