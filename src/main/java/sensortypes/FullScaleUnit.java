package sensortypes;

/**
 * Unit of a force sensor's full-scale value.
 */
public enum FullScaleUnit {
    UNKNOWN(0),
    NEWTON(1),
    KILOGRAM(2),
    POUND(3);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    FullScaleUnit(int code) {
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
        public FullScaleUnit fromCode(byte code) {
            for (FullScaleUnit value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
