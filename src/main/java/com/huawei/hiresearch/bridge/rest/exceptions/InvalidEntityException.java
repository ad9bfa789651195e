/*
 * Represents a request rejected for invalid input: both constructors fix the code at "-1" and the
 * HTTP status at 400, and the second also keeps a map from parameter name to its error messages.
 * Equality and hashing extend the parent's comparison of endpoint, status and code with the errors
 * map, so two instances match only if their maps are equal or both null.
 */
package com.huawei.hiresearch.bridge.rest.exceptions;

import java.util.List;
import java.util.Map;

/**
 * 无效实例异常。用于处理传入的请求中包含无效实例对象时的异常处理。
 */
public class InvalidEntityException extends BridgeServiceException {
    /**
     * 错误实例映射表，保存参数名称到对应错误提示信息的映射。
     */
    public final Map<String, List<String>> errors;

    /**
     * 构造异常对象。
     *
     * @param message 异常或错误描述信息
     */
    public InvalidEntityException(String message) {
        // No per-field errors are known here, so errors stays null and getErrors returns null
        // rather than an empty map.
        super("-1", message, 400, null);
        this.errors = null;
    }

    /**
     * 构造异常对象。
     *
     * @param message   异常或错误描述信息
     * @param errors    无效实例错误映射表
     * @param endpoint  访问端点，可为空
     */
    public InvalidEntityException(String message, Map<String, List<String>> errors, String endpoint) {
        super("-1", message, 400, endpoint);
        this.errors = errors;
    }

    /**
     * 判断对象相等关系。
     *
     * @param obj 比较对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Delegating first lets the parent check class, endpoint, status and code before the map
        // is compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        InvalidEntityException other = (InvalidEntityException) obj;
        if (errors == null) {
            if (other.errors != null) {
                return false;
            }
        } else if (!errors.equals(other.errors)) {
            return false;
        }
        return true;
    }

    /**
     * 获取包含错误项映射表。
     *
     * @return 错误项映射表。
     */
    public Map<String, List<String>> getErrors() {
        return errors;
    }

    /**
     * 获取完整的hash。
     *
     * @return hash值。
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null map contributes 0, which matches equals treating two null maps as equal.
        result = prime * result + ((errors == null) ? 0 : errors.hashCode());
        return result;
    }

    /**
     * 对象转换为字符串。
     *
     * @return 转换后的字符串。
     */
    @Override
    public String toString() {
        return "InvalidEntityException [errors=" + getErrors() + ", statusCode=" + getStatusCode() + ", endpoint=" + getRestEndpoint()
                + ", code=" + getCode() + ", message=" + getMessage() + "]";
    }
}
