package com.huawei.hiresearch.common.model.metadata.schemas.base;

/**
 * A schema type that names its schema.
 */
public interface SchemaSupport {
    SchemaId getSchemaId();
}
