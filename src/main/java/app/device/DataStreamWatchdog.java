package app.device;

import X4.a3_2;

import android.bluetooth.BluetoothAdapter;

import info.telvavo.api.DeviceCommunication;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimerTask;

import s8.h_2;

import z9.i_2;

/**
 * Periodic check that declares the device link lost when no sample has arrived for at least the
 * wait-time limit.
 */
public final class DataStreamWatchdog
extends TimerTask {
    public final int mode;
    public final DeviceCommunication communication;

    public DataStreamWatchdog(final DeviceCommunication communication, int mode) {
        this.mode = mode;
        this.communication = communication;
    }

    private void checkConnection() {
        // Thread.interrupted clears the interrupt flag, so each check runs at most once per
        // interrupt.
        if (Thread.interrupted()) {
            long time = Calendar.getInstance().getTimeInMillis();
            long deltaTime = time - this.communication.getLastSampleTimeStamp();
            if (deltaTime >= this.communication.WAIT_TIME_6SECONDS) {
                final DeviceCommunication communication = this.communication;
                String logString = String.format("No data exchange between devices for %d ms", Arrays.copyOf(new Object[] {deltaTime}, 1));
                String TAG = communication.getTAG();
                i_2.d(TAG, "TAG");
                a3_2.a(TAG, logString);
                boolean restart = false;
                // Restarts only when the connection controller is enabled and Bluetooth is on;
                // otherwise the state drops to NO_CONNECTION.
                if (communication.isConnectionControllerEnabled() && communication.getBluetoothAdapter() != null) {
                    BluetoothAdapter adapter = communication.getBluetoothAdapter();
                    i_2.b(adapter);
                    restart = adapter.isEnabled();
                }
                if (!restart) {
                    String logTag = communication.getTAG();
                    i_2.d(logTag, "TAG");
                    i_2.j(logTag, "[Logger]");
                    communication.setState(h_2.NO_CONNECTION);
                } else {
                    communication.restartConnection();
                }
                // The timer task is stopped after either outcome, so the timeout fires only once.
                communication.stopConnectionTimeOutTimerTask();
            }
        }
    }

    private void checkDataStream() {
        if (Thread.interrupted()) {
            long time = Calendar.getInstance().getTimeInMillis();
            long deltaTime = time - this.communication.getLastSampleTimeStamp();
            boolean bl = deltaTime >= this.communication.WAIT_TIME_6SECONDS;
            // Data-stream loss is reported only while the device is connected.
            if (this.communication.isDataStreamControllerEnabled() && bl && this.communication.isConnected()) {
                DeviceCommunication communication = this.communication;
                String TAG = communication.getTAG();
                i_2.d(TAG, "TAG");
                a3_2.a(TAG, i_2.j(deltaTime, "No Data Streaming - "));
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
