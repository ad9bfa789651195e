package command;

/**
 * The commands a BITalino connection sends; PROPERTIES goes out as VERSION and marks the reply to
 * be read as the device's properties.
 */
public enum DeviceCommand {
    VERSION,
    PROPERTIES,
    STOP
}
