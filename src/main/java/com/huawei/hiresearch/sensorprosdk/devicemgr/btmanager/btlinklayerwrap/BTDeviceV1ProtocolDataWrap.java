/*
 * Frames commands and parses replies in a link format laid out as a 0xAA start byte, a
 * variable-length length field, a serial byte, two slice-count bytes, the payload and a two-byte
 * CRC from CRCUtils. The length field stores the payload size plus three in 7-bit groups, and each
 * leading group has 128 added. convertLength2Hex builds this field for sending, and
 * getResponseDataLength reads it back from replies. wrapCommandPackets sends the payload as one
 * frame when the whole frame fits the configured maximum size; otherwise it sends slices numbered
 * from 1, each with its own length field and CRC. parseResponsePacket chooses byte offsets from
 * the decoded length and returns one BTDeviceSliceResponse.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.btlinklayerwrap;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceSliceResponse;
import com.huawei.hiresearch.sensorprosdk.utils.CRCUtils;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTDeviceV1ProtocolDataWrap extends BTDeviceDataWrapBase {

    /**
     * 链路层格式
     */
    private static final int LINK_HEADER_LENGTH = 4;
    private static final int LINK_IDENTIFICATION_LENGTH = 1;
    private static final int LINK_SEND_FLAG_LENGTH = 1;
    private static final int LINK_PACK_TOTAL_MIN_LENGTH = 1;
    private static final int LINK_PACK_INDEX_MIN_LENGTH = 1;
    private static final int LINK_CRC_LENGTH = 2;

    /**
     * 数据包组织
     */
    private static final int Convert_RADIX_16 = 16;
    /**
     * The value 128 marks a leading 7-bit group, and each MIN/MAX pair bounds the values that need
     * one, two or three groups.
     */
    private static final int LENGTH_OCT_VALUE = 128;
    private static final int LENGTH_1OCT_MAX = 127;
    private static final int LENGTH_2OCT_MAX = 16383;
    private static final int LENGTH_2OCT_MIN = 128;
    private static final int LENGTH_3OCT_MAX = 2080641;
    private static final int LENGTH_3OCT_MIN = 16384;
    private static final int SHIFT_1OCT = 7;
    private static final int SHIFT_2OCT = 14;

    /**
     * A slice-count byte with this value marks a reply as unsliced.
     */
    public static final byte PACKET_RESPONSE_PACK_TOTAL = 0x01;

    /**
     * Caps a whole frame in bytes; it decides whether to slice and how much each slice carries.
     */
    private int mBTDeviceMaxFrameSize;

    public BTDeviceV1ProtocolDataWrap(int maxFrameSize) {
        mBTDeviceMaxFrameSize = maxFrameSize;
    }

    /**
     * Take a payload of 200 bytes: the encoded value is 203. Then 203>>7 is 1, and adding 128
     * gives 129, while 203&0x7F gives 75. HEXUtils turns the groups 129 and 75 into hex text,
     * joins them and converts the text back into bytes.
     */
    private byte[] convertLength2Hex(int length) {
        // 命令长度个数加上发一流水和包个数
        length = length + LINK_SEND_FLAG_LENGTH + LINK_PACK_TOTAL_MIN_LENGTH + LINK_PACK_INDEX_MIN_LENGTH;
        String hexLength;

        if (LENGTH_3OCT_MIN <= length) {
            hexLength = HEXUtils.intToHex(((0xFFFFFFFF & length) >> SHIFT_2OCT) + LENGTH_OCT_VALUE) +
                    HEXUtils.intToHex(((0xFFFFFFFF & length) >> SHIFT_1OCT) + LENGTH_OCT_VALUE) +
                    HEXUtils.intToHex(length & 0x7F);
        } else if (LENGTH_2OCT_MIN <= length) {
            hexLength = HEXUtils.intToHex(((0xFFFFFFFF & length) >> SHIFT_1OCT) + LENGTH_OCT_VALUE) +
                    HEXUtils.intToHex(length & 0x7F);
        } else {
            hexLength = HEXUtils.intToHex(length);
        }

        byte[] hex = HEXUtils.hexToBytes(hexLength);
        return hex;
    }

    /**
     * Reads the length field from byte 1 onward, working on the frame's hex text, so each byte
     * offset is doubled to a character offset. Bytes above 127 are leading groups, with the first
     * stored in oction3 and the second in oction2; the first byte of 127 or less ends the field.
     * For 0x81 0x4B this gives 1*128+75 = 203, which still includes the three extra bytes. The
     * method returns -1 when the text is null or ends before a final group.
     */
    private int getResponseDataLength(byte[] data) {
        String lengthStr = HEXUtils.byteToHex(data);

        int octNum = 0;
        int tmp = 0;
        int oction1 = 0;
        int oction2 = 0;
        int oction3 = 0;

        // 取长度字段
        int startIndex = LINK_HEADER_LENGTH - LINK_SEND_FLAG_LENGTH - LINK_PACK_TOTAL_MIN_LENGTH - LINK_PACK_INDEX_MIN_LENGTH;
        startIndex = startIndex << 1; //模块间数据处理协议中，对于每一个hex字符占用一个字节； 一个字节表示为两个hex字符。
        while (true) {
            if (lengthStr == null || startIndex + 2 > lengthStr.length()) {
                return -1;
            }
            tmp = Integer.parseInt(lengthStr.substring(startIndex, startIndex + 2), Convert_RADIX_16);
            if (tmp > LENGTH_1OCT_MAX) {
                tmp = Integer.parseInt(lengthStr.substring(startIndex, startIndex + 2), Convert_RADIX_16);
                switch (octNum) {
                    case 0:
                        oction3 = tmp - LENGTH_OCT_VALUE;
                        break;
                    case 1:
                        oction2 = tmp - LENGTH_OCT_VALUE;
                        break;
                    default:
                        break;
                }
                startIndex += 2;
                octNum++;
            } else {
                oction1 = Integer.parseInt(lengthStr.substring(startIndex, startIndex + 2), Convert_RADIX_16);
                break;
            }
        }
        // If there are three leading groups, octNum reaches 3, falls through to the last branch
        // and returns only the final group.
        if (2 == octNum) {
            return oction3 * LENGTH_2OCT_MIN * LENGTH_2OCT_MIN + oction2 * LENGTH_2OCT_MIN + oction1;
        } else if (1 == octNum) {
            return oction3 * LENGTH_2OCT_MIN + oction1;
        } else {
            return oction1;
        }
    }

    @Override
    public ArrayList<byte[]> wrapCommandPackets(int length, byte[] data) {
        // 判断是否满足组包条件
        if (length <= 0 || data == null) {
            // Bad input returns null, not an empty list.
            return null;
        }
        ArrayList<byte[]> packetList = new ArrayList<>();

        // The fit test counts the four fixed header bytes, the encoded length field, the payload
        // and the CRC. A 10-byte payload gives 4+1+10+2 = 17 bytes.
        byte[] hexLength = convertLength2Hex(length);

        // 按照链路层格式进行组包
        if (LINK_HEADER_LENGTH + (hexLength.length) + length + LINK_CRC_LENGTH <= mBTDeviceMaxFrameSize) {
            // 无切片流程
            wrapNoSlicedPackets(length, data, packetList);
        } else {
            // 切片流程
            wrapSlicedPackets(length, data, packetList);
        }
        return packetList;
    }

    private void wrapNoSlicedPackets(int length, byte[] data, ArrayList<byte[]> packetList) {
        // 组合链路层数据
        byte[] hexLength = convertLength2Hex(length);
        int i;

        int packetLength = LINK_HEADER_LENGTH + (hexLength.length) + length + LINK_CRC_LENGTH;
        ByteBuffer byteBuffer = ByteBuffer.allocate(packetLength);

        // packets mirrors every frame byte except the CRC. The CRC therefore covers the start
        // byte, the length field, the serial, both count bytes and the payload.
        byte[] packets = new byte[packetLength - LINK_CRC_LENGTH];
        int packetIndex = 0;

        byteBuffer.put(BTDeviceV0ProtocolDataWrap.NO_SLICED_START_CODE);
        packets[packetIndex] = BTDeviceV0ProtocolDataWrap.NO_SLICED_START_CODE;
        ++packetIndex;

        byteBuffer.put(hexLength);
        System.arraycopy(hexLength, 0, packets, packetIndex, hexLength.length);
        packetIndex += hexLength.length;

        // The serial is always 0, and for a single frame both count bytes are 1.
        byte serialNumber = 0x00;
        byteBuffer.put(serialNumber);
        packets[packetIndex] = serialNumber;
        ++packetIndex;

        byte totalPacket = 0x01;
        byteBuffer.put(totalPacket);
        packets[packetIndex] = totalPacket;
        ++packetIndex;

        byte partIndex = 0x01;
        byteBuffer.put(partIndex);
        packets[packetIndex] = partIndex;
        ++packetIndex;

        byteBuffer.put(data);
        for (i = 0; i < data.length; ++i) {
            packets[packetIndex] = data[i];
            ++packetIndex;
        }

        byte[] checkSum = CRCUtils.getCRC(packets);
        byteBuffer.put(checkSum);

        byteBuffer.flip();
        packetList.add(byteBuffer.array());
    }

    private void wrapSlicedPackets(int length, byte[] data, ArrayList<byte[]> packetList) {
        byte[] wholeChecksumData;

        // The field size for the whole payload is subtracted from every slice's room. A payload
        // above 2080641 adds no frames, so the returned list stays empty.
        int totalOct = 0;
        if (length <= LENGTH_1OCT_MAX) {
            totalOct = 1;
        } else if (LENGTH_2OCT_MIN <= length && length <= LENGTH_2OCT_MAX) {
            totalOct = 2;
        } else if (LENGTH_3OCT_MIN <= length && length <= LENGTH_3OCT_MAX) {
            totalOct = 3;
        } else {
            return;
        }

        // 计算一个完整包可以切分的可控长度
        int protocalLength = mBTDeviceMaxFrameSize - LINK_SEND_FLAG_LENGTH
                - LINK_PACK_TOTAL_MIN_LENGTH - LINK_PACK_INDEX_MIN_LENGTH
                - totalOct - LINK_IDENTIFICATION_LENGTH - LINK_CRC_LENGTH;

        // 计算需要切成多包
        int totalPacket = (0 < (length % protocalLength)) ? (length / protocalLength) + 1 : length / protocalLength;
        // Take a 20-byte frame and a 40-byte payload: the room per slice is 13, giving 4 slices of
        // 13, 13, 13 and 1 bytes. Each 13-byte slice encodes 16 in one byte, so its frame fills
        // exactly 20 bytes.
        for (int i = 0; i < totalPacket; ++i) {
            // 实际取出需要切片的长度
            int currPacketLength = (totalPacket - 1) == i ? length - (protocalLength * i) : protocalLength;
            // 切分出的数据包
            wholeChecksumData = Arrays.copyOfRange(data, protocalLength * i, protocalLength * i + currPacketLength);

            // 组合链路层数据
            byte[] hexLength = convertLength2Hex(wholeChecksumData.length);
            int j = 0;

            // Each frame is sized from its own slice, so the shorter last slice gives a shorter
            // frame with no padding.
            int packetLength = LINK_HEADER_LENGTH + (hexLength.length) + wholeChecksumData.length + LINK_CRC_LENGTH;
            ByteBuffer byteBuffer = ByteBuffer.allocate(packetLength);

            byte[] packets = new byte[packetLength - LINK_CRC_LENGTH];
            int packetIndex = 0;

            // Sliced frames use the same 0xAA start byte as single frames; only the count bytes
            // distinguish them.
            byteBuffer.put(BTDeviceV0ProtocolDataWrap.NO_SLICED_START_CODE);
            packets[packetIndex] = BTDeviceV0ProtocolDataWrap.NO_SLICED_START_CODE;
            ++packetIndex;

            byteBuffer.put(hexLength);
            System.arraycopy(hexLength, 0, packets, packetIndex, hexLength.length);
            packetIndex += hexLength.length;

            byte serialNumber = 0x00;
            byteBuffer.put(serialNumber);
            packets[packetIndex] = serialNumber;
            ++packetIndex;

            // The slice count and the 1-based slice number are each cast to a single byte.
            byte totalPacketBytes = (byte) totalPacket;
            byteBuffer.put(totalPacketBytes);
            packets[packetIndex] = totalPacketBytes;
            ++packetIndex;

            byte partIndex = (byte) (1 + i);
            byteBuffer.put(partIndex);
            packets[packetIndex] = partIndex;
            ++packetIndex;

            byteBuffer.put(wholeChecksumData);
            for (j = 0; j < wholeChecksumData.length; ++j) {
                packets[packetIndex] = wholeChecksumData[j];
                ++packetIndex;
            }

            byte[] checkSum = CRCUtils.getCRC(packets);
            byteBuffer.put(checkSum);

            byteBuffer.flip();
            packetList.add(byteBuffer.array());
        }

    }

    @Override
    public List<BTDeviceSliceResponse> parseResponsePacket(int length, byte[] data) {
        List<BTDeviceSliceResponse> responses = new ArrayList<>();

        if (data == null || length > data.length) {
            return null;
        }

        // 获取数据长度
        int datalength = getResponseDataLength(data);
        if (datalength < 0) {
            return null;
        }
        int octLength = 0;
        int totalPacketBytesIndex = 0;
        int partIndex = 0;

        // The decoded length determines how many field bytes to skip, and therefore where the two
        // count bytes sit. With a one-byte field, partIndex is 3 and totalPacketBytesIndex is 4,
        // and each extra field byte shifts both by one.
        if (LENGTH_2OCT_MAX < datalength) {
            octLength = 3;
            totalPacketBytesIndex = 6;
            partIndex = 5;
        } else if (LENGTH_2OCT_MIN <= datalength) {
            octLength = 2;
            totalPacketBytesIndex = 5;
            partIndex = 4;
        } else {
            octLength = 1;
            totalPacketBytesIndex = 4;
            partIndex = 3;
        }

        // This check ensures the header, length field and CRC are present before any offset is
        // read.
        if (length < LINK_HEADER_LENGTH + octLength + LINK_CRC_LENGTH) {
            return null;
        }

        BTDeviceSliceResponse response = new BTDeviceSliceResponse();
        byte[] partOfData = null;
        byte partIndexOfProtocol = 0;
        byte totalPartsOfProtocol = 0;

        // 判断是否为无切片回复
        if (BTDeviceV0ProtocolDataWrap.NO_SLICED_START_CODE == data[0]) {
            partOfData = Arrays.copyOfRange(data, LINK_HEADER_LENGTH + octLength,
                    length - LINK_CRC_LENGTH);
        }

        partIndexOfProtocol = data[partIndex];

        // A value of 1 at partIndex marks the reply as unsliced. Otherwise the reply is complete
        // when the bytes at partIndex and totalPacketBytesIndex are equal. In that case
        // totalLength receives the decoded length, which includes the three extra bytes.
        if (PACKET_RESPONSE_PACK_TOTAL == partIndexOfProtocol) {
            response.sliced = false;
            response.data = partOfData;
        } else {
            response.sliced = true;
            totalPartsOfProtocol = data[totalPacketBytesIndex];
            response.totalLength = datalength;
            response.data = partOfData;
            response.receivedAll =
                    partIndexOfProtocol == totalPartsOfProtocol;
        }
        responses.add(response);
        return responses;
    }
}
