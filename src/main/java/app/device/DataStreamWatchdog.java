/*
 * A timer task that compares the time since the device's last sample with WAIT_TIME_6SECONDS.
 * Depending on mode, it either restarts or drops a silent connection, or reports a stalled data
 * stream as lost. Each check stops its own timer task once it acts, so it reports each stall once.
 */
package app.device;

import app.decode.DebugLog;

import android.bluetooth.BluetoothAdapter;

import info.telvavo.api.DeviceCommunication;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimerTask;

import status.ConnectionState;

import kotlin.jvm.internal.Intrinsics;

public final class DataStreamWatchdog
extends TimerTask {
    /**
     * 0 selects the connection check; any other value selects the data-stream check.
     */
    public final int mode;
    public final DeviceCommunication communication;

    public DataStreamWatchdog(final DeviceCommunication communication, int mode) {
        this.mode = mode;
        this.communication = communication;
    }

    private void checkConnection() {
        // Thread.interrupted clears the interrupt flag; a run on an interrupted thread skips the
        // check.
        if (!Thread.interrupted()) {
            long time = Calendar.getInstance().getTimeInMillis();
            // The threshold is inclusive: a last sample at 1000 ms, a current time of 7500 ms and
            // a 6000 ms wait give 6500 and trigger the check.
            long deltaTime = time - this.communication.getLastSampleTimeStamp();
            if (deltaTime >= this.communication.WAIT_TIME_6SECONDS) {
                final DeviceCommunication communication = this.communication;
                String logString = String.format("No data exchange between devices for %d ms", Arrays.copyOf(new Object[] {deltaTime}, 1));
                String TAG = communication.getTAG();
                Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                DebugLog.log(TAG, logString);
                boolean restart = false;
                // A restart needs the connection controller enabled and a Bluetooth adapter that
                // exists and is on; otherwise the state becomes NO_CONNECTION.
                if (communication.isConnectionControllerEnabled() && communication.getBluetoothAdapter() != null) {
                    BluetoothAdapter adapter = communication.getBluetoothAdapter();
                    Intrinsics.checkNotNull(adapter);
                    restart = adapter.isEnabled();
                }
                if (!restart) {
                    String logTag = communication.getTAG();
                    Intrinsics.checkNotNullExpressionValue(logTag, "TAG");
                    Intrinsics.stringPlus(logTag, "[Logger]");
                    communication.setState(ConnectionState.NO_CONNECTION);
                } else {
                    communication.restartConnection();
                }
                // Stopped whether the connection was restarted or dropped.
                communication.stopConnectionTimeOutTimerTask();
            }
        }
    }

    private void checkDataStream() {
        if (!Thread.interrupted()) {
            long time = Calendar.getInstance().getTimeInMillis();
            long deltaTime = time - this.communication.getLastSampleTimeStamp();
            boolean bl = deltaTime >= this.communication.WAIT_TIME_6SECONDS;
            // Loss is reported only while the stream controller is enabled and the device still
            // counts as connected.
            if (this.communication.isDataStreamControllerEnabled() && bl && this.communication.isConnected()) {
                DeviceCommunication communication = this.communication;
                String TAG = communication.getTAG();
                Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                DebugLog.log(TAG, Intrinsics.stringPlus("No Data Streaming - ", deltaTime));
                communication.connectionLost();
                communication.stopDataStreamTimerTask();
            }
        }
    }

    // Mode 0 watches the connection, any other mode watches the data stream.
    @Override
    public final void run() {
        switch (this.mode) {
            default:
                this.checkDataStream();
                return;
            case 0: 
        }
        this.checkConnection();
    }
}
