package com.huawei.hiresearch.common.utli.function;

/**
 * 接收一个值、不返回结果的操作
 */
public interface Consumer<T> {
    void accept(T t);

    /**
     * Hands the value to first, then to second.
     */
    static <T> void a(Consumer<T> first, Consumer<T> second, T t) {
        first.accept(t);
        second.accept(t);
    }
}
