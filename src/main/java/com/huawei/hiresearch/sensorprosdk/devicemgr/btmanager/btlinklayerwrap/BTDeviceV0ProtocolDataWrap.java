/*
 * Frames outgoing command bytes for a Bluetooth device link, and checks and unpacks the device's
 * replies. wrapCommandPackets sends data that fits in the configured maximum frame size as one
 * frame with start code 0xAA and an additive checksum. Longer data is split into fixed-size slices
 * that start with 0x55. parseResponsePacket verifies a reply's inverted-sum checksum and returns
 * one slice response whose receivedAll flag tells the caller when a sliced reply is complete. The
 * only state is the maximum frame size set at construction.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.btlinklayerwrap;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceSliceResponse;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTDeviceV0ProtocolDataWrap extends BTDeviceDataWrapBase {
    /**
     * 无切片
     */
    public static final byte NO_SLICED_START_CODE = (byte) 0xAA;
    /**
     * 切片
     */
    public static final byte SLICED_START_CODE = (byte) 0x55;

    /**
     * 链路层数据各部分长度
     */
    private static final int LINK_START_FLAG_LENGTH = 1;
    private static final int LINK_FUNCTION_CODE_LENGTH = 1;
    private static final int LINK_DATA_LEN_LENGTH = 1;
    private static final int LINK_CHECK_SUM_LENGTH = 1;

    /**
     * 链路层分包数据类型
     */
    public static final int RESPONSE_DATA_TYPE = 2;
    /**
     * 链路层分包数据类型
     */
    public static final int Send_DATA_TYPE = 1;

    /**
     * 数据分包数据中各部分位置索引
     */
    public static final int PACKET_START_CODE = 0;
    public static final int PACKET_WHOLE_PACKET_SIZE = 1;
    public static final int PACKET_SLICE_INDEX = 2;
    public static final int PACKET_PAYLOAD_START = 3;

    /**
     * Size of one link frame in bytes; sliced frames are allocated at exactly this size, and it
     * must exceed 4 so each slice carries at least one payload byte (at 4 the modulus in
     * wrapSlicedPackets divides by zero).
     */
    private int mBTDeviceMaxFrameSize;

    public BTDeviceV0ProtocolDataWrap(int maxFrameSize) {
        mBTDeviceMaxFrameSize = maxFrameSize;
    }

    /**
     * Adds the bytes as signed values over [startIndex, startIndex + dataLength), and only the low
     * eight bits reach the result. Type 1 yields the low byte of the sum, type 2 the low byte of
     * its complement, any other type 0xFF, and a null array 0.
     */
    private byte getCheckSum(int checkSumType, byte[] datas, int startIndex, int dataLength) {
        byte checkSum;
        int sum = 0;
        if (null == datas) {
            return 0;
        }
        for (int i = dataLength; i > 0; i--) {
            checkSum = datas[dataLength - i + startIndex];
            sum = sum + checkSum;
        }

        // 类型1：累加和；类型2：累加和取反
        if (1 == checkSumType) {
            checkSum = (byte) (sum & 0xFF);
        } else if (2 == checkSumType) {
            checkSum = (byte) ((~sum) & 0xFF);
        } else {
            checkSum = (byte) -1;
        }

        return checkSum;
    }

    @Override
    public ArrayList<byte[]> wrapCommandPackets(int length, byte[] data) {
        // 判断是否满足组包条件
        if (length <= 0 || data == null) {
            return null;
        }
        ArrayList<byte[]> packetList = new ArrayList<>();

        // 按照链路层格式进行组包
        if (length <= mBTDeviceMaxFrameSize) {
            wrapNoSlicedPackets(length, data, packetList);
        } else {
            wrapSlicedPackets(length, data, packetList);
        }

        return packetList;
    }

    private void wrapNoSlicedPackets(int length, byte[] data, ArrayList<byte[]> packetList) {
        // One start byte, the payload and one checksum byte; the function-code and length bytes
        // seen in replies are not written here.
        int packetLength = LINK_START_FLAG_LENGTH + length + LINK_CHECK_SUM_LENGTH;
        ByteBuffer byteBuffer = ByteBuffer.allocate(packetLength);

        // Copy of the frame without its checksum, used only as input to the checksum.
        byte[] packets = new byte[packetLength - LINK_CHECK_SUM_LENGTH];

        byteBuffer.put(NO_SLICED_START_CODE);
        packets[LINK_START_FLAG_LENGTH - 1] = NO_SLICED_START_CODE;

        byteBuffer.put(data);
        System.arraycopy(data, 0, packets, LINK_START_FLAG_LENGTH, data.length);

        byte checkSum = getCheckSum(1, packets, 0, packetLength - LINK_CHECK_SUM_LENGTH);
        byteBuffer.put(checkSum);

        byteBuffer.flip();
        packetList.add(byteBuffer.array());
    }

    private void wrapSlicedPackets(int length, byte[] data, ArrayList<byte[]> packetList) {
        // Payload bytes per slice: the frame minus start code, total-length byte, slice-index byte
        // and checksum, i.e. maxFrameSize - 4. With a frame size of 20 and 40 bytes of data this
        // is 16, so the ceiling division below yields 3 slices carrying 16, 16 and 8 bytes.
        int protocalLength = mBTDeviceMaxFrameSize - LINK_START_FLAG_LENGTH - LINK_DATA_LEN_LENGTH - 1 - LINK_CHECK_SUM_LENGTH;
        int totalPacket = (0 < (length % protocalLength)) ? (length / protocalLength) + 1 : length / protocalLength;

        for (int i = 0; i < totalPacket; ++i) {
            int currPacketLength = (totalPacket - 1) == i ? length - (protocalLength * i) : protocalLength;
            ByteBuffer byteBuffer = ByteBuffer.allocate(mBTDeviceMaxFrameSize);

            byteBuffer.put(SLICED_START_CODE);
            // Total length is written as its low byte only, and the slice index below likewise.
            byteBuffer.put((byte) length);
            byteBuffer.put((byte) i);
            byteBuffer.put(Arrays.copyOfRange(data, protocalLength * i, protocalLength * i + currPacketLength));

            // A short last slice leaves zero padding before the final byte; the checksum covers
            // that padding and is written at the last position with an absolute put.
            byte checkSum = getCheckSum(1, byteBuffer.array(), 0, mBTDeviceMaxFrameSize - 1);
            byteBuffer.put(mBTDeviceMaxFrameSize - 1, checkSum);

            byteBuffer.flip();
            packetList.add(byteBuffer.array());
        }
    }

    @Override
    public List<BTDeviceSliceResponse> parseResponsePacket(int length, byte[] data) {
        List<BTDeviceSliceResponse> responses = new ArrayList<>();

        // A reply needs at least the start byte, two header bytes and a checksum, so four bytes.
        if (data == null || length > data.length || length < PACKET_PAYLOAD_START + LINK_CHECK_SUM_LENGTH) {
            return null;
        }

        BTDeviceSliceResponse response = new BTDeviceSliceResponse();
        // 判断是否为无切片回复
        if (SLICED_START_CODE != data[0]) {
            // With type 2 the result is zero only when the low byte of the sum of all bytes,
            // checksum included, is 0xFF; for example, bytes summing to 0x12 pass with checksum
            // 0xED.
            byte checkSum = getCheckSum(2, data, 0, length);
            if (checkSum != 0) {
                // 校验和错误
                return null;
            }
            response.sliced = false;
            // The payload skips the start byte and the two bytes at indices 1 and 2 and drops the
            // trailing checksum, so totalLength below equals its size.
            response.data = Arrays.copyOfRange(data, PACKET_PAYLOAD_START, length - LINK_CHECK_SUM_LENGTH);
            response.success = true;
            response.totalLength = length - LINK_START_FLAG_LENGTH - LINK_DATA_LEN_LENGTH - LINK_FUNCTION_CODE_LENGTH - LINK_CHECK_SUM_LENGTH;
            response.receivedAll = true;
        } else {
            byte checkSum = getCheckSum(2, data, 0, length);
            if (checkSum != 0) {
                // 校验和错误
                return null;
            }

            response.sliced = true;
            // Header byte 1 holds the whole reply's length and byte 2 the zero-based slice index,
            // the same layout wrapSlicedPackets writes.
            int totalLength = data[PACKET_WHOLE_PACKET_SIZE] & 0xFF;
            byte sliceInIndex = data[PACKET_SLICE_INDEX];
            byte[] partOfData = Arrays.copyOfRange(data, PACKET_PAYLOAD_START, length - LINK_CHECK_SUM_LENGTH);
            response.totalLength = totalLength;
            response.data = partOfData;
            // Marks the reply complete once the bytes received through this slice reach the
            // announced total. Total length is read as an unsigned byte; the index is a signed
            // byte.
            response.receivedAll = totalLength <= ((mBTDeviceMaxFrameSize - LINK_START_FLAG_LENGTH - LINK_FUNCTION_CODE_LENGTH - LINK_DATA_LEN_LENGTH - LINK_CHECK_SUM_LENGTH) * sliceInIndex + partOfData.length);
        }
        // Each successful call returns a list holding exactly one response; a failed check returns
        // null rather than an empty list.
        responses.add(response);
        return responses;
    }

}
