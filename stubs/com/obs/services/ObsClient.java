/*
 * Stand-in for the vendor's object storage client (OBS SDK), which no registry serves. The bridge
 * client puts its files with a plain HTTP PUT; it only holds an ObsClient field and closes it.
 */
package com.obs.services;

/**
 * Object storage client: only what the bridge client calls.
 */
public class ObsClient {
    /**
     * Releases the client.
     */
    public void close() {
    }
}
