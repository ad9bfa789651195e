package info.telvavo.api.interfaces;

import android.os.Parcelable;

/**
 * Receives what a device acquires: decoded frames, raw samples, and the count of lost frames.
 */
public interface OnDataAvailable {
    void onDataAvailable(Parcelable data);

    void onDataAvailable(String identifier, int sequence, int[] data, int digitalInput);

    void onDataLost(String identifier, int lost);
}
