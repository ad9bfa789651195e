/*
 * Holds two arrays of data type codes, one listing the types granted write access and one the
 * types granted read access; the constructor and setters store the given array references as they
 * are.
 */
package com.huawei.hiresearch.sensor.model.bean.auth;

/**
 * 读写权限的结构体
 */
public class AuthList {
    public int[] writeList;
    public int[] readList;

    /**
     * 构造函数
     *
     * @param writeList 设置写权限的数据类型数组
     * @param readList 设置读权限的数据类型数组
     */
    public AuthList(int[] writeList, int[] readList) {
        this.writeList = writeList;
        this.readList = readList;
    }

    public int[] getReadList() {
        return readList;
    }

    public int[] getWriteList() {
        return writeList;
    }

    public void setReadList(int[] readList) {
        this.readList = readList;
    }

    public void setWriteList(int[] writeList) {
        this.writeList = writeList;
    }
}
