package com.huawei.hiresearch.sensorprosdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A fast-ECG packet (957 bytes, little-endian) into ACC, PPG, gyro and ECG values.
 */
@RunWith(RobolectricTestRunner.class)
public class ECGParserUtilsTest {
    @Test
    public void parsesEcgPacket() {
        ByteBuffer packet = ByteBuffer.allocate(957).order(ByteOrder.LITTLE_ENDIAN);
        // byte lengths of acc (2 x 6), ppg (1 x 8), gyro (0) and ecg (2 x 4), then four timestamps
        packet.position(11);
        packet.putShort((short) 12).putShort((short) 8).putShort((short) 0).putShort((short) 8);
        packet.putLong(1000L).putLong(2000L).putLong(3000L).putLong(4000L);
        packet.put(new byte[]{7, 0, 0, 0, 0, 0, 9, 0, 0, 0, 0, 0}); // acc from byte 51
        packet.position(141);
        packet.putInt(300).putInt(400);
        packet.position(631);
        packet.putInt(1500).putInt(-500);

        EcgData ecg = ECGParserUtils.parse(packet.array());
        assertEquals(4000L, ecg.getEcgTimeStamp());
        assertArrayEquals(new float[]{1.5f, -0.5f}, ecg.getEcgData(), 0f);
        assertArrayEquals(new long[]{7, 9}, ecg.getAccData());
        assertArrayEquals(new int[]{300}, ecg.getPpgDataGreen());
        assertArrayEquals(new int[]{400}, ecg.getPpgDataRed());

        // a wrong length, and an ecg count running past the packet
        assertNull(ECGParserUtils.parse(new byte[956]));
        packet.putShort(17, (short) 4000);
        assertNull(ECGParserUtils.parse(packet.array()));
    }
}
