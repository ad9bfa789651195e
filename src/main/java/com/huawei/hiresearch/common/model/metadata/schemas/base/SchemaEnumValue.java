package com.huawei.hiresearch.common.model.metadata.schemas.base;

import com.alibaba.fastjson.serializer.JSONSerializable;

/**
 * An enumeration constant of the schema. It serializes (fastjson JSONSerializable.write) as its
 * schema value rather than its constant name.
 */
public interface SchemaEnumValue extends JSONSerializable {
    String getSchemaValue();
}
