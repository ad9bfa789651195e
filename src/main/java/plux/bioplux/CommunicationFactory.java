/*
 * Chooses the BiopluxCommunication implementation for a device from its connection type and model.
 * BTH and DUAL are handled alike, and BLE separately. Each has dedicated classes for SCOLIOSISPLUX
 * and OPENBANPLUX2 and a generic class for every other model. A null connection type, or one
 * outside these three, is rejected with ERROR_INVALID_DEVICE_TYPE.
 */
package plux.bioplux;

import android.content.Context;

import ble.OpenBanBleCommunication;
import ble.ScoliosisBleCommunication;

import bth.ExtendedBthCommunication;

import status.ConnectionType;
import status.DeviceModel;
import status.ErrorCode;

import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.BiopluxCommunication;
import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.bioplux.ble.BLECommunication;
import info.telvavo.api.bioplux.bth.BTHCommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

public final class CommunicationFactory {

    /**
     * The model switch runs only after a valid connection type has been matched. Switching on a
     * null deviceModel throws NullPointerException rather than PLUXException.
     */
    public static BiopluxCommunication createCommunication(DeviceModel deviceModel, ConnectionType connectionType, Context context, OnDataAvailable onDataListener, OnBiopluxError onError) throws PLUXException {
        if (connectionType == null) {
            throw new PLUXException(ErrorCode.ERROR_INVALID_DEVICE_TYPE);
        } else {
            switch (connectionType) {
                case BTH:
                case DUAL:
                    switch (deviceModel) {
                        case SCOLIOSISPLUX:
                            // Both dedicated models share ExtendedBthCommunication and are told
                            // apart by the last argument: 1 here, 0 for OPENBANPLUX2.
                            return new ExtendedBthCommunication(context, onDataListener, onError, 1);
                        case OPENBANPLUX2:
                            return new ExtendedBthCommunication(context, onDataListener, onError, 0);
                        default:
                            return new BTHCommunication(context, onDataListener, onError);
                    }
                case BLE:
                    switch (deviceModel) {
                        case SCOLIOSISPLUX:
                            // The BLE constructors take onError before onDataListener, the reverse
                            // of the order used by the BTH constructors.
                            return new ScoliosisBleCommunication(context, onError, onDataListener, false, false);
                        case OPENBANPLUX2:
                            return new OpenBanBleCommunication(context, onError, onDataListener, false, false);
                        default:
                            // The first flag is true only for MUSCLEBAN, and the second only for
                            // MUSCLEBANBLE, CARDIOBANBLE and RESPIBANBLE. Any other model gets
                            // both false, the same values the two dedicated BLE classes receive.
                            return new BLECommunication(context, onError, onDataListener, deviceModel == DeviceModel.MUSCLEBAN, (deviceModel == DeviceModel.MUSCLEBANBLE || deviceModel == DeviceModel.CARDIOBANBLE) || deviceModel == DeviceModel.RESPIBANBLE);
                    }
                default:
                    throw new PLUXException(ErrorCode.ERROR_INVALID_DEVICE_TYPE);
            }
        }
    }
}
