package com.huawei.hiresearch.bridge.rest.exceptions;

import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;

/**
 * Consent要求错误。当用户未完成相应Consent授权或者未完成注册时抛出该异常。
 */
public class ConsentRequiredException extends BridgeServiceException {
    /**
     * 用户上下文信息。
     */
    public final UserSessionInfo session;

    /**
     * 构造异常对象。
     *
     * @param code      异常码或错误码，详见BridgeService错误码
     * @param message   异常或错误信息
     * @param endpoint  异常端点
     * @param session   用户上下文
     */
    public ConsentRequiredException(String code, String message, String endpoint, UserSessionInfo session) {
        // The status is fixed at 412 for this type, though setStatusCode can still change it
        // afterwards.
        super(code, message, 412, endpoint);
        // The session is stored as given and may be null.
        this.session = session;
    }

    /**
     * 获取用户上下文。
     *
     * @return 用户上下文信息。
     */
    public final UserSessionInfo getSession() {
        return session;
    }

    /**
     * 对象转换为字符串。
     *
     * @return 转换后的字符串。
     */
    @Override
    public String toString() {
        return "ConsentRequiredException[code=" + getCode() + " ,message=" + getMessage() + ", statusCode="
                + getStatusCode() + ", endpoint=" + getRestEndpoint() + "]";
    }
}
