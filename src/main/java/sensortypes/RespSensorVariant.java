package sensortypes;

/**
 * Variant of a respiration sensor.
 */
public enum RespSensorVariant {
    UNKNOWN(0),
    PZT(1),
    RIP(2);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    RespSensorVariant(int code) {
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
        public RespSensorVariant fromCode(byte code) {
            for (RespSensorVariant value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
