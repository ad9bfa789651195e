package com.huawei.hiresearch.sensorprosdk.service.commonfile;

import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.bloodpressure.BloodPressureInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.osa.Spo2FilterAvgData;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;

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
 * SpO2, blood-pressure and temperature history at CommonFileTransService (behind HealthProvider's licence check), read and filtered
 * as HealthProvider reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFileTransServiceTest {
    private static final int T = 1700000000;

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        WearableTestSupport.connect(band);
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    /** Transfers the type's files of T - 10 .. T + 3600 as HealthProvider asks; answers their bytes. */
    private byte[] transfer(CommonFileInfoTask.CommonFileType type) throws InterruptedException {
        CommonFileTransService.getInstance().transfer(new CommonFileInfoTask(type, T - 10, T + 3600),
                new ICommonTransferFileCallback() {
                    @Override
                    public void onProgress(int state, int total, int current) {
                    }

                    @Override
                    public void onResponse(int errorCode, byte[] data) {
                        answers.add(errorCode);
                        answers.add(data);
                    }
                });
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(100000, answers.get(0));
        return (byte[]) answers.get(1);
    }

    /** A 32-byte header, then one 192-byte record: count, 60 SQI, 60 values, time (8 bytes). */
    private static byte[] spo2File(int... values) {
        ByteBuffer file = ByteBuffer.allocate(32 + 192).order(ByteOrder.LITTLE_ENDIAN);
        file.position(32);
        file.putInt(values.length);
        for (int i = 0; i < 60; i++) {
            file.put((byte) (i < values.length ? 2 : 0));
        }
        for (int i = 0; i < 60; i++) {
            file.putShort((short) (i < values.length ? values[i] : 0));
        }
        file.putLong(T);
        return file.array();
    }

    @Test
    public void spo2HistoryIsFiltered() throws Exception {
        band.putCommonFile(11, T, spo2File(97, 95, 40, 96));
        byte[] data = transfer(CommonFileInfoTask.CommonFileType.WATCHGT2_SPO2);
        List<Spo2FilterAvgData> list = DataConvertUtils.getSpo2FilterDataList(data);
        assertEquals(1, list.size());
        assertEquals(96, list.get(0).getSpo2AVGViewData());
        assertEquals(T, list.get(0).getStartTimeStamp());
    }

    @Test
    public void bloodPressureHistoryIsRead() throws Exception {
        // A 32-byte header, then 20-byte readings: time, systolic, diastolic, pulse (4 bytes each),
        // label, reminder, flag, reserved (1 byte each).
        ByteBuffer file = ByteBuffer.allocate(32 + 20).order(ByteOrder.LITTLE_ENDIAN);
        file.position(32);
        file.putInt(T + 30).putInt(128).putInt(84).putInt(66).put((byte) 1).put((byte) 0).put((byte) 0).put((byte) 0);
        band.putCommonFile(19, T, file.array());
        byte[] data = transfer(CommonFileInfoTask.CommonFileType.BLOODPRESSURE);
        List<BloodPressureInfo> readings = DataConvertUtils.getBloodPressureInfo(data);
        assertEquals(1, readings.size());
        assertEquals(128, readings.get(0).getSystolicBP());
        assertEquals(84, readings.get(0).getDiastolicBP());
    }

    @Test
    public void temperatureHistoryIsRead() throws Exception {
        // A 32-byte header, then 16-byte readings: time (4 bytes), board, skin, ambient, reserved
        // (tenths of a degree, 2 bytes each), measure status (hundredths, 4 bytes).
        ByteBuffer file = ByteBuffer.allocate(32 + 16).order(ByteOrder.LITTLE_ENDIAN);
        file.position(32);
        file.putInt(T + 60).putShort((short) 351).putShort((short) 338).putShort((short) 215).putShort((short) 0)
                .putInt(100);
        band.putCommonFile(51, T, file.array());
        byte[] data = transfer(CommonFileInfoTask.CommonFileType.TEMPERATURE_GT3);
        List<TemperatureData> readings = DataConvertUtils.getContinuousTemperatureDataWith32Head(data);
        assertEquals(1, readings.size());
        assertEquals((T + 60) * 1000L, readings.get(0).getTimeStamp());
        assertEquals(33.8f, readings.get(0).getSkinTemperature(), 0.001f);
    }
}
