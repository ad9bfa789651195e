// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: reads a stream
// to its end as UTF-8 text.
package app.parcel;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {

    private StreamUtils() {
    }

    public static String readString(InputStream in) throws IOException {
        return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
    }
}
