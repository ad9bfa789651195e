package sensortypes;

/**
 * Sleeve colour (kind) of a sensor, read from its descriptor packet.
 */
public enum SensorKind {
    UNKNOWN(0),
    BLACK(1),
    WHITE(2),
    GREY(3),
    RED(4),
    GREEN(5),
    BLUE(6);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    SensorKind(int code) {
        this.code = (byte) code;
    }

    /**
     * Looks constants up by the code the device sends.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The constant with this code, or null when none has it.
         */
        public SensorKind fromCode(byte code) {
            for (SensorKind value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
