package ble;

import android.content.Context;

import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.bioplux.ble.BLECommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

/**
 * BLE transport of the OPENBANPLUX2 model; it talks as {@link BLECommunication}.
 */
public class OpenBanBleCommunication extends BLECommunication {
    public OpenBanBleCommunication(Context context, OnBiopluxError onError, OnDataAvailable onDataAvailable, boolean isMuscleBANBLE, boolean isBanBLE) {
        super(context, onError, onDataAvailable, isMuscleBANBLE, isBanBLE);
    }
}
