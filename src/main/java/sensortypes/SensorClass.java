package sensortypes;

/**
 * Class of a sensor on a channel, read from byte 9 of its descriptor packet.
 */
public enum SensorClass {
    UNKNOWN(0),
    ECG(1),
    EMG(2),
    BVP(3),
    EDA(4),
    ACC(5),
    EEG(6),
    GONIO(7),
    RESP(8),
    FORCE(9),
    LIGHT(10),
    SPO2(11),
    EX_ANSA(12);

    public static final Companion Companion = new Companion();

    /**
     * The code this constant has in the device's bytes.
     */
    public final byte code;

    SensorClass(int code) {
        this.code = (byte) code;
    }

    /**
     * The code of a class, as the sensors list of the device gives it.
     */
    public static byte codeOf(SensorClass sensorClass) {
        return sensorClass.code;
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
        public SensorClass fromCode(byte code) {
            for (SensorClass value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
