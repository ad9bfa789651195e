/*
 * Unchecked exception that carries an optional string error code next to the usual message and
 * cause. No constructor takes the code, so it starts as null and is set afterwards through setCode
 * or the chainable setErrorCode. getCode and getErrorCode both read the same field.
 */
package com.huawei.hiresearch.bridge.exceptions;

public class BridgeException extends RuntimeException {
    public String code;

    /**
     * 初始化。
     */
    public BridgeException() {}

    /**
     * 获取错误码。
     *
     * @return 返回错误码。
     */
    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return code;
    }

    /**
     * 设置错误码。
     *
     * @param code 错误码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns this, so the code can be attached where the exception is built, as in throw new
     * BridgeException(msg).setErrorCode(c).
     */
    public BridgeException setErrorCode(String code) {
        this.code = code;
        return this;
    }

    public BridgeException(String message) {
        super(message);
    }

    public BridgeException(Throwable cause) {
        super(cause);
    }

    public BridgeException(String message, Throwable cause) {
        super(message, cause);
    }
}
