package com.aliyun.ams.push;

/**
 * Stand-in for a member of the Aliyun push SDK, which no registry serves: the app calls it before
 * creating its update channel, and it has nothing to do here.
 */
public final class a_2 {
    public static void l() {
    }
}
