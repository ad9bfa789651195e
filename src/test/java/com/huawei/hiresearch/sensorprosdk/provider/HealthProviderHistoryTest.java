package com.huawei.hiresearch.sensorprosdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hiresearch.sensorprosdk.SensorProManager;
import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.atrial.AtrialResult;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RriDataArray;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProAtrialResultCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.atrial.AtrialHeartService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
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

    @Test
    public void atrialHistoryRhythmIsComputedFromTheBeatTimes() throws Exception {
        // 12 continuous 4 s RRI records (264 bytes each), with 5 valleys whose indexes the SDK turns
        // into beat times 800 ms apart; and one PPG sample (time, 5 values in the old layout).
        ByteBuffer rri = ByteBuffer.allocate(32 + 12 * 264).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 12; i++) {
            int at = 32 + i * 264;
            rri.putLong(at, 4000L * i).putLong(at + 8, 4000L * (i + 1)).put(at + 244, (byte) 5);
            for (int k = 0; k < 5; k++) {
                rri.putShort(at + 144 + 2 * k, (short) (3000 + 1000 * k));
            }
        }
        ByteBuffer ppg = ByteBuffer.allocate(32 + 36).order(ByteOrder.LITTLE_ENDIAN);
        ppg.position(32);
        ppg.putInt(T).putShort((short) 5).putShort((short) 0);
        band.putCommonFile(5, T, rri.array());
        band.putCommonFile(6, T, ppg.array());
        WearableTestSupport.connect(band);
        AtrialHeartService.getInstance().getAtrialHistory(T - 10, T + 3600, new HealthProvider.AtrialHistoryCallback(
                SensorProManager.getInstance().getHealthProvider(), new SensorProAtrialResultCallback<AtrialResult>() {
                    @Override
                    public void onResponse(int code, List<AtrialResult> data) {
                        answers.add(code);
                        answers.add(data);
                    }

                    @Override
                    public void onProgress(int code, int current, SensorProTransFileCallback.Progress total) {
                    }
                }));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        AtrialResult result = (AtrialResult) ((List<?>) answers.get(1)).get(0);
        assertEquals(Arrays.asList(0, 0, 75), Arrays.asList(answers.get(0), result.getHeartHealthType(),
                result.getAveragehr()));
    }
}
