/*
 * Stand-in for the vendor's object storage client configuration (OBS SDK), which no registry
 * serves: the settings the bridge client copies from its upload configuration.
 */
package com.obs.services;

/**
 * Object storage client settings: only what the bridge client sets.
 */
public class ObsConfiguration {
    private int connectionTimeout;

    private int socketTimeout;

    private int maxErrorRetry;

    private int maxConnections;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }
}
