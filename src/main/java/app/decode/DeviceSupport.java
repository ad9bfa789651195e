/*
 * Decides whether a device, described by its properties, supports a connection mode. The product
 * ID must match a known model, or the call throws with ERROR_UNDEFINED. The mode is mapped to a
 * code, and each code accepts its own list of models. One code also requires a minimum firmware
 * version.
 */
package app.decode;

import kotlin.jvm.internal.Intrinsics;
import protocol.ConnectionMode;
import info.telvavo.api.DeviceProperties;
import info.telvavo.api.PLUXException;
import mapping.ConnectionModeMap;

import status.DeviceModel;
import status.ErrorCode;

public abstract class DeviceSupport {
    public static boolean isFeatureSupported(ConnectionMode connectionMode, DeviceProperties deviceProperties) throws PLUXException {
        Intrinsics.checkNotNullParameter(deviceProperties, "deviceProperties");
        DeviceModel model = DeviceModel.Companion.findModel(deviceProperties.productID);
        if (model != null) {
            // A null mode maps to -1 and so reaches the default branch. Other modes take their
            // code from the table by ordinal.
            switch (connectionMode == null ? -1 : ConnectionModeMap.modeCodes[connectionMode.ordinal()]) {
                case 1:
                    // A version of -1 throws ERROR_UNDEFINED before the threshold is checked.
                    // Example: version 774 throws ERROR_NOT_SUPPORTED, while 775 returns true only
                    // for the three listed models.
                    if (deviceProperties.fwVersion != -1) {
                        if (deviceProperties.fwVersion < 775) {
                            throw new PLUXException(ErrorCode.ERROR_NOT_SUPPORTED);
                        } else if (model == DeviceModel.BIOSIGNALSPLUX4CH || model == DeviceModel.BIOSIGNALSPLUX8CH || model == DeviceModel.BIOSIGNALSPLUXPRO) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        throw new PLUXException(ErrorCode.ERROR_UNDEFINED);
                    }
                case 2:
                case 3:
                    if (model == DeviceModel.BIOSIGNALSPLUX4CH || model == DeviceModel.BIOSIGNALSPLUX8CH || model == DeviceModel.FNIRS || model == DeviceModel.BIOSIGNALSPLUXPRO || model == DeviceModel.OPENBANPLUX2 || model == DeviceModel.SCOLIOSISPLUX || model == DeviceModel.HSAT || model == DeviceModel.CARDIOBANBLE || model == DeviceModel.MUSCLEBANBLE || model == DeviceModel.RESPIBANBLE) {
                        return true;
                    }
                    // Unlisted models break out and reach the final false.
                    break;
                case 4:
                    if (model == DeviceModel.OPENBANPLUX2) {
                        return true;
                    }
                    break;
                default:
                    // Any other mode, including none, is treated as supported
                    return true;
            }
        } else {
            throw new PLUXException(ErrorCode.ERROR_UNDEFINED);
        }
        return false;
    }

}
