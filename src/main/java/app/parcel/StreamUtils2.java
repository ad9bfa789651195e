package app.parcel;

import java.io.Closeable;
import java.io.IOException;

public abstract class StreamUtils2 {
    /**
     * Null is ignored and IOException is dropped; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
