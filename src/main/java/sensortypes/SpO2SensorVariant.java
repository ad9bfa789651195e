package sensortypes;

/**
 * Variant of an SpO2 sensor.
 */
public enum SpO2SensorVariant {
    UNKNOWN(0),
    FINGER(1),
    EAR(2);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    SpO2SensorVariant(int code) {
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
        public SpO2SensorVariant fromCode(byte code) {
            for (SpO2SensorVariant value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
