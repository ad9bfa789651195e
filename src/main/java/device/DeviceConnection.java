/*
 * Drives a sensor device connection on top of DeviceCommunication, with subclasses supplying
 * command sending and restarting of listening. pendingCommand is the shared state: getProperties
 * sets it after sending, handleCommandReply hands it to FrameParser to choose how the reply bytes
 * are parsed and then clears it, and connection loss or restart clear it too. Parsed replies
 * update frameLength and acquisitionFlag and are broadcast as an Intent.
 */
package device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import bitalino.BitalinoConnection;
import kotlin.jvm.internal.Intrinsics;
import command.DeviceCommand;
import status.ErrorCode;
import status.ConnectionState;
import status.DeviceModel;
import status.ErrorCode;
import info.telvavo.api.DeviceCommunication;
import info.telvavo.api.DeviceProperties;
import info.telvavo.api.PLUXException;
import info.telvavo.api.interfaces.OnDataAvailable;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.device.CommandParams;
import sensor.data.AnalogSource;
import app.decode.DebugLog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class DeviceConnection extends DeviceCommunication {

    @Nullable
    public OnDataAvailable dataListener;

    /**
     * Bytes per data frame; starts at 16 and is replaced with the parser's value after each
     * successfully parsed command reply.
     */
    public int frameLength;

    public DeviceCommand pendingCommand;

    public int sequenceNumber;
    public boolean acquisitionFlag;

    @Nullable
    public int[] analogChannels;

    @NotNull
    public final FrameParser parser;

    public DeviceConnection(@NotNull Context context, @Nullable OnDataAvailable dataListener) {
        super(context);

        this.frameLength = 16;
        this.parser = new FrameParser();
        this.dataListener = dataListener;
    }

    public abstract void sendCommand(@NotNull DeviceCommand command, @Nullable CommandParams params) throws PLUXException;

    public abstract void restartListeningMode();

    @Override
    public final void start(float samplingRate, @NotNull List sources) throws PLUXException {
        Intrinsics.checkNotNullParameter(sources, "sources");
        int[] channels = new int[sources.size()];

        Iterator iterator = sources.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            channels[i] = ((AnalogSource) iterator.next()).port;
            i++;
        }

        start((int) samplingRate, channels);
    }

    @Override
    public void finish() {
        super.finish();

        this.dataListener = null;
    }

    @Override
    public final void getProperties() throws PLUXException {
        // Refuses when disconnected, when a reply is still awaited, or while acquiring, checked in
        // that order.
        if(!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if(this.pendingCommand != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if(isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else if(!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if(isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else if(this.pendingCommand != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        }
        // pendingCommand is recorded only after sendCommand returns, so a send that throws leaves
        // no reply pending; the reply is then parsed as PROPERTIES.
        sendCommand(DeviceCommand.VERSION, new CommandParams());
        this.pendingCommand = DeviceCommand.PROPERTIES;
    }

    @Override
    public final void stop() throws PLUXException {
        if(!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        }
        if(!isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IN_ACQUISITION_MODE);
        }
        sendCommand(DeviceCommand.STOP, null);
        // State returns to CONNECTED as soon as the STOP command is sent, without waiting for a
        // reply.
        setState(ConnectionState.CONNECTED);
    }

    @Override
    public final void connectionLost() {
        String deviceTAG = getTAG();
        Intrinsics.checkNotNullExpressionValue(deviceTAG, "TAG");
        DebugLog.log(deviceTAG, "connectionLost");
        // Without the data stream controller the loss is final and any awaited reply is dropped;
        // with it the connection is restarted.
        if (!isDataStreamControllerEnabled()) {
            setState(ConnectionState.DISCONNECTED);
            this.pendingCommand = null;
        } else {
            restartConnection();
        }
    }

    @Override
    public final void restartConnection() {
        String deviceTAG = this.getTAG();
        Intrinsics.checkNotNullExpressionValue(deviceTAG, "TAG");
        DebugLog.log(deviceTAG, "restartConnection");
        this.pendingCommand = null;
        this.setState(ConnectionState.DISCONNECTED);
        // When a finish command is set, the connection stays disconnected instead of listening
        // again.
        if (this.getFinishCommand()) {
            return;
        }
        restartListeningMode();
    }

    public final void handleCommandReply(byte[] commandReply) {
        boolean isBITalino2;

        // BitalinoConnection instances are treated as BITalino 2 and skip the Bluetooth device
        // name lookup, so the parser gets null instead.
        isBITalino2 = this instanceof BitalinoConnection;
        Parcelable deviceCommandReply;
        try {
            FrameParser frameParser = parser;
            DeviceCommand deviceCommand = pendingCommand;
            String bluetoothDeviceAddress = getBluetoothDeviceAddress();
            BluetoothDevice device;
            String deviceName;
            if (!isBITalino2 && (device = getBluetoothDevice()) != null) {
                deviceName = device.getName();
            } else {
                deviceName = null;
            }
            deviceCommandReply = frameParser.parse(deviceCommand, bluetoothDeviceAddress, deviceName, commandReply, isBITalino2);
        } catch (PLUXException ex) {
            // On a parse failure the error is logged and the method returns before the timeout
            // timer is stopped or pendingCommand cleared, so the reply stays pending.
            String deviceTAG = this.getTAG();
            Intrinsics.checkNotNullExpressionValue(deviceTAG, "TAG");
            Log.e(Intrinsics.stringPlus(deviceTAG, "[Logger]"), "Problem parsing version or properties ", ex);
            return;
        }
        this.acquisitionFlag = parser.acquisitionFlag;
        this.frameLength = parser.frameLength;
        if(deviceCommandReply instanceof DeviceProperties) {
            DeviceModel.BITALINO2.getClass();
            DeviceProperties deviceProperties = (DeviceProperties) deviceCommandReply;
        }
        this.stopConnectionTimeOutTimerTask();
        this.pendingCommand = null;
        // Receivers get the device address as identifier and the parsed Parcelable as the reply
        // extra.
        Intent intent = new Intent("info.telvavo.api.ACTION_COMMAND_REPLY");
        intent.putExtra("info.telvavo.api.IDENTIFIER", this.getBluetoothDeviceAddress());
        intent.putExtra("info.telvavo.api.EXTRA_COMMAND_REPLY", deviceCommandReply);
        this.getContext().sendBroadcast(intent);
    }

    public static int frameByteCount(int[] chs) {
        // Up to four channels take 10 bits each plus 12 bits; beyond four, each extra channel adds
        // 6 bits on top of 52; the total is rounded up to whole bytes. For example, 1 channel
        // gives ceil(22/8)=3, 4 give ceil(52/8)=7, and 6 give 64/8=8.
        return (int) (chs.length <= 4 ? Math.ceil((chs.length * 10.0F + 12.0F) / 8)
                : Math.ceil(((chs.length - 4) * 6.0F + 52.0F) / 8));
    }

    public static void validateAnalogChannels(@NotNull int[] analogChannels) throws PLUXException {
        // Accepts one to six channels, each in 0..5; an empty array fails, and duplicates are not
        // rejected.
        if (analogChannels.length != 0 && analogChannels.length <= 6) {
            int length = analogChannels.length;

            for (int i = 0; i < length; ++i) {
                int channel = analogChannels[i];
                if (0 <= channel && channel < 6) continue;
                throw new PLUXException(ErrorCode.ERROR_INVALID_ANALOG_CHANNELS);
            }
            // Sorting happens in place, so the caller's own array ends ascending, e.g. {3, 0, 1}
            // becomes {0, 1, 3}.
            Arrays.sort(analogChannels);
        } else {
            throw new PLUXException(ErrorCode.ERROR_INVALID_ANALOG_CHANNELS);
        }
    }
}
