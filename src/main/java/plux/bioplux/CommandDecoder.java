/*
 * Turns reply frames from a PLUX device into Parcelable objects. decodeReply checks a frame with
 * ReplyValidator, strips the header and the trailing checksum, and passes the payload to
 * decodePayload. decodePayload picks a byte layout from the ConnectionMode of the command that was
 * sent. decodeDeviceStatus reads storage header blocks, either through decodeReply or, for raw
 * blocks, by parsing a type 1 or 2 header into a HeaderBlock with a description and one record per
 * channel. Most layouts turn index errors into a PLUXException with ERROR_DECODE_INVALID_DATA,
 * while a frame that fails validation yields null or a marker Identifier.
 */
package plux.bioplux;

import android.os.Parcelable;

import app.decode.ByteUtils;
import app.decode.DebugLog;
import app.decode.PacketDecoder;
import app.decode.ReplyValidator;

import app.device.DeviceCreator;

import java.util.Arrays;

import status.ErrorCode;

import info.telvavo.api.PLUXDevice;
import info.telvavo.api.PLUXException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import j8.ParameterReply;

import protocol.ConnectionMode;

import sensor.data.AnalogSource;
import sensor.data.BioBruxState;
import sensor.data.SensorReading;
import sensor.data.InternalTime;
import sensor.data.MacAddress;
import sensor.data.AcquisitionSchedule;
import sensor.data.Schedules;
import sensor.data.DeviceSensorsProperties;
import sensor.data.Identifier;
import sensor.data.MacAddressCreator;

import kotlin.jvm.internal.Intrinsics;

import sensortypes.SensorClass;

import sensorbase.SensorBase;

import storage.ChannelInfo;
import storage.ChannelList;
import storage.HeaderBlock;
import storage.HeaderInfo;
import storage.SdCardSize;


/**
 * Has only static methods and no fields, so each call decodes one reply on its own.
 */
public final class CommandDecoder {

    public static Parcelable decodeReply(String mBluetoothDeviceAddress, ConnectionMode mode, byte[] commandReply) throws PLUXException {
        Intrinsics.checkNotNullParameter(mBluetoothDeviceAddress, "mBluetoothDeviceAddress");
        Intrinsics.checkNotNullParameter(commandReply, "commandReply");
        // The header length depends on whether the second byte is 0xFF.
        byte offset = (byte) ((commandReply[1] & 255) == 255 ? 5 : 3);
        // Example: a 10-byte reply whose second byte is not 0xFF gives offset 3, so the payload is
        // the 7 bytes at indexes 2 to 8 and the last byte is left out.
        int payloadLength = commandReply.length - offset;
        // Clamped so that a reply shorter than its header never asks for an array of negative
        // size.
        if (payloadLength < 0) {
            payloadLength = 0;
        }

        if (!ReplyValidator.isValid(mode, commandReply, offset)) {
            // A rejected frame stops here, before any copy or decode.
            return null;
        } else {
            byte[] payload = new byte[payloadLength];
            // offset counts the 2- or 4-byte header and the trailing checksum byte, so the
            // payload starts at offset - 1 and stops before the checksum.
            System.arraycopy(commandReply, offset - 1, payload, 0, payloadLength);
            return decodePayload(payload, mBluetoothDeviceAddress, mode);
        }
    }

