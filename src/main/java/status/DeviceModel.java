package status;

/**
 * Biosignal device models, each with the product id its VERSION reply carries.
 */
public enum DeviceModel {
    BIOSIGNALSPLUX4CH(0x0201),
    BIOSIGNALSPLUX8CH(0x0202),
    BIOSIGNALSPLUXPRO(0x0203),
    BITALINO2(0x0301),
    MUSCLEBAN(0x0401),
    MUSCLEBANBLE(0x0402),
    CARDIOBANBLE(0x0403),
    RESPIBANBLE(0x0404),
    OPENBANPLUX2(0x0501),
    SCOLIOSISPLUX(0x0601),
    FNIRS(0x0701),
    HSAT(0x0801);

    public static final Companion Companion = new Companion();

    public final int productId;

    DeviceModel(int productId) {
        this.productId = productId;
    }

    /**
     * Finds models by product id.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The model with this product id, or null when it is unknown.
         */
        public DeviceModel findModel(int productId) {
            for (DeviceModel model : values()) {
                if (model.productId == productId) {
                    return model;
                }
            }
            return null;
        }
    }
}
