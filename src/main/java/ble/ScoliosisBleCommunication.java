package ble;

import android.content.Context;

import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.bioplux.ble.BLECommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

/**
 * BLE transport of the SCOLIOSISPLUX model; it talks as {@link BLECommunication}.
 */
public class ScoliosisBleCommunication extends BLECommunication {
    public ScoliosisBleCommunication(Context context, OnBiopluxError onError, OnDataAvailable onDataAvailable, boolean isMuscleBANBLE, boolean isBanBLE) {
        super(context, onError, onDataAvailable, isMuscleBANBLE, isBanBLE);
    }
}