    /**
     * Each mode named in the switch returns or throws from its own case. A null mode, or any mode
     * not named, such as READ_HEADER_BLOCK, reaches the fallback after the switch.
     */
    public static Parcelable decodePayload(byte[] payload, String mBluetoothDeviceAddress, ConnectionMode connectionMode) throws PLUXException {
        if (connectionMode != null) {

            switch (connectionMode) {
                case GET_SCHEDULES:
                    // A payload of zero or one byte has no schedule to read, so a marker
                    // Identifier is returned instead of Schedules.
                    if (payload.length > 1) {
                        Schedules.CREATOR.getClass();

                        try {
                            Schedules liveSchedule = new Schedules();
                            liveSchedule.runningSchedule = (payload[0] & 255);
                            int count = payload[1] & 255;
                            ArrayList scheduleList = new ArrayList();
                            // The list gets at most one AcquisitionSchedule. Its fields are read
                            // from fixed offsets starting at payload[1], and count only decides
                            // whether it is read.
                            if (count >= 1) {
                                AcquisitionSchedule schedule = new AcquisitionSchedule();
                                schedule.startTime = ByteUtils.toInt32(payload[1], payload[2], payload[3], payload[4]);
                                schedule.endTime = ByteUtils.toInt32(payload[5], payload[6], payload[7], payload[8]);
                                schedule.repeatPeriod = ByteUtils.toInt16(payload[9], payload[10]);
                                schedule.duration = ByteUtils.toInt32(payload[11], payload[12], payload[13], payload[14]);
                                schedule.baseFreq = Float.intBitsToFloat(ByteUtils.toInt32(payload[15], payload[16], payload[17], payload[18]));
                                schedule.nSensors = payload[19] & 0xFF;
                                ArrayList sources = new ArrayList();
                                int counter = 20;
                                int index = 0;

                                // Each sensor record takes 8 bytes from index 20. Byte 0 holds the
                                // channel in its low nibble and the resolution flag in its top
                                // bit, bytes 1 and 2 hold the value, byte 3 holds the address, and
                                // bytes 4 to 7 are skipped. Example: a first byte of 0x83 gives
                                // channel 3 at 16-bit resolution, and 0x05 gives channel 5 at 8
                                // bits.
                                for (int j = schedule.nSensors; index < j; ++index) {
                                    int channel = payload[counter] & 0xF;
                                    int resolution = (payload[counter] & 0x80) >> 7 == 1 ? 16 : 8;
                                    int value = ByteUtils.toInt16(payload[counter + 1], payload[counter + 2]);
                                    byte address = payload[counter + 3];
                                    int nextCounter = counter + 8;
                                    sources.add(index, new AnalogSource(address, channel, resolution, value));
                                    counter = nextCounter;
                                }
                                schedule.sources = sources;
                                scheduleList.add(schedule);
                            }
                            liveSchedule.acquisitionScheduledList = scheduleList;

                            return liveSchedule;

                        } catch (Exception ex) {
                            // A payload too short for nSensors records throws an index error that
                            // is reported here as invalid data.
                            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                        }
                    } else {
                        return new Identifier("NO SCHEDULES");
                    }
                case DESCRIPTION:
                    Identifier.CREATOR.getClass();

                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                    // The whole payload is decoded as UTF-8 text, with no length prefix or
                    // terminator handling.
                    String message = new String(payload, charset);
                    return new Identifier(message);
                case GET_PARAMETER:
                    return new ParameterReply(payload);
                case GET_SD_SIZE:
                    SdCardSize.CREATOR.getClass();
                    try {
                        // Only the first four bytes are used. Fewer than four throws and is
                        // reported as invalid data.
                        SdCardSize timerMemory = new SdCardSize(ByteUtils.toInt32(payload[0], payload[1], payload[2], payload[3]));
                        return timerMemory;
                    } catch (Exception ex) {
                        throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    }
                case GET_SENSORS:
                    DeviceSensorsProperties.CREATOR.getClass();

                    try {
                        DeviceSensorsProperties deviceChList = new DeviceSensorsProperties();
                        deviceChList.sensors = new ArrayList();
                        // The payload interleaves 10 channel records of 48 bytes each. Byte j of
                        // channel chId sits at payload[chId + j * 10], so 480 bytes are needed.
                        // Example: byte 5 of the third channel (chId 2) is payload[52].
                        byte[] sensorChBuffer = new byte[48];
                        byte chId = 0;

                        while (chId < 10) {
                            // i is the 1-based channel number handed to createRecord and used as
                            // the next chId.
                            byte i = (byte) (chId + 1);

                            for (int j = 0; j < 48; ++j) {
                                sensorChBuffer[j] = payload[chId + j * 10];
                            }
                            // Byte 9 of the record is the class code. A code that matches no
                            // SensorClass leaves the class as UNKNOWN.
                            byte code = (byte) (sensorChBuffer[9] & 0xFF);
                            SensorClass.Companion.getClass();

                            SensorClass sensorClass = SensorClass.UNKNOWN;
                            for (SensorClass candidate : SensorClass.values()) {
                                if (SensorClass.codeOf(candidate) == code) {
                                    sensorClass = candidate;
                                    break;
                                }
                            }

                            // A zero first byte marks an empty slot, so that channel adds no entry
                            // but the loop still moves on.
                            if (sensorChBuffer[0] != 0) {
                                SensorBase sensorBase = PacketDecoder.createRecord(i, sensorClass, sensorChBuffer);
                                deviceChList.sensors.add(sensorBase);
                            }
                            chId = i;
                        }
                        return deviceChList;
                    } catch (Exception ex) {
                        throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    }
                case BATTERY:
                    SensorReading.CREATOR.getClass();
                    Intrinsics.checkNotNullParameter(mBluetoothDeviceAddress, "mBluetoothDeviceAddress");
                    try {
                        SensorReading event = new SensorReading(mBluetoothDeviceAddress, "info.telvavo.api.BATTERY_EVENT");
                        // The battery value is read from the first two bytes and stored in the
                        // reading's channel field as a short.
                        event.channel = (short) ByteUtils.toInt16(payload[0], payload[1]);
                        return event;
                    } catch (Exception ex) {
                        throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    }
                case GET_BIOBRUX_STATE:
                    BioBruxState.CREATOR.getClass();
                    try {
                        // Each flag is true only when its byte equals exactly 1. Any other value,
                        // such as 2 or 0xFF, reads as false.
                        BioBruxState bioBruxState = new BioBruxState(
                                payload[0] == 1,
                                payload[1] == 1,
                                payload[2] == 1,
                                payload[3] == 1,
                                payload[4] == 1
                        );
                        return bioBruxState;
                    } catch (Exception ex) {
                        throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    }
                case GET_TIME:
                    InternalTime.CREATOR.getClass();

                    try {
                        InternalTime event = new InternalTime(
                                ByteUtils.toInt32(payload[0], payload[1], payload[2], payload[3])
                        );
                        return event;
                    } catch (Exception ex) {
                        throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                    }
                case GET_UID:
                    MacAddress.CREATOR.getClass();

                    return MacAddressCreator.fromBytes(payload);
                case VERSION:
                    PLUXDevice.CREATOR.getClass();

                    return DeviceCreator.fromBytes(payload);
            }
        }

        // This fallback handles modes without their own case. An empty payload counts as a plain
        // acknowledgement, and anything else is logged and dropped as null.
        if (payload.length == 0) {
            return new Identifier("OK");
        } else {
            DebugLog.log("CommandDecoder", "unknown command reply...");
            return null;
        }
    }

