package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

/**
 * Stand-in for the link layer's handshake helper of the HiChain pairing code (which nothing in the
 * build calls); as far as needed to compile it. This SDK hands no handshake to a companion app, so
 * neither the app nor its action is there.
 */
public class BTHandshakeManager {
    public static boolean checkIsIConnectAPPInstalled() {
        return false;
    }

    public static boolean checkIsIConnectActionExist() {
        return false;
    }
}
