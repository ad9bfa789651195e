/*
 * Immutable holder of a single type-name string, set once in the constructor with no setter.
 */
package com.huawei.hiresearch.common.storage.file;

/**
 * 持久化时记录的对象类型（类名），读取时据此选择要解析成的类
 */
public class DAOType {
    private String typName;

    public DAOType(String typName) {
        this.typName = typName;
    }

    public String getTypName() {
        return typName;
    }
}
