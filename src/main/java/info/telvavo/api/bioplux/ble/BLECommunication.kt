/*
 * Drives a Bluetooth LE link to an acquisition device: it opens a GATT connection, finds the
 * device service, turns on notifications for the data characteristic and keeps the commands
 * characteristic for writes. Commands are built by ConnectionMode and written to the commands
 * characteristic. The pending command is stored in command, and while it is non-null new commands
 * are refused. Incoming notification bytes enter through broadcastUpdate or checkReceivedData.
 * dealWithReceivedData then routes them by their first byte to frame decoding, event handling,
 * error handling or reply decoding, and it tracks sample order in nSeq and previousSeq.
 * setupCharacteristicNotifications must run before any command write, because the write path
 * dereferences characteristicCommands.
 */
package info.telvavo.api.bioplux.ble

import plux.bioplux.GattCallback
import app.decode.ByteUtils
import app.decode.DebugLog
import app.decode.DeviceSupport
import app.device.CommandParams
import protocol.GattAttributes
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.util.Log

import androidx.annotation.Keep

import protocol.ConnectionMode
import protocol.DeviceEvent
import protocol.ReplyType

import sensor.data.AnalogSequence
import sensor.data.AnalogSource
import sensor.data.SensorReading

import info.telvavo.api.PLUXException
import info.telvavo.api.bioplux.BiopluxCommunication
import info.telvavo.api.bioplux.OnBiopluxError
import info.telvavo.api.interfaces.OnDataAvailable

import java.util.Calendar
import java.util.UUID

import storage.SessionInfo

import plux.bioplux.CommandDecoder
import plux.bioplux.FrameDecoder

import status.ConnectionState
import status.ErrorCode

import callbacks.BytesCallback

/**
 * BLE implementation of BiopluxCommunication; the isBanBLE flag picks which decoder handles data
 * notifications and isMuscleBANBLE picks how command replies are decoded.
 */
@Keep
open class BLECommunication : BiopluxCommunication {

    /**
     * Created by connectGatt in connect, reused by a later connect to the same address, and closed
     * and nulled only by finish; writeCharacteristic returns false while it is null.
     */
    @JvmField
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * Callback object handed to connectGatt; it is given this instance.
     */
    private val gattCallback = GattCallback(this, 7)

    /**
     * Stays null until setupCharacteristicNotifications finds the device service; command writes
     * dereference it with !!.
     */
    private var characteristicCommands: BluetoothGattCharacteristic? = null
    /**
     * Last decoded data frame, set back to null when decoding throws.
     */
    private var frame: AnalogSequence? = null

