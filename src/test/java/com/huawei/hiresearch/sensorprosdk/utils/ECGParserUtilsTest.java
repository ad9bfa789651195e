/*
 * Tests ECGParserUtils in two ways. parse is given a fast-ECG packet built here, then packets it
 * must reject. calEcgArrhyAlg is given a JSON ECG trace with regular beats, and the heart rate and
 * prediction are read from its callback.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.datatype.custom.EcgAtrialActiveData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.ActiveAtrialEcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgData;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProRealtimeAtrialCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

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
        // The four lengths sit at offsets 11, 13, 15 and 17, followed by the timestamps at offsets
        // 19 to 50.
        packet.putShort((short) 12).putShort((short) 8).putShort((short) 0).putShort((short) 8);
        packet.putLong(1000L).putLong(2000L).putLong(3000L).putLong(4000L);
        // Two 6-byte acc samples whose first bytes are 7 and 9; the parser returns these two
        // values.
        packet.put(new byte[]{7, 0, 0, 0, 0, 0, 9, 0, 0, 0, 0, 0}); // acc from byte 51
        // The PPG sample goes at offset 141 and the ECG sample at 631; the expected values show
        // the parser reads them there.
        packet.position(141);
        packet.putInt(300).putInt(400);
        packet.position(631);
        // ECG ints come back divided by 1000, so 1500 becomes 1.5 and -500 becomes -0.5.
        packet.putInt(1500).putInt(-500);

        EcgData ecg = ECGParserUtils.parse(packet.array());
        // The ECG timestamp is the fourth of the four timestamps.
        assertEquals(4000L, ecg.getEcgTimeStamp());
        assertArrayEquals(new float[]{1.5f, -0.5f}, ecg.getEcgData(), 0f);
        assertArrayEquals(new long[]{7, 9}, ecg.getAccData());
        // The one 8-byte PPG sample yields one green value (300) and one red value (400).
        assertArrayEquals(new int[]{300}, ecg.getPpgDataGreen());
        assertArrayEquals(new int[]{400}, ecg.getPpgDataRed());

        // a wrong length, and an ecg count running past the packet
        assertNull(ECGParserUtils.parse(new byte[956]));
        // Offset 17 holds the ECG length; 4000 bytes would run past the end of the 957-byte
        // packet. The absolute put changes no other field.
        packet.putShort(17, (short) 4000);
        assertNull(ECGParserUtils.parse(packet.array()));
    }

    @Test
    public void reportsArrhythmiaResult() {
        // 10 s at 500 Hz with an R peak every 400 samples: 75 bpm, regular
        StringBuilder json = new StringBuilder("{\"ecgData\":[");
        for (int i = 0; i < 5000; i++) {
            // A 1.0 peak wherever i mod 400 is 200 gives 12 peaks, 400 samples apart: 0.8 s at 500
            // Hz, or 75 bpm.
            json.append(i > 0 ? "," : "").append(i % 400 == 200 ? "1.0" : "0.0");
        }
        json.append("]}");
        List<EcgAtrialActiveData> results = new ArrayList<>();
        // Sets up the algorithm and clears data saved by earlier calls before this run.
        ECGParserUtils.initAlg(1);
        ECGParserUtils.clearSaveData();
        ECGParserUtils.calEcgArrhyAlg(1, json.toString(), new SensorProRealtimeAtrialCallback<EcgAtrialActiveData>() {
            @Override
            public void onResponse(int code, EcgAtrialActiveData data) {
                results.add(data);
            }

            @Override
            public void onDataChanged(ActiveAtrialEcgInfo info) {
            }

            @Override
            public void onError(int errorCode) {
                // Any error answer fails the test at once.
                throw new AssertionError("error " + errorCode);
            }
        });
        // Read right after the call without idling, so the answer arrives during calEcgArrhyAlg.
        assertEquals(75, results.get(0).getHeartRate());
        assertEquals(0, results.get(0).getPredictRes());
    }
}
