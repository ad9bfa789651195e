package status;

/**
 * Variant of a BAN device.
 */
public enum DeviceVariant {
    ACT,
    RESPIBANBLE,
    CARDIOBANBLE,
    MUSCLEBANBLE
}
