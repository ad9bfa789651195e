// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

import java.io.OutputStream;

/** Writes to an output stream. */
public class ByteOutputTransport {
    public OutputStream outputStream;
}
