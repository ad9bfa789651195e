/*
 * Builds full UUIDs from short numbers and caches each in a SparseArray while holding the class
 * lock.
 */
package bluetooth.uuid;

import android.util.SparseArray;

import java.util.UUID;

public abstract class UuidCache {
    // Expands a 16-bit assigned number into a full UUID on the Bluetooth base UUID
    public static synchronized UUID getUuid(int shortUuid) {
        // The field has no initializer, so the cache is created on the first call, which happens
        // while the constants below are initialized.
        if (uuidCache == null) {
            uuidCache = new SparseArray<>(64);
        }
        UUID fullUUID = uuidCache.get(shortUuid);
        if (fullUUID == null) {
            // Example: 10498 (0x2902) gives a high word of 0x0000290200001000, and the low word is
            // fixed.
            long shiftedValue = (long) shortUuid << 32;
            long shiftedValue2 = shiftedValue | 4096;
            fullUUID = new UUID(shiftedValue2, -9223371485494954757L);
            uuidCache.put(shortUuid, fullUUID);
        }
        return fullUUID;
    }

    public static SparseArray<UUID> uuidCache;
    public static final UUID CLIENT_CONFIG_DESCRIPTOR = getUuid(10498);
    public static final UUID GENERIC_ATTRIBUTE_SERVICE = getUuid(6145);
    public static final UUID SERVICE_CHANGED_CHARACTERISTIC = getUuid(10757);
}
