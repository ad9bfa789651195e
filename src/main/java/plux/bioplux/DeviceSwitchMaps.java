/*
 * Builds two lookups at class load: ConnectionType ordinals to 1 to 3, and DeviceModel ordinals to
 * 1 and 2.
 */
package plux.bioplux;

import status.ConnectionType;
import status.DeviceModel;

// Maps enum ordinals to switch case numbers.
public abstract class DeviceSwitchMaps {
    /**
     * Same contents as DeviceTypeSwitchMap's table, but each class builds its own array.
     */
    public static final int[] $SwitchMap$constants$ConnectionType;
    /**
     * Only OPENBANPLUX2 and SCOLIOSISPLUX get numbers; every other model stays 0.
     */
    public static final int[] $SwitchMap$constants$DeviceModel;

    static {
        int[] connectionTypes = new int[ConnectionType.values().length];
        connectionTypes[ConnectionType.BTH.ordinal()] = 1;
        connectionTypes[ConnectionType.DUAL.ordinal()] = 2;
        connectionTypes[ConnectionType.BLE.ordinal()] = 3;
        $SwitchMap$constants$ConnectionType = connectionTypes;
        int[] deviceModels = new int[DeviceModel.values().length];
        deviceModels[DeviceModel.OPENBANPLUX2.ordinal()] = 1;
        deviceModels[DeviceModel.SCOLIOSISPLUX.ordinal()] = 2;
        $SwitchMap$constants$DeviceModel = deviceModels;
    }
}
