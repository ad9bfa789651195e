package com.huawei.hiresearch.common.annotation.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 元数据去重：primaryKey 为逗号分隔的字段名，为空时用 healthCode 作唯一标识；
 * useHealthCode 为 true 时唯一标识以 healthCode 开头
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HiResearchRemoveDuplication {
    String primaryKey() default "";

    boolean useHealthCode() default false;
}
