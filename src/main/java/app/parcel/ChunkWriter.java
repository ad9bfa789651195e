/*
 * Declares a callback that receives one byte-array chunk with offset and remaining counts.
 */
package app.parcel;

import java.io.IOException;

public abstract class ChunkWriter {
    public abstract void writeChunk(int offset, int remaining, byte[] chunk) throws IOException;
}
