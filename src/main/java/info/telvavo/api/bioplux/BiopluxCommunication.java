/*
 * Exchanges commands and replies with a device over a transport that subclasses supply through
 * writeCommand, and turns incoming bytes into broadcasts and callbacks. Each request method checks
 * the connection, the pending command and the acquisition state before it writes, and the single
 * `command` field lets only one request be outstanding at a time. Incoming bytes go through
 * decodeData, where DataSplitter cuts them into messages and dealWithReceivedData sends each one,
 * by type, to the command-reply, error, frame or event handler. Reading properties is a chain
 * (VERSION, DESCRIPTION, GET_UID, GET_SD_SIZE) in which each reply triggers the next query.
 * Listing sessions reads one header block at a time, and replaying a session reads blocks in
 * groups of at most 50. Results leave as Android broadcasts tagged with the device address, or
 * through the OnDataAvailable and OnBiopluxError callbacks.
 */
package info.telvavo.api.bioplux;

import plux.bioplux.ReplayTimeOutTimerTask;

import app.decode.DeviceSupport;
import app.decode.ByteUtils;
import app.decode.DebugLog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import app.device.CommandParams;

import plux.bioplux.CommandDecoder;
import plux.bioplux.CommunicationRunnable;
import plux.bioplux.DataSplitter;
import plux.bioplux.FrameDecoder;
import plux.bioplux.ResponseSwitchMaps;

import protocol.ConnectionMode;
import status.ErrorCode;
import protocol.ErrorType;
import protocol.ReplyType;
import protocol.DeviceStatus;
import protocol.DeviceEvent;

import sensor.data.AnalogSequence;
import sensor.data.AnalogSource;
import sensor.data.DeviceSourceInfo;
import sensor.data.DigitalInputChange;
import sensor.data.Identifier;
import sensor.data.MacAddress;
import sensor.data.ReplaySessionEvent;

import info.telvavo.api.DeviceCommunication;
import info.telvavo.api.DeviceProperties;
import info.telvavo.api.PLUXDevice;
import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.ble.BLECommunication;
import info.telvavo.api.interfaces.OnDataAvailable;

import j8.GetParameterCommand;
import j8.NonSensorReply;
import j8.ParameterBase;
import j8.ParameterReply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import storage.ChannelConfig;
import storage.SdCardSize;
import storage.SessionHeader;
import storage.SessionInfo;
import storage.SessionListReply;

import status.ErrorCode;
import status.DeviceModel;
import status.ConnectionState;

import callbacks.BytesCallback;

/**
 * State shared by the request methods and the receive path: the pending command, the flags that
 * route replies (commandProperties, commandParameters, checkingSessionList) and the counters for
 * SD-card replay.
 */
@Keep
public abstract class BiopluxCommunication extends DeviceCommunication {
    /**
     * True from the point getSessions writes READ_HEADER_BLOCK until the listing ends or fails.
     * While it is set, COMMAND_REPLY messages go to dealWithSessionHeader and device events are
     * dropped.
     */
    private boolean checkingSessionList;
    /**
     * The command whose reply is still awaited; null means none. Almost every request method
     * throws ERROR_COMMAND_REPLY_PENDING while it is non-null, so each reply path has to clear it.
     */
    private ConnectionMode command;
    /**
     * Non-null while a GET_PARAMETER or SET_PARAMETER request is open, so checkCommandReply hands
     * the reply to updateParameters instead of broadcasting it directly.
     */
    private ConnectionMode commandParameters;
    /**
     * Set to PROPERTIES by getProperties and cleared at the GET_SD_SIZE step; while it is set,
     * every command reply feeds updateDeviceProperties and moves the property chain on.
     */
    private ConnectionMode commandProperties;
    /**
     * Set by onSDCardReadingProblem when a replayed block could not be read; the shown code only
     * clears it through the setter.
     */
    private boolean crcProblemSDCard;
    /**
     * Address of the next SD-card block to request during replay; onBlockRead moves it forward by
     * one for each block that arrives.
     */
    private int currentBlockAddress;
    /**
     * Last digital input state decoded from a digital-input-change event; later frames are decoded
     * and reported with it.
     */
    private int digitalInput;
    /**
     * Computed at the GET_UID step and true only for the SCOLIOSISPLUX model. When it is false, a
     * null header reply ends the session listing.
     */
    private boolean hasReadingEndCode;

    /**
     * Wall-clock time in milliseconds, set each time a new replay timeout task is created.
     */
    public long lastBlockTimestamp;
    /**
     * Blocks counted in the current READ_BLOCKS request, whether read or failed; decodeData
     * compares it with nRequestedBlocks to decide when to request the next group.
     */
    private int nReceivedBlocksFromRequest;
    private int nRequestedBlocks;
    /**
     * Sequence number of the last decoded frame. It is passed to the frame decoder and replaced by
     * the number each decoded frame carries.
     */
    private int nSeq;
    private BytesCallback onBytesReceivedCallback;
    private boolean receivedSDCardReply;
    /**
     * Runs the replay timeout task; startSessionReplayTimeOutTimer replaces it and
     * stopSessionReplayTimeOutTimerTask cancels it.
     */
    private Timer replayCrcProblemTimeOutTimer;

    private boolean replayingSession;
    /**
     * Block address of the header block last requested by getSessions; it is passed to the decoder
     * so the header reply can be interpreted.
     */
    private int requestedHeaderAddress;
    /**
     * Together with sessionTotalBlocks this marks the session being replayed; the remaining count
     * is total minus (currentBlockAddress minus this first address).
     */
    private int sessionFirstBlockAddress;
    private int sessionTotalBlocks;

    /**
     * SessionInfo entries collected during one listing, in the order they were read; the last
     * entry gives the address of the next header to request.
     */
    private ArrayList<SessionInfo> sessionList = new ArrayList<>();
    private boolean isMuscleBANBLE;
    private ParameterBase parameters;
    /**
     * Upper limit on the blocks asked for in one READ_BLOCKS request during replay; both
     * constructors set it to 50.
     */
    private final int DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST;
    /**
     * Passed to every frame decode; resetSessionReply clears it.
     */
    private String frameComments;
    private CommandDecoder commandDecoder;
    private DeviceProperties deviceProperties;
    private DataSplitter dataSplitter;
    private OnDataAvailable callback;
    private OnBiopluxError onErrorCallback;
    private boolean isBanBLE;
    /**
     * Chooses how frames are decoded: true gives AnalogSequence objects through decodeFrame, false
     * gives raw sequence and value arrays through decodeFrames.
     */
    private boolean isBiopluxFrameEnabled;
    /**
     * Expected step between consecutive sequence numbers in testSequenceNumber; -1, the initial
     * value, is treated like 1.
     */
    private int frequencyDivisor;
    /**
     * Channel count used for frame decoding; starts at 8.
     */
    private int nChannels;