    /**
     * Flags are assigned before init so init already sees them; an exception from init is only
     * printed, so the object is still built.
     */
    constructor(context: Context, onError: OnBiopluxError?, onDataAvailable: OnDataAvailable?, isMuscleBANBLE: Boolean, isBanBLE: Boolean) :
        super(context, onDataAvailable, onError, null) {
        this.isMuscleBANBLE = isMuscleBANBLE
        this.isBanBLE = isBanBLE
        try {
            init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to the full constructor with no OnDataAvailable listener.
     */
    constructor(context: Context, onError: OnBiopluxError?, bytesCallback: BytesCallback?, isMuscleBANBLE: Boolean, isBanBLE: Boolean) : this(context, null, onError, bytesCallback, isMuscleBANBLE, isBanBLE)

    /**
     * Same as the first constructor but also passes a BytesCallback to the superclass.
     */
    constructor(context: Context, onDataAvailable: OnDataAvailable?, onError: OnBiopluxError?, bytesCallback: BytesCallback?, isMuscleBANBLE: Boolean, isBanBLE: Boolean) : super(context, onDataAvailable, onError, bytesCallback) {
        this.isMuscleBANBLE = isMuscleBANBLE
        this.isBanBLE = isBanBLE
        try {
            init()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the MAC format, then the connection state and the adapter, then either reconnects
     * through the existing GATT or opens a new one; in both cases the state only becomes
     * CONNECTING here.
     */
    @SuppressLint("MissingPermission")
    @Throws(PLUXException::class)
    override fun connect(address: String) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw PLUXException(ErrorCode.ERROR_INVALID_MAC_ADDRESS)
        }
        // Captured before bluetoothDeviceAddress is overwritten, so the reuse test below can
        // compare the new address with the old one.
        val previousAddress = bluetoothDeviceAddress
        bluetoothDeviceAddress = address

        if (isConnected()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_ALREADY_CONNECTED)
        }

        if (bluetoothAdapter == null) {
            Log.w(TAG + "[Logger]", "BluetoothAdapter not initialized or unspecified address.")
            throw PLUXException(ErrorCode.ERROR_UNDEFINED)
        }
        startConnectionTimeOutTimer()
        // An existing bluetoothGatt is reused only when the address matches the one stored before
        // this call.
        if (address == previousAddress && bluetoothGatt != null) {
            info(" - Trying to use an existing mBluetoothGatt for connection.$bluetoothDeviceAddress")
            // BluetoothGatt.connect only reports whether the reconnect attempt started, so success
            // leads to CONNECTING rather than CONNECTED.
            if (bluetoothGatt!!.connect()) {
                info(" - Connected.$bluetoothDeviceAddress")
                setState(ConnectionState.CONNECTING)
                return
            } else {
                info(" - Failed to connect.$bluetoothDeviceAddress")
                throw PLUXException(ErrorCode.ERROR_UNDEFINED)
            }
        }
        // The address already passed checkBluetoothAddress above, so getRemoteDevice is not given
        // a malformed address here.
        val device = bluetoothAdapter!!.getRemoteDevice(address)
        if (device == null) {
            Log.w(
                TAG + "[Logger]",
                " - Device not found.  Unable to connect.$bluetoothDeviceAddress"
            )
            throw PLUXException(ErrorCode.ERROR_UNDEFINED)
        }
        // autoConnect false requests a direct connection attempt, and TRANSPORT_LE forces the LE
        // transport for dual-mode devices.
        bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        info(" - Trying to create a new connection.$bluetoothDeviceAddress")
        setState(ConnectionState.CONNECTING)
    }

    /**
     * Only disconnects the GATT without closing it, so connect can later reuse the same object;
     * finish is what releases it.
     */
    @Throws(PLUXException::class)
    override fun disconnect() {
        if (!isConnected() || bluetoothGatt == null) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED)
        }
        bluetoothGatt!!.disconnect()
        stopTimerTasks()
        setState(ConnectionState.DISCONNECTED)
    }

    /**
     * Runs the superclass cleanup first, then closes and drops the GATT so the next connect builds
     * a new one.
     */
    override fun finish() {
        super.finish()
        if (bluetoothGatt == null) {
            return
        }
        bluetoothGatt!!.close()
        bluetoothGatt = null
        info(" - Close mBluetoothGatt.$bluetoothDeviceAddress")
    }

    /**
     * Preconditions are checked in a fixed order: connected, no reply pending, not already
     * acquiring, then valid sources.
     */
    @SuppressLint("MissingPermission")
    @Throws(PLUXException::class)
    override fun start(framerateHz: Float, sources: List<AnalogSource>) {
        if (!isConnected()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED)
        }

        if (command != null) {
            throw PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING)
        }

        if (isInAcquisition()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE)
        }

        // checkSources returns the channel count, or -1 for a bad resolution; nSeq is reset before
        // that result is tested.
        nChannels = checkSources(sources)

        nSeq = 0

        if (nChannels == -1) {
            throw PLUXException(ErrorCode.ERROR_INVALID_RESOLUTION)
        }

        setState(ConnectionState.ACQUISITION_TRYING)
        startDataStreamTimer()
        // Only the first source's frequency divisor is kept.
        frequencyDivisor = sources[0].freqDivisor

        val commandParams = CommandParams()
        commandParams.frequency = framerateHz
        commandParams.sources = sources

        // first is forced non-null, so a build that yields no bytes throws a NullPointerException.
        val result = ConnectionMode.START.buildCommand(commandParams).first!!

        // Commands longer than 20 bytes are sent in two writes, for example a 26-byte command goes
        // out as bytes 0–19 and then bytes 20–25; shorter ones go out whole with a null second
        // part.
        val parseByteArray: Array<ByteArray?> =
            if (result.size > 20) parseByteArray(result) else arrayOf(result, null)
        if (!writeCharacteristic(characteristicCommands, parseByteArray[0])) {
            DebugLog.log(TAG, "Error trying to start acquisition")
            throw PLUXException(ErrorCode.ERROR_UNDEFINED)
        }
        try {
            // Blocks the calling thread for 250 ms (100 * 2 + 50) between the two halves so the
            // first write can finish before the second is queued.
            Thread.sleep((100 * 2 + 50).toLong())
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        if (parseByteArray[1] != null && !writeCharacteristic(characteristicCommands, parseByteArray[1])) {
            DebugLog.log(TAG, "Error trying to start acquisition")
            throw PLUXException(ErrorCode.ERROR_UNDEFINED)
        }

        // The sequence reset and the pending command are set only after every write succeeded, so
        // a failed start leaves command null.
        previousSeq = 0
        command = ConnectionMode.START
    }

    /**
     * Always throws, since SD card erasing is not offered over this transport.
     */
    @Throws(PLUXException::class)
    private fun eraseSDCardSession(sessionStartBlock: Int, sessionEndBlock: Int) {
        // BLE doesn't support erasing the SD Card.
        throw PLUXException(ErrorCode.ERROR_UNDEFINED)
    }

    /**
     * Same idle checks as start, then a single command write whose reply arrives asynchronously.
     */
    @SuppressLint("MissingPermission")
    @Throws(PLUXException::class)
    override fun getSchedules() {
        if (!isConnected()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED)
        }

        if (command != null) {
            throw PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING)
        }

        if (isInAcquisition()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE)
        }

        writeCommand(ConnectionMode.GET_SCHEDULES, null)
    }

    /**
     * Always throws ERROR_UNDEFINED.
     */
    @Throws(PLUXException::class)
    override fun getSensors() {
        // Getting the sensors list via API is not available over BLE.
        throw PLUXException(ErrorCode.ERROR_UNDEFINED)
    }

    /**
     * Final so the call made from the constructors cannot be replaced by a subclass override.
     */
    @Throws(Exception::class)
    final override fun init() {
        super.init()
    }

    /**
     * Prepares decoding state for a recorded session and requests its first group of blocks; the
     * remaining blocks are not requested here.
     */
    @Throws(PLUXException::class)
    override fun replaySDCardSession(session: SessionInfo) {
        if (!isConnected()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_CONNECTED)
        }

        if (command != null) {
            throw PLUXException(ErrorCode.ERROR_COMMAND_REPLY_PENDING)
        }

        if (isInAcquisition()) {
            throw PLUXException(ErrorCode.ERROR_DEVICE_NOT_IDLE)
        }

        if (!DeviceSupport.isFeatureSupported(ConnectionMode.READ_BLOCKS, deviceProperties)) {
            throw PLUXException(ErrorCode.ERROR_NOT_SUPPORTED)
        }
        /* Preparing variables for decoding */
        nSeq = 0
        previousSeq = 0
        replayingSession = true
        // Reading begins one block after the session's start address, for example start address 99
        // gives first block 100.
        sessionFirstBlockAddress = session.startAddress + 1
        currentBlockAddress = sessionFirstBlockAddress
        // The !! throws a NullPointerException when the session has no header.
        sessionTotalBlocks = session.header?.totalBlocks!!
        /* New session for data splitter */
        val splitter = dataSplitter
        // The splitter is cleared so leftover bytes or partial samples from an earlier session are
        // not joined to this one.
        if (splitter != null) {
            splitter.buffer = null
            splitter.hasRemainder = false
            splitter.pendingBytes = null
            splitter.frameLength = session.header!!.frameLength
            splitter.offset = 0
            splitter.sampleCount = 0
        }
        // The channel count comes from the session's stored sensor configuration rather than from
        // a start call.
        nChannels = updateConfiguration(session.configuration!!.sensors!!)

        // The number of blocks to request is capped by the number of blocks the session has.
        val blocksToRequest =
            if (sessionTotalBlocks > getDEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST()) getDEFAULT_NUMBER_OF_BLOCKS_TO_REQUEST() else sessionTotalBlocks

        // With 4 blocks in the session and a larger default, 4 blocks are requested; a longer
        // session gets only the default count.
        info("BLE Flash Memory - Requesting from block: $sessionFirstBlockAddress")
        getSDCardBlockGroup(sessionFirstBlockAddress, blocksToRequest)
    }

    /**
     * Sends the whole command in one write without the 20-byte split that start uses, and marks it
     * pending only when the write was accepted.
     */
    @SuppressLint("MissingPermission")
    @Throws(PLUXException::class)
    override fun writeCommand(command: ConnectionMode?, commandParams: CommandParams?) {
        // command is forced non-null, so passing null throws before anything is written.
        info("${command!!.name}New command ->")
        val result = writeCharacteristic(
            characteristicCommands,
            command.buildCommand(commandParams).first
        )
        if (!result) {
            DebugLog.log(TAG, command.name + "Command failure ->")
            throw PLUXException(ErrorCode.ERROR_UNDEFINED)
        }
        this.command = command
    }

    /**
     * Public entry point that hands raw notification bytes to dealWithReceivedData.
     */
    fun checkReceivedData(data: ByteArray) {
        dealWithReceivedData(data)
    }

    /**
     * Returns false with no GATT; otherwise it stores the bytes on the characteristic and returns
     * whether Android accepted the write request, not whether it was delivered.
     */
    @SuppressLint("MissingPermission")
    private fun writeCharacteristic(
        characteristic: BluetoothGattCharacteristic?,
        bytes: ByteArray?
    ): Boolean {
        if (bluetoothGatt == null) {
            DebugLog.log(TAG, "lost connection")
            return false
        }
        // Throws a NullPointerException if setupCharacteristicNotifications has not yet stored the
        // commands characteristic.
        characteristic!!.value = bytes
        val status = bluetoothGatt!!.writeCharacteristic(characteristic)
        return status
    }

    /**
     * Acts only on non-empty payloads from the data characteristic; BAN devices go through
     * decodeData with the pending command, all others through dealWithReceivedData.
     */
    @SuppressLint("MissingPermission")
    fun broadcastUpdate(characteristic: BluetoothGattCharacteristic) {
        val data = characteristic.value
        if (UUID_DATA == characteristic.uuid) {
            if (data != null && data.isNotEmpty()) {
                if (isBanBLE) {
                    decodeData(command, data, data.size)
                } else {
                    checkReceivedData(data)
                }
            }
        } else {
            info("${ByteUtils.toHex(data)}Unknown update: ")
        }
    }

    /**
     * Returns null when there is no GATT, otherwise the services Android has discovered for it.
     */
    @SuppressLint("MissingPermission")
    fun getSupportedGattServices(): List<BluetoothGattService>? {
        info()
        return bluetoothGatt?.services
    }

    /**
     * Decodes a reply to the pending command; MuscleBAN payloads have their first byte stripped
     * before decoding.
     */
    private fun dealWithCommandReply(readBuffer: ByteArray) {
        val reply: Parcelable
        try {
            reply = if (!isMuscleBANBLE) {
                CommandDecoder.decodeReply(bluetoothDeviceAddress, command, readBuffer)
            } else {
                CommandDecoder.decodePayload(
                    readBuffer.copyOfRange(1, readBuffer.size),
                    bluetoothDeviceAddress,
                    command
                )
            }
        } catch (e: PLUXException) {
            e.printStackTrace()
            // Clearing the pending command after a decode failure lets new commands be sent again.
            command = null
            return
        }
        checkCommandReply(command!!, reply)
        // The raw reply bytes are forwarded only after checkCommandReply has handled the decoded
        // reply.
        sendCommandReplyBytes(readBuffer)
    }

    /**
     * Notifications need both the local flag and the client configuration descriptor written on
     * the device; this is done only for the data characteristic.
     */
    private fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic) {
        if (null == bluetoothAdapter || null == bluetoothGatt) {
            Log.w(TAG + "[Logger]", "BluetoothAdapter not initialized")
            return
        } else if (characteristic.uuid == UUID_DATA) {
            bluetoothGatt!!.setCharacteristicNotification(characteristic, true)
            val descriptor = characteristic.getDescriptor(
                UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG)
            )
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            bluetoothGatt!!.writeDescriptor(descriptor)
        }
    }

    /**
     * Nothing to unregister for the BLE transport.
     */
    override fun unregisterReceivers() {}

    /**
     * Logs under this class's TAG; with no argument it logs an empty message.
     */
    private fun info(message: String = "") {
        DebugLog.log(TAG, message)
    }

    /**
     * Stops at the first service with the device service UUID; if no such service exists,
     * characteristicCommands keeps its previous value.
     */
    fun setupCharacteristicNotifications(gattServices: List<BluetoothGattService>?) {
        info()
        if (gattServices == null) {
            return
        }
        for (gattService in gattServices) {
            info(gattService.uuid.toString() + "Gatt service UUID: ")
            if (gattService.uuid == UUID.fromString(GattAttributes.SERVICE_UUID)) {
                val gattCharacteristics = gattService.characteristics
                for (gattCharacteristic in gattCharacteristics) {
                    if (gattCharacteristic.uuid == UUID_DATA) {
                        setCharacteristicNotification(gattCharacteristic)
                        // Only the first matching data characteristic gets notifications enabled.
                        break
                    }
                }
                // The commands characteristic is stored even when no data characteristic was
                // found.
                characteristicCommands =
                    gattService.getCharacteristic(UUID_COMMANDS)
                return
            }
        }
    }

    /**
     * UUID_DATA is public so other classes can match data notifications against it.
     */
    companion object {
        @JvmField
        val UUID_DATA: UUID = UUID.fromString(GattAttributes.DATA_CHARACTERISTIC_UUID)
        private val UUID_COMMANDS: UUID = UUID.fromString(GattAttributes.COMMANDS_CHARACTERISTIC_UUID)
    }

    /**
     * Handles the on-body, battery and scheduled-session events here and passes every other event
     * to the superclass.
     */
    override fun checkEventData(event: DeviceEvent?, byteArray: ByteArray) {
        var reading: SensorReading
        val d: Double

        when (event) {
            DeviceEvent.ON_BODY_EVENT -> {
                reading = SensorReading(bluetoothDeviceAddress, "info.telvavo.api.ON_BODY_EVENT")
                // Byte 1 equal to zero gives count 0, and any other value gives 1.
                reading.count = if (byteArray[1].toInt() == 0) 0 else 1
                sendEventBroadcast(event, reading)
            }
            DeviceEvent.BATTERY_LEVEL_EVENT -> {
                reading = SensorReading(bluetoothDeviceAddress, "info.telvavo.api.BATTERY_EVENT")

                // Byte 2 gives the high four bits and byte 1 the low eight, for example bytes 0x1A
                // and 0x34 give 0x0A34, which is 2612.
                val mostSignificantByte = byteArray[2].toInt() and 0xff
                val leastSignificantByte = byteArray[1].toInt() and 0xff
                val twelveBitsValue =
                    ((mostSignificantByte and 0x0f) shl 8 or leastSignificantByte).toShort()
                d = Math.pow(2.0, 11.0)
                reading.channel = twelveBitsValue.toInt()
                sendEventBroadcast(event, reading)
            }

            DeviceEvent.SCHEDULED_SESSION_STATUS -> {

                // Byte 2 is the status: 0 means ongoing, 1 returns to CONNECTED, and 2 only logs;
                // other values change nothing.
                when (byteArray[2].toInt() and 0xff) {
                    0 -> {
                        // Session is ongoing
                        setState(ConnectionState.SESSION_ONGOING)
                        info()
                    }

                    1 -> {
                        setState(ConnectionState.CONNECTED)
                        info()
                    }

                    2 -> {

                        DebugLog.log(TAG, "Scheduled session could not start")
                    }
                }
                // The status event is broadcast with no reading for every status value.
                sendEventBroadcast(event, null)
            }

            else -> {
                super.checkEventData(event, byteArray)
                return
            }
        }

    }

    /**
     * Routes a packet by the reply type in its first byte: data frames, events, command errors,
     * and everything else as a command reply.
     */
    @SuppressLint("MissingPermission")
    fun dealWithReceivedData(receivedData: ByteArray) {
        when (ReplyType.fromByte(receivedData[0])) {
            ReplyType.DATA_FRAMES -> {
                try {
                    // If decoding throws, frame is cleared. Frames with sequence -1
                    // are not forwarded.
                    frame =
                        FrameDecoder.decode(nChannels, receivedData, bluetoothDeviceAddress, nSeq)
                    // The decoded sequence becomes nSeq, which is passed into the next decode.
                    nSeq = frame!!.sequence
                } catch (e: PLUXException) {
                    Log.e(TAG + "[Logger]", "Decoding failed ", e)
                    frame = null
                }
                // Frames that failed to decode or have sequence -1 are dropped; the others are
                // forwarded as raw bytes and as decoded data.
                if (frame != null && frame!!.sequence != -1) {
                    sendCommandReplyBytes(receivedData)
                    sendData(frame)
                    previousSeq = frame!!.sequence
                }

                // Updated for every data packet, even when decoding failed.
                lastSampleTimeStamp = Calendar.getInstance().timeInMillis
            }

            ReplyType.EVENTS -> {
                // The event type is read from the same first byte that selected this branch.
                val event = DeviceEvent.fromByte(receivedData[0])
                info(bluetoothDeviceAddress + event.name)
                checkEventData(event, receivedData)
                sendEventBytes(receivedData)
            }

            ReplyType.COMMAND_ERROR -> dealWithCommandError(receivedData)
            else -> dealWithCommandReply(receivedData)
        }
    }

    /**
     * Schedules a reconnect to the last address on the main looper after WAIT_TIME_2SECONDS; a
     * PLUXException from connect is logged, not rethrown.
     */
    override fun restartListeningMode() {
        Handler(context.mainLooper).postDelayed(
            {
                try {
                    connect(bluetoothDeviceAddress)
                } catch (e: PLUXException) {
                    DebugLog.log(TAG, e.message)
                }
            },
            WAIT_TIME_2SECONDS.toLong()
        )
    }

    /**
     * Splits an array longer than 20 bytes at offset 20; for 20 bytes or fewer both entries stay
     * null.
     */
    private fun parseByteArray(array: ByteArray): Array<ByteArray?> {
        val result = arrayOfNulls<ByteArray>(2)
        if (array.size > 20) {
            result[0] = array.copyOfRange(0, 20)
            result[1] = array.copyOfRange(20, array.size)
        }
        return result
    }
}
