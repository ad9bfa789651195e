package protocol;

/**
 * Kind of a packet from the device, in the high nibble of its first byte (the low nibble holds
 * the event kind of EVENTS packets).
 */
public enum ReplyType {
    COMMAND_REPLY(1),
    COMMAND_ERROR(2),
    DATA_FRAMES(3),
    EVENTS(4),
    UNKNOWN(0);

    public static final Companion Companion = new Companion();

    public final int code;

    ReplyType(int code) {
        this.code = code;
    }

    public static ReplyType fromByte(byte first) {
        return Companion.fromCode(first);
    }

    /**
     * Reads the kind of a packet from its first byte.
     */
    public static final class Companion {
        private Companion() {
        }

        public ReplyType fromCode(byte first) {
            int code = (first & 0xF0) >> 4;
            for (ReplyType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