    /**
     * Per-port layout (port, resolution, enabled channel count) used to decode frames;
     * checkSources and updateConfiguration rebuild it.
     */
    private ArrayList<DeviceSourceInfo> deviceSourceInfo;

    private TimerTask replayCrcProblemTimeOutTimerTask;

    /**
     * Creates the decoder and the splitter and sets the frame defaults: bioplux frames on, divisor
     * -1, 8 channels. The splitter gets this instance, so it can call back into it.
     */
    public BiopluxCommunication(Context context, OnDataAvailable callback, OnBiopluxError onErrorCallback) {
        super(context);
        this.deviceProperties = new DeviceProperties();
        this.DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST = 50;
        this.commandDecoder = new CommandDecoder();
        this.isBiopluxFrameEnabled = true;
        this.frequencyDivisor = -1;
        this.nChannels = 8;
        deviceSourceInfo = new ArrayList<>();

        this.callback = callback;
        this.onErrorCallback = onErrorCallback;
        dataSplitter = new DataSplitter(this);
    }

    /**
     * Performs the same setup as the first constructor.
     */
    public BiopluxCommunication(Context context, OnDataAvailable callback, OnBiopluxError onErrorCallback, BytesCallback bytesCallback) {
        super(context);
        this.deviceProperties = new DeviceProperties();
        this.DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST = 50;
        this.commandDecoder = new CommandDecoder();
        this.isBiopluxFrameEnabled = true;
        this.frequencyDivisor = -1;
        this.nChannels = 8;
        deviceSourceInfo = new ArrayList<>();

        this.callback = callback;
        this.onErrorCallback = onErrorCallback;
        dataSplitter = new DataSplitter(this);
    }

    /**
     * Once the SD card has answered "OK" during a listing, every message is treated as a command
     * reply whatever its first byte. Otherwise the type comes from the code in byte 0.
     */
    private ReplyType checkCommandType(byte[] bytes) {
        if (this.checkingSessionList && this.receivedSDCardReply) {
            return ReplyType.COMMAND_REPLY;
        }
        return ReplyType.Companion.fromCode(bytes[0]);
    }

    /**
     * Decodes the reply according to the pending command. A parse exception or a null result
     * clears the command and reports an error, so the next request is not blocked.
     */
    private void dealWithCommandReply(byte[] commandReply) {
        Parcelable reply;
        try {
            String bluetoothDeviceAddress = this.getBluetoothDeviceAddress();
            ConnectionMode command = this.command;
            reply = this.commandDecoder.decodeReply(bluetoothDeviceAddress, command, commandReply);
        } catch (PLUXException e) {
            Log.e("[Logger]" + getTAG(), "Problem parsing data ", e);
            this.command = null;
            this.sendError(ErrorType.OTHER_ERROR, "problem parsing data", ByteUtils.toHexString(commandReply));
            return;
        }
        ConnectionMode command = this.command;

        if (reply == null) {
            DebugLog.log(this.getTAG(), "Command reply invalid!");
            this.command = null;
            this.sendError(ErrorType.CRC_INVALID, "actual crc error", ByteUtils.toHexString(commandReply));
            return;
        }
        // The local `command` was read before checkCommandReply runs testCommandReply, which
        // clears the field, so routing still sees which command this reply answers.
        this.checkCommandReply(command, reply);
        sendCommandReplyBytes(commandReply);
    }

    /**
     * The checksum is verified only outside replay; during replay events are handled without it.
     * In every branch the raw bytes are still passed to sendEventBytes.
     */
    private void dealWithEvent(byte[] commandReply, DeviceEvent event) {
        if (checkingSessionList) {
            // events are ignored while the session list is being read
        } else if (replayingSession) {
            checkEventData(event, commandReply);
        } else if (commandReply[commandReply.length - 1] == FrameDecoder.checksum(Arrays.copyOfRange(commandReply, 0, commandReply.length - 1))) {
            checkEventData(event, commandReply);
        } else {
            DebugLog.log(getTAG(), "Event invalid!");
            sendError(ErrorType.CRC_INVALID, "event invalid " + event, ByteUtils.toHexString(commandReply));
        }
        sendEventBytes(commandReply);
    }

    private void dealWithFrames(byte[] frame) {
        // Stamped before decoding, so a frame that fails to decode still updates the last-sample
        // time.
        setLastSampleTimeStamp(Calendar.getInstance().getTimeInMillis());

        if (isBiopluxFrameEnabled) {
            AnalogSequence sequence = null;
            try {
                String bluetoothDeviceAddress = getBluetoothDeviceAddress();
                DeviceModel deviceModel = DeviceModel.Companion.findModel(deviceProperties.productID);
                int nChannels = this.nChannels;
                ArrayList<DeviceSourceInfo> deviceSourceInfo = this.deviceSourceInfo;
                int digitalInput = this.digitalInput;
                ConnectionMode readBlocks = ConnectionMode.READ_BLOCKS;
                // True when the outstanding request is READ_BLOCKS, that is, when the frames come
                // from SD-card replay rather than from live acquisition.
                boolean isBlocks = command != null && command == readBlocks;
                sequence = FrameDecoder.decodeFrame(bluetoothDeviceAddress, deviceModel, nChannels, deviceSourceInfo, frame, digitalInput, isBlocks, frameComments, nSeq);
                nSeq = sequence.sequence;
            } catch (PLUXException e) {
                Log.e("[Logger]" + getTAG(), "Decoding failed ", e);
            }
            if (sequence != null) {
                int seq = sequence.sequence;
                // A sequence of -1 marks a frame without usable samples; it is neither checked for
                // gaps nor delivered.
                if (sequence.sequence != -1) {
                    testSequenceNumber(seq);
                    setPreviousSeq(sequence.sequence);
                    sendData(sequence);
                }
            }
        } else {
            int[] dataArray = null;
            int seq = -1;

            try {
                // Row 0 holds the sequence number in its first cell, and row 1, when present,
                // holds the sample values. A frame with only row 0 updates nSeq but delivers
                // nothing.
                int[][] biopluxSeqValues = FrameDecoder.decodeFrames(nChannels, nSeq, frame);
                seq = biopluxSeqValues[0][0];
                nSeq = seq;
                if (biopluxSeqValues.length > 1) {
                    dataArray = biopluxSeqValues[1];
                }
            } catch (PLUXException e) {
                e.printStackTrace();
            }
            if (dataArray != null && seq != -1) {
                testSequenceNumber(seq);
                sendData(seq, dataArray);
            }
        }
    }

