package com.huawei.hiresearch.common.storage.file;

/**
 * 持久化时记录的对象类型（类名）
 */
public class DAOType {
    private String type;

    public DAOType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
