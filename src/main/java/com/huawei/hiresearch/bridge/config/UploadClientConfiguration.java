package com.huawei.hiresearch.bridge.config;

/**
 * 上传配置参数
 *
 */
public class UploadClientConfiguration {

    /**
     * 链接超时时间
     */
    public int connectionTimeout = 60000;

    /**
     * socket超时时间
     */
    public int socketTimeout = 60000;

    /**
     * 最大并发量
     */
    public int maxConcurrentRequest = 5;

    /**
     * 最大 重试次数
     */
    public int maxErrorRetry = 3;

    /**
     * 是否使用dns做通信
     */
    public boolean httpDnsEnable = true;

    /**
     * 取链接超时时间
     *
     * @return 链接超时时间
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * 取最大并发量
     *
     * @return 最大并发量
     */
    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    /**
     * 取最大重试次数
     *
     * @return 最大重试次数
     */
    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }

    /**
     * 取socket超时时间
     *
     * @return 超时时间
     */
    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * 是否允许使用dns请求
     *
     * @return true/false
     */
    public boolean isHttpDnsEnable() {
        return httpDnsEnable;
    }

    /**
     * 设置链接超时时间
     *
     * @param connectionTimeout1 链接超时时间
     */
    public void setConnectionTimeout(int connectionTimeout1) {
        this.connectionTimeout = connectionTimeout1;
    }

    /**
     * 设置是否使用dns请求
     *
     * @param httpDnsEnable1 true/false
     */
    public void setHttpDnsEnable(boolean httpDnsEnable1) {
        this.httpDnsEnable = httpDnsEnable1;
    }

    /**
     * 设置最大并发数
     *
     * @param maxConcurrentRequest1 最大并发数
     */
    public void setMaxConcurrentRequest(int maxConcurrentRequest1) {
        this.maxConcurrentRequest = maxConcurrentRequest1;
    }

    /**
     * 设置最大重试次数
     *
     * @param maxErrorRetry1 最大重试次数
     */
    public void setMaxErrorRetry(int maxErrorRetry1) {
        this.maxErrorRetry = maxErrorRetry1;
    }

    /**
     * 设置socket超时时间
     *
     * @param socketTimeout1 超时时间
     */
    public void setSocketTimeout(int socketTimeout1) {
        this.socketTimeout = socketTimeout1;
    }

    /**
     * 参数化构造方法
     *
     * @param connectionTimeout1 链接超时时间   毫秒
     * @param socketTimeout1 socket超时时间   毫秒
     * @param maxConcurrentRequest1 最大并发量
     * @param maxErrorRetry1 最大重试次数
     * @param httpDnsEnable1 是否进行httpDns解析
     */

    public UploadClientConfiguration(int connectionTimeout1, int socketTimeout1, int maxConcurrentRequest1,
        int maxErrorRetry1, boolean httpDnsEnable1) {
        // The values are stored as given, with no range checks; zero or negative values are passed
        // straight on to the client.
        this.connectionTimeout = connectionTimeout1;
        this.socketTimeout = socketTimeout1;
        this.maxConcurrentRequest = maxConcurrentRequest1;
        this.maxErrorRetry = maxErrorRetry1;
        this.httpDnsEnable = httpDnsEnable1;
    }

    /**
     * 无参构造方法
     */
    public UploadClientConfiguration() {
    }
}
