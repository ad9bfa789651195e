package status;

/**
 * Connection state of a biosignal device, broadcast with every change.
 */
public enum ConnectionState {
    NO_CONNECTION,
    LISTEN,
    CONNECTING,
    CONNECTED,
    ACQUISITION_TRYING,
    ACQUISITION_OK,
    ACQUISITION_STOPPING,
    SESSION_ONGOING,
    DISCONNECTED
}
