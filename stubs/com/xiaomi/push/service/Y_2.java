// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder, app/holder/PluginHandler and f/io/SampleQueue use.
package com.xiaomi.push.service;

/**
 * A byte array read at a position (b) up to a limit (c).
 */
public class Y_2 {
    public final int kind;
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public Y_2(byte unused, int kind) {
        this.kind = kind;
    }

    public Y_2(int limit, int kind, boolean unused) {
        this.kind = kind;
        this.a = new byte[limit];
        this.c = limit;
    }

    public int f() {
        return c - b;
    }

    public void H(int limit) {
        I(limit, a.length < limit ? new byte[limit] : a);
    }

    public void I(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    public void K(int position) {
        this.b = position;
    }

    public void L(int count) {
        this.b += count;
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
