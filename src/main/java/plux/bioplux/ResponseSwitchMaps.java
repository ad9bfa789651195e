package plux.bioplux;

import protocol.ConnectionMode;
import protocol.EventType;
import protocol.FrameType;

// Maps enum ordinals to switch case numbers.
public abstract class ResponseSwitchMaps {
    public static final int[] $SwitchMap$protocol$FrameType;
    public static final int[] $SwitchMap$protocol$EventType;
    public static final int[] $SwitchMap$protocol$ConnectionMode;

    static {
        int[] frameTypes = new int[FrameType.values().length];
        // Built from ordinals at class load, so reordering the enum keeps the mapping right. A
        // newly added constant maps to 0.
        frameTypes[FrameType.COMMAND_REPLY.ordinal()] = 1;
        frameTypes[FrameType.COMMAND_ERROR.ordinal()] = 2;
        frameTypes[FrameType.DATA_FRAMES.ordinal()] = 3;
        frameTypes[FrameType.EVENTS.ordinal()] = 4;
        $SwitchMap$protocol$FrameType = frameTypes;
        int[] eventTypes = new int[EventType.values().length];
        eventTypes[EventType.DIGITAL_INPUT_CHANGE.ordinal()] = 1;
        eventTypes[EventType.CLOCK_SYNCHRONIZATION.ordinal()] = 2;
        eventTypes[EventType.DISCONNECT.ordinal()] = 3;
        $SwitchMap$protocol$EventType = eventTypes;
        // Only START, END and VERSION get cases here. Every other mode falls to the default.
        int[] modes = new int[ConnectionMode.values().length];
        modes[ConnectionMode.START.ordinal()] = 1;
        modes[ConnectionMode.END.ordinal()] = 2;
        modes[ConnectionMode.VERSION.ordinal()] = 3;
        $SwitchMap$protocol$ConnectionMode = modes;
    }
}
