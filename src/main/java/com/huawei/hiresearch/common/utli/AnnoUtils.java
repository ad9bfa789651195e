/*
 * Helper for picking one annotation out of an array by its type.
 */
package com.huawei.hiresearch.common.utli;

import java.lang.annotation.Annotation;

/**
 * 注解工具类
 */
public class AnnoUtils {
    private AnnoUtils() {
    }

    /**
     * 在注解数组中查找指定类型的注解，没有时返回 null
     */
    public static <T> T getAnno(Annotation[] annos, Class<T> clz) {
        if (annos == null || clz == null) {
            return null;
        }
        for (Annotation anno : annos) {
            // isInstance matches the runtime annotation proxies; the first match is returned, so
            // any later annotation of the same type is never reached.
            if (clz.isInstance(anno)) {
                return clz.cast(anno);
            }
        }
        return null;
    }
}
