/*
 * Pairs an integer error code with a result object, both fixed at construction since there are no
 * setters. Nothing checks the result, so it may be null.
 */
package com.huawei.hiresearch.sensorprosdk.service.callback;

/**
 * 服务将设备数据转换后的结果：错误码与业务对象
 *
 * @param <T> 业务对象类型
 */
public class ReturnObject<T> {
    private int errorCode;

    private T returnObject;

    public ReturnObject(int errorCode, T returnObject) {
        this.errorCode = errorCode;
        this.returnObject = returnObject;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getReturnObject() {
        return returnObject;
    }
}