    /**
     * Handles replies while sessions are being listed. A SessionInfo is stored and the next header
     * is requested; a null reply on a device without an end code finishes the list; an Identifier
     * is the SD card's status answer.
     */
    private void dealWithSessionHeader(byte[] commandReply) {
        Parcelable reply;
        try {
            String bluetoothDeviceAddress = getBluetoothDeviceAddress();
            reply = this.commandDecoder.decodeDeviceStatus(bluetoothDeviceAddress, commandReply, requestedHeaderAddress, receivedSDCardReply);
        } catch (PLUXException e) {
            Log.e("[Logger]" + getTAG(), "Problem parsing data ", e);
            return;
        }

        if (reply instanceof SessionInfo) {
            // Cleared before getSessions, because getSessions throws while a command is pending.
            // It then requests the header that follows the session just added.
            command = null;
            sessionList.add(((SessionInfo) reply));
            try {
                getSessions();
            } catch (PLUXException e) {
                Log.e("[Logger]" + getTAG(), "Problem getting session", e);
            }
        } else if (!hasReadingEndCode && reply == null) {
            command = null;
            broadcastSessions();
        } else if (reply instanceof Identifier) {
            sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", reply);
            // Any status other than "OK" stops the listing and drops what was collected. "OK"
            // switches checkCommandType to route all following messages here.
            if (!"OK".equals(((Identifier) reply).value)) {
                command = null;
                resetSessionList();
            } else {
                receivedSDCardReply = true;
            }
        }
    }

    /**
     * Records the start time and creates a new ReplayTimeOutTimerTask for the timer to run.
     */
    private void initializeSessionReplayTimeOutTimerTask() {
        lastBlockTimestamp = Calendar.getInstance().getTimeInMillis();
        replayCrcProblemTimeOutTimerTask = new ReplayTimeOutTimerTask(this, 1);
    }

    /**
     * Returns listing state to idle: empty list, header address 0, flag off.
     */
    private void resetSessionList() {
        sessionList.clear();
        requestedHeaderAddress = 0;
        checkingSessionList = false;
    }

    /**
     * Every reply broadcast carries the device address under the IDENTIFIER extra, so receivers
     * can tell devices apart.
     */
    public final void sendBroadcast(String action, String parcelName, Parcelable parcelable) {
        Intent intent = new Intent(action);
        intent.putExtra("info.telvavo.api.IDENTIFIER", getBluetoothDeviceAddress());
        intent.putExtra(parcelName, parcelable);
        getContext().sendBroadcast(intent);
    }

    public final void sendEventBytes(byte[] bytes) {
    }

    /**
     * Any running timer is cancelled first so only one exists. The task first runs after
     * getWAIT_TIME_10SECONDS() and repeats at that same interval.
     */
    private void startSessionReplayTimeOutTimer() {
        if (this.replayCrcProblemTimeOutTimer != null) {
            this.stopSessionReplayTimeOutTimerTask();
        }

        this.replayCrcProblemTimeOutTimer = new Timer();
        this.initializeSessionReplayTimeOutTimerTask();
        this.replayCrcProblemTimeOutTimer.schedule(this.replayCrcProblemTimeOutTimerTask, this.getWAIT_TIME_10SECONDS(), this.getWAIT_TIME_10SECONDS());
    }

    /**
     * Looks the pending command up in the ordinal switch table. Case 1 sets ACQUISITION_OK, case 2
     * sets CONNECTED and case 3 stops the connection timeout. The command is cleared in every
     * case.
     */
    private void testCommandReply() {
        if (this.command != null) {
            switch (this.command != null ? ResponseSwitchMaps.$SwitchMap$protocol$ConnectionMode[this.command.ordinal()] : -1) {
                case 1:
                    this.setState(ConnectionState.ACQUISITION_OK);
                    break;
                case 2:
                    this.setState(ConnectionState.CONNECTED);
                    break;
                case 3:
                    this.stopConnectionTimeOutTimerTask();
            }

            this.command = null;
        }

    }

    /**
     * Reports gaps in the frame sequence. Worked example with divisor 1: previous 10 and new 13
     * give a difference of 3, which is neither 1 nor the wrap jump 32767, so 3 frames are reported
     * lost. A new value of 0 is always accepted without checks.
     */
    private void testSequenceNumber(int expectedSeq) {
        if (expectedSeq == 0) {
            setPreviousSeq(expectedSeq);
            return;
        }

        if ((frequencyDivisor == 1 || frequencyDivisor == -1) && expectedSeq - getPreviousSeq() != 1
                || frequencyDivisor > 1 && Math.abs(expectedSeq - getPreviousSeq()) != frequencyDivisor) {
            // a jump of this size is the sequence counter wrapping around, not lost frames
            if (Math.abs(getPreviousSeq() - expectedSeq) !=
                    (frequencyDivisor == 1 ? 32767 : (32768 - frequencyDivisor))) {
                int lost = Math.abs(expectedSeq - getPreviousSeq());
                DebugLog.log(getTAG(), getBluetoothDeviceAddress() + " - lost: " + lost + " frames");
                if (callback != null) {
                    callback.onDataLost(getBluetoothDeviceAddress(), lost);
                }
            }
        }
        setPreviousSeq(expectedSeq);
    }

    /**
     * For SET_PARAMETER, success is true only when the reply is an Identifier. A GET_PARAMETER
     * reply that is not a ParameterReply closes the request without any broadcast. All other paths
     * broadcast the parameter object and then release it.
     */
    private void updateParameters(ConnectionMode command, Parcelable reply) {
        if (command == null) {
            return;
        }
        if (command == ConnectionMode.SET_PARAMETER) {
            ((NonSensorReply) parameters).success = reply instanceof Identifier;
        } else if (command == ConnectionMode.GET_PARAMETER) {
            if (reply instanceof ParameterReply) {
                parameters.data = ((ParameterReply) reply).data;
            } else {
                commandParameters = null;
                return;
            }
        }

        commandParameters = null;
        sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", parameters);
        parameters = null;
    }

