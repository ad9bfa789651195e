package sensortypes;

/**
 * Variant of a force sensor.
 */
public enum ForceSensorVariant {
    UNKNOWN(0),
    LOAD_CELL(1),
    FSR(2);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    ForceSensorVariant(int code) {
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
        public ForceSensorVariant fromCode(byte code) {
            for (ForceSensorVariant value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
