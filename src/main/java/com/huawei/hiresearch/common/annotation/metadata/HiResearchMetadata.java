/*
 * Runtime-retained annotation on a type that gives an upload metadata class its name, its version
 * and whether it is system metadata.
 */
package com.huawei.hiresearch.common.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 元数据类型的名称、版本以及是否为系统元数据，上传时按它查找主题
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HiResearchMetadata {
    String name();

    /**
     * A class that gives no version gets "1".
     */
    String version() default "1";

    boolean isSystemMeta() default false;
}
