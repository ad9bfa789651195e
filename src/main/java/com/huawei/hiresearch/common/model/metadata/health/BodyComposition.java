/*
 * System metadata named "BodyComposition" at the default version "1". It carries two separate
 * schema objects, the composition indices and the fat detail.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BodyCompositionIndex;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.FatDetail;

/**
 * 身体成分元数据
 */
@HiResearchMetadata(name = "BodyComposition", isSystemMeta = true)
public class BodyComposition extends HiResearchBaseMetadata {
    /**
     * 身体成分指标
     */
    private BodyCompositionIndex bodyComposition;

    /**
     * 脂肪详情
     */
    private FatDetail fatDetailComposition;

    /**
     * Leaves both parts null; either can be set on its own.
     */
    public BodyComposition() {
    }

    public BodyCompositionIndex getBodyComposition() {
        return bodyComposition;
    }

    public void setBodyComposition(BodyCompositionIndex bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    /**
     * The getter and setter are named after the field fatDetailComposition, not after its type
     * FatDetail.
     */
    public FatDetail getFatDetailComposition() {
        return fatDetailComposition;
    }

    public void setFatDetailComposition(FatDetail fatDetailComposition) {
        this.fatDetailComposition = fatDetailComposition;
    }
}
