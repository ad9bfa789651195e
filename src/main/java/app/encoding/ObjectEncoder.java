package app.encoding;

import java.io.IOException;

/**
 * Writes one value into the context it is given (a message's fields through an
 * ObjectEncoderContext). The encoders of app/parcel and app/decode implement it.
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
