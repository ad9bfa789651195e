package mapping;

import protocol.ConnectionMode;

/**
 * Case numbers of the commands whose support depends on the device model (DeviceSupport): 2 reading
 * the SD card's session headers, 3 reading its blocks. Other commands map to 0, supported by all.
 */
public abstract class ConnectionModeMap {
    public static final int[] modeCodes = new int[ConnectionMode.values().length];

    static {
        modeCodes[ConnectionMode.READ_HEADER_BLOCK.ordinal()] = 2;
        modeCodes[ConnectionMode.READ_BLOCKS.ordinal()] = 3;
    }
}
