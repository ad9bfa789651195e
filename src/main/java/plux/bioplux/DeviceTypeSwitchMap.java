/*
 * Builds, at class load, a lookup from ConnectionType ordinals to case numbers: 1 for BTH, 2 for
 * DUAL and 3 for BLE, with any other type left at 0.
 */
package plux.bioplux;

import status.ConnectionType;

// Maps enum ordinals to switch case numbers.
public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$constants$ConnectionType;

    static {
        int[] connectionTypes = new int[ConnectionType.values().length];
        connectionTypes[ConnectionType.BTH.ordinal()] = 1;
        connectionTypes[ConnectionType.DUAL.ordinal()] = 2;
        connectionTypes[ConnectionType.BLE.ordinal()] = 3;
        $SwitchMap$constants$ConnectionType = connectionTypes;
    }
}
