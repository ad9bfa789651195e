// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

/** Reads from a byte array, from offset up to limit. */
public class ByteArrayTransport {
    public byte[] buffer;
    public int offset;
    public int limit;
}
