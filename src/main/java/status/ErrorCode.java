/*
 * Lists the errors of the biosignal API, each with a numeric code and a readable description.
 * Codes run from 1 to 14 in declaration order, each one higher than the last.
 */
package status;

/**
 * The errors the biosignal API reports through {@code PLUXException}, each with its code and a
 * description.
 */
public enum ErrorCode {
    /**
     * ERROR_UNDEFINED, code 1, is the general error whose description names no specific cause.
     */
    ERROR_UNDEFINED(1, "Undefined error"),
    ERROR_BTH_ADAPTER_NOT_AVAILABLE(2, "Bluetooth adapter not available"),
    ERROR_INVALID_MAC_ADDRESS(3, "Invalid MAC address"),
    ERROR_INVALID_DEVICE_TYPE(4, "Invalid device type"),
    ERROR_DEVICE_ALREADY_CONNECTED(5, "Device already connected"),
    ERROR_DEVICE_NOT_CONNECTED(6, "Device not connected"),
    ERROR_DEVICE_NOT_IDLE(7, "Device not idle"),
    ERROR_DEVICE_NOT_IN_ACQUISITION_MODE(8, "Device not in acquisition mode"),
    ERROR_COMMAND_REPLY_PENDING(9, "A command reply is pending"),
    ERROR_NOT_SUPPORTED(10, "Not supported by this device"),
    ERROR_DECODE_INVALID_DATA(11, "Invalid data to decode"),
    ERROR_INVALID_PORT(12, "Invalid port"),
    ERROR_INVALID_RESOLUTION(13, "Invalid resolution"),
    ERROR_INVALID_ANALOG_CHANNELS(14, "Invalid analog channels");

    /**
     * Each constant has its own code, so a code maps back to exactly one constant.
     */
    public final int code;
    /**
     * Fixed English text set at declaration, not localised.
     */
    public final String description;

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
