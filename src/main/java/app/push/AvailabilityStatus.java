/*
 * Defines the three states a push service can report: enabled, unavailable, or not installed.
 */
package app.push;

public enum AvailabilityStatus {

    /**
     * 服务已开通
     */
    ENABLED,
    /**
     * 服务不可用
     */
    DISABLED,
    /**
     * 服务未安装
     */
    NOT_INSTALLED
}