    /**
     * With rawBlock false, the reply goes through decodeReply with READ_HEADER_BLOCK, which has no
     * case in decodePayload, so the result is Identifier OK for an empty payload or null
     * otherwise. With rawBlock true, the block has no header: only its last two bytes are cut off,
     * and the rest is parsed here.
     */
    public static Parcelable decodeDeviceStatus(String mBluetoothDeviceAddress, byte[] commandReply, int relativeDeviceId, boolean rawBlock) throws PLUXException {
        Intrinsics.checkNotNullParameter(mBluetoothDeviceAddress, "mBluetoothDeviceAddress");
        Intrinsics.checkNotNullParameter(commandReply, "commandReply");

        if (!rawBlock) {
            return decodeReply(mBluetoothDeviceAddress, ConnectionMode.READ_HEADER_BLOCK, commandReply);
        } else {
            int payloadLength = commandReply.length - 2;
            if (payloadLength < 0) {
                payloadLength = 0;
            }

            if (!ReplyValidator.isValid(ConnectionMode.READ_HEADER_BLOCK, commandReply, 2)) {
                // Unlike decodeReply, a failed check here returns a marker Identifier rather than
                // null.
                return new Identifier("SOMETHING WENT WRONG");
            } else {
                byte[] checkedData = new byte[payloadLength];
                System.arraycopy(commandReply, 0, checkedData, 0, payloadLength);

                try {
                    byte start1 = checkedData[0];
                    // Only header types 1 and 2 are decoded.
                    if (start1 != 0 && start1 != 127 && (start1 == 1 || start1 == 2)) {
                        byte start2 = checkedData[1];
                        HeaderBlock header = new HeaderBlock();
                        header.deviceIndex = relativeDeviceId;
                        HeaderInfo payload = new HeaderInfo();
                        payload.type = start1;
                        payload.flags = start2;

                        // The layout is fixed: bytes 2 to 7 hold the device and bytes 8 to 13 hold
                        // the uid. Bytes 14 and 15 are not read.
                        byte[] first = Arrays.copyOfRange(checkedData, 2, 8);
                        PLUXDevice.CREATOR.getClass();
                        payload.device = DeviceCreator.fromBytes(first);
                        byte[] uidBytes = Arrays.copyOfRange(checkedData, 8, 14);
                        MacAddress.CREATOR.getClass();
                        payload.uid = MacAddressCreator.fromBytes(uidBytes);
                        // The version is a little-endian float taken from bytes 16 to 19.
                        payload.version = ByteBuffer.wrap(new byte[]{checkedData[16], checkedData[17], checkedData[18], checkedData[19]}).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                        // Bytes 20 to 23 are reversed behind four zero bytes and read big-endian,
                        // which gives a non-negative little-endian 32-bit count in a long.
                        // Example: 01 00 00 00 gives 1, and FF FF FF FF gives 4294967295 rather
                        // than -1.
                        payload.timestamp = ByteBuffer.wrap(new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, checkedData[23], checkedData[22], checkedData[21], checkedData[20]}).getLong();
                        byte b1 = checkedData[24];
                        byte b2 = checkedData[25];
                        byte b3 = checkedData[26];
                        byte b4 = checkedData[27];
                        payload.startTime = ByteUtils.toInt32(b1, b2, b3, b4);
                        byte b5 = checkedData[28];
                        byte b6 = checkedData[29];
                        byte b7 = checkedData[30];
                        byte b8 = checkedData[31];
                        payload.endTime = ByteUtils.toInt32(b5, b6, b7, b8);
                        byte b9 = checkedData[32];
                        byte b10 = checkedData[33];
                        byte b11 = checkedData[34];
                        byte b12 = checkedData[35];
                        payload.totalSamples = ByteUtils.toInt32(b9, b10, b11, b12);
                        header.info = payload;
                        // Byte 36 is the description length L, and the text occupies bytes 37 to
                        // 36 + L. Example: L = 5 gives descriptionEnd 42.
                        int descriptionEnd = (checkedData[36] & 0xFF) + 37;
                        byte[] descriptionBytes = Arrays.copyOfRange(checkedData, 37, descriptionEnd);
                        header.description = new String(descriptionBytes, StandardCharsets.UTF_8);
                        // The byte at descriptionEnd is the length of a second text block, which
                        // is skipped rather than decoded, so header.comment stays empty.
                        // Continuing the example, a length of 3 at byte 42 puts nextIndex at 46,
                        // where the channel count sits.
                        int nextIndex = descriptionEnd + (checkedData[descriptionEnd] & 0xFF) + 1;
                        header.comment = "";
                        ChannelList channelList = new ChannelList();
                        ArrayList chInfoList = new ArrayList();
                        int channelCount = checkedData[nextIndex] & 0xFF;
                        channelList.count = channelCount;

                        // Each record ends with a length byte and that many bytes of extra data.
                        int offset = nextIndex;
                        // offset always points at the byte just before the next record, so fields
                        // are read from offset + 1 onward. Example for type 1: the count sits at
                        // 46, the fields at 47 to 51, the extra length 2 at 52 and the extra bytes
                        // at 53 and 54. offset then ends at 54, and the next class byte is at 55.
                        for (int index = 0; index < channelCount; index++) {
                            int chClass = checkedData[offset + 1] & 0xF;
                            int sampleSize = checkedData[offset + 2] & 0xFF;
                            int samplingRate = ByteUtils.toInt16(checkedData[offset + 3], checkedData[offset + 4]);
                            // Type 1 stores this field in one byte, widened with its sign, so
                            // values above 127 become negative. Type 2 uses two bytes, which moves
                            // the extra length byte one place later.
                            int activeChannels = start1 == 1 ? (int) checkedData[offset + 5] : ByteUtils.toInt16(checkedData[offset + 5], checkedData[offset + 6]);
                            if (start1 == 1) {
                                offset += 6;
                            } else {
                                offset += 7;
                            }
                            // After the step above, offset sits on the extra length byte. Adding
                            // the length then leaves it on the last extra byte, or on the length
                            // byte itself when the length is 0.
                            byte extraLength = checkedData[offset];
                            int extraStart = offset + 1;
                            byte[] extraData = Arrays.copyOfRange(checkedData, extraStart, extraStart + (extraLength & 0xFF));
                            offset += extraLength & 0xFF;
                            ChannelInfo chInfo = new ChannelInfo();
                            chInfo.channelClass = chClass;
                            chInfo.sampleSize = sampleSize;
                            chInfo.samplingRate = samplingRate;
                            chInfo.activeChannels = activeChannels;
                            chInfo.extraLength = extraLength & 0xFF;
                            chInfo.extraData = extraData;
                            chInfoList.add(index, chInfo);
                        }
                        channelList.channels = chInfoList;
                        header.channelList = channelList;
                        return header;
                    }
                } catch (Exception ex) {
                    // An index past the end of the block, for example a channel count larger than
                    // the records present, is reported here as invalid data.
                    throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
                }
                // Reached when the first byte is any type other than 1 or 2, and no header is
                // built.
                return null;
            }
        }
    }
}
