package com.huawei.hiresearch.bridge.config;

import java.util.concurrent.TimeUnit;

/**
 *  http客户端配置
 *
 */
public class HttpClientConfig {
    /**
     * The default ceiling on requests running at the same time across all hosts.
     */
    public static final int MAXREQUESTS = 64;

    /**
     * The default ceiling on requests to a single host, which is lower than the overall ceiling.
     */
    public static final int MAXREQUESTSPERHOST = 5;

    /**
     * 链接超时时间
     */
    public long connectTimeout = 30;

    /**
     * 链接超时时间单位
     */
    public TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;

    /**
     * 读取超时时间
     */
    public long readTimeout = 30;

    /**
     * 读取超时时间单位
     */
    public TimeUnit readTimeoutUnit = TimeUnit.SECONDS;

    /**
     * 写入超时时间
     */
    public long writeTimeout = 30;

    /**
     * 写入超时时间单位
     */
    public TimeUnit writeTimeoutUnit = TimeUnit.SECONDS;

    /**
     * 是否连接失败重试
     */
    public boolean retryOnConnectionFailure = false;

    /**
     * 是否校验证书
     */
    public boolean trustCertificates = false;

    /**
     * 最大请求数量
     */
    public int maxRequests = MAXREQUESTS;

    /**
     * 最大请求数量单host
     */
    public int maxRequestsPerHost = MAXREQUESTSPERHOST;


    /**
     * 获取链接超时时间
     *
     * @return long
     */
    public long getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 获取链接超时时间单位
     *
     * @return TimeUnit
     */
    public TimeUnit getConnectTimeoutUnit() {
        return connectTimeoutUnit;
    }

    /**
     * 获取最大请求数量
     *
     * @return int
     */
    public int getMaxRequests() {
        return maxRequests;
    }

    /**
     * 获取最大host请求数量
     *
     * @return int
     */
    public int getMaxRequestsPerHost() {
        return maxRequestsPerHost;
    }

    /**
     * 获取读取超时时间
     *
     * @return long
     */
    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * 获取读取超时时间单位
     *
     * @return TimeUnit
     */
    public TimeUnit getReadTimeoutUnit() {
        return readTimeoutUnit;
    }

    /**
     * 获取是否链接失败后重试
     *
     * @return boolean
     */
    public boolean getRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    /**
     * 获取写入超时时间
     *
     * @return long
     */
    public long getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * 获取写入超时时间单位
     *
     * @return TimeUnit
     */
    public TimeUnit getWriteTimeoutUnit() {
        return writeTimeoutUnit;
    }

    /**
     * 获取是否校验证书
     *
     * @return boolean
     */
    public boolean isTrustCertificates() {
        return trustCertificates;
    }

    /**
     * 设置链接超时时间
     *
     * @param connectTimeout 链接超时时间
     */
    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 设置链接超时时间单位
     *
     * @param connectTimeoutUnit 链接超时时间单位
     */
    public void setConnectTimeoutUnit(TimeUnit connectTimeoutUnit) {
        this.connectTimeoutUnit = connectTimeoutUnit;
    }

    /**
     * 设置最大请求数量
     *
     * @param maxRequests 最大请求数量
     */
    public void setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
    }

    /**
     * 设置最大host请求数量
     *
     * @param maxRequestsPerHost 最大host请求数量
     */
    public void setMaxRequestsPerHost(int maxRequestsPerHost) {
        this.maxRequestsPerHost = maxRequestsPerHost;
    }

    /**
     * 设置读取超时时间
     *
     * @param readTimeout 读取超时时间
     */
    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * 设置读取超时时间单位
     *
     * @param readTimeoutUnit 读取超时时间单位
     */
    public void setReadTimeoutUnit(TimeUnit readTimeoutUnit) {
        this.readTimeoutUnit = readTimeoutUnit;
    }

    /**
     * 设置是否重试
     *
     * @param retryOnConnectionFailure true/false
     */
    public void setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    /**
     * 设置是否校验证书
     *
     * @param trustCertificates true/false
     */
    public void setTrustCertificates(boolean trustCertificates) {
        this.trustCertificates = trustCertificates;
    }

    /**
     * 设置写入超时时间
     *
     * @param writeTimeout 写入超时时间
     */
    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /**
     * 设置写入超时时间单位
     *
     * @param writeTimeoutUnit 写入超时时间单位
     */
    public void setWriteTimeoutUnit(TimeUnit writeTimeoutUnit) {
        this.writeTimeoutUnit = writeTimeoutUnit;
    }

    /**
     * 构造函数
     *
     * @param connectTimeout connectTimeout
     * @param readTimeout readTimeout
     * @param writeTimeout writeTimeout
     */
    public HttpClientConfig(long connectTimeout, long readTimeout, long writeTimeout) {
        // Only the amounts change here; all three units stay at their default of seconds.
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /**
     * 构造函数
     *
     * @param connectTimeout connectTimeout
     * @param readTimeout readTimeout
     * @param writeTimeout writeTimeout
     * @param connectTimeoutUnit connectTimeoutUnit
     */
    public HttpClientConfig(long connectTimeout, long readTimeout, long writeTimeout, TimeUnit connectTimeoutUnit) {
        // The single unit given is applied to connect, read and write alike. For example, (5, 10,
        // 10, MILLISECONDS) means 5 ms for connect and 10 ms each for read and write.
        this.connectTimeout = connectTimeout;
        this.connectTimeoutUnit = connectTimeoutUnit;
        this.readTimeout = readTimeout;
        this.readTimeoutUnit = connectTimeoutUnit;
        this.writeTimeout = writeTimeout;
        this.writeTimeoutUnit = connectTimeoutUnit;
    }

    /**
     * 构造函数
     *
     * @param connectTimeout connectTimeout
     * @param readTimeout readTimeout
     * @param writeTimeout writeTimeout
     * @param connectTimeoutUnit connectTimeoutUnit
     * @param retryOnConnectionFailure retryOnConnectionFailure
     */
    public HttpClientConfig(long connectTimeout, long readTimeout, long writeTimeout, TimeUnit connectTimeoutUnit,
                            boolean retryOnConnectionFailure) {
        // As in the four-argument form, one unit governs all three timeouts, and this form also
        // sets retry.
        this.connectTimeout = connectTimeout;
        this.connectTimeoutUnit = connectTimeoutUnit;
        this.readTimeout = readTimeout;
        this.readTimeoutUnit = connectTimeoutUnit;
        this.writeTimeout = writeTimeout;
        this.writeTimeoutUnit = connectTimeoutUnit;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    /**
     * 构造函数
     *
     * @param connectTimeout connectTimeout
     * @param readTimeout readTimeout
     * @param writeTimeout writeTimeout
     * @param retryOnConnectionFailure retryOnConnectionFailure
     */
    public HttpClientConfig(long connectTimeout, long readTimeout, long writeTimeout, boolean retryOnConnectionFailure) {
        // The units stay at seconds, so the amounts passed here are read as seconds.
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    /**
     * 构造函数
     */
    public HttpClientConfig() {
    }
}
