package com.huawei.hiresearch.sensorprosdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.SensorProManager;
import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * History sync through HealthProvider from the wearable stand-in's files.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthProviderHistoryTest {
    private static final int T = 1700000000;

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    /** A 32-byte header, then per reading: time (4 bytes, little-endian) and the value (1 byte). */
    private static byte[] hrFile(int... timeAndValue) {
        ByteBuffer buffer = ByteBuffer.allocate(32 + timeAndValue.length / 2 * 5).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(32);
        for (int i = 0; i < timeAndValue.length; i += 2) {
            buffer.putInt(timeAndValue[i]).put((byte) timeAndValue[i + 1]);
        }
        return buffer.array();
    }

    @Test
    public void heartRateHistoryOfTheRangeIsRead() throws Exception {
        band.putCommonFile(10, T, hrFile(T, 61, T + 60, 72, T + 120, 255, T + 180, 80));
        band.putCommonFile(10, T + 86400, hrFile(T + 86400, 90));
        WearableTestSupport.connect(band);
        HealthProvider provider = SensorProManager.getInstance().getHealthProvider();
        provider.getHrDataHistory(T - 10, T + 3600, WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        List<?> list = (List<?>) answers.get(1);
        assertEquals(3, list.size());
        HrData last = (HrData) list.get(2);
        assertEquals(T + 180, last.getDataStamp());
        assertEquals(80, last.getHrValue());

        answers.clear();
        provider.getHrDataHistory(T - 7200, T - 3600, WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        assertNull(answers.get(1));
    }

    @Test
    public void rriHistoryPacksAreRead() throws Exception {
        // A 32-byte header, then 788-byte packs: time, count, 240 RRI values (2 bytes), 240 SQI
        // values (1 byte), 60 motion and PPG nibbles.
        ByteBuffer file = ByteBuffer.allocate(32 + 788).order(ByteOrder.LITTLE_ENDIAN);
        file.position(32);
        file.putInt(T).putInt(3);
        file.putShort((short) 812).putShort((short) 790).putShort((short) 805);
        band.putCommonFile(38, T, file.array());
        WearableTestSupport.connect(band);
        SensorProManager.getInstance().getHealthProvider().getRriDataHistory(T - 10, T + 3600,
                WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        RriDataArray pack = (RriDataArray) ((List<?>) answers.get(1)).get(0);
        assertEquals(T, pack.getTimeStamp());
        assertEquals(3, pack.getLength());
        assertEquals(790, pack.getRriData().get(1).getRriValue());
    }
}
