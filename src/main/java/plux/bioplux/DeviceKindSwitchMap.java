/*
 * Builds, when the class loads, a lookup from DeviceVariant ordinals to case numbers 1 to 4 for
 * four of the variants.
 */
package plux.bioplux;

import status.DeviceVariant;

// Maps enum ordinals to switch case numbers.
public abstract class DeviceKindSwitchMap {
    /**
     * Variants not listed keep 0, the array default.
     */
    public static final int[] $SwitchMap$constants$DeviceVariant;

    static {
        int[] variants = new int[DeviceVariant.values().length];
        variants[DeviceVariant.ACT.ordinal()] = 1;
        variants[DeviceVariant.RESPIBANBLE.ordinal()] = 2;
        variants[DeviceVariant.CARDIOBANBLE.ordinal()] = 3;
        variants[DeviceVariant.MUSCLEBANBLE.ordinal()] = 4;
        $SwitchMap$constants$DeviceVariant = variants;
    }
}
