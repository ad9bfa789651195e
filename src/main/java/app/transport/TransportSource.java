package app.transport;

import app.decode.PayloadTransformer;
import app.format.PayloadEncoding;

/**
 * Creates the transport that sends a log source's events, encoded and transformed as given.
 */
public interface TransportSource {
    Object createTransport(String name, PayloadEncoding encoding, PayloadTransformer transformer);
}
