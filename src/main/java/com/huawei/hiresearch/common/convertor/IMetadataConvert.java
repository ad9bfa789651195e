package com.huawei.hiresearch.common.convertor;

import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

/**
 * 转换为上传元数据
 */
public interface IMetadataConvert {
    <T extends HiResearchBaseMetadata> List<T> convert();
}
