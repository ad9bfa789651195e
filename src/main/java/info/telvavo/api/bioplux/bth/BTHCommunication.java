package info.telvavo.api.bioplux.bth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import app.decode.DebugLog;
import app.receiver.SensorSession;
import app.device.CommandParams;
import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.BiopluxCommunication;
import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.interfaces.OnDataAvailable;
import protocol.ConnectionMode;
import sensor.data.AnalogSource;
import status.ConnectionState;
import status.ErrorCode;
import storage.SessionInfo;

/**
 * Classic Bluetooth transport: the device's serial port (RFCOMM) carries the commands out and a
 * byte stream of replies, events and frames back, which a reader thread hands to the splitter. A PIN
 * the device asks for while pairing is answered by a receiver of kind 6.
 */
public class BTHCommunication extends BiopluxCommunication {
    /** The Serial Port Profile service of Bluetooth. */
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private Thread reader;
    /** Whether the next PIN asked for is the first try (123), answered by the pairing receiver. */
    public boolean firstPinAttempt = true;
    private final SensorSession pairingReceiver = new SensorSession(this, 6);
    private boolean pairingReceiverRegistered;

    public BTHCommunication(Context context, OnDataAvailable onDataAvailable, OnBiopluxError onError) {
        super(context, onDataAvailable, onError);
        try {
            init();
        } catch (Exception e) {
            DebugLog.log(getTAG(), e.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void connect(String address) throws PLUXException {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new PLUXException(ErrorCode.ERROR_INVALID_MAC_ADDRESS);
        }
        if (isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_ALREADY_CONNECTED);
        }
        if (getBluetoothAdapter() == null) {
            throw new PLUXException(ErrorCode.ERROR_BTH_ADAPTER_NOT_AVAILABLE);
        }
        setBluetoothDeviceAddress(address);
        setState(ConnectionState.CONNECTING);
        if (!pairingReceiverRegistered) {
            getContext().registerReceiver(pairingReceiver, new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST), Context.RECEIVER_EXPORTED);
            pairingReceiverRegistered = true;
        }
        try {
            socket = getBluetoothAdapter().getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
        } catch (IOException e) {
            setState(ConnectionState.DISCONNECTED);
            throw new PLUXException(ErrorCode.ERROR_UNDEFINED);
        }
        final BluetoothSocket linked = socket;
        reader = new Thread(() -> read(linked), "bth-reader");
        reader.setDaemon(true);
        reader.start();
        setState(ConnectionState.CONNECTED);
    }

    private void read(BluetoothSocket linked) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = linked.getInputStream();
            int count;
            while ((count = in.read(buffer)) > 0) {
                setLastSampleTimeStamp(System.currentTimeMillis());
                decodeData(getCommand(), buffer, count);
            }
        } catch (IOException e) {
            DebugLog.log(getTAG(), e.getMessage());
        }
        if (linked == socket && !getFinishCommand()) {
            connectionLost();
        }
    }

    @Override
    public void disconnect() throws PLUXException {
        if (!isConnected() || socket == null) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        }
        BluetoothSocket linked = socket;
        socket = null;
        stopTimerTasks();
        try {
            linked.close();
        } catch (IOException e) {
            DebugLog.log(getTAG(), e.getMessage());
        }
        setState(ConnectionState.DISCONNECTED);
    }

    @Override
    public void start(float frequency, List<AnalogSource> sources) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (getCommand() != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        }
        int channels = checkSources(sources);
        if (channels == -1) {
            throw new PLUXException(ErrorCode.ERROR_INVALID_RESOLUTION);
        }
        setNChannels(channels);
        setNSeq(0);
        setPreviousSeq(0);
        setFrequencyDivisor(sources.get(0).freqDivisor);
        setState(ConnectionState.ACQUISITION_TRYING);
        CommandParams params = new CommandParams();
        params.frequency = frequency;
        params.sources = sources;
        writeCommand(ConnectionMode.START, params);
        startDataStreamTimer();
    }

    @Override
    public void getSchedules() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (getCommand() != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        }
        writeCommand(ConnectionMode.GET_SCHEDULES, null);
    }

    @Override
    public void getSensors() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (getCommand() != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        }
        writeCommand(ConnectionMode.GET_SENSORS, null);
    }

    @Override
    public void replaySDCardSession(SessionInfo session) throws PLUXException {
        throw new PLUXException(ErrorCode.ERROR_NOT_SUPPORTED);
    }

    @Override
    public void restartListeningMode() {
        new Handler(getContext().getMainLooper()).postDelayed(() -> {
            try {
                connect(getBluetoothDeviceAddress());
            } catch (PLUXException e) {
                DebugLog.log(getTAG(), e.getMessage());
            }
        }, getWAIT_TIME_2SECONDS());
    }

    @Override
    public void unregisterReceivers() {
        if (pairingReceiverRegistered) {
            getContext().unregisterReceiver(pairingReceiver);
            pairingReceiverRegistered = false;
        }
    }

    @Override
    public void writeCommand(ConnectionMode command, CommandParams params) throws PLUXException {
        if (socket == null) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        }
        setCommand(command);
        try {
            socket.getOutputStream().write(command.buildCommand(params).getFirst());
            socket.getOutputStream().flush();
        } catch (IOException e) {
            setCommand(null);
            throw new PLUXException(ErrorCode.ERROR_UNDEFINED);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                DebugLog.log(getTAG(), e.getMessage());
            }
            socket = null;
        }
    }
}
