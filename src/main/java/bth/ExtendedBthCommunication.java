package bth;

import android.content.Context;

import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.bioplux.bth.BTHCommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

/**
 * Classic Bluetooth transport of the models with a sensor-ID connector: variant 1 SCOLIOSISPLUX,
 * 0 OPENBANPLUX2. It talks as {@link BTHCommunication}.
 */
public class ExtendedBthCommunication extends BTHCommunication {
    public final int variant;

    public ExtendedBthCommunication(Context context, OnDataAvailable onDataAvailable, OnBiopluxError onError, int variant) {
        super(context, onDataAvailable, onError);
        this.variant = variant;
    }
}
