/*
 * Builds, once at class load, a lookup from each ConnectionMode ordinal to a case number from 1 to
 * 10 for ten of the modes.
 */
package plux.bioplux;

import protocol.ConnectionMode;

// Maps enum ordinals to switch case numbers.
public abstract class CommandSwitchMap {
    /**
     * Indexed by ConnectionMode.ordinal(). Modes not assigned below keep the array default 0,
     * which none of the case numbers here uses.
     */
    public static final int[] $SwitchMap$protocol$ConnectionMode;

    static {
        int[] modes = new int[ConnectionMode.values().length];
        modes[ConnectionMode.BATTERY.ordinal()] = 1;
        modes[ConnectionMode.VERSION.ordinal()] = 2;
        modes[ConnectionMode.DESCRIPTION.ordinal()] = 3;
        modes[ConnectionMode.GET_TIME.ordinal()] = 4;
        modes[ConnectionMode.GET_UID.ordinal()] = 5;
        modes[ConnectionMode.GET_SENSORS.ordinal()] = 6;
        modes[ConnectionMode.GET_SCHEDULES.ordinal()] = 7;
        modes[ConnectionMode.GET_SD_SIZE.ordinal()] = 8;
        modes[ConnectionMode.GET_BIOBRUX_STATE.ordinal()] = 9;
        modes[ConnectionMode.GET_PARAMETER.ordinal()] = 10;
        $SwitchMap$protocol$ConnectionMode = modes;
    }
}
