package callbacks;

/**
 * Receives the raw bytes of a device, for a transport built without {@code OnDataAvailable}.
 */
public interface BytesCallback {
}
