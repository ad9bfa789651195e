/*
 * Holds one optional fat figure, the visceral fat level, as a mutable bean in which the value
 * starts null.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

/** 脂肪详情。 */
public class FatDetail {
    /** 内脏脂肪等级。 */
    private Integer visceralFatLevel;

    public FatDetail() {
    }

    public Integer getVisceralFatLevel() {
        return visceralFatLevel;
    }

    public void setVisceralFatLevel(Integer visceralFatLevel) {
        this.visceralFatLevel = visceralFatLevel;
    }
}