    /**
     * Like the other schedule commands, this is refused while disconnected, while a reply is
     * pending or during acquisition. All values go to the device in one ADD_SCHEDULE command.
     */
    public final void addSchedule(
            long scheduleID,
            long startTimestamp,
            int duration,
            long repeatInterval,
            float samplingRate,
            List<? extends AnalogSource> sources,
            String uri
    ) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            CommandParams params = new CommandParams();
            params.scheduleId = scheduleID;
            params.startTimestamp = startTimestamp;
            params.duration = duration;
            params.repeatInterval = repeatInterval;
            params.samplingRate = samplingRate;
            params.sources = sources;
            params.uri = uri;
            writeCommand(ConnectionMode.ADD_SCHEDULE, params);
        }
    }

    /**
     * testCommandReply runs first so the pending command is cleared before any follow-up query is
     * issued. The property chain takes precedence over a parameter request, and an unrelated reply
     * is broadcast as it is.
     */
    public final void checkCommandReply(ConnectionMode commandType, Parcelable reply) {
        testCommandReply();

        if (commandProperties != null) {
            try {
                updateDeviceProperties(commandType, reply);
            } catch (PLUXException e) {
                e.printStackTrace();
            }
        } else if (commandParameters != null) {
            updateParameters(commandType, reply);
        } else {
            sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", reply);
        }
    }

    /**
     * Decodes the payload for each event kind and broadcasts it. Digital input changes return
     * after their own broadcast; every other kind reaches the final broadcast, possibly with null
     * data.
     */
    public void checkEventData(DeviceEvent event, byte[] commandReply) {
        Parcelable eventData = null;
        int command = event != null ? ResponseSwitchMaps.$SwitchMap$protocol$DeviceEvent[event.ordinal()] : -1;
        switch (command) {
            case 1:
                DebugLog.log(getTAG(), "digital input change");
                // Payloads shorter than 7 bytes are dropped without any broadcast.
                if (commandReply.length < 7) {
                    return;
                }
                // The payload starts at byte 1 on MuscleBAN BLE and at byte 2 otherwise. It holds
                // a port byte, a 4-byte timestamp and a state byte.
                int index = isMuscleBANBLE ? 1 : 2;
                int state;
                try {
                    int port = commandReply[index] & 0xff;
                    long timestamp = ByteUtils.bytesToLong(commandReply[index + 1], commandReply[index + 2],
                            commandReply[index + 3], commandReply[index + 4]);
                    state = commandReply[index + 5] & 0xff;
                    eventData = new DigitalInputChange(timestamp, port, state);
                } catch (Exception e) {
                    PLUXException decodeError = new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    decodeError.printStackTrace();
                    return;
                }
                // Stored so that frames decoded after this event carry the new input state.
                digitalInput = state;
                sendEventBroadcast(event, eventData);
                return;
            case 2:
                byte eventCode = commandReply[2];
                break;
            case 3:
                // The data stream timer is stopped before the status code is decoded. If decoding
                // fails the event is still broadcast, with null data.
                stopDataStreamTimerTask();
                try {
                    byte code = commandReply[isMuscleBANBLE ? 1 : 2];
                    eventData = DeviceStatus.CREATOR.fromCode(code);
                } catch (Exception e) {
                    DebugLog.log(getTAG(), e.getMessage());
                }
                break;
            default:
                DebugLog.log(getTAG(), "unknown event: " + event);
                break;
        }
        sendEventBroadcast(event, eventData);
    }

    /**
     * Rebuilds deviceSourceInfo from the sources and returns the total number of enabled channels.
     * For example, masks 0x03 and 0x0F give 2 + 4 = 6. It returns -1 at the first unsupported
     * resolution, and entries added before that point are kept.
     */
    public int checkSources(List<? extends AnalogSource> sources) {
        deviceSourceInfo.clear();
        int totalSourceSize = 0;

        for (AnalogSource source : sources) {
            if (!isResolutionSupported(source.resolution)) {
                return -1;
            }

            int sourceBits = getNumberOfEnabledChannels(source.channelMask);
            totalSourceSize += sourceBits;

            deviceSourceInfo.add(new DeviceSourceInfo(source.port, source.resolution, sourceBits));
        }

        return totalSourceSize;
    }

    /**
     * Drops the pending command and marks the device disconnected. Listening restarts only if no
     * finish was requested and the data stream controller is enabled.
     */
    @Override
    public void connectionLost() {
        DebugLog.log(getTAG(), "connectionLost");
        command = null;
        setState(ConnectionState.DISCONNECTED);
        if (!getFinishCommand() && isDataStreamControllerEnabled()) {
            restartListeningMode();
        }
    }

    /**
     * Requests the next group of replay blocks, or ends the replay. Example: first block 100,
     * total 120, current 170 leaves 120 - 70 = 50 blocks, so 50 are requested from 170; at current
     * 200, 20 are requested; at 0 remaining the replay ends.
     */
    public final void continueSessionReplay() {
        // The command is cleared first because getSDCardBlockGroup refuses while one is pending.
        command = null;
        nReceivedBlocksFromRequest = 0;
        receivedSDCardReply = false;
        int restBlockCount = sessionTotalBlocks - (currentBlockAddress - sessionFirstBlockAddress);
        replayingSession = restBlockCount != 0;

        // A progress event with the remaining and total block counts goes out before each request
        // and once more when nothing is left.
        sendEventBroadcast(
                DeviceEvent.REPLAY_SESSION_EVENT,
                new ReplaySessionEvent(getBluetoothDeviceAddress(), restBlockCount, sessionTotalBlocks)
        );

        if (replayingSession) {
            int nBlocks = restBlockCount > DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST ? DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST : restBlockCount;

            try {
                getSDCardBlockGroup(currentBlockAddress, nBlocks);
            } catch (PLUXException e) {
                DebugLog.log(getTAG(), e.getMessage());
            }
        } else {
            resetSessionReply();
            sendEventBroadcast(DeviceEvent.SESSION_REPLAY_ENDED, null);
        }
    }

    /**
     * Handles an error reply. Property queries continue the chain with a null reply, a failed
     * SET_PARAMETER is reported as unsuccessful, and a listing error ends the listing. Any other
     * error is reported through sendError.
     */
    public final void dealWithCommandError(byte[] commandReply) {
        if (command != null && (command == ConnectionMode.GET_UID || command == ConnectionMode.GET_SD_SIZE)) { // can be a non-supported property
            ConnectionMode failedCommand = command;
            // Cleared first so the next property query in the chain can be sent.
            command = null;
            try {
                // A null reply makes GET_UID fall back to the Bluetooth address as the UID, and
                // makes GET_SD_SIZE broadcast the properties without a memory size.
                updateDeviceProperties(failedCommand, null);
            } catch (PLUXException e) {
                DebugLog.log(getTAG(), "Failed to update device properties.");
            }
            // The next query may already be pending; it must not be cleared below.
            return;
        } else if (command != null && command == ConnectionMode.SET_PARAMETER) {
            ((NonSensorReply) parameters).success = false;
            // The parameter object is broadcast with success false, and the parameter request is
            // closed.
            sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", parameters);
            commandParameters = null;
        } else if (checkingSessionList) {
            // Byte 2 holds the device error code; a code that matches no ErrorType is reported as
            // OTHER_ERROR.
            byte code = commandReply[2];
            ErrorType errorType = ErrorType.OTHER_ERROR;
            for (ErrorType type : ErrorType.values()) {
                if (ErrorType.getCode(type) == code) {
                    errorType = type;
                    break;
                }
            }
            sendError(errorType, "actual command error checking session list", ByteUtils.toHexString(commandReply));


            DebugLog.log(getTAG(), "error received while getting sessions");
            checkingSessionList = false;
            // Whatever headers were collected before the error are still broadcast, or "NO
            // SESSIONS" if there were none.
            broadcastSessions();
        } else {
            if (command != null && command == ConnectionMode.START) {
                // A failed START puts the state back to CONNECTED.
                setState(ConnectionState.CONNECTED);
            } else if (command != null && command == ConnectionMode.GET_PARAMETER) {
                // The GET_PARAMETER request is closed with no broadcast; the parameters object is
                // left in place.
                commandParameters = null;
            }
            byte code = commandReply[2];
            ErrorType errorType = ErrorType.OTHER_ERROR;
            for (ErrorType type : ErrorType.values()) {
                if (ErrorType.getCode(type) == code) {
                    errorType = type;
                    break;
                }
            }

            sendError(errorType, "command error unknown", ByteUtils.toHexString(commandReply));
        }
        // Every path except the property-chain return ends with the command cleared, so new
        // requests are accepted.
        command = null;
    }

    private void broadcastSessions() {
        // If the list is empty, reply with "NO SESSIONS"; else send the list of sessions.
        Parcelable session;
        if (sessionList.isEmpty()) {
            session = new Identifier("NO SESSIONS");
        } else {
            SessionListReply sessionListReply = new SessionListReply();
            sessionListReply.sessions = sessionList;
            session = sessionListReply;
        }

        // The reply is either the list of sessions or an Identifier saying there are none, and it
        // goes out on the same command-reply action as other replies.
        sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", session);

        resetSessionList();
    }

    /**
     * Handles the split messages in order, skips null entries and ignores messages whose type has
     * no case.
     */
    public final void dealWithReceivedData(byte[][] data) {
        int len = data.length;

        for (int i = 0; i < len; ++i) {
            byte[] s = data[i];
            if (s == null) {
                continue;
            }
            ReplyType commandType = checkCommandType(s);
            switch (commandType) {
                case COMMAND_REPLY -> {
                    if (this.checkingSessionList) {
                        dealWithSessionHeader(s);
                    } else {
                        dealWithCommandReply(s);
                    }
                }
                case COMMAND_ERROR -> dealWithCommandError(s);
                case DATA_FRAMES -> dealWithFrames(s);
                case EVENTS -> dealWithEvent(s, DeviceEvent.Companion.fromCode(s[0]));
                default -> {
                }
            }
        }
    }

    /**
     * The splitter may return null when no complete message is available yet. The replay check
     * runs either way, so a group that finishes through block counting alone still triggers the
     * next request.
     */
    public void decodeData(ConnectionMode commandType, byte[] data, int len) {
        DataSplitter dataSplitter = this.dataSplitter;

        byte[][] commandDataReceived = dataSplitter.split(commandType, data, len);

        if (commandDataReceived != null) {
            dealWithReceivedData(commandDataReceived);
        }

        // Both counts refer to the current READ_BLOCKS request; onBlockRead and
        // onSDCardReadingProblem each raise the received count by one.
        if (replayingSession && nReceivedBlocksFromRequest == nRequestedBlocks) {
            continueSessionReplay();
        }
    }

    /**
     * Same guards as the other schedule commands: connected, no reply pending, not acquiring.
     */
    public final void deleteAllSchedules() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            writeCommand(ConnectionMode.DEL_ALL_SCHEDULES, null);
        }
    }

    public final void deleteSchedule(long scheduleID) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            CommandParams params = new CommandParams();
            params.scheduleId = scheduleID;
            writeCommand(ConnectionMode.DEL_SCHEDULE, params);
        }
    }

    /**
     * Refused also while a session is ongoing. It sends ERASE_BLOCKS with start address 0 and end
     * address -1.
     */
    public final void eraseSDCardSessions() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition() || isSessionOngoing()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            CommandParams params = new CommandParams();
            params.blockAddress = 0;
            params.endBlockAddress = -1;
            writeCommand(ConnectionMode.ERASE_BLOCKS, params);
        }
    }

    @Override
    public void finish() {
        super.finish();
        callback = null;
        onErrorCallback = null;
    }

    /**
     * Unlike most queries, this one has no acquisition check, so the battery can be read during
     * acquisition.
     */
    public final void getBattery() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else {
            writeCommand(ConnectionMode.BATTERY, null);
        }
    }

    public final boolean getCheckingSessionList() {
        return checkingSessionList;
    }

    public final ConnectionMode getCommand() {
        return command;
    }

    public final CommandDecoder getCommandDecoder() {
        return commandDecoder;
    }

    public final boolean getCrcProblemSDCard() {
        return crcProblemSDCard;
    }

    public final int getCurrentBlockAddress() {
        return currentBlockAddress;
    }

    public final int getDEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST() {
        return DEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST;
    }

    public final DataSplitter getDataSplitter() {
        return dataSplitter;
    }

    public final void getDescription() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            writeCommand(ConnectionMode.DESCRIPTION, null);
        }
    }

    public final DeviceProperties getDeviceProperties() {
        return deviceProperties;
    }

    public final ArrayList<DeviceSourceInfo> getDeviceSourceInfo() {
        return deviceSourceInfo;
    }

    public final String getFrameComments() {
        return frameComments;
    }

    public final int getFrequencyDivisor() {
        return frequencyDivisor;
    }

    public final boolean getHasReadingEndCode() {
        return hasReadingEndCode;
    }

    public final int getNChannels() {
        return nChannels;
    }

    public final int getNReceivedBlocksFromRequest() {
        return nReceivedBlocksFromRequest;
    }

    public final int getNRequestedBlocks() {
        return nRequestedBlocks;
    }

    public final int getNSeq() {
        return nSeq;
    }

    /**
     * The parameter request is recorded only after writeCommand returns. If the write throws,
     * neither commandParameters nor parameters is set.
     */
    public final void getParameter(int componentID, int parameterID) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else {
            CommandParams params = new CommandParams();
            params.componentId = componentID;
            params.parameterId = parameterID;
            ConnectionMode command = ConnectionMode.GET_PARAMETER;
            writeCommand(command, params);
            commandParameters = command;
            parameters = new GetParameterCommand(getBluetoothDeviceAddress(), componentID, parameterID);
        }

    }

    public final ParameterBase getParameters() {
        return parameters;
    }

    @Override
    public void getProperties() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            getVersion();
            commandProperties = ConnectionMode.PROPERTIES;
        }
    }

    public final boolean getReceivedSDCardReply() {
        return receivedSDCardReply;
    }

    public final boolean getReplayingSession() {
        return replayingSession;
    }

    public final int getRequestedHeaderAddress() {
        return requestedHeaderAddress;
    }

    /**
     * Resets the splitter's block tracking before writing, so it expects exactly blockCount blocks
     * from the new request.
     */
    public void getSDCardBlockGroup(int startBlockAddress, int blockCount) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (this.command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            nRequestedBlocks = blockCount;
            dataSplitter.requestedBlocks = nRequestedBlocks;
            dataSplitter.headerFound = false;
            dataSplitter.blockIndex = 0;
            CommandParams params = new CommandParams();
            params.blockAddress = startBlockAddress;
            params.blockCount = blockCount;
            writeCommand(ConnectionMode.READ_BLOCKS, params);
        }
    }

    public abstract void getSchedules() throws PLUXException;

    public abstract void getSensors() throws PLUXException;

    /**
     * Same guards as the other queries. Its reply is the last step of the property chain.
     */
    public final void getSDCardSize() throws PLUXException {
        if (this.isConnected()) {
            if (this.command != null) {
                throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
            } else if (this.isInAcquisition()) {
                throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
            } else {
                this.writeCommand(ConnectionMode.GET_SD_SIZE, null);
            }
        } else {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        }
    }

    public final int getSessionFirstBlockAddress() {
        return sessionFirstBlockAddress;
    }

    public final ArrayList<SessionInfo> getSessionList() {
        return sessionList;
    }

    public final int getSessionTotalBlocks() {
        return sessionTotalBlocks;
    }

    /**
     * Requests the next session header block. The first call, with an empty list, reads address 0;
     * after a session at address 0 with a header size of 40, the next request reads 0 + 40 + 1 =
     * 41.
     */
    public final void getSessions() throws PLUXException {
        if (this.isConnected()) {
            if (this.command != null) {
                throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
            } else if (this.isInAcquisition() || this.isSessionOngoing()) {
                throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
            } else {
                ConnectionMode command = ConnectionMode.READ_HEADER_BLOCK;
                // Throws ERROR_NOT_SUPPORTED when DeviceSupport says this device cannot read
                // header blocks.
                if (!DeviceSupport.isFeatureSupported(command, deviceProperties)) {
                    throw new PLUXException(ErrorCode.ERROR_NOT_SUPPORTED);
                } else {
                    this.requestedHeaderAddress = 0;
                    this.receivedSDCardReply = false;
                    if (!this.sessionList.isEmpty()) {
                        SessionInfo session = sessionList.get(sessionList.size() - 1);
                        int startAddress = session.address;
                        SessionHeader header = session.header;

                        requestedHeaderAddress = startAddress + header.size + 1;
                    } else {
                        DebugLog.log(this.getTAG(), "DOES NOT exist previous");
                    }

                    // A header is a single block, so the splitter is set up for one block.
                    this.nRequestedBlocks = 1;
                    DataSplitter dataSplitter = this.dataSplitter;

                    if (dataSplitter != null) {
                        dataSplitter.requestedBlocks = 1;
                        dataSplitter.headerFound = false;
                        dataSplitter.blockIndex = 0;
                    }

                    CommandParams params = new CommandParams();
                    params.blockAddress = requestedHeaderAddress;
                    this.writeCommand(command, params);
                    // Set only after the write succeeds; if writeCommand throws, the listing never
                    // starts.
                    this.checkingSessionList = true;
                }
            }
        } else {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        }
    }

    public final void getTime() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            writeCommand(ConnectionMode.GET_TIME, null);
        }
    }

    /**
     * Private step of the property chain. Checked exceptions are rethrown unchecked through
     * sneakyThrow, so this method declares none.
     */
    private void getUniqueIdentifier() {
        try {
            if (!isConnected()) {
                throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
            } else if (command != null) {
                throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
            } else if (isInAcquisition()) {
                throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
            } else {
                writeCommand(ConnectionMode.GET_UID, null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void getVersion() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            writeCommand(ConnectionMode.VERSION, null);
        }
    }

    public final boolean isBanBLE() {
        return isBanBLE;
    }

    public final boolean isMuscleBANBLE() {
        return isMuscleBANBLE;
    }

    /**
     * Only 8, 16, 24 and 32 bits are accepted; checkSources rejects a source with any other value.
     */
    public boolean isResolutionSupported(int resolution) {
        switch (resolution) {
            case 8:
            case 16:
            case 24:
            case 32:
                return true;
        }
        return false;
    }

    /**
     * Called once for each SD-card block that is read; it moves the next address forward and
     * counts the block toward the current request.
     */
    public void onBlockRead() {
        currentBlockAddress += 1;
        nReceivedBlocksFromRequest += 1;
    }

    /**
     * A failed block still counts as received. The timeout timer starts when fewer than a fifth of
     * the requested blocks remain: with 50 requested, 45 counted leaves 5, which is below 10; 30
     * counted leaves 20, which is not.
     */
    public void onSDCardReadingProblem() {
        DebugLog.log(getTAG(), "on SD card Reading Problem");
        crcProblemSDCard = true;
        nReceivedBlocksFromRequest++;

        int lastBlocks = nRequestedBlocks - nReceivedBlocksFromRequest;
        float acceptableError = nRequestedBlocks * 1.0F / 5;

        if (lastBlocks < acceptableError) {
            startSessionReplayTimeOutTimer();
        }
    }

    /**
     * No acquisition check, so a reset can be sent while acquiring.
     */
    public final void reset() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else {
            writeCommand(ConnectionMode.RESET, null);
        }
    }

    /**
     * Clears replay progress, the frame comments and the splitter's partial data. replayingSession
     * is not changed here.
     */
    public final void resetSessionReply() {
        nReceivedBlocksFromRequest = 0;
        currentBlockAddress = sessionFirstBlockAddress = sessionTotalBlocks = 0;
        frameComments = null;

        DataSplitter dataSplitter = this.dataSplitter;
        dataSplitter.pendingBytes = null;
        dataSplitter.headerFound = false;
        dataSplitter.pendingHeader = null;
    }

    @Override
    public void restartConnection() {
        DebugLog.log(getTAG(), "restartConnection");
        command = null;
        setState(ConnectionState.DISCONNECTED);
        if (getFinishCommand()) {
            return;
        }
        restartListeningMode();
    }

    public abstract void restartListeningMode();

    public final void sendCommandReplyBytes(byte[] commandReply) {
    }

    /**
     * Errors are dropped once finish has nulled the callback.
     */
    public final void sendError(ErrorType errorType, String message, String commandReplyString) {
        if (onErrorCallback == null) return;
        onErrorCallback.onBiopluxError(errorType, message, commandReplyString);
    }

    /**
     * The data extra is added only when there is data; receivers may find EXTRA_EVENT_DATA
     * missing.
     */
    public final void sendEventBroadcast(DeviceEvent event, Parcelable parcelable) {
        Intent intent = new Intent("info.telvavo.api.ACTION_EVENT_AVAILABLE");
        intent.putExtra("info.telvavo.api.IDENTIFIER", getBluetoothDeviceAddress());
        intent.putExtra("info.telvavo.api.EXTRA_EVENT", event);
        if (parcelable != null) {
            intent.putExtra("info.telvavo.api.EXTRA_EVENT_DATA", parcelable);
        }
        getContext().sendBroadcast(intent);
    }

    public final void setBanBLE(boolean banBLE) {
        isBanBLE = banBLE;
    }

    public final void setBiopluxFrameEnabled(boolean biopluxFrameEnabled) {
        isBiopluxFrameEnabled = biopluxFrameEnabled;
    }

    public final void setCheckingSessionList(boolean checkingSessionList) {
        this.checkingSessionList = checkingSessionList;
    }

    public final void setCommand(ConnectionMode commandType) {
        command = commandType;
    }

    public final void setCommandDecoder(CommandDecoder commandDecoder) {
        this.commandDecoder = commandDecoder;
    }

    public final void setCrcProblemSDCard(boolean crcProblemSDCard) {
        this.crcProblemSDCard = crcProblemSDCard;
    }

    public final void setCurrentBlockAddress(int currentBlockAddress) {
        this.currentBlockAddress = currentBlockAddress;
    }

    public final void setDataSplitter(DataSplitter dataSplitter) {
        this.dataSplitter = dataSplitter;
    }

    public final void setDeviceProperties(DeviceProperties deviceProperties) {
        this.deviceProperties = deviceProperties;
    }

    public final void setDeviceSourceInfo(ArrayList<DeviceSourceInfo> deviceSourceInfo) {
        this.deviceSourceInfo = deviceSourceInfo;
    }

    public final void setFrameComments(String frameComments) {
        this.frameComments = frameComments;
    }

    /**
     * Read by testSequenceNumber; 1 and -1 both mean consecutive numbers, and larger values mean
     * steps of that size.
     */
    public final void setFrequencyDivisor(int frequencyDivisor) {
        this.frequencyDivisor = frequencyDivisor;
    }

    public final void setHasReadingEndCode(boolean hasReadingEndCode) {
        this.hasReadingEndCode = hasReadingEndCode;
    }

    public final void setMuscleBANBLE(boolean muscleBANBLE) {
        isMuscleBANBLE = muscleBANBLE;
    }

    public final void setNChannels(int nChannels) {
        this.nChannels = nChannels;
    }

    public final void setNReceivedBlocksFromRequest(int nReceivedBlocksFromRequest) {
        this.nReceivedBlocksFromRequest = nReceivedBlocksFromRequest;
    }

    public final void setNRequestedBlocks(int nRequestedBlocks) {
        this.nRequestedBlocks = nRequestedBlocks;
    }

    public final void setNSeq(int nSeq) {
        this.nSeq = nSeq;
    }

    /**
     * The parameter object keeps the value that was sent, in `data`, and it is broadcast back when
     * the reply or error arrives.
     */
    public final void setParameter(int componentID, int parameterID, byte[] valueData) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else {
            CommandParams params = new CommandParams();
            params.componentId = componentID;
            params.parameterId = parameterID;
            params.parameterValue = valueData;

            ConnectionMode command = ConnectionMode.SET_PARAMETER;
            commandParameters = command;
            parameters = new NonSensorReply(getBluetoothDeviceAddress(), componentID, parameterID);
            parameters.data = valueData;

            try {
                writeCommand(command, params);
            } catch (PLUXException e) {
                // A failed write leaves no parameter request to divert later replies to.
                commandParameters = null;
                parameters = null;
                throw e;
            }
        }

    }

    public final void setParameters(ParameterBase parameterBase) {
        this.parameters = parameterBase;
    }

    public final void setReceivedSDCardReply(boolean receivedSDCardReply) {
        this.receivedSDCardReply = receivedSDCardReply;
    }

    public final void setReplayingSession(boolean replayingSession) {
        this.replayingSession = replayingSession;
    }

    public final void setRequestedHeaderAddress(int requestedHeaderAddress) {
        this.requestedHeaderAddress = requestedHeaderAddress;
    }

    public final void setSessionFirstBlockAddress(int sessionFirstBlockAddress) {
        this.sessionFirstBlockAddress = sessionFirstBlockAddress;
    }

    public final void setSessionList(ArrayList<SessionInfo> sessionList) {
        this.sessionList = sessionList;
    }

    public final void setSessionTotalBlocks(int sessionTotalBlocks) {
        this.sessionTotalBlocks = sessionTotalBlocks;
    }

    /**
     * The time is sent as given in one SET_TIME command; the device's reply is broadcast like any
     * other plain reply.
     */
    public final void setTime(long time) throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE);
        } else {
            CommandParams params = new CommandParams();
            params.time = time;
            writeCommand(ConnectionMode.SET_TIME, params);
        }
    }

    /**
     * Builds one AnalogSource for each channel, with the same fixed arguments apart from the
     * channel number. A channel of zero or less throws ERROR_INVALID_PORT before anything is sent.
     */
    @Override
    public void start(int frequency, int[] analogChannels) throws PLUXException {
        List<AnalogSource> channels = new ArrayList<>();

        for (int channel : analogChannels) {
            if (channel > 0) {
                channels.add(new AnalogSource((byte) 1, channel, 16, 1));
            } else {
                throw new PLUXException(ErrorCode.ERROR_INVALID_PORT);
            }
        }

        start(frequency, channels);
    }

    @Override
    public void stop() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else if (!isInAcquisition()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_IN_ACQUISITION_MODE);
        } else {
            setState(ConnectionState.ACQUISITION_STOPPING);
            CommandParams params = new CommandParams();
            params.endSchedule = false;
            writeCommand(ConnectionMode.END, params);
            stopDataStreamTimerTask();
        }
    }

    /**
     * Sends END with endSchedule set; unlike stop, it needs no acquisition to be running.
     */
    public final void stopRunningSchedule() throws PLUXException {
        if (!isConnected()) {
            throw new PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED);
        } else if (command != null) {
            throw new PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING);
        } else {
            CommandParams params = new CommandParams();
            params.endSchedule = true;
            writeCommand(ConnectionMode.END, params);
        }
    }

    /**
     * Cancels and nulls the timer and the task independently; a field that is already null is
     * skipped, so repeated calls change nothing.
     */
    public final void stopSessionReplayTimeOutTimerTask() {
        if (replayCrcProblemTimeOutTimer != null) {
            replayCrcProblemTimeOutTimer.cancel();
            replayCrcProblemTimeOutTimer = null;
        }

        if (replayCrcProblemTimeOutTimerTask != null) {
            replayCrcProblemTimeOutTimerTask.cancel();
            replayCrcProblemTimeOutTimerTask = null;
        }

    }

    /**
     * Like checkSources but with no resolution check. The mask is cast to a byte, so only its low
     * 8 bits are counted.
     */
    public final int updateConfiguration(List<? extends ChannelConfig> config) {
        deviceSourceInfo.clear();
        int totalSourceSize = 0;

        for (ChannelConfig channelConfig : config) {
            int sourceBits = getNumberOfEnabledChannels((byte) channelConfig.channelMask);
            totalSourceSize += sourceBits;

            deviceSourceInfo.add(new DeviceSourceInfo(channelConfig.port, channelConfig.resolution, sourceBits));
        }

        return totalSourceSize;
    }

    /**
     * Advances the property chain by one step. BLE devices get the next step posted to the main
     * looper after 100 ms as CommunicationRunnable step 0, 1 or 2; other devices issue it
     * directly, which works because the pending command has already been cleared.
     */
    public final void updateDeviceProperties(ConnectionMode command, Parcelable reply) throws PLUXException {
        if (command == null) {
            return;
        }
        if (command == ConnectionMode.VERSION) {
            if (reply instanceof PLUXDevice) {
                deviceProperties.setPath(getBluetoothDeviceAddress());
                deviceProperties.productID = ((PLUXDevice) reply).productIdentifier;
                deviceProperties.setHwVersion(((PLUXDevice) reply).hardwareVersion);
                deviceProperties.fwVersion = ((PLUXDevice) reply).firmwareVersion;
                if (this instanceof BLECommunication) {
                    Handler handler = new Handler(getContext().getMainLooper());
                    handler.postDelayed(new CommunicationRunnable((BLECommunication) this, 0), 100);
                } else {
                    getDescription();
                }
            } else {
                // A VERSION reply that is not a PLUXDevice causes VERSION to be requested again.
                getVersion();
            }
        } else if (command == ConnectionMode.DESCRIPTION) {
            deviceProperties.setDescription(((Identifier) reply).value);
            if (this instanceof BLECommunication) {
                Handler handler = new Handler(getContext().getMainLooper());
                handler.postDelayed(new CommunicationRunnable((BLECommunication) this, 1), 100);
            } else {
                getUniqueIdentifier();
            }
        } else if (command == ConnectionMode.GET_UID) {
            String uid = reply instanceof MacAddress ? ((MacAddress) reply).address : getBluetoothDeviceAddress();
            deviceProperties.setUid(uid);
            // Computed here because productID is known only after the VERSION step.
            hasReadingEndCode = sdCardReadingHasEndCode();
            if (this instanceof BLECommunication) {
                Handler handler = new Handler(getContext().getMainLooper());
                handler.postDelayed(new CommunicationRunnable((BLECommunication) this, 2), 100);
            } else {
                getSDCardSize();
            }
        } else {
            if (command == ConnectionMode.GET_SD_SIZE) {
                if (reply != null) {
                    long size = ((SdCardSize) reply).size;
                    deviceProperties.setMemorySize(size);
                }
                // End of the chain: later replies are no longer routed here, and the collected
                // properties are broadcast.
                commandProperties = null;

                sendBroadcast("info.telvavo.api.ACTION_COMMAND_REPLY", "info.telvavo.api.EXTRA_COMMAND_REPLY", deviceProperties);
            }
        }
    }

    /**
     * True only when productID maps to SCOLIOSISPLUX.
     */
    private boolean sdCardReadingHasEndCode() {
        DeviceModel deviceModel = DeviceModel.Companion.findModel(deviceProperties.productID);
        return deviceModel == DeviceModel.SCOLIOSISPLUX;
    }

    public abstract void writeCommand(ConnectionMode command, CommandParams params) throws PLUXException;

    /**
     * Counts the set bits of the 8-bit mask; 0b10100101 gives 4. The unsigned shift works on the
     * sign-extended int and narrows back to a byte, but bit 0 in round i is always bit i of the
     * original, so negative masks count correctly.
     */
    private int getNumberOfEnabledChannels(byte channelMask) {
        int totalChannelsEnabled = 0;
        for (int i = 0; i < 8; i++) {

            if (((int) channelMask & 1) == 1) {
                totalChannelsEnabled++;
            }
            channelMask >>>= 1;
        }
        return totalChannelsEnabled;
    }

    public final void sendData(Parcelable data) {
        if (callback == null) return;
        callback.onDataAvailable(data);
    }

    /**
     * Delivers raw decoded values together with the current digital input state; nothing is
     * delivered after finish.
     */
    private void sendData(int seq, int[] data) {
        if (callback == null) return;
        callback.onDataAvailable(getBluetoothDeviceAddress(), seq, data, digitalInput);
    }

    /**
     * Static entry point to the private UID query. Exceptions it raises surface unchecked.
     */
    public static void queryUniqueIdentifier(BLECommunication device) {
        ((BiopluxCommunication) device).getUniqueIdentifier();
    }

    /**
     * Exceptions are printed and not passed on, so a failed query leaves the property chain
     * stopped at this step.
     */
    public static void queryDescription(BLECommunication device) {
        try {
            device.getDescription();
        } catch (PLUXException e) {
            e.printStackTrace();
        }
    }

    public static void querySDCardSize(BLECommunication device) {
        try {
            device.getSDCardSize();
        } catch (PLUXException e) {
            e.printStackTrace();
        }
    }

    public abstract void replaySDCardSession(SessionInfo session) throws PLUXException;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
