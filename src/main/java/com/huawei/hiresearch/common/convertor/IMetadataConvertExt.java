package com.huawei.hiresearch.common.convertor;

import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.util.List;

/**
 * 转换为上传元数据；参数为用作唯一标识前缀的值（包名、设备类型或项目标识）
 */
public interface IMetadataConvertExt {
    <T extends HiResearchBaseMetadata> List<T> convert(String s);
}
