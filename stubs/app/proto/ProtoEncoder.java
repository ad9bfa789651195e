// Stand-in for the encoder type of firebase-encoders (not on Maven Central): writes a value to a
// stream.
package app.proto;

import java.io.IOException;
import java.io.OutputStream;

public interface ProtoEncoder {

    void encode(Object value, OutputStream out) throws IOException;
}
