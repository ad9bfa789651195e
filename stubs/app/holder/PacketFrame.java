// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

/** A framed packet: its compression type (0 none, 2 GZIP), the unpacked length and the payload. */
public final class PacketFrame {
    /** The four bytes a frame starts with. */
    public static final byte[] header = new byte[4];

    public final byte compression;
    public final int length;
    public final byte[] payload;

    public PacketFrame(byte compression, int length, byte[] payload) {
        this.compression = compression;
        this.length = length;
        this.payload = payload;
    }
}
