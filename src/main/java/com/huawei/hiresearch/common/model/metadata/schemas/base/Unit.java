package com.huawei.hiresearch.common.model.metadata.schemas.base;

/**
 * A unit of measure; its schema value is the unit string, e.g. "bpm".
 */
public interface Unit extends SchemaEnumValue {
}
