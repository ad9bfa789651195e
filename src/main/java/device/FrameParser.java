package device;

import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import command.DeviceCommand;
import info.telvavo.api.DeviceProperties;
import info.telvavo.api.PLUXException;
import sensor.data.Identifier;
import status.DeviceModel;
import status.ErrorCode;

/**
 * Reads the text replies of a BITalino board. The VERSION reply is a line such as
 * "BITalino_v5.2"; read for PROPERTIES it gives the device's properties (BITALINO2, firmware from
 * the version number, the Bluetooth name as description where there is one). Any other reply is
 * returned as its text.
 */
public final class FrameParser {
    /** Bytes of a data frame of the last configuration, 16 until a reply says otherwise. */
    public int frameLength = 16;
    /** Whether the board reported an acquisition in progress. */
    public boolean acquisitionFlag;

    public Parcelable parse(DeviceCommand command, String address, String deviceName, byte[] reply, boolean isBITalino2) throws PLUXException {
        if (reply == null) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
        String text = new String(reply, StandardCharsets.UTF_8).trim();
        if (command != DeviceCommand.PROPERTIES) {
            return new Identifier(text);
        }
        int versionAt = text.lastIndexOf("_v");
        if (versionAt < 0) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
        DeviceProperties properties = new DeviceProperties();
        properties.setPath(address);
        properties.productID = DeviceModel.BITALINO2.productId;
        try {
            properties.fwVersion = Math.round(Float.parseFloat(text.substring(versionAt + 2)) * 100);
        } catch (NumberFormatException e) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
        properties.setDescription(deviceName != null && !isBITalino2 ? deviceName : text);
        return properties;
    }
}
