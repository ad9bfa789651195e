package app.device;

import app.decode.ByteUtils;
import info.telvavo.api.PLUXDevice;
import info.telvavo.api.PLUXException;
import status.ErrorCode;

/**
 * Reads a {@link PLUXDevice} from the six bytes of a VERSION reply (or of a session header):
 * product id, hardware version and firmware version, two bytes each, lowest first.
 */
public abstract class DeviceCreator {

    public static PLUXDevice fromBytes(byte[] bytes) throws PLUXException {
        if (bytes == null || bytes.length < 6) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
        return new PLUXDevice(ByteUtils.twoBytesToInt(bytes[0], bytes[1]), ByteUtils.twoBytesToInt(bytes[2], bytes[3]),
                ByteUtils.twoBytesToInt(bytes[4], bytes[5]));
    }
}
