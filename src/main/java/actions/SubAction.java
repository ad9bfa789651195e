/*
 * Each constant keeps a fixed string that getValue returns.
 */
package actions;

/**
 * What a biosignal plugin event carries, under "subAction".
 */
public enum SubAction {
    GET_DEVICE_PROPERTY("getDeviceProperty"),
    GET_PRODUCT_INFO("getProductInfo"),
    GET_BATTERY("getBattery"),
    EVENT_DATA("eventData"),
    COMMAND_REPLY("commandReply"),
    GET_DEVICE_SENSORS("getDeviceSensors");

    /**
     * Set only by the constructor; the constant's own name is never used as this value.
     */
    private final String value;

    SubAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
