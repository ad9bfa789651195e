package com.huawei.hiresearch.bridge.rest.exceptions;

import com.huawei.hiresearch.bridge.exceptions.BridgeException;

/**
 * Bridge服务异常，用于表示业务流程中，代码执行出现异常时构造的异常对象。
 */
public class BridgeServiceException extends BridgeException {
    /**
     * 服务异常对应的HTTP状态码。
     */
    public int statusCode = 500;

    /**
     * 异常端点。
     */
    public String endpoint;

    /**
     * 构造异常对象。
     *
     * @param code      异常码或错误码，详见BridgeService错误码
     * @param message   异常或错误信息
     * @param cause     异常原因
     * @param endpoint  异常端点
     */
    public BridgeServiceException(String code, String message, Throwable cause, String endpoint) {
        // This constructor leaves statusCode at its default of 500.
        super(message,cause);
        setCode(code);
        this.endpoint = endpoint;
    }

    /**
     * 构造异常对象。
     *
     * @param code          异常码或错误码，详见BridgeService错误码
     * @param message       异常或错误信息
     * @param statusCode    HTTP状态码
     * @param endpoint      异常端点
     */
    public BridgeServiceException(String code, String message, int statusCode, String endpoint) {
        // 调用父类BridgeException的构造方法，设置异常信息。
        super(message);
        // 设置异常码或错误码。
        setCode(code);
        // 设置异常对应的HTTP状态码。
        this.statusCode = statusCode;
        // 设置端点。
        this.endpoint = endpoint;
    }

    /**
     * 构造异常对象。
     *
     * @param message   消息
     * @param cause     异常原因
     */
    public BridgeServiceException(String message, Throwable cause) {
        // Code "-1" marks an exception with no service error code. The endpoint is null and the
        // status stays 500.
        this("-1", message, cause, null);
    }

    /**
     * 构造异常对象。
     *
     * @param cause         异常原因
     * @param statusCode    HTTP状态码
     * @param endpoint      异常端点
     */
    public BridgeServiceException(Throwable cause, int statusCode, String endpoint) {
        // A null cause gives an empty message instead of a NullPointerException.
        super((cause==null) ? "" : cause.getMessage(),cause);
        this.statusCode = statusCode;
        setCode("-1");
        this.endpoint = endpoint;
    }

    /**
     * 获取提出请求的端点。
     *
     * @return 端点。
     */
    public final String getRestEndpoint() {
        return this.endpoint;
    }

    /**
     * 获取异常对应的HTTP状态码。
     *
     * @return HTTP状态码。
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 设置异常对应的HTTP状态码。
     *
     * @param statusCode HTTP状态码。
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 相等比较。
     *
     * @param obj 比较对象。
     * @return 是否相等。
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Equality uses only the endpoint, status code and code. Message and cause take no part.
        BridgeServiceException other = (BridgeServiceException) obj;
        // Two null endpoints count as equal.
        if (endpoint == null) {
            if (other.endpoint != null) {
                return false;
            }
        } else if (!endpoint.equals(other.endpoint)) {
            return false;
        }
        if (getStatusCode() != other.getStatusCode()) {
            return false;
        }
        return getCode() == null ? other.getCode() == null : getCode().equals(other.getCode());
    }

    /**
     * 获取完整的hash。
     *
     * @return hash值。
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash uses only the endpoint and status code, so objects equal under equals always
        // share a hash. With a null endpoint and status 500: 31*(31*1+0)+500 = 1461.
        result = prime * result + ((endpoint == null) ? 0 : endpoint.hashCode());
        result = prime * result + getStatusCode();
        return result;
    }

    /**
     * 对象转换为字符串。
     *
     * @return 转换后的字符串。
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + " [statusCode=" + statusCode + ", code=" + getCode() + ", message=" + getMessage()
                + ", endpoint=" + endpoint + "]";
    }
}
