package com.xiaomi.push.service;

/**
 * Stand-in for the media player's byte array reader (filed under this package in the app), which
 * Maven Central doesn't serve: reads big-endian values from a byte array at a moving position.
 */
public final class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int remaining() {
        return data.length - position;
    }

    public int bytesLeft() {
        return remaining();
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Copies length bytes into target from offset on.
     */
    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
