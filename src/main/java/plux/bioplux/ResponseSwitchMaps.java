/*
 * Builds three lookups when the class loads, one per enum. ReplyType ordinals cover the four reply
 * kinds, DeviceEvent ordinals cover three events, and ConnectionMode ordinals cover START, END and
 * VERSION. Values left unassigned stay 0, the array default.
 */
package plux.bioplux;

import protocol.ConnectionMode;
import protocol.DeviceEvent;
import protocol.ReplyType;

// Maps enum ordinals to switch case numbers.
public abstract class ResponseSwitchMaps {
    public static final int[] $SwitchMap$protocol$ReplyType;
    public static final int[] $SwitchMap$protocol$DeviceEvent;
    /**
     * This table is separate from CommandSwitchMap's table for the same enum: VERSION is 3 here
     * but 2 there, so a number from one table must not be read against the other.
     */
    public static final int[] $SwitchMap$protocol$ConnectionMode;

    static {
        int[] frameTypes = new int[ReplyType.values().length];
        frameTypes[ReplyType.COMMAND_REPLY.ordinal()] = 1;
        frameTypes[ReplyType.COMMAND_ERROR.ordinal()] = 2;
        frameTypes[ReplyType.DATA_FRAMES.ordinal()] = 3;
        frameTypes[ReplyType.EVENTS.ordinal()] = 4;
        $SwitchMap$protocol$ReplyType = frameTypes;
        int[] eventTypes = new int[DeviceEvent.values().length];
        eventTypes[DeviceEvent.DIGITAL_INPUT_CHANGE.ordinal()] = 1;
        eventTypes[DeviceEvent.CLOCK_SYNCHRONIZATION.ordinal()] = 2;
        eventTypes[DeviceEvent.DISCONNECT.ordinal()] = 3;
        $SwitchMap$protocol$DeviceEvent = eventTypes;
        int[] modes = new int[ConnectionMode.values().length];
        modes[ConnectionMode.START.ordinal()] = 1;
        modes[ConnectionMode.END.ordinal()] = 2;
        modes[ConnectionMode.VERSION.ordinal()] = 3;
        $SwitchMap$protocol$ConnectionMode = modes;
    }
}
