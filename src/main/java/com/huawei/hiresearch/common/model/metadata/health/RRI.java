/*
 * System metadata named "RRI" at the default version "1". It carries a list of schema RRI entries
 * instead of a single value.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

/**
 * RRI元数据
 */
@HiResearchMetadata(name = "RRI", isSystemMeta = true)
public class RRI extends HiResearchBaseMetadata {
    /**
     * RR间期列表
     */
    private List<com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI> rriData;

    public RRI() {
    }

    /**
     * Returns the stored list itself, which is null until set; the setter stores the very list it
     * is given.
     */
    public List<com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI> getRriData() {
        return rriData;
    }

    public void setRriData(List<com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.RRI> rriData) {
        this.rriData = rriData;
    }
}
