package com.huawei.hiresearch.sensorprosdk.service.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.config.SensorProUniteConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.config.SensorProUniteIMUConfigure;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Custom raw collection at CustomUniteService (behind CustomProvider's licence check): start, read
 * the device's configuration back, stop, clear.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomUniteServiceTest {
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

    /** Sends one command and waits for its answer, as an app does. */
    private void await(int count) throws InterruptedException {
        WearableTestSupport.runUntil(() -> answers.size() == count);
    }

    @Test
    public void collectionStartsReadsBackStopsAndClears() throws Exception {
        CustomUniteService service = CustomUniteService.getInstance();
        SensorProUniteCollectTypeConfigure realtime = new SensorProUniteCollectTypeConfigure()
                .setCollectAcc(true).setCollectPpg(true);
        SensorProUniteCollectTypeConfigure offline = new SensorProUniteCollectTypeConfigure().setCollectHr(true);
        service.startActiveAndOfflineCustomData(realtime, offline, null, (code, data) -> answers.add(code));
        await(1);
        service.readCollectConfigInfo((code, status) -> answers.add(status));
        await(2);
        service.stopCollectCustomConfigData((code, data) -> answers.add(code));
        await(3);
        service.readCollectConfigInfo((code, status) -> answers.add(status));
        await(4);
        band.putCommonFile(100, 0, new byte[] {1, 2, 3});
        service.clearCustomConfigCollectedData(1, (code, data) -> answers.add(code));
        await(5);

        assertEquals(100000, answers.get(0));
        CollectTaskStatus started = (CollectTaskStatus) answers.get(1);
        assertEquals(1, started.getSwitchStatus());
        assertTrue(started.isAccCollecting() && started.isPpgCollecting() && started.isHrCollecting());
        assertFalse(started.isEcgCollecting());
        assertEquals(100000, answers.get(2));
        CollectTaskStatus stopped = (CollectTaskStatus) answers.get(3);
        assertEquals(0, stopped.getSwitchStatus());
        assertFalse(stopped.isAccCollecting());
        assertEquals(100000, answers.get(4));
        assertFalse(band.hasCommonFile(100));
    }

    @Test
    public void clearUdidAfterACollectionCommandIsAnswered() throws Exception {
        CustomUniteService service = CustomUniteService.getInstance();
        service.readCollectConfigInfo((code, status) -> answers.add(code));
        await(1);
        service.sendClearCommand((code, data) -> answers.add(code));
        await(2);
        assertEquals(List.of(100000, 100000), answers);
    }

    @Test
    public void aCommandWaitsUntilThePreviousOneIsAnswered() throws Exception {
        band.on(10, 10, (s, c, tlvs, body) -> null);
        CustomUniteService service = CustomUniteService.getInstance();
        service.readCollectConfigInfo((code, status) -> answers.add(status));
        WearableTestSupport.runUntil(() -> band.getReceivedCommands().size() > 0);
        service.readCollectConfigInfo((code, status) -> answers.add(status));
        for (int i = 0; i < 50; i++) {
            WearableTestSupport.idle();
            Thread.sleep(10);
        }
        assertEquals(1, band.getReceivedCommands().stream().filter(p -> p[0] == 10 && p[1] == 10).count());
    }

    @Test
    public void activeAndOfflineCollectionSendsThePpgAndImuRatesApart() throws Exception {
        SensorProUniteConfigure rates = new SensorProUniteConfigure();
        rates.setPpgConfigure(new SensorProUnitePPGConfigure().setFrequency(SensorProUnitePPGConfigure.FrequencyHZ.Frequency_25HZ));
        rates.setImuConfigure(new SensorProUniteIMUConfigure().setFrequency(SensorProUniteIMUConfigure.FrequencyHZ.Frequency_200HZ));
        CustomUniteService.getInstance().startNewActiveAndOfflineCustomData(
                new SensorProUniteCollectTypeConfigure().setCollectPpg(true),
                new SensorProUniteCollectTypeConfigure().setCollectAcc(true), rates, (code, data) -> answers.add(code));
        await(1);

        String sent = band.getReceivedCommands().stream().map(HEXUtils::byteToHex).reduce("", String::concat);
        // PPG rate: tag 0x17, two bytes of 25; ACC rate: tag 0x1D, one byte of 200
        assertTrue(sent, sent.contains("17020019") && sent.contains("1D01C8"));
    }
}
