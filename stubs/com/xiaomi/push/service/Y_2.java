// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package com.xiaomi.push.service;

/** A byte array read at a moving position b up to a limit c. */
public class Y_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;
    public final int kind;

    public Y_2(byte marker, int kind) {
        this.kind = kind;
    }

    /** Resets to an empty array of at least limit bytes, read from 0 up to limit. */
    public void H(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        I(limit, a);
    }

    /** Resets to data, read from 0 up to limit. */
    public void I(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }

    /** The bytes left to read. */
    public int f() {
        return c - b;
    }

    public void K(int position) {
        b = position;
    }

    public void L(int count) {
        b += count;
    }

    public int A() {
        return a[b++] & 0xFF;
    }

    /** Reads an unsigned big-endian short. */
    public int F() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }
}
