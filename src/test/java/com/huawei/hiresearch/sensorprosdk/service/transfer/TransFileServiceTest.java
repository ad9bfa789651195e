package com.huawei.hiresearch.sensorprosdk.service.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.gps.GpsData;
import com.huawei.hiresearch.sensorprosdk.datatype.wearable.WearStatus;
import com.huawei.hiresearch.sensorprosdk.provider.convert.DataConvertUtils;
import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wearable.WearableStandIn;

/**
 * History files (GPS, wear state) of the maintenance engine at TransFileService (behind HealthProvider's licence
 * check), read as HealthProvider reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransFileServiceTest {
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

    private void transfer(FileTransferInfo info) throws InterruptedException {
        TransFileService.getInstance().beginTransFile(info, new ITransferFileCallback() {
            @Override
            public void onProgress(int state, int progress, int currentIndex, int length, int rate) {
            }

            @Override
            public void onResponse(int errorCode, Map<String, byte[]> dataMap) {
                answers.add(errorCode);
                answers.add(dataMap);
            }
        });
        WearableTestSupport.runUntil(() -> answers.size() == 2);
    }

    @Test
    public void gpsHistoryOfTheRangeIsRead() throws Exception {
        // 28-byte fixes: time, then latitude, longitude, altitude, speed, accuracy, bearing (floats).
        ByteBuffer fix = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        fix.putInt(T + 5).putFloat(48.85f).putFloat(2.35f).putFloat(35f).putFloat(1.5f).putFloat(4f).putFloat(90f);
        band.putMaintenanceFile(57, "research_gps.bin", T, fix.array());
        transfer(new FileTransferInfo(FileTransferInfo.FileType.GPS, T - 10, T + 3600));
        assertEquals(100000, answers.get(0));
        List<GpsData> fixes = DataConvertUtils.getGpsData(((Map<String, byte[]>) answers.get(1)).get("research_gps.bin"));
        assertEquals(1, fixes.size());
        assertEquals(T + 5, fixes.get(0).getTimestamp());
        assertEquals(48.85f, fixes.get(0).getLatitude(), 0.0001f);
    }

    @Test
    public void rangeWithoutFilesAnswersItsCode() throws Exception {
        band.putMaintenanceFile(57, "research_gps.bin", T, new byte[28]);
        transfer(new FileTransferInfo(FileTransferInfo.FileType.GPS, T - 7200, T - 3600));
        assertEquals(10001, answers.get(0));
    }

    @Test
    public void wearStateHistoryIsRead() throws Exception {
        // 5-byte records: time (4 bytes), state (1 byte).
        ByteBuffer states = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN);
        states.putInt(T).put((byte) 1).putInt(T + 600).put((byte) 0);
        band.putMaintenanceFile(33, "hwd_raw_data.bin", T, states.array());
        transfer(new FileTransferInfo(FileTransferInfo.FileType.WEAR, T - 10, T + 3600));
        assertEquals(100000, answers.get(0));
        List<WearStatus> list = DataConvertUtils.getBandWearStatus(((Map<String, byte[]>) answers.get(1)).get("hwd_raw_data.bin"));
        assertEquals(2, list.size());
        assertEquals(T + 600, list.get(1).getTimeStamp());
        assertEquals(0, list.get(1).getState());
    }

    @Test
    public void unansweredSizeQueryOfALaterFileEndsTheTransfer() throws Exception {
        band.putMaintenanceFile(57, "a.bin", T, new byte[28]);
        band.putMaintenanceFile(57, "b.bin", T, new byte[28]);
        // the device answers the size of the first file only
        band.on(10, 3, (s, c, tlvs, body) -> "a.bin".equals(new String(tlvs.get(1)))
                ? WearableStandIn.concat(WearableStandIn.tlv(1, tlvs.get(1)), WearableStandIn.tlv(2,
                        WearableStandIn.uint(28, 4)), WearableStandIn.tlv(3, WearableStandIn.uint(0, 2)))
                : null);
        TransFileService.getInstance().beginTransFile(new FileTransferInfo(FileTransferInfo.FileType.GPS, T - 10,
                T + 3600), new ITransferFileCallback() {
            @Override
            public void onProgress(int state, int progress, int currentIndex, int length, int rate) {
            }

            @Override
            public void onResponse(int errorCode, Map<String, byte[]> dataMap) {
                answers.add(errorCode);
            }
        });
        WearableTestSupport.runUntil(() -> band.getReceivedCommands().stream().filter(p -> p[0] == 10 && p[1] == 3).count() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        WearableTestSupport.runUntil(() -> !answers.isEmpty());
        assertEquals(1, answers.size());
    }
}
