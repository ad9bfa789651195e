package sensortypes;

/**
 * Variant of an EMG sensor.
 */
public enum EmgSensorVariant {
    UNKNOWN(0),
    STANDARD(1),
    HIGH_GAIN(2);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    EmgSensorVariant(int code) {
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
        public EmgSensorVariant fromCode(byte code) {
            for (EmgSensorVariant value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
