package protocol;

/**
 * Events a device sends (EVENTS packets carry the kind in the low nibble of their first byte), and
 * the ones the API raises itself about session replay.
 */
public enum DeviceEvent {
    DIGITAL_INPUT_CHANGE(1),
    CLOCK_SYNCHRONIZATION(2),
    DISCONNECT(3),
    BATTERY_LEVEL_EVENT(4),
    BUFFER_OVERFLOW(5),
    ON_BODY_EVENT(6),
    SCHEDULED_SESSION_STATUS(7),
    SCHEDULE_CHANGE(8),
    SENSOR_ID_CHANGE(9),
    GESTURE_FEATURES_EVENT(10),
    I_2_C_EVENT(11),
    REPLAY_SESSION_EVENT(-1),
    SESSION_REPLAY_ENDED(-2);

    public static final Companion Companion = new Companion();

    public final int code;

    DeviceEvent(int code) {
        this.code = code;
    }

    public static DeviceEvent fromByte(byte first) {
        return Companion.fromCode(first);
    }

    /**
     * Reads the event kind from the first byte of an EVENTS packet.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The event in the low nibble, or null when it is unknown.
         */
        public DeviceEvent fromCode(byte first) {
            int code = first & 0x0F;
            for (DeviceEvent event : values()) {
                if (event.code == code) {
                    return event;
                }
            }
            return null;
        }
    }
}
